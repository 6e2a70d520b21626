/*
 * Mutable box for a UsagePrx; value is null until a caller sets it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class UsagePrxHolder
{
    public UsagePrxHolder()
    {
    }

    public UsagePrxHolder(UsagePrx value)
    {
        this.value = value;
    }

    public UsagePrx value;
}
