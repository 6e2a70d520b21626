/*
 * Mutable box for a CustomResourceInfoPrx, letting a proxy be returned through an out-parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class CustomResourceInfoPrxHolder
{
    public CustomResourceInfoPrxHolder()
    {
    }

    public CustomResourceInfoPrxHolder(CustomResourceInfoPrx value)
    {
        this.value = value;
    }

    public CustomResourceInfoPrx value;
}
