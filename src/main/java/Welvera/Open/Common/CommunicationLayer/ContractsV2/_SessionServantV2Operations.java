package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant operations of SessionServantV2; each receives the Ice.Current that describes the incoming
 * call.
 */
public interface _SessionServantV2Operations extends Welvera.Open.Common.CommunicationLayer.Contracts._SessionServantOperations
{
    CreateSessionProxyResult CreateSessionProxy(SessionProxyRequest request, Ice.Current __current);

    GetServantVersionsResult GetServantVersions(Ice.Current __current);

    GetSessionsDataResult GetSessionsData(Ice.Current __current);
}
