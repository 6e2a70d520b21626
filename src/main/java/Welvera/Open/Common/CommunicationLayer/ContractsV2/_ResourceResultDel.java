/*
 * Ice delegate interface that adds no operations to those inherited from _ObjectDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDel;

public interface _ResourceResultDel extends _ObjectDel
{

}
