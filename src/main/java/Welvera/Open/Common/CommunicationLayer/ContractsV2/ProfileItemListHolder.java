/*
 * A mutable box for a ProfileItem array that is null until set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

final public class ProfileItemListHolder
{
    public
    ProfileItemListHolder()
    {
    }

    public
    ProfileItemListHolder(ProfileItem[] value)
    {
        this.value = value;
    }

    public ProfileItem[] value;
}
