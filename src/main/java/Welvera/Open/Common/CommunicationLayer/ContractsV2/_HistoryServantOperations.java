/*
 * Declares the five HistoryServant operations as a servant implements them. Each takes one request
 * object plus the Ice.Current of the call, and the three setters all return ResultContainer.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant operations of HistoryServant; each receives the Ice.Current that describes the incoming
 * call.
 */
public interface _HistoryServantOperations
{
    GetHistoryItemDataResult GetHistoryItemData(GetHistoryItemDataRequest getHistoryItemDataRequest, Ice.Current __current);

    ResultContainer SetHistoryItemData(SetHistoryItemDataRequest setHistoryItemDataRequest, Ice.Current __current);

    GetHistoryItemsResult GetHistoryItems(GetHistoryItemsRequest getHistoryItemsRequest, Ice.Current __current);

    ResultContainer SetHistoryItem(SetHistoryItemRequest setHistoryItemRequest, Ice.Current __current);

    ResultContainer SetHistoryItems(SetHistoryItemsRequest setHistoryItemsRequest, Ice.Current __current);
}
