package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDel;

/**
 * Delegate interface for this data class; it declares no operations of its own.
 */
public interface _HistoryItemDataDel extends _ObjectDel
{
}
