package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SetResourceMetadataRequest; it adds nothing to the Ice base.
 */
public final class _SetResourceMetadataRequestDelD extends Ice._ObjectDelD implements _SetResourceMetadataRequestDel
{
}
