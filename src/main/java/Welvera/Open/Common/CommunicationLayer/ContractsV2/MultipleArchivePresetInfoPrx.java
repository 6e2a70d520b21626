package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Typed proxy for MultipleArchivePresetInfo. It adds no operations beyond AResourceInfoPrx.
 */
public interface MultipleArchivePresetInfoPrx extends AResourceInfoPrx
{
}
