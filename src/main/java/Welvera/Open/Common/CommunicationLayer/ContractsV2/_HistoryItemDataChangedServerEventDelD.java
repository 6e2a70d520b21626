package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

/**
 * This compiles only while _ServerEventDel declares no operations, since none are implemented.
 */
public final class _HistoryItemDataChangedServerEventDelD extends _ObjectDelD implements _HistoryItemDataChangedServerEventDel
{
}
