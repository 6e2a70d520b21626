package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface of SessionServantV2: every operation takes the request context and may throw
 * LocalExceptionWrapper, which lets the proxy decide whether a failed call may be retried.
 */
public interface _SessionServantV2Del extends Welvera.Open.Common.CommunicationLayer.Contracts._SessionServantDel
{
    CreateSessionProxyResult CreateSessionProxy(SessionProxyRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    GetServantVersionsResult GetServantVersions(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    GetSessionsDataResult GetSessionsData(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
