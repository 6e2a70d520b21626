/*
 * Declares the V2 session operations, creating a session proxy and reading servant versions and
 * sessions data, without an Ice.Current argument; base operations are inherited.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant operations of SessionServantV2 without the Ice.Current parameter.
 */
public interface _SessionServantV2OperationsNC extends Welvera.Open.Common.CommunicationLayer.Contracts._SessionServantOperationsNC
{
    CreateSessionProxyResult CreateSessionProxy(SessionProxyRequest request);

    GetServantVersionsResult GetServantVersions();

    GetSessionsDataResult GetSessionsData();
}
