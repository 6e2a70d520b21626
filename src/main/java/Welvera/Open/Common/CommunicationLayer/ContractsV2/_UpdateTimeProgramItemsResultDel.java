package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for UpdateTimeProgramItemsResult; it declares no operations of its own.
 */
public interface _UpdateTimeProgramItemsResultDel extends Ice._ObjectDel
{
}
