package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for EphemerideInfoResult; it adds nothing to the Ice base.
 */
public final class _EphemerideInfoResultDelM extends Ice._ObjectDelM implements _EphemerideInfoResultDel
{
}
