/*
 * Marshaling delegate for ServerInfoData that inherits everything from Ice._ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _ServerInfoDataDelM extends _ObjectDelM implements _ServerInfoDataDel
{
}
