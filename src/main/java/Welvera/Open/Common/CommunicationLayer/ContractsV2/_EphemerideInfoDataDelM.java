package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for EphemerideInfoData; it adds nothing to the Ice base.
 */
public final class _EphemerideInfoDataDelM extends Ice._ObjectDelM implements _EphemerideInfoDataDel
{
}
