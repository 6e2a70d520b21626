/*
 * Lets Ice set a Profile through patch. An object of any other class raises an unexpected-object
 * error naming Profile's type id and the id it received.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfileHolder extends Ice.ObjectHolderBase<Profile>
{
    public
    ProfileHolder()
    {
    }

    public
    ProfileHolder(Profile value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // Casting null never fails, so a null v simply clears value.
            value = (Profile)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return Profile.ice_staticId();
    }
}
