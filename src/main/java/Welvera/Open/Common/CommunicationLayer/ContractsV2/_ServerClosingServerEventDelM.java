/*
 * Marshaling delegate for the closing event that needs no methods, because its interface chain
 * declares none.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _ServerClosingServerEventDelM extends _ObjectDelM implements _ServerClosingServerEventDel
{
}
