package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for ElectricalDeviceTariff; it adds nothing to the Ice base.
 */
public final class _ElectricalDeviceTariffDelD extends Ice._ObjectDelD implements _ElectricalDeviceTariffDel
{
}
