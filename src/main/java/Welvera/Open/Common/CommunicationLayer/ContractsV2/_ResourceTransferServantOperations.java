/*
 * Declares the seven resource-transfer operations a servant implements; six take a single request
 * object, and every one returns a result object.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant operations of ResourceTransferServant; each receives the Ice.Current that describes the
 * incoming call.
 */
public interface _ResourceTransferServantOperations
{
    ResultContainer DeleteResource(DeleteResourceRequest Request, Ice.Current __current);

    ResultContainer DeleteResources(DeleteResourcesRequest Request, Ice.Current __current);

    ResourceResult GetResource(GetResourceRequest Request, Ice.Current __current);

    ResourceInfoListResult GetResourceInfoList(ResourceInfoListRequest Request, Ice.Current __current);

    /**
     * Takes no request argument, so the call descriptor is the only input the implementation
     * receives.
     */
    ServerCapabilitiesResult GetServerCapabilities(Ice.Current __current);

    ResultContainer SetResourceMetadata(SetResourceMetadataRequest Request, Ice.Current __current);

    ResultContainer SetResourcesMetadata(SetResourcesMetadataRequest Request, Ice.Current __current);
}
