/*
 * Wraps one SecurityStatusChangedServerEventPrx in a public mutable field, so a proxy can be
 * placed in it and read back later.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for a SecurityStatusChangedServerEventPrx value.
 **/
public final class SecurityStatusChangedServerEventPrxHolder
{
    public
    SecurityStatusChangedServerEventPrxHolder()
    {
    }

    public
    SecurityStatusChangedServerEventPrxHolder(SecurityStatusChangedServerEventPrx value)
    {
        this.value = value;
    }

    /**
     * Null until assigned.
     */
    public SecurityStatusChangedServerEventPrx value;
}
