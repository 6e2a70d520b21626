/*
 * Box for a ProfileItemsChangedServerEventPrx, used to hand a proxy back through the value field
 * of a method parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfileItemsChangedServerEventPrxHolder
{
    public ProfileItemsChangedServerEventPrxHolder()
    {
    }

    public ProfileItemsChangedServerEventPrxHolder(ProfileItemsChangedServerEventPrx value)
    {
        this.value = value;
    }

    public ProfileItemsChangedServerEventPrx value;
}
