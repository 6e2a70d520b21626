/*
 * Marshaling delegate for ServerInfoDataResult that inherits everything from Ice._ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _ServerInfoDataResultDelM extends _ObjectDelM implements _ServerInfoDataResultDel
{
}
