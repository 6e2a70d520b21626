/*
 * Holder that receives a ProfileServant when an unmarshalled object is patched in.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ProfileServantHolder extends Ice.ObjectHolderBase<ProfileServant>
{
    public ProfileServantHolder()
    {
    }

    public ProfileServantHolder(ProfileServant value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (ProfileServant)v;
        }
        catch(ClassCastException ex)
        {
            // Wrong types go to throwUOE with the expected and actual ids; the expected id comes
            // from _ProfileServantDisp, not from this interface.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return _ProfileServantDisp.ice_staticId();
    }
}
