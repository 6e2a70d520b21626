package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for AutomationsPropertiesResult; it declares no operations of its own.
 */
public interface _AutomationsPropertiesResultDel extends Ice._ObjectDel
{
}
