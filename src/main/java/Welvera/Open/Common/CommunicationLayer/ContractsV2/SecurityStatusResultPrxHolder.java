/*
 * Wraps one SecurityStatusResultPrx in a public mutable field, so a proxy can be handed in and
 * replaced by reference.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SecurityStatusResultPrxHolder
{
    public
    SecurityStatusResultPrxHolder()
    {
    }

    public
    SecurityStatusResultPrxHolder(SecurityStatusResultPrx value)
    {
        this.value = value;
    }

    public SecurityStatusResultPrx value;
}
