package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for Usage; it adds nothing to the Ice base.
 */
public final class _UsageDelM extends Ice._ObjectDelM implements _UsageDel
{
}
