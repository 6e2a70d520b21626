package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for ElectricalEnergyProperties; it adds nothing to the Ice base.
 */
public final class _ElectricalEnergyPropertiesDelD extends Ice._ObjectDelD implements _ElectricalEnergyPropertiesDel
{
}
