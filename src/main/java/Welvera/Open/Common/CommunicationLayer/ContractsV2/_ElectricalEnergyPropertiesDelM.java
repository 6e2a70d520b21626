package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for ElectricalEnergyProperties; it adds nothing to the Ice base.
 */
public final class _ElectricalEnergyPropertiesDelM extends Ice._ObjectDelM implements _ElectricalEnergyPropertiesDel
{
}
