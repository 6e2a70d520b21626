/*
 * Out-parameter holder that the runtime patches with an AResourceInfo once the referenced instance
 * has been unmarshaled.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class AResourceInfoHolder extends Ice.ObjectHolderBase<AResourceInfo>
{
    public
    AResourceInfoHolder()
    {
    }

    public
    AResourceInfoHolder(AResourceInfo value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null v clears value; an object of another class raises the unexpected-object error
            // with the expected and actual ids.
            value = (AResourceInfo)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return AResourceInfo.ice_staticId();
    }
}
