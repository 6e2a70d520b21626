/*
 * Marshaling delegate for ChangeCodeMethodResult that adds nothing to Ice's _ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _ChangeCodeMethodResultDelM extends _ObjectDelM implements _ChangeCodeMethodResultDel 
{
}
