package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for Profile; it adds nothing to the Ice base.
 */
public final class _ProfileDelM extends Ice._ObjectDelM implements _ProfileDel
{
}
