package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for DevicesPropertiesResponse; it adds nothing to the Ice base.
 */
public final class _DevicesPropertiesResponseDelD extends Ice._ObjectDelD implements _DevicesPropertiesResponseDel
{
}
