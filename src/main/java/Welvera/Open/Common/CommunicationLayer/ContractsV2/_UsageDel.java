package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for Usage; it declares no operations of its own.
 */
public interface _UsageDel extends _HistoryItemDel
{
}
