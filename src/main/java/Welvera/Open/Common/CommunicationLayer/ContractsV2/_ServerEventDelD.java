/*
 * Direct delegate for ServerEvent that adds nothing to Ice._ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _ServerEventDelD extends _ObjectDelD implements _ServerEventDel
{
}
