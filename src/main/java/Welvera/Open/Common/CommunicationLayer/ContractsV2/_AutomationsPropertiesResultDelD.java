package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for AutomationsPropertiesResult; it adds nothing to the Ice base.
 */
public final class _AutomationsPropertiesResultDelD extends Ice._ObjectDelD implements _AutomationsPropertiesResultDel
{
}
