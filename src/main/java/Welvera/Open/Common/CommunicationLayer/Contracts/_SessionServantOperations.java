package Welvera.Open.Common.CommunicationLayer.Contracts;

/** 
 * Dieses Interface stellt alle Dienste zur Verfügung, damit ein Client die Verbindung zu einer Applikation betreiben kann.
 **/
public interface _SessionServantOperations
{
    /**
     * Servant methods receive the Ice.Current of the dispatch, which carries identity, operation
     * name and context.
     */
    void CloseSession(Ice.Current __current);

    SessionResult CreateSession(SessionRequest request, Ice.Current __current);

    SessionResult Ping(Ice.Current __current);

    Result SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, Ice.Current __current);

    Result SubscribeToEvents(SubscribeToEventsRequest request, Ice.Current __current);
}
