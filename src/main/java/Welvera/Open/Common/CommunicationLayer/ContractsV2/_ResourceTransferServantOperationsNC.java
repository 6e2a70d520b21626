/*
 * Declares seven operations, one per request type plus a parameterless capabilities query, each
 * returning a result object.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant operations of ResourceTransferServant without the Ice.Current parameter.
 */
public interface _ResourceTransferServantOperationsNC
{
    ResultContainer DeleteResource(DeleteResourceRequest Request);

    ResultContainer DeleteResources(DeleteResourcesRequest Request);

    ResourceResult GetResource(GetResourceRequest Request);

    ResourceInfoListResult GetResourceInfoList(ResourceInfoListRequest Request);

    /**
     * Takes no parameters at all, unlike every other operation declared here.
     */
    ServerCapabilitiesResult GetServerCapabilities();

    ResultContainer SetResourceMetadata(SetResourceMetadataRequest Request);

    ResultContainer SetResourcesMetadata(SetResourcesMetadataRequest Request);
}
