/*
 * Declares no operations; it only places _DevicePropertiesDel under Ice._ObjectDel.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _DevicePropertiesDel extends Ice._ObjectDel
{
}
