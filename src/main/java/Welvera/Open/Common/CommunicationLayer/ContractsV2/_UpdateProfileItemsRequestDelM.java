/*
 * Empty marshaling UpdateProfileItemsRequest delegate; all behavior is inherited from _ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _UpdateProfileItemsRequestDelM extends _ObjectDelM implements _UpdateProfileItemsRequestDel
{
}
