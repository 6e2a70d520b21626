/*
 * Holds a MultipleCustomResourceInfoPrx so a method can return one through an out parameter; value
 * starts null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class MultipleCustomResourceInfoPrxHolder
{
    public MultipleCustomResourceInfoPrxHolder()
    {
    }

    public MultipleCustomResourceInfoPrxHolder(MultipleCustomResourceInfoPrx value)
    {
        this.value = value;
    }

    public MultipleCustomResourceInfoPrx value;
}
