/*
 * Mutable box for a MultipleArchivePresetInfoPrx, used to pass a proxy back out; value is null
 * after the no-argument constructor.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class MultipleArchivePresetInfoPrxHolder
{
    public MultipleArchivePresetInfoPrxHolder()
    {
    }

    public MultipleArchivePresetInfoPrxHolder(MultipleArchivePresetInfoPrx value)
    {
        this.value = value;
    }

    public MultipleArchivePresetInfoPrx value;
}
