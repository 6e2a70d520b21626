package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for HouseConfigurationVersionsResult; it adds nothing to the Ice base.
 */
public final class _HouseConfigurationVersionsResultDelM extends Ice._ObjectDelM implements _HouseConfigurationVersionsResultDel
{
}
