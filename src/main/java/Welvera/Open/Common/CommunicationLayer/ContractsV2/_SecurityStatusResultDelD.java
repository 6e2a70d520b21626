package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for SecurityStatusResult; it adds nothing to the Ice base.
 */
public final class _SecurityStatusResultDelD extends Ice._ObjectDelD implements _SecurityStatusResultDel
{
}
