package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant operations of Session; each receives the Ice.Current that describes the incoming call.
 */
public interface _SessionOperations
{
    ResultContainer CloseSession(Ice.Current __current);

    GetPendingEventsResult GetPendingEvents(Ice.Current __current);

    GetServantProxiesResult GetServantProxies(GetServantProxiesRequest request, Ice.Current __current);

    GetServantProxyResult GetServantProxy(GetServantProxyRequest request, Ice.Current __current);

    GetSessionDataResult GetSessionData(Ice.Current __current);

    PingResult Ping(Ice.Current __current);
}
