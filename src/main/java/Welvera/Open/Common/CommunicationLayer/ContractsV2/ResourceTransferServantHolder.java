/*
 * Out-parameter box for a ResourceTransferServant. patch stores the unmarshalled object in value;
 * if the object has any other type, throwUOE reports the expected id against the object's own id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ResourceTransferServantHolder extends Ice.ObjectHolderBase<ResourceTransferServant>
{
    public
    ResourceTransferServantHolder()
    {
    }

    public
    ResourceTransferServantHolder(ResourceTransferServant value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (ResourceTransferServant)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        // The expected id is taken from _ResourceTransferServantDisp, not from the interface held
        // in value.
        return _ResourceTransferServantDisp.ice_staticId();
    }
}
