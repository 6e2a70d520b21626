package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for ProfileExtension; it adds nothing to the Ice base.
 */
public final class _ProfileExtensionDelD extends Ice._ObjectDelD implements _ProfileExtensionDel
{
}
