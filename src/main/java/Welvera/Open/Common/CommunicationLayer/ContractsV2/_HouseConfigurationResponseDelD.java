package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for HouseConfigurationResponse; it adds nothing to the Ice base.
 */
public final class _HouseConfigurationResponseDelD extends Ice._ObjectDelD implements _HouseConfigurationResponseDel
{
}
