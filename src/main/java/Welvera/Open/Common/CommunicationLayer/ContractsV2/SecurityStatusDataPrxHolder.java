/*
 * Keeps one SecurityStatusDataPrx in a public field that code can set and read.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for a SecurityStatusDataPrx value.
 **/
public final class SecurityStatusDataPrxHolder
{
    public
    SecurityStatusDataPrxHolder()
    {
    }

    public
    SecurityStatusDataPrxHolder(SecurityStatusDataPrx value)
    {
        this.value = value;
    }

    public SecurityStatusDataPrx value;
}
