/*
 * Mutable box for an AResourceInfoPrx, used to return a proxy through an out parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class AResourceInfoPrxHolder
{
    public
    AResourceInfoPrxHolder()
    {
    }

    public
    AResourceInfoPrxHolder(AResourceInfoPrx value)
    {
        this.value = value;
    }

    public AResourceInfoPrx value;
}
