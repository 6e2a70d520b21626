package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SendActionResponse; it adds nothing to the Ice base.
 */
public final class _SendActionResponseDelD extends Ice._ObjectDelD implements _SendActionResponseDel
{
}
