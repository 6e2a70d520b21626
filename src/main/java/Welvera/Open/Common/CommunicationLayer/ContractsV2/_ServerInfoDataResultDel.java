/*
 * Delegate interface for ServerInfoDataResult that declares no operations of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDel;

public interface _ServerInfoDataResultDel extends _ObjectDel
{
}
