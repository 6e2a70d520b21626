/*
 * Direct delegate for ServerCapabilities that adds nothing to Ice._ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _ServerCapabilitiesDelD extends _ObjectDelD implements _ServerCapabilitiesDel
{
}
