package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for DevicesPropertiesResult; it adds nothing to the Ice base.
 */
public final class _DevicesPropertiesResultDelD extends Ice._ObjectDelD implements _DevicesPropertiesResultDel
{
}
