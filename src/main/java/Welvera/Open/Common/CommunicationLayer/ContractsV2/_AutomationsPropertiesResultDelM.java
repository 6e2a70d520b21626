package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for AutomationsPropertiesResult; it adds nothing to the Ice base.
 */
public final class _AutomationsPropertiesResultDelM extends Ice._ObjectDelM implements _AutomationsPropertiesResultDel
{
}
