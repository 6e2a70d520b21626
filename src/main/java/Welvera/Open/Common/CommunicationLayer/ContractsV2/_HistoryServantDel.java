/*
 * Declares the five Ice delegate operations for the history servant. Two are reads that return
 * typed result objects, and three are writes that each return a ResultContainer. Every operation
 * takes a single request object plus a context map.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDel;

import IceInternal.LocalExceptionWrapper;

import java.util.Map;

public interface _HistoryServantDel extends _ObjectDel
{
    /**
     * __ctx holds the Ice per-invocation context, string key/value pairs sent with the request.
     * Local failures surface as LocalExceptionWrapper.
     */
    GetHistoryItemDataResult GetHistoryItemData(GetHistoryItemDataRequest getHistoryItemDataRequest, Map<String, String> __ctx)
        throws LocalExceptionWrapper;

    GetHistoryItemsResult GetHistoryItems(GetHistoryItemsRequest getHistoryItemsRequest, Map<String, String> __ctx)
        throws LocalExceptionWrapper;

    ResultContainer SetHistoryItem(SetHistoryItemRequest setHistoryItemRequest, Map<String, String> __ctx)
        throws LocalExceptionWrapper;

    ResultContainer SetHistoryItemData(SetHistoryItemDataRequest setHistoryItemDataRequest, Map<String, String> __ctx)
        throws LocalExceptionWrapper;

    ResultContainer SetHistoryItems(SetHistoryItemsRequest setHistoryItemsRequest, Map<String, String> __ctx)
        throws LocalExceptionWrapper;
}
