/*
 * Client-side view of the remote resource transfer service, with seven operations: delete one or
 * many resources, fetch one resource, list resource info, query server capabilities, and set
 * metadata for one or many resources. Each operation has a blocking form, with and without a
 * context map, and an asynchronous begin_/end_ pair. A begin_ call returns an Ice.AsyncResult at
 * once; the matching end_ call takes that result, waits if needed, and returns the same type as
 * the blocking form. The begin_ overloads differ only in whether they take a context map and a
 * generic Callback or an operation-specific callback.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Callback;

public interface ResourceTransferServantPrx extends Ice.ObjectPrx
{
    /**
     * Blocking call that returns only a ResultContainer, unlike GetResource, which returns data
     * alongside its outcome.
     */
    public ResultContainer DeleteResource(DeleteResourceRequest Request);
    /**
     * The __ctx map is sent with this one request as its Ice request context; the overload without
     * it uses the proxy's default context.
     */
    public ResultContainer DeleteResource(DeleteResourceRequest Request, java.util.Map<String, String> __ctx);

    /**
     * Batch form taking a DeleteResourcesRequest. It returns a single ResultContainer for the
     * whole request rather than one per resource.
     */
    public ResultContainer DeleteResources(DeleteResourcesRequest Request);
    public ResultContainer DeleteResources(DeleteResourcesRequest Request, java.util.Map<String, String> __ctx);

    /**
     * Returns a ResourceResult whose Resource and RequestResult fields are separate, so the
     * outcome is read from RequestResult and the data from Resource.
     */
    public ResourceResult GetResource(GetResourceRequest Request);
    public ResourceResult GetResource(GetResourceRequest Request, java.util.Map<String, String> __ctx);

    public ResourceInfoListResult GetResourceInfoList(ResourceInfoListRequest Request);
    public ResourceInfoListResult GetResourceInfoList(ResourceInfoListRequest Request, java.util.Map<String, String> __ctx);

    /**
     * The only operation without a request argument; its overload adds just a context map.
     */
    public ServerCapabilitiesResult GetServerCapabilities();
    public ServerCapabilitiesResult GetServerCapabilities(java.util.Map<String, String> __ctx);

    /**
     * The single and batch metadata updates follow the same shape as the delete pair, and each
     * returns one ResultContainer.
     */
    public ResultContainer SetResourceMetadata(SetResourceMetadataRequest Request);
    public ResultContainer SetResourceMetadata(SetResourceMetadataRequest Request, java.util.Map<String, String> __ctx);

    public ResultContainer SetResourcesMetadata(SetResourcesMetadataRequest Request);
    public ResultContainer SetResourcesMetadata(SetResourcesMetadataRequest Request, java.util.Map<String, String> __ctx);

    /**
     * Starts DeleteResource without blocking. The returned AsyncResult must be passed to
     * end_DeleteResource to obtain the ResultContainer, or the exception the call raised.
     */
    public Ice.AsyncResult begin_DeleteResource(DeleteResourceRequest Request);

    public Ice.AsyncResult begin_DeleteResource(DeleteResourceRequest Request, java.util.Map<String, String> __ctx);

    /**
     * The generic Callback is notified on completion with the AsyncResult, and the callback code
     * still calls end_DeleteResource with it to get the result.
     */
    public Ice.AsyncResult begin_DeleteResource(DeleteResourceRequest Request, Callback __cb);

    public Ice.AsyncResult begin_DeleteResource(DeleteResourceRequest Request, java.util.Map<String, String> __ctx, Callback __cb);

    /**
     * These overloads take Callback_ResourceTransferServant_DeleteResource in place of the generic
     * Callback. The same six-overload pattern repeats for every operation below.
     */
    public Ice.AsyncResult begin_DeleteResource(DeleteResourceRequest Request, Callback_ResourceTransferServant_DeleteResource __cb);

    public Ice.AsyncResult begin_DeleteResource(DeleteResourceRequest Request, java.util.Map<String, String> __ctx, Callback_ResourceTransferServant_DeleteResource __cb);

    public Ice.AsyncResult begin_DeleteResources(DeleteResourcesRequest Request);

    public Ice.AsyncResult begin_DeleteResources(DeleteResourcesRequest Request, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_DeleteResources(DeleteResourcesRequest Request, Callback __cb);

    public Ice.AsyncResult begin_DeleteResources(DeleteResourcesRequest Request, java.util.Map<String, String> __ctx, Callback __cb);

    public Ice.AsyncResult begin_DeleteResources(DeleteResourcesRequest Request, Callback_ResourceTransferServant_DeleteResources __cb);

    public Ice.AsyncResult begin_DeleteResources(DeleteResourcesRequest Request, java.util.Map<String, String> __ctx, Callback_ResourceTransferServant_DeleteResources __cb);

    /**
     * end_GetResource yields the full ResourceResult, so both the data and its RequestResult
     * outcome arrive from one completion.
     */
    public Ice.AsyncResult begin_GetResource(GetResourceRequest Request);

    public Ice.AsyncResult begin_GetResource(GetResourceRequest Request, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_GetResource(GetResourceRequest Request, Callback __cb);

    public Ice.AsyncResult begin_GetResource(GetResourceRequest Request, java.util.Map<String, String> __ctx, Callback __cb);

    public Ice.AsyncResult begin_GetResource(GetResourceRequest Request, Callback_ResourceTransferServant_GetResource __cb);

    public Ice.AsyncResult begin_GetResource(GetResourceRequest Request, java.util.Map<String, String> __ctx, Callback_ResourceTransferServant_GetResource __cb);

    public Ice.AsyncResult begin_GetResourceInfoList(ResourceInfoListRequest Request);

    public Ice.AsyncResult begin_GetResourceInfoList(ResourceInfoListRequest Request, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_GetResourceInfoList(ResourceInfoListRequest Request, Callback __cb);

    public Ice.AsyncResult begin_GetResourceInfoList(ResourceInfoListRequest Request, java.util.Map<String, String> __ctx, Callback __cb);

    public Ice.AsyncResult begin_GetResourceInfoList(ResourceInfoListRequest Request, Callback_ResourceTransferServant_GetResourceInfoList __cb);

    public Ice.AsyncResult begin_GetResourceInfoList(ResourceInfoListRequest Request, java.util.Map<String, String> __ctx, Callback_ResourceTransferServant_GetResourceInfoList __cb);

    /**
     * GetServerCapabilities has no request argument, so its begin_ overloads vary only by context
     * map and callback kind.
     */
    public Ice.AsyncResult begin_GetServerCapabilities();

    public Ice.AsyncResult begin_GetServerCapabilities(java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_GetServerCapabilities(Callback __cb);

    public Ice.AsyncResult begin_GetServerCapabilities(java.util.Map<String, String> __ctx, Callback __cb);

    public Ice.AsyncResult begin_GetServerCapabilities(Callback_ResourceTransferServant_GetServerCapabilities __cb);

    public Ice.AsyncResult begin_GetServerCapabilities(java.util.Map<String, String> __ctx, Callback_ResourceTransferServant_GetServerCapabilities __cb);

    public Ice.AsyncResult begin_SetResourceMetadata(SetResourceMetadataRequest Request);

    public Ice.AsyncResult begin_SetResourceMetadata(SetResourceMetadataRequest Request, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_SetResourceMetadata(SetResourceMetadataRequest Request, Callback __cb);

    public Ice.AsyncResult begin_SetResourceMetadata(SetResourceMetadataRequest Request, java.util.Map<String, String> __ctx, Callback __cb);

    public Ice.AsyncResult begin_SetResourceMetadata(SetResourceMetadataRequest Request, Callback_ResourceTransferServant_SetResourceMetadata __cb);

    public Ice.AsyncResult begin_SetResourceMetadata(SetResourceMetadataRequest Request, java.util.Map<String, String> __ctx, Callback_ResourceTransferServant_SetResourceMetadata __cb);

    public Ice.AsyncResult begin_SetResourcesMetadata(SetResourcesMetadataRequest Request);

    public Ice.AsyncResult begin_SetResourcesMetadata(SetResourcesMetadataRequest Request, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_SetResourcesMetadata(SetResourcesMetadataRequest Request, Callback __cb);

    public Ice.AsyncResult begin_SetResourcesMetadata(SetResourcesMetadataRequest Request, java.util.Map<String, String> __ctx, Callback __cb);

    public Ice.AsyncResult begin_SetResourcesMetadata(SetResourcesMetadataRequest Request, Callback_ResourceTransferServant_SetResourcesMetadata __cb);

    public Ice.AsyncResult begin_SetResourcesMetadata(SetResourcesMetadataRequest Request, java.util.Map<String, String> __ctx, Callback_ResourceTransferServant_SetResourcesMetadata __cb);

    /**
     * Each end_ method takes the AsyncResult returned by a begin_ call for the same operation and
     * returns that operation's blocking result type.
     */
    public ResultContainer end_DeleteResource(Ice.AsyncResult __result);

    public ResultContainer end_DeleteResources(Ice.AsyncResult __result);

    public ResourceResult end_GetResource(Ice.AsyncResult __result);

    public ResourceInfoListResult end_GetResourceInfoList(Ice.AsyncResult __result);

    public ServerCapabilitiesResult end_GetServerCapabilities(Ice.AsyncResult __result);

    public ResultContainer end_SetResourceMetadata(Ice.AsyncResult __result);

    public ResultContainer end_SetResourcesMetadata(Ice.AsyncResult __result);
}
