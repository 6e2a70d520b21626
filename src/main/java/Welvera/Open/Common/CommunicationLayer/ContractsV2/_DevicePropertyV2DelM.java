/*
 * Marshaling delegate for _DevicePropertyV2Del that adds nothing to Ice._ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class _DevicePropertyV2DelM extends Ice._ObjectDelM
		implements _DevicePropertyV2Del
{
}
