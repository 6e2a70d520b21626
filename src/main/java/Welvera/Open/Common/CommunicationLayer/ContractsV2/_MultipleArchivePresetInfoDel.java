package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for MultipleArchivePresetInfo; it declares no operations of its own.
 */
public interface _MultipleArchivePresetInfoDel extends _AResourceInfoDel
{
}
