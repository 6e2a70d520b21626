/*
 * Collocated delegate for _DevicePropertyDel that adds nothing to Ice._ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class _DevicePropertyDelD extends Ice._ObjectDelD
		implements _DevicePropertyDel
{
}
