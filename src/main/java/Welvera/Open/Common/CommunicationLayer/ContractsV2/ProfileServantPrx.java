/*
 * Declares the client-side view of a remote profile service with five operations: reading profile
 * items, updating one or many items, and sending one or many profile actions. Each operation comes
 * in the Ice style as a blocking call and as an asynchronous begin_/end_ pair, each with and
 * without a context map. An asynchronous call is split in two: a begin_ overload starts the
 * request and returns an AsyncResult, and the matching end_ method takes that handle to yield the
 * reply.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.ObjectPrx;

/**
 * Extending ObjectPrx makes an instance an Ice proxy, so every call declared here is carried to a
 * remote servant rather than run locally.
 */
public interface ProfileServantPrx extends ObjectPrx
{
    public GetProfileItemsResult GetProfileItems(GetProfileItemsRequest request);

    /**
     * The __ctx map travels with this single invocation as its Ice request context.
     */
    public GetProfileItemsResult GetProfileItems(GetProfileItemsRequest request, java.util.Map<String, String> __ctx);

    /**
     * Returns without waiting for the reply; the result, or any failure, is collected later by
     * passing the returned AsyncResult to end_GetProfileItems.
     */
    public AsyncResult begin_GetProfileItems(GetProfileItemsRequest request);

    public AsyncResult begin_GetProfileItems(GetProfileItemsRequest request, java.util.Map<String, String> __ctx);

    /**
     * With a generic Callback, Ice calls its completion hook when the request finishes, and that
     * hook must still call end_GetProfileItems to read the result or surface the exception.
     */
    public AsyncResult begin_GetProfileItems(GetProfileItemsRequest request, Callback __cb);

    public AsyncResult begin_GetProfileItems(GetProfileItemsRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * The typed callback instead receives the GetProfileItemsResult or the exception through its
     * own response and exception methods.
     */
    public AsyncResult begin_GetProfileItems(GetProfileItemsRequest request, Callback_ProfileServant_GetProfileItems __cb);

    public AsyncResult begin_GetProfileItems(GetProfileItemsRequest request, java.util.Map<String, String> __ctx, Callback_ProfileServant_GetProfileItems __cb);

    /**
     * Accepts only an AsyncResult returned by a begin_GetProfileItems call on this proxy; it
     * blocks until that request completes and rethrows any failure it ended with.
     */
    public GetProfileItemsResult end_GetProfileItems(AsyncResult __result);

    public ResultContainer UpdateProfileItem(UpdateProfileItemRequest request);

    public ResultContainer UpdateProfileItem(UpdateProfileItemRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_UpdateProfileItem(UpdateProfileItemRequest request);

    public AsyncResult begin_UpdateProfileItem(UpdateProfileItemRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_UpdateProfileItem(UpdateProfileItemRequest request, Callback __cb);

    public AsyncResult begin_UpdateProfileItem(UpdateProfileItemRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_UpdateProfileItem(UpdateProfileItemRequest request, Callback_ProfileServant_UpdateProfileItem __cb);

    public AsyncResult begin_UpdateProfileItem(UpdateProfileItemRequest request, java.util.Map<String, String> __ctx, Callback_ProfileServant_UpdateProfileItem __cb);

    /**
     * Same rule as end_GetProfileItems: it needs the handle from begin_UpdateProfileItem and
     * blocks until that reply arrives.
     */
    public ResultContainer end_UpdateProfileItem(AsyncResult __result);

    /**
     * Takes a batch request for several items but returns the same ResultContainer type as the
     * single-item UpdateProfileItem.
     */
    public ResultContainer UpdateProfileItems(UpdateProfileItemsRequest req);

    public ResultContainer UpdateProfileItems(UpdateProfileItemsRequest req, java.util.Map<String, String> __ctx);

    public AsyncResult begin_UpdateProfileItems(UpdateProfileItemsRequest req);

    public AsyncResult begin_UpdateProfileItems(UpdateProfileItemsRequest req, java.util.Map<String, String> __ctx);

    public AsyncResult begin_UpdateProfileItems(UpdateProfileItemsRequest req, Callback __cb);

    public AsyncResult begin_UpdateProfileItems(UpdateProfileItemsRequest req, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_UpdateProfileItems(UpdateProfileItemsRequest req, Callback_ProfileServant_UpdateProfileItems __cb);

    public AsyncResult begin_UpdateProfileItems(UpdateProfileItemsRequest req, java.util.Map<String, String> __ctx, Callback_ProfileServant_UpdateProfileItems __cb);

    /**
     * Accepts only the AsyncResult from a begin_UpdateProfileItems call.
     */
    public ResultContainer end_UpdateProfileItems(AsyncResult __result);

    public SendActionResult SendAction(SendProfileActionRequest request);

    public SendActionResult SendAction(SendProfileActionRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_SendAction(SendProfileActionRequest request);

    public AsyncResult begin_SendAction(SendProfileActionRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_SendAction(SendProfileActionRequest request, Callback __cb);

    public AsyncResult begin_SendAction(SendProfileActionRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_SendAction(SendProfileActionRequest request, Callback_ProfileServant_SendAction __cb);

    public AsyncResult begin_SendAction(SendProfileActionRequest request, java.util.Map<String, String> __ctx, Callback_ProfileServant_SendAction __cb);

    public SendActionResult end_SendAction(AsyncResult __result);

    /**
     * Unlike the update operations, the batch form of sending actions has its own result type,
     * SendActionsResult, separate from SendActionResult.
     */
    public SendActionsResult SendActions(SendProfileActionsRequest request);

    public SendActionsResult SendActions(SendProfileActionsRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_SendActions(SendProfileActionsRequest request);

    public AsyncResult begin_SendActions(SendProfileActionsRequest request, java.util.Map<String, String> __ctx);

    public AsyncResult begin_SendActions(SendProfileActionsRequest request, Callback __cb);

    public AsyncResult begin_SendActions(SendProfileActionsRequest request, java.util.Map<String, String> __ctx, Callback __cb);

    public AsyncResult begin_SendActions(SendProfileActionsRequest request, Callback_ProfileServant_SendActions __cb);

    public AsyncResult begin_SendActions(SendProfileActionsRequest request, java.util.Map<String, String> __ctx, Callback_ProfileServant_SendActions __cb);

    /**
     * Accepts only the AsyncResult from a begin_SendActions call and blocks until that request
     * completes.
     */
    public SendActionsResult end_SendActions(AsyncResult __result);
}
