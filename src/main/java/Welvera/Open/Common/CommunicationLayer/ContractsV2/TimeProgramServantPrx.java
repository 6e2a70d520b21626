/*
 * Declares the client calls on a time program service: reading the calendar definition, fetching
 * items, updating one or many items, and sending one or several actions. Each operation comes as a
 * blocking call, an overload that adds a per-call context map, begin_ forms that start the call
 * and return an Ice.AsyncResult, and an end_ form that takes that AsyncResult and yields the typed
 * result. A call started with begin_ is finished by passing its AsyncResult to the end_ method of
 * the same operation.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Callback;

public interface TimeProgramServantPrx extends Ice.ObjectPrx
{
    /**
     * Blocking call with no arguments; the caller waits until the GetCalendarDefinitionResult
     * arrives.
     */
    public GetCalendarDefinitionResult GetCalendarDefinition();

    /**
     * The string map is sent as the context of this one request only; other calls on the proxy are
     * unaffected.
     */
    public GetCalendarDefinitionResult GetCalendarDefinition(java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_GetCalendarDefinition();

    public Ice.AsyncResult begin_GetCalendarDefinition(java.util.Map<String, String> __ctx);

    /**
     * With the generic Ice.Callback, the callback itself must call end_GetCalendarDefinition to
     * get the result or the failure.
     */
    public Ice.AsyncResult begin_GetCalendarDefinition(Callback __cb);

    public Ice.AsyncResult begin_GetCalendarDefinition(java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * The typed callback receives the outcome of this operation directly, so the caller neither
     * blocks nor calls end_ itself.
     */
    public Ice.AsyncResult begin_GetCalendarDefinition(Callback_TimeProgramServant_GetCalendarDefinition __cb);

    public Ice.AsyncResult begin_GetCalendarDefinition(java.util.Map<String, String> __ctx, Callback_TimeProgramServant_GetCalendarDefinition __cb);

    /**
     * Waits for the call started by begin_GetCalendarDefinition to finish, and needs the exact
     * AsyncResult that begin call returned.
     */
    public GetCalendarDefinitionResult end_GetCalendarDefinition(Ice.AsyncResult __result);

    /**
     * Sends the given GetTimeProgramItemsRequest and blocks until the matching
     * GetTimeProgramItemsResult comes back.
     */
    public GetTimeProgramItemsResult GetTimeProgramItems(GetTimeProgramItemsRequest itemsRequest);

    public GetTimeProgramItemsResult GetTimeProgramItems(GetTimeProgramItemsRequest itemsRequest, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_GetTimeProgramItems(GetTimeProgramItemsRequest itemsRequest);

    public Ice.AsyncResult begin_GetTimeProgramItems(GetTimeProgramItemsRequest itemsRequest, java.util.Map<String, String> __ctx);

    /**
     * Same pattern as GetCalendarDefinition: a generic callback must call end_GetTimeProgramItems,
     * while the typed callback below receives the result directly.
     */
    public Ice.AsyncResult begin_GetTimeProgramItems(GetTimeProgramItemsRequest itemsRequest, Callback __cb);

    public Ice.AsyncResult begin_GetTimeProgramItems(GetTimeProgramItemsRequest itemsRequest, java.util.Map<String, String> __ctx, Callback __cb);

    public Ice.AsyncResult begin_GetTimeProgramItems(GetTimeProgramItemsRequest itemsRequest, Callback_TimeProgramServant_GetTimeProgramItems __cb);

    public Ice.AsyncResult begin_GetTimeProgramItems(GetTimeProgramItemsRequest itemsRequest, java.util.Map<String, String> __ctx, Callback_TimeProgramServant_GetTimeProgramItems __cb);

    /**
     * Finishes a begin_GetTimeProgramItems call; passing an AsyncResult from another operation's
     * begin_ method does not belong here.
     */
    public GetTimeProgramItemsResult end_GetTimeProgramItems(Ice.AsyncResult __result);

    /**
     * Updates a single item; UpdateTimeProgramItems below is the batch form, with its own request
     * and result types.
     */
    public UpdateTimeProgramItemResult UpdateTimeProgramItem(UpdateTimeProgramItemRequest updateRequest);

    public UpdateTimeProgramItemResult UpdateTimeProgramItem(UpdateTimeProgramItemRequest updateRequest, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_UpdateTimeProgramItem(UpdateTimeProgramItemRequest updateRequest);

    public Ice.AsyncResult begin_UpdateTimeProgramItem(UpdateTimeProgramItemRequest updateRequest, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_UpdateTimeProgramItem(UpdateTimeProgramItemRequest updateRequest, Callback __cb);

    public Ice.AsyncResult begin_UpdateTimeProgramItem(UpdateTimeProgramItemRequest updateRequest, java.util.Map<String, String> __ctx, Callback __cb);

    public Ice.AsyncResult begin_UpdateTimeProgramItem(UpdateTimeProgramItemRequest updateRequest, Callback_TimeProgramServant_UpdateTimeProgramItem __cb);

    public Ice.AsyncResult begin_UpdateTimeProgramItem(UpdateTimeProgramItemRequest updateRequest, java.util.Map<String, String> __ctx, Callback_TimeProgramServant_UpdateTimeProgramItem __cb);

    /**
     * Collects the UpdateTimeProgramItemResult of a call started by a begin_UpdateTimeProgramItem
     * overload.
     */
    public UpdateTimeProgramItemResult end_UpdateTimeProgramItem(Ice.AsyncResult __result);

    /**
     * Batch update: one UpdateTimeProgramItemsRequest goes out and a single
     * UpdateTimeProgramItemsResult comes back for the whole request.
     */
    public UpdateTimeProgramItemsResult UpdateTimeProgramItems(UpdateTimeProgramItemsRequest updateRequest);

    public UpdateTimeProgramItemsResult UpdateTimeProgramItems(UpdateTimeProgramItemsRequest updateRequest, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_UpdateTimeProgramItems(UpdateTimeProgramItemsRequest updateRequest);

    public Ice.AsyncResult begin_UpdateTimeProgramItems(UpdateTimeProgramItemsRequest updateRequest, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_UpdateTimeProgramItems(UpdateTimeProgramItemsRequest updateRequest, Callback __cb);

    public Ice.AsyncResult begin_UpdateTimeProgramItems(UpdateTimeProgramItemsRequest updateRequest, java.util.Map<String, String> __ctx, Callback __cb);

    public Ice.AsyncResult begin_UpdateTimeProgramItems(UpdateTimeProgramItemsRequest updateRequest, Callback_TimeProgramServant_UpdateTimeProgramItems __cb);

    public Ice.AsyncResult begin_UpdateTimeProgramItems(UpdateTimeProgramItemsRequest updateRequest, java.util.Map<String, String> __ctx, Callback_TimeProgramServant_UpdateTimeProgramItems __cb);

    /**
     * Collects the batch update result, given the AsyncResult from begin_UpdateTimeProgramItems.
     */
    public UpdateTimeProgramItemsResult end_UpdateTimeProgramItems(Ice.AsyncResult __result);

    /**
     * Sends one SendTimeProgramAction; SendActions below carries several in a
     * SendTimeProgramActions object and answers with a SendActionsResult.
     */
    public SendActionResult SendAction(SendTimeProgramAction action);

    public SendActionResult SendAction(SendTimeProgramAction action, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_SendAction(SendTimeProgramAction action);

    public Ice.AsyncResult begin_SendAction(SendTimeProgramAction action, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_SendAction(SendTimeProgramAction action, Callback __cb);

    public Ice.AsyncResult begin_SendAction(SendTimeProgramAction action, java.util.Map<String, String> __ctx, Callback __cb);

    public Ice.AsyncResult begin_SendAction(SendTimeProgramAction action, Callback_TimeProgramServant_SendAction __cb);

    public Ice.AsyncResult begin_SendAction(SendTimeProgramAction action, java.util.Map<String, String> __ctx, Callback_TimeProgramServant_SendAction __cb);

    /**
     * Collects the SendActionResult of a call started by a begin_SendAction overload.
     */
    public SendActionResult end_SendAction(Ice.AsyncResult __result);

    public SendActionsResult SendActions(SendTimeProgramActions actions);

    public SendActionsResult SendActions(SendTimeProgramActions actions, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_SendActions(SendTimeProgramActions actions);

    public Ice.AsyncResult begin_SendActions(SendTimeProgramActions actions, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_SendActions(SendTimeProgramActions actions, Callback __cb);

    public Ice.AsyncResult begin_SendActions(SendTimeProgramActions actions, java.util.Map<String, String> __ctx, Callback __cb);

    public Ice.AsyncResult begin_SendActions(SendTimeProgramActions actions, Callback_TimeProgramServant_SendActions __cb);

    public Ice.AsyncResult begin_SendActions(SendTimeProgramActions actions, java.util.Map<String, String> __ctx, Callback_TimeProgramServant_SendActions __cb);

    /**
     * Collects the SendActionsResult, given the AsyncResult from begin_SendActions.
     */
    public SendActionsResult end_SendActions(Ice.AsyncResult __result);
}
