package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for EphemerideInfoResult; it declares no operations of its own.
 */
public interface _EphemerideInfoResultDel extends Ice._ObjectDel
{
}
