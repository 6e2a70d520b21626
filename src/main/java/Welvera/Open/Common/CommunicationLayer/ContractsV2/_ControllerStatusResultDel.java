/*
 * Delegate interface for ControllerStatusResult that declares nothing beyond Ice's _ObjectDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDel;

public interface _ControllerStatusResultDel extends _ObjectDel
{
}
