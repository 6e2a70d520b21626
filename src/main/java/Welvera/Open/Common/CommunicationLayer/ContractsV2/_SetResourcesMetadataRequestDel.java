package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SetResourcesMetadataRequest; it declares no operations of its own.
 */
public interface _SetResourcesMetadataRequestDel extends Ice._ObjectDel
{
}
