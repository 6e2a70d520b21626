/*
 * Collocated delegate for _DeviceActionDel that adds nothing to Ice._ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class _DeviceActionDelD extends Ice._ObjectDelD
		implements _DeviceActionDel
{
}
