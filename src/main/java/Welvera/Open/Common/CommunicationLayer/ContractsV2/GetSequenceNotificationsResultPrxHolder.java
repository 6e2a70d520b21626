/*
 * Mutable box for a GetSequenceNotificationsResultPrx. A call can hand a proxy back through its
 * public value field, which starts as null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for GetSequenceNotificationsResultPrx.
 **/

public final class GetSequenceNotificationsResultPrxHolder
{
    public
    GetSequenceNotificationsResultPrxHolder()
    {
    }

    public
    GetSequenceNotificationsResultPrxHolder(GetSequenceNotificationsResultPrx value)
    {
        this.value = value;
    }

    public GetSequenceNotificationsResultPrx value;

}
