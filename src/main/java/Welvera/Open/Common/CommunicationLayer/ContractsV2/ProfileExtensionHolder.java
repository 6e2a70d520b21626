/*
 * A mutable box for a ProfileExtension that Ice can set through patch. An object of any other
 * class is refused with the type id from type().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfileExtensionHolder extends Ice.ObjectHolderBase<ProfileExtension>
{
    public
    ProfileExtensionHolder()
    {
    }

    public
    ProfileExtensionHolder(ProfileExtension value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A failed cast becomes an unexpected-object error that names the expected and the
            // received type id. A null v casts without error and sets value to null.
            value = (ProfileExtension)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ProfileExtension.ice_staticId();
    }
}
