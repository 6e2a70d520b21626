/*
 * Holder that receives a ProfileItemsChangedServerEvent when an unmarshalled object is patched in.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfileItemsChangedServerEventHolder extends Ice.ObjectHolderBase<ProfileItemsChangedServerEvent>
{
    public ProfileItemsChangedServerEventHolder()
    {
    }

    public ProfileItemsChangedServerEventHolder(ProfileItemsChangedServerEvent value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (ProfileItemsChangedServerEvent)v;
        }
        catch(ClassCastException ex)
        {
            // A wrong object type goes to throwUOE with the expected and actual ids; a null v
            // casts cleanly and just clears value.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return ProfileItemsChangedServerEvent.ice_staticId();
    }
}
