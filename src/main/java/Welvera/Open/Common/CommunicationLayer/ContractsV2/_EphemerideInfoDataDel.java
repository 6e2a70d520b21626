package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for EphemerideInfoData; it declares no operations of its own.
 */
public interface _EphemerideInfoDataDel extends Ice._ObjectDel
{
}
