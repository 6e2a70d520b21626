package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for UpdateTimeProgramItemsResult; it adds nothing to the Ice base.
 */
public final class _UpdateTimeProgramItemsResultDelD extends Ice._ObjectDelD implements _UpdateTimeProgramItemsResultDel
{
}
