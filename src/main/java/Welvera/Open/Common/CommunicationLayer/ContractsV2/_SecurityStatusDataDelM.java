package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SecurityStatusData; it adds nothing to the Ice base.
 */
public final class _SecurityStatusDataDelM extends Ice._ObjectDelM implements _SecurityStatusDataDel
{
}
