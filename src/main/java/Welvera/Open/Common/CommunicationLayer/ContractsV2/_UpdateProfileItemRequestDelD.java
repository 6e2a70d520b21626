/*
 * Empty collocated UpdateProfileItemRequest delegate; all behavior is inherited from _ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _UpdateProfileItemRequestDelD extends _ObjectDelD implements _UpdateProfileItemRequestDel
{
}
