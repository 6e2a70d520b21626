package Welvera.Open.Common.CommunicationLayer.Contracts;

/**
 * The session servant interface that defines a session
 * 
 */
public interface SessionServantPrx extends Ice.ObjectPrx
{
    /**
     * Create session from the session handler 
     * @param request The session request
     * @return The session information
     */
    public SessionResult CreateSession(SessionRequest request);

    /**
     * Create session from the session handler 
     * @param request The session request
     * @return The session information
     */
    public SessionResult CreateSession(SessionRequest request, java.util.Map<String, String> __ctx);

    /**
     * Close the session 
     */
    public void CloseSession();

    /**
     * Close the session 
     */
    public void CloseSession(java.util.Map<String, String> __ctx);

    /**
     * Ping the session 
     * @return The server ping response
     */
    public SessionResult Ping();

    /**
     * Ping the session 
     * @return The server ping response
     */
    public SessionResult Ping(java.util.Map<String, String> __ctx);

    /**
     * Subscribe to events
     * @param request Event subscription request
     * @return The subscription response result
     */
    public Result SubscribeToEvents(SubscribeToEventsRequest request);

    /**
     * Subscribe to events
     * @param request Event subscription request
     * @return The subscription response result
     */
    public Result SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __ctx);

    /**
     * Sets the client configuration based on subscribtion
     * @param request Client subscription configuration
     * @return The subscription response result
     */
    public Result SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request);

    /**
     * Sets the client configuration based on subscribtion
     * @param request Client subscription configuration
     * @return The subscription response result
     */
    public Result SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx);

    /**
     * Asynchronous form of CreateSession. The SessionResult is obtained from end_CreateSession
     * with the returned AsyncResult.
     */
    public Ice.AsyncResult begin_CreateSession(SessionRequest request);

    /**
     * The map replaces the proxy's default context for this one call.
     */
    public Ice.AsyncResult begin_CreateSession(SessionRequest request, java.util.Map<String, String> __ctx);

    /**
     * The callback runs on completion. It should still call end_CreateSession to get the result or
     * exception.
     */
    public Ice.AsyncResult begin_CreateSession(SessionRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_CreateSession(SessionRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_CreateSession(SessionRequest request, Callback_SessionServant_CreateSession __cb);

    public Ice.AsyncResult begin_CreateSession(SessionRequest request, java.util.Map<String, String> __ctx, Callback_SessionServant_CreateSession __cb);

    /**
     * Only accepts an AsyncResult returned by begin_CreateSession on this proxy.
     */
    public SessionResult end_CreateSession(Ice.AsyncResult __result);

    /**
     * Asynchronous form of CloseSession.
     */
    public Ice.AsyncResult begin_CloseSession();

    public Ice.AsyncResult begin_CloseSession(java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_CloseSession(Ice.Callback __cb);

    public Ice.AsyncResult begin_CloseSession(java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_CloseSession(Callback_SessionServant_CloseSession __cb);

    public Ice.AsyncResult begin_CloseSession(java.util.Map<String, String> __ctx, Callback_SessionServant_CloseSession __cb);

    /**
     * There is no return value, but calling this still surfaces any failure of the close.
     */
    public void end_CloseSession(Ice.AsyncResult __result);

    /**
     * Asynchronous form of Ping. The server response comes back through end_Ping.
     */
    public Ice.AsyncResult begin_Ping();

    public Ice.AsyncResult begin_Ping(java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_Ping(Ice.Callback __cb);

    public Ice.AsyncResult begin_Ping(java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_Ping(Callback_SessionServant_Ping __cb);

    public Ice.AsyncResult begin_Ping(java.util.Map<String, String> __ctx, Callback_SessionServant_Ping __cb);

    /**
     * Takes the AsyncResult from begin_Ping and returns the same SessionResult the blocking Ping
     * would.
     */
    public SessionResult end_Ping(Ice.AsyncResult __result);

    /**
     * Asynchronous form of SubscribeToEvents.
     */
    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request);

    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, Callback_SessionServant_SubscribeToEvents __cb);

    public Ice.AsyncResult begin_SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __ctx, Callback_SessionServant_SubscribeToEvents __cb);

    /**
     * Returns the subscription Result, or throws the failure recorded for the call.
     */
    public Result end_SubscribeToEvents(Ice.AsyncResult __result);

    /**
     * Asynchronous form of SetSubscriptionConfiguration.
     */
    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request);

    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, Ice.Callback __cb);

    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, Callback_SessionServant_SetSubscriptionConfiguration __cb);

    public Ice.AsyncResult begin_SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __ctx, Callback_SessionServant_SetSubscriptionConfiguration __cb);

    /**
     * Returns the configuration Result, or throws the failure recorded for the call.
     */
    public Result end_SetSubscriptionConfiguration(Ice.AsyncResult __result);
}
