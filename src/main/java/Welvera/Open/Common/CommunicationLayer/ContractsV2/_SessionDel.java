package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface of Session: every operation takes the request context and may throw
 * LocalExceptionWrapper, which lets the proxy decide whether a failed call may be retried.
 */
public interface _SessionDel extends Ice._ObjectDel
{
    ResultContainer CloseSession(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    GetPendingEventsResult GetPendingEvents(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    GetServantProxiesResult GetServantProxies(GetServantProxiesRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    GetServantProxyResult GetServantProxy(GetServantProxyRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    GetSessionDataResult GetSessionData(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    PingResult Ping(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
