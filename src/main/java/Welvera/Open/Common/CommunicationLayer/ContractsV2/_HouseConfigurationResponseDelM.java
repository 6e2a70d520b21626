package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for HouseConfigurationResponse; it adds nothing to the Ice base.
 */
public final class _HouseConfigurationResponseDelM extends Ice._ObjectDelM implements _HouseConfigurationResponseDel
{
}
