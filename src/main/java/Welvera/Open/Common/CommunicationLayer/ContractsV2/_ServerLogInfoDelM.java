/*
 * Marshaling delegate for ServerLogInfo that declares no members beyond Ice._ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _ServerLogInfoDelM extends _ObjectDelM implements _ServerLogInfoDel
{
}
