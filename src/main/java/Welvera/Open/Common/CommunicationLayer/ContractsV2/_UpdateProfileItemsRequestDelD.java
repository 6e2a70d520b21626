/*
 * Empty collocated UpdateProfileItemsRequest delegate; all behavior is inherited from _ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _UpdateProfileItemsRequestDelD extends _ObjectDelD implements _UpdateProfileItemsRequestDel
{
}
