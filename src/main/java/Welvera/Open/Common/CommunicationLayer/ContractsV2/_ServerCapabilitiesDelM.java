/*
 * Marshaling delegate for ServerCapabilities that inherits everything from Ice._ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _ServerCapabilitiesDelM extends _ObjectDelM implements _ServerCapabilitiesDel
{
}
