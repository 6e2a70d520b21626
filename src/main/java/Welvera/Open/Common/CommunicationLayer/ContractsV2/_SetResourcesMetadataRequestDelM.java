package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SetResourcesMetadataRequest; it adds nothing to the Ice base.
 */
public final class _SetResourcesMetadataRequestDelM extends Ice._ObjectDelM implements _SetResourcesMetadataRequestDel
{
}
