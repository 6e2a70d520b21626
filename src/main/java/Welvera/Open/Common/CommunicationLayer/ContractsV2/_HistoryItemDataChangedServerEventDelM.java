package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

/**
 * This compiles only while _ServerEventDel declares no operations, since none are implemented.
 */
public final class _HistoryItemDataChangedServerEventDelM extends _ObjectDelM implements _HistoryItemDataChangedServerEventDel
{
}
