/*
 * Direct delegate for the closing event that needs no methods, because its interface chain
 * declares none.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _ServerClosingServerEventDelD extends _ObjectDelD implements _ServerClosingServerEventDel
{
}
