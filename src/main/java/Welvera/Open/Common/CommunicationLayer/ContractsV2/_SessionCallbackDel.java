package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface of SessionCallback: every operation takes the request context and may throw
 * LocalExceptionWrapper, which lets the proxy decide whether a failed call may be retried.
 */
public interface _SessionCallbackDel extends Ice._ObjectDel
{
    void ServerEventRaised(ServerEvent[] Events, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
