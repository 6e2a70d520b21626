package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for UpdateTimeProgramItemsResult; it adds nothing to the Ice base.
 */
public final class _UpdateTimeProgramItemsResultDelM extends Ice._ObjectDelM implements _UpdateTimeProgramItemsResultDel
{
}
