package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for ElectricalDeviceTariff; it adds nothing to the Ice base.
 */
public final class _ElectricalDeviceTariffDelM extends Ice._ObjectDelM implements _ElectricalDeviceTariffDel
{
}
