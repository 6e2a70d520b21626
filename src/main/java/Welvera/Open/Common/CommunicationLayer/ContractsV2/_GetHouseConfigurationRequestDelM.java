package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for GetHouseConfigurationRequest; it adds nothing to the Ice base.
 */
public final class _GetHouseConfigurationRequestDelM extends Ice._ObjectDelM implements _GetHouseConfigurationRequestDel
{
}
