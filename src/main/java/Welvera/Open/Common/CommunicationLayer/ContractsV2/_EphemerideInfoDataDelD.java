package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for EphemerideInfoData; it adds nothing to the Ice base.
 */
public final class _EphemerideInfoDataDelD extends Ice._ObjectDelD implements _EphemerideInfoDataDel
{
}
