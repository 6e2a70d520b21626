package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SetResourceMetadataRequest; it declares no operations of its own.
 */
public interface _SetResourceMetadataRequestDel extends Ice._ObjectDel
{
}
