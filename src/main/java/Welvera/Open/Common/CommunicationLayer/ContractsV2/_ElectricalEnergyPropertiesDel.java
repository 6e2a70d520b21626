package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for ElectricalEnergyProperties; it declares no operations of its own.
 */
public interface _ElectricalEnergyPropertiesDel extends _DevicePropertiesDel
{
}
