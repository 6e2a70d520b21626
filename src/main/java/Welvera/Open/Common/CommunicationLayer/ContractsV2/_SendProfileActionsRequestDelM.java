package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SendProfileActionsRequest; it adds nothing to the Ice base.
 */
public final class _SendProfileActionsRequestDelM extends Ice._ObjectDelM implements _SendProfileActionsRequestDel
{
}
