package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ElectricalDeviceTariff; it declares no operations of its own.
 */
public interface _ElectricalDeviceTariffDel extends Ice._ObjectDel
{
}
