package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SendAutomationActionsRequest; it declares no operations of its own.
 */
public interface _SendAutomationActionsRequestDel extends Ice._ObjectDel
{
}
