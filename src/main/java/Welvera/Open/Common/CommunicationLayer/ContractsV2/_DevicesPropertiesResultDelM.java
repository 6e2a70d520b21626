package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for DevicesPropertiesResult; it adds nothing to the Ice base.
 */
public final class _DevicesPropertiesResultDelM extends Ice._ObjectDelM implements _DevicesPropertiesResultDel
{
}
