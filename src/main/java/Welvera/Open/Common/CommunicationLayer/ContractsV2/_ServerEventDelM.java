/*
 * Marshaling delegate for ServerEvent that inherits everything from Ice._ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _ServerEventDelM extends _ObjectDelM implements _ServerEventDel
{
}
