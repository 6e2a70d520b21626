package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetEphemeridesRequest; it declares no operations of its own.
 */
public interface _GetEphemeridesRequestDel extends Ice._ObjectDel
{
}
