/*
 * Mutable box for one MediaCouplerStateChangedServerEventPrx, so a callee can hand a proxy back
 * through the public value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class MediaCouplerStateChangedServerEventPrxHolder
{
    public MediaCouplerStateChangedServerEventPrxHolder()
    {
    }

    public MediaCouplerStateChangedServerEventPrxHolder(MediaCouplerStateChangedServerEventPrx value)
    {
        this.value = value;
    }

    public MediaCouplerStateChangedServerEventPrx value;
}
