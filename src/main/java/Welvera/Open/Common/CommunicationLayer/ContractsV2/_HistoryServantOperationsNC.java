/*
 * Declares the same five operations without Ice.Current, matching the final Current-less methods
 * of _HistoryServantDisp.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant operations of HistoryServant without the Ice.Current parameter.
 */
public interface _HistoryServantOperationsNC
{
    GetHistoryItemDataResult GetHistoryItemData(GetHistoryItemDataRequest getHistoryItemDataRequest);

    ResultContainer SetHistoryItemData(SetHistoryItemDataRequest setHistoryItemDataRequest);

    GetHistoryItemsResult GetHistoryItems(GetHistoryItemsRequest getHistoryItemsRequest);

    ResultContainer SetHistoryItem(SetHistoryItemRequest setHistoryItemRequest);

    ResultContainer SetHistoryItems(SetHistoryItemsRequest setHistoryItemsRequest);
}
