/*
 * Marshaling delegate for ServerCapabilitiesResult that inherits everything from Ice._ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _ServerCapabilitiesResultDelM extends _ObjectDelM implements _ServerCapabilitiesResultDel
{
}
