/*
 * Declares the client-side proxy for a remote servant with fourteen operations, each exposed
 * through the same nine members: a blocking call, the same call with a request context, six begin_
 * overloads that start it asynchronously, and one end_ method that collects the outcome. A caller
 * either blocks on the plain method, or calls a begin_ overload and later passes the returned
 * AsyncResult to the end_ method of the same operation. Results come back as the classes named in
 * the signatures, and four operations return a bare ResultContainer.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.ObjectPrx;

/**
 * Extending ObjectPrx brings in the base operations and settings every Ice proxy carries, so only
 * the operation-specific members are declared here.
 */
public interface AutomationServantPrx extends ObjectPrx
{
    /**
     * Takes no request object and blocks until the reply arrives; if the invocation fails, the Ice
     * runtime throws instead of returning. The result type is shared with
     * GetAutomationsProperties, so the same handling code can read both replies.
     */
    public AutomationsPropertiesResult GetAllAutomationProperties();
    /**
     * The given map travels with this one request as its context, in place of the proxy's default
     * context, and is not part of the operation's own arguments.
     */
    public AutomationsPropertiesResult GetAllAutomationProperties(java.util.Map<String, String> __ctx);
    /**
     * Starts the call without waiting. The returned AsyncResult is the only handle to the reply
     * and must later go to end_GetAllAutomationProperties, which is where any failure surfaces.
     */
    public AsyncResult begin_GetAllAutomationProperties();
    /**
     * Reports completion through the operation-specific callback type rather than through the
     * generic Ice.Callback used by the next overload.
     */
    public AsyncResult begin_GetAllAutomationProperties(Callback_AutomationServant_GetAllAutomationProperties __cb);
    /**
     * With the generic Ice.Callback, completed(AsyncResult) fires once the call finishes, and the
     * callback must itself call end_GetAllAutomationProperties to obtain the result or its
     * exception.
     */
    public AsyncResult begin_GetAllAutomationProperties(Callback __cb);
    /**
     * These three overloads mirror the three above, sending the map as the request context just as
     * the blocking context variant does.
     */
    public AsyncResult begin_GetAllAutomationProperties(java.util.Map<String, String> __ctx);
    public AsyncResult begin_GetAllAutomationProperties(java.util.Map<String, String> __ctx, Callback_AutomationServant_GetAllAutomationProperties __cb);
    public AsyncResult begin_GetAllAutomationProperties(java.util.Map<String, String> __ctx, Callback __cb);
    /**
     * Waits until the call started by a begin_GetAllAutomationProperties on this proxy completes,
     * then returns its result or rethrows its failure; the runtime rejects an AsyncResult that
     * belongs to a different operation.
     */
    public AutomationsPropertiesResult end_GetAllAutomationProperties(AsyncResult __result);

    /**
     * Unlike the two operations returning AutomationsPropertiesResult, this one takes a
     * GetAutomationPropertiesRequest and returns the singular AutomationPropertiesResult. Its
     * begin_ and end_ members follow the same pairing rules as GetAllAutomationProperties.
     */
    public AutomationPropertiesResult GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest);
    public AutomationPropertiesResult GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest);
    public AsyncResult begin_GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, Callback_AutomationServant_GetAutomationProperties __cb);
    public AsyncResult begin_GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, Callback __cb);
    public AsyncResult begin_GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_GetAutomationProperties __cb);
    public AsyncResult begin_GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, java.util.Map<String, String> __ctx, Callback __cb);
    /**
     * Accepts only an AsyncResult produced by begin_GetAutomationProperties. Its return type
     * differs from end_GetAllAutomationProperties, so the two cannot be swapped.
     */
    public AutomationPropertiesResult end_GetAutomationProperties(AsyncResult __result);

    /**
     * Takes a GetAutomationsPropertiesRequest but yields the same AutomationsPropertiesResult as
     * the argument-free GetAllAutomationProperties. That reply carries an AutomationProperties
     * array plus a ResultContainer.
     */
    public AutomationsPropertiesResult GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest);
    public AutomationsPropertiesResult GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest);
    public AsyncResult begin_GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, Callback_AutomationServant_GetAutomationsProperties __cb);
    public AsyncResult begin_GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, Callback __cb);
    public AsyncResult begin_GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_GetAutomationsProperties __cb);
    public AsyncResult begin_GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, java.util.Map<String, String> __ctx, Callback __cb);
    /**
     * Must receive the AsyncResult from begin_GetAutomationsProperties. Passing one from
     * begin_GetAllAutomationProperties is rejected even though the return types match.
     */
    public AutomationsPropertiesResult end_GetAutomationsProperties(AsyncResult __result);

    /**
     * Arguments are marshaled while the blocking call or a begin_ overload runs, so changing the
     * request object after begin_ returns does not alter what was sent.
     */
    public GetSchedulationDefinitionsResult GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest);
    public GetSchedulationDefinitionsResult GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest);
    public AsyncResult begin_GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, Callback_AutomationServant_GetSchedulationDefinitions __cb);
    public AsyncResult begin_GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, Callback __cb);
    public AsyncResult begin_GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_GetSchedulationDefinitions __cb);
    public AsyncResult begin_GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx, Callback __cb);
    /**
     * Returns GetSchedulationDefinitionsResult only after the matching
     * begin_GetSchedulationDefinitions has completed, blocking the calling thread until then.
     */
    public GetSchedulationDefinitionsResult end_GetSchedulationDefinitions(AsyncResult __result);

    /**
     * Same nine-member shape as the others: a blocking pair, six begin_ overloads, and one end_
     * that accepts only AsyncResult values produced by begin_GetScheduledObjects.
     */
    public ScheduledObjectsResult GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest);
    public ScheduledObjectsResult GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest);
    public AsyncResult begin_GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, Callback_AutomationServant_GetScheduledObjects __cb);
    public AsyncResult begin_GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, Callback __cb);
    public AsyncResult begin_GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_GetScheduledObjects __cb);
    public AsyncResult begin_GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, java.util.Map<String, String> __ctx, Callback __cb);
    public ScheduledObjectsResult end_GetScheduledObjects(AsyncResult __result);

    /**
     * One of two operations here with no request parameter, so its overloads differ only in the
     * context map and the callback; the reply type is GetSequenceNotificationsResult.
     */
    public GetSequenceNotificationsResult GetSequenceNotifications();
    public GetSequenceNotificationsResult GetSequenceNotifications(java.util.Map<String, String> __ctx);
    public AsyncResult begin_GetSequenceNotifications();
    public AsyncResult begin_GetSequenceNotifications(Callback_AutomationServant_GetSequenceNotifications __cb);
    public AsyncResult begin_GetSequenceNotifications(Callback __cb);
    public AsyncResult begin_GetSequenceNotifications(java.util.Map<String, String> __ctx);
    public AsyncResult begin_GetSequenceNotifications(java.util.Map<String, String> __ctx, Callback_AutomationServant_GetSequenceNotifications __cb);
    public AsyncResult begin_GetSequenceNotifications(java.util.Map<String, String> __ctx, Callback __cb);
    public GetSequenceNotificationsResult end_GetSequenceNotifications(AsyncResult __result);

    /**
     * SendAction takes one SendAutomationActionRequest and returns SendActionResult. SendActions
     * below takes a SendAutomationActionsRequest and returns SendActionsResult, so the single and
     * batch forms have distinct request and result types.
     */
    public SendActionResult SendAction(SendAutomationActionRequest sendAutomationActionRequest);
    public SendActionResult SendAction(SendAutomationActionRequest sendAutomationActionRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_SendAction(SendAutomationActionRequest sendAutomationActionRequest);
    public AsyncResult begin_SendAction(SendAutomationActionRequest sendAutomationActionRequest, Callback_AutomationServant_SendAction __cb);
    public AsyncResult begin_SendAction(SendAutomationActionRequest sendAutomationActionRequest, Callback __cb);
    public AsyncResult begin_SendAction(SendAutomationActionRequest sendAutomationActionRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_SendAction(SendAutomationActionRequest sendAutomationActionRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_SendAction __cb);
    public AsyncResult begin_SendAction(SendAutomationActionRequest sendAutomationActionRequest, java.util.Map<String, String> __ctx, Callback __cb);
    public SendActionResult end_SendAction(AsyncResult __result);

    /**
     * The batch counterpart of SendAction. Its end_ member is separate, so an AsyncResult from
     * begin_SendAction cannot be completed here.
     */
    public SendActionsResult SendActions(SendAutomationActionsRequest sendAutomationActionsRequest);
    public SendActionsResult SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_SendActions(SendAutomationActionsRequest sendAutomationActionsRequest);
    public AsyncResult begin_SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, Callback_AutomationServant_SendActions __cb);
    public AsyncResult begin_SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, Callback __cb);
    public AsyncResult begin_SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_SendActions __cb);
    public AsyncResult begin_SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, java.util.Map<String, String> __ctx, Callback __cb);
    public SendActionsResult end_SendActions(AsyncResult __result);

    /**
     * Returns a bare ResultContainer, the same type AutomationsPropertiesResult embeds as
     * RequestResult, rather than a wrapper class. SendExtendedNotificationsResponse,
     * SetScheduledInstanceState and SetScheduledInstancesState do the same.
     */
    public ResultContainer SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest);
    public ResultContainer SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest);
    public AsyncResult begin_SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, Callback_AutomationServant_SendExtendedNotificationResponse __cb);
    public AsyncResult begin_SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, Callback __cb);
    public AsyncResult begin_SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_SendExtendedNotificationResponse __cb);
    public AsyncResult begin_SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, java.util.Map<String, String> __ctx, Callback __cb);
    public ResultContainer end_SendExtendedNotificationResponse(AsyncResult __result);

    /**
     * The plural counterpart of SendExtendedNotificationResponse, with its own request type. Its
     * end_ must still match this operation's begin_, even though both return ResultContainer.
     */
    public ResultContainer SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest);
    public ResultContainer SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest);
    public AsyncResult begin_SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, Callback_AutomationServant_SendExtendedNotificationsResponse __cb);
    public AsyncResult begin_SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, Callback __cb);
    public AsyncResult begin_SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_SendExtendedNotificationsResponse __cb);
    public AsyncResult begin_SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, java.util.Map<String, String> __ctx, Callback __cb);
    public ResultContainer end_SendExtendedNotificationsResponse(AsyncResult __result);

    /**
     * A transport or dispatch failure surfaces as an exception from this call or from
     * end_SetScheduledInstanceState, separate from whatever the returned ResultContainer reports.
     */
    public ResultContainer SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest);
    public ResultContainer SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest);
    public AsyncResult begin_SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, Callback_AutomationServant_SetScheduledInstanceState __cb);
    public AsyncResult begin_SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, Callback __cb);
    public AsyncResult begin_SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_SetScheduledInstanceState __cb);
    public AsyncResult begin_SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, java.util.Map<String, String> __ctx, Callback __cb);
    public ResultContainer end_SetScheduledInstanceState(AsyncResult __result);

    /**
     * The plural form, taking a SetScheduledInstancesStateRequest. It follows the same blocking,
     * begin_ and end_ rules and returns a ResultContainer as well.
     */
    public ResultContainer SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest);
    public ResultContainer SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest);
    public AsyncResult begin_SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, Callback_AutomationServant_SetScheduledInstancesState __cb);
    public AsyncResult begin_SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, Callback __cb);
    public AsyncResult begin_SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_SetScheduledInstancesState __cb);
    public AsyncResult begin_SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, java.util.Map<String, String> __ctx, Callback __cb);
    public ResultContainer end_SetScheduledInstancesState(AsyncResult __result);

    /**
     * UpdateSchedulationDefinition and UpdateSchedulationDefinitions below return distinct result
     * classes, UpdateSchedulationDefinitionResult and UpdateSchedulationDefinitionsResult, so
     * callers of the two forms handle different reply types.
     */
    public UpdateSchedulationDefinitionResult UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest);
    public UpdateSchedulationDefinitionResult UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest);
    public AsyncResult begin_UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, Callback_AutomationServant_UpdateSchedulationDefinition __cb);
    public AsyncResult begin_UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, Callback __cb);
    public AsyncResult begin_UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_UpdateSchedulationDefinition __cb);
    public AsyncResult begin_UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, java.util.Map<String, String> __ctx, Callback __cb);
    public UpdateSchedulationDefinitionResult end_UpdateSchedulationDefinition(AsyncResult __result);

    public UpdateSchedulationDefinitionsResult UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest);
    public UpdateSchedulationDefinitionsResult UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest);
    public AsyncResult begin_UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, Callback_AutomationServant_UpdateSchedulationDefinitions __cb);
    public AsyncResult begin_UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, Callback __cb);
    public AsyncResult begin_UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx);
    public AsyncResult begin_UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx, Callback_AutomationServant_UpdateSchedulationDefinitions __cb);
    public AsyncResult begin_UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx, Callback __cb);
    /**
     * Completes only calls started by begin_UpdateSchedulationDefinitions, returning their result
     * or rethrowing their failure.
     */
    public UpdateSchedulationDefinitionsResult end_UpdateSchedulationDefinitions(AsyncResult __result);
}
