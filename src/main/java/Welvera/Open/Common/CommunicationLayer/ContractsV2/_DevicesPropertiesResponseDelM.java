package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for DevicesPropertiesResponse; it adds nothing to the Ice base.
 */
public final class _DevicesPropertiesResponseDelM extends Ice._ObjectDelM implements _DevicesPropertiesResponseDel
{
}
