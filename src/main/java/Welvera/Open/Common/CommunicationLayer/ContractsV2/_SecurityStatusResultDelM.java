package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SecurityStatusResult; it adds nothing to the Ice base.
 */
public final class _SecurityStatusResultDelM extends Ice._ObjectDelM implements _SecurityStatusResultDel
{
}
