package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for SendAutomationActionRequest; it declares no operations of its own.
 */
public interface _SendAutomationActionRequestDel extends Ice._ObjectDel
{
}
