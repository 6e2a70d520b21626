/*
 * Marshaling delegate for _DevicePropertiesDel that adds nothing to Ice._ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class _DevicePropertiesDelM extends Ice._ObjectDelM
		implements _DevicePropertiesDel
{
}
