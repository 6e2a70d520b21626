/*
 * Empty Ice delegate interface for GetTimeProgramItemsRequest; declares no operations of its own.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDel;

public interface _GetTimeProgramItemsRequestDel extends _ObjectDel
{
}
