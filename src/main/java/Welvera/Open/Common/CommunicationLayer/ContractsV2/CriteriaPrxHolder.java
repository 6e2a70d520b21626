/*
 * Mutable box for a CriteriaPrx, used to return a proxy through an out-parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class CriteriaPrxHolder
{
    public CriteriaPrxHolder()
    {
    }

    public CriteriaPrxHolder(CriteriaPrx value)
    {
        this.value = value;
    }

    public CriteriaPrx value;
}
