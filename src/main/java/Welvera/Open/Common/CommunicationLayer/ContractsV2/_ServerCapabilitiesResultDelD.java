/*
 * Direct delegate for ServerCapabilitiesResult that adds nothing to Ice._ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _ServerCapabilitiesResultDelD extends _ObjectDelD implements _ServerCapabilitiesResultDel
{
}
