package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for GetHouseConfigurationRequest; it adds nothing to the Ice base.
 */
public final class _GetHouseConfigurationRequestDelD extends Ice._ObjectDelD implements _GetHouseConfigurationRequestDel
{
}
