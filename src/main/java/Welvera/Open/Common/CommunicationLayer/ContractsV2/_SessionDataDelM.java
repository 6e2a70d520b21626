package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for SessionData; it adds nothing to the Ice base.
 */
public final class _SessionDataDelM extends Ice._ObjectDelM implements _SessionDataDel
{
}
