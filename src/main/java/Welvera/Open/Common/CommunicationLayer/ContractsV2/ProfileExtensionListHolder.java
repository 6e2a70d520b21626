/*
 * A mutable box for a ProfileExtension array; value stays null until a constructor or an
 * assignment sets it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

final public class ProfileExtensionListHolder
{
    public
    ProfileExtensionListHolder()
    {
    }

    public
    ProfileExtensionListHolder(ProfileExtension[] value)
    {
        this.value = value;
    }

    public ProfileExtension[] value;
}
