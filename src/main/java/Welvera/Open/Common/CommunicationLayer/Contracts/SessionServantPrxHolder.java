/*
 * Mutable box whose public value field hands a SessionServantPrx back through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public final class SessionServantPrxHolder
{
    public SessionServantPrxHolder()
    {
    }

    public SessionServantPrxHolder(SessionServantPrx value)
    {
        this.value = value;
    }

    public SessionServantPrx value;
}
