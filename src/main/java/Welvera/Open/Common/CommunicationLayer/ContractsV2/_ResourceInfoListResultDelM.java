/*
 * Empty final class joining _ObjectDelM to the _ResourceInfoListResultDel interface, nothing more.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _ResourceInfoListResultDelM extends _ObjectDelM implements _ResourceInfoListResultDel
{

}
