package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for EphemerideInfoResult; it adds nothing to the Ice base.
 */
public final class _EphemerideInfoResultDelD extends Ice._ObjectDelD implements _EphemerideInfoResultDel
{
}
