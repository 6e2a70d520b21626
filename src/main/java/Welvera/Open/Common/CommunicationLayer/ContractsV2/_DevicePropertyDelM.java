/*
 * Marshaling delegate for _DevicePropertyDel that adds nothing to Ice._ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class _DevicePropertyDelM extends Ice._ObjectDelM
		implements _DevicePropertyDel
{
}
