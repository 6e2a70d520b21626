package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for MultipleArchivePresetInfo; it adds nothing to the Ice base.
 */
public final class _MultipleArchivePresetInfoDelM extends Ice._ObjectDelM implements _MultipleArchivePresetInfoDel
{
}
