/*
 * Mutable box around a ProfileServantPrx, so a proxy can be handed back through its value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfileServantPrxHolder
{
    public ProfileServantPrxHolder()
    {
    }

    public ProfileServantPrxHolder(ProfileServantPrx value)
    {
        this.value = value;
    }

    public ProfileServantPrx value;
}
