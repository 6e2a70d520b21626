/*
 * Declares no operations of its own and inherits everything from _HistoryItemDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _DevicePropertyDel extends _HistoryItemDel
{
}
