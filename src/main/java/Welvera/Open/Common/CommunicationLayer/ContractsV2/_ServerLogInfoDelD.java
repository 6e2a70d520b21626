/*
 * Direct delegate for ServerLogInfo that declares no members beyond Ice._ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _ServerLogInfoDelD extends _ObjectDelD implements _ServerLogInfoDel
{
}
