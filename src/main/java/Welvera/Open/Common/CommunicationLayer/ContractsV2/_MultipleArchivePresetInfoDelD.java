package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for MultipleArchivePresetInfo; it adds nothing to the Ice base.
 */
public final class _MultipleArchivePresetInfoDelD extends Ice._ObjectDelD implements _MultipleArchivePresetInfoDel
{
}
