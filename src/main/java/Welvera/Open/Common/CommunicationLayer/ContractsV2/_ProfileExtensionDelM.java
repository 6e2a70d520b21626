package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for ProfileExtension; it adds nothing to the Ice base.
 */
public final class _ProfileExtensionDelM extends Ice._ObjectDelM implements _ProfileExtensionDel
{
}
