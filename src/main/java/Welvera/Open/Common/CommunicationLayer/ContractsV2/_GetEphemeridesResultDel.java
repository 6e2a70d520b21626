package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for GetEphemeridesResult; it declares no operations of its own.
 */
public interface _GetEphemeridesResultDel extends Ice._ObjectDel
{
}
