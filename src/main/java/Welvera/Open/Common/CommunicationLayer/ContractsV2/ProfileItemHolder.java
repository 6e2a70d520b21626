/*
 * Lets Ice set a ProfileItem through patch, refusing objects of unrelated classes with
 * ProfileItem's type id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfileItemHolder extends Ice.ObjectHolderBase<ProfileItem>
{
    public
    ProfileItemHolder()
    {
    }

    public
    ProfileItemHolder(ProfileItem value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // The cast also accepts subclasses such as ProfileExtension; a null v sets value to
            // null.
            value = (ProfileItem)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ProfileItem.ice_staticId();
    }
}
