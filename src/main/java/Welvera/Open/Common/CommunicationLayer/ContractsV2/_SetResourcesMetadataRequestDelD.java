package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SetResourcesMetadataRequest; it adds nothing to the Ice base.
 */
public final class _SetResourcesMetadataRequestDelD extends Ice._ObjectDelD implements _SetResourcesMetadataRequestDel
{
}
