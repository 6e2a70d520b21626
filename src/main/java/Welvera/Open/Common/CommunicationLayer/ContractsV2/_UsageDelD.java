package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for Usage; it adds nothing to the Ice base.
 */
public final class _UsageDelD extends Ice._ObjectDelD implements _UsageDel
{
}
