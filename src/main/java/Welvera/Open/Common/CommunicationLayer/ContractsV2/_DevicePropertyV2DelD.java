/*
 * Collocated delegate for _DevicePropertyV2Del that adds nothing to Ice._ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class _DevicePropertyV2DelD extends Ice._ObjectDelD
		implements _DevicePropertyV2Del
{
}
