/*
 * Empty Ice delegate interface for GetServantVersionsResult; declares no operations of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDel;

public interface _GetServantVersionsResultDel extends _ObjectDel
{
}
