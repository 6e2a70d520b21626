package Welvera.Open.Common.CommunicationLayer.Contracts;

/** 
 * Dieses Interface stellt alle Dienste zur Verfügung, damit ein Client die Verbindung zu einer Applikation betreiben kann.
 **/
public interface _SessionServantOperationsNC
{
    /**
     * The same operations with no Ice.Current parameter, for callers that have no dispatch
     * context.
     */
    void CloseSession();

    SessionResult CreateSession(SessionRequest request);

    SessionResult Ping();

    Result SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request);

    Result SubscribeToEvents(SubscribeToEventsRequest request);
}
