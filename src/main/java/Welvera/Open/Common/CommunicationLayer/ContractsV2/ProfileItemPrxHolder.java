/*
 * Box around a ProfileItemPrx so a method can return one through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfileItemPrxHolder
{
    public ProfileItemPrxHolder()
    {
    }

    public ProfileItemPrxHolder(ProfileItemPrx value)
    {
        this.value = value;
    }

    public ProfileItemPrx value;
}
