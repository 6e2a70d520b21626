package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SetResourceMetadataRequest; it adds nothing to the Ice base.
 */
public final class _SetResourceMetadataRequestDelM extends Ice._ObjectDelM implements _SetResourceMetadataRequestDel
{
}
