package Welvera.Open.Common.CommunicationLayer.Contracts;

/**
 * Delegate interface of SessionServantCallback: every operation takes the request context and may
 * throw LocalExceptionWrapper, which lets the proxy decide whether a failed call may be retried.
 */
public interface _SessionServantCallbackDel extends Ice._ObjectDel
{
    void ServerClosing(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    void SessionExpired(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
