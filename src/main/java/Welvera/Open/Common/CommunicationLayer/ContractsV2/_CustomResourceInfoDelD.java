/*
 * Direct delegate for CustomResourceInfo with no operations beyond Ice's _ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _CustomResourceInfoDelD extends _ObjectDelD implements _CustomResourceInfoDel 
{
}
