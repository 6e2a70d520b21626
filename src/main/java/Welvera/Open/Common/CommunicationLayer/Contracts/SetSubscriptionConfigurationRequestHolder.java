/*
 * Mutable box whose public value field hands a SetSubscriptionConfigurationRequest back through a
 * parameter; it is null unless given to the constructor.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public final class SetSubscriptionConfigurationRequestHolder
{
    public SetSubscriptionConfigurationRequestHolder()
    {
    }

    public SetSubscriptionConfigurationRequestHolder(SetSubscriptionConfigurationRequest value)
    {
        this.value = value;
    }

    public SetSubscriptionConfigurationRequest value;
}
