package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SendProfileActionsRequest; it adds nothing to the Ice base.
 */
public final class _SendProfileActionsRequestDelD extends Ice._ObjectDelD implements _SendProfileActionsRequestDel
{
}
