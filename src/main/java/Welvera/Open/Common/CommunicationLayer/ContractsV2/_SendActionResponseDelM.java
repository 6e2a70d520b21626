package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SendActionResponse; it adds nothing to the Ice base.
 */
public final class _SendActionResponseDelM extends Ice._ObjectDelM implements _SendActionResponseDel
{
}
