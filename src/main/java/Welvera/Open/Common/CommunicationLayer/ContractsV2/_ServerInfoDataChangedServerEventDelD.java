/*
 * Direct delegate for the info-data-changed event that needs no methods, because its interfaces
 * declare none.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _ServerInfoDataChangedServerEventDelD extends _ObjectDelD
	implements _ServerInfoDataChangedServerEventDel
{
}
