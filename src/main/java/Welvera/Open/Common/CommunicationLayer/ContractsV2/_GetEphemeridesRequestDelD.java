package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetEphemeridesRequest; it adds nothing to the Ice base.
 */
public final class _GetEphemeridesRequestDelD extends Ice._ObjectDelD implements _GetEphemeridesRequestDel
{
}
