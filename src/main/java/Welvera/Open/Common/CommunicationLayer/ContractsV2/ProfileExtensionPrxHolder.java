/*
 * A mutable box for a ProfileExtensionPrx; value stays null until it is set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfileExtensionPrxHolder
{
    public
    ProfileExtensionPrxHolder()
    {
    }

    public
    ProfileExtensionPrxHolder(ProfileExtensionPrx value)
    {
        this.value = value;
    }

    public ProfileExtensionPrx value;
}
