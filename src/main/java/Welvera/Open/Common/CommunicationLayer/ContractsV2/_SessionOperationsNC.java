/*
 * Lists the six Session operations without an Ice.Current. _SessionDisp defines final overloads
 * with these signatures that forward a null Current.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant operations of Session without the Ice.Current parameter.
 */
public interface _SessionOperationsNC
{
    ResultContainer CloseSession();

    GetPendingEventsResult GetPendingEvents();

    GetServantProxiesResult GetServantProxies(GetServantProxiesRequest request);

    GetServantProxyResult GetServantProxy(GetServantProxyRequest request);

    GetSessionDataResult GetSessionData();

    PingResult Ping();
}
