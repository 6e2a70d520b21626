package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for HouseConfigurationResult; it adds nothing to the Ice base.
 */
public final class _HouseConfigurationResultDelM extends Ice._ObjectDelM implements _HouseConfigurationResultDel
{
}
