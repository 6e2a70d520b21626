package Welvera.Open.Common.CommunicationLayer.Contracts;

/**
 * Delegate interface of SessionServant: every operation takes the request context and may throw
 * LocalExceptionWrapper, which lets the proxy decide whether a failed call may be retried.
 */
public interface _SessionServantDel extends Ice._ObjectDel
{
    SessionResult CreateSession(SessionRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    void CloseSession(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    SessionResult Ping(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    Result SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    Result SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
