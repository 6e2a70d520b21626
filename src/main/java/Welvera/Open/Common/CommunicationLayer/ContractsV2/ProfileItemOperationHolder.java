/*
 * Lets Ice set a ProfileItemOperation through patch. An object of another class raises an
 * unexpected-object error that carries ProfileItemOperation's type id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfileItemOperationHolder extends Ice.ObjectHolderBase<ProfileItemOperation>
{
    public
    ProfileItemOperationHolder()
    {
    }

    public
    ProfileItemOperationHolder(ProfileItemOperation value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null v casts cleanly, leaving value null instead of raising an error.
            value = (ProfileItemOperation)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ProfileItemOperation.ice_staticId();
    }
}
