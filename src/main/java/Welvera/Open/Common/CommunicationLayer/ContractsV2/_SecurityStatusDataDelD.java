package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SecurityStatusData; it adds nothing to the Ice base.
 */
public final class _SecurityStatusDataDelD extends Ice._ObjectDelD implements _SecurityStatusDataDel
{
}
