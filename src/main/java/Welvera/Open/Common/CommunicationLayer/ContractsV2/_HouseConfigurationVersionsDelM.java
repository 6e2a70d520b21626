package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for HouseConfigurationVersions; it adds nothing to the Ice base.
 */
public final class _HouseConfigurationVersionsDelM extends Ice._ObjectDelM implements _HouseConfigurationVersionsDel
{
}
