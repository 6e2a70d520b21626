/*
 * Box for a ProfilePrx, passed by reference through its public value field.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfilePrxHolder
{
    public ProfilePrxHolder()
    {
    }

    public ProfilePrxHolder(ProfilePrx value)
    {
        this.value = value;
    }

    public ProfilePrx value;
}
