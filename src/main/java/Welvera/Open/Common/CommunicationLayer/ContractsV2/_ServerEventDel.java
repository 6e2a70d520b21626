/*
 * Base delegate interface for server events that declares no operations beyond Ice._ObjectDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDel;

public interface _ServerEventDel extends _ObjectDel
{
}
