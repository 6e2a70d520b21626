/*
 * Delegate interface for ServerCapabilities that adds no operations to Ice._ObjectDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDel;

public interface _ServerCapabilitiesDel extends _ObjectDel
{
}
