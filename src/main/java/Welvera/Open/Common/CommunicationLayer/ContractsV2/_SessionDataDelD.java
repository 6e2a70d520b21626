package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SessionData; it adds nothing to the Ice base.
 */
public final class _SessionDataDelD extends Ice._ObjectDelD implements _SessionDataDel
{
}
