/*
 * Mutable box around a SessionServantCallbackPrx, letting a call hand back a replacement proxy.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

final public class SessionServantCallbackPrxHolder
{
    public SessionServantCallbackPrxHolder()
    {
    }

    public SessionServantCallbackPrxHolder(SessionServantCallbackPrx value)
    {
        this.value = value;
    }

    public SessionServantCallbackPrx value;
}
