/*
 * Delegate interface for UpdateProfileItemRequest, declaring nothing beyond what _ObjectDel
 * declares.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDel;

public interface _UpdateProfileItemRequestDel extends _ObjectDel
{
}
