/*
 * Delegate interface for UpdateProfileItemsRequest, declaring nothing beyond what _ObjectDel
 * declares.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDel;

public interface _UpdateProfileItemsRequestDel extends _ObjectDel
{
}
