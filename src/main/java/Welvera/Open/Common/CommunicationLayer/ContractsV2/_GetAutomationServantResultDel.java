package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetAutomationServantResult; it declares no operations of its own.
 */
public interface _GetAutomationServantResultDel extends Ice._ObjectDel
{
}
