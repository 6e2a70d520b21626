/*
 * Receives a MultipleCustomResourceInfo through patch once the stream resolves the object; type
 * names the id it expects.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class MultipleCustomResourceInfoHolder extends Ice.ObjectHolderBase<MultipleCustomResourceInfo>
{
    public MultipleCustomResourceInfoHolder()
    {
    }

    public MultipleCustomResourceInfoHolder(MultipleCustomResourceInfo value)
    {
        this.value = value;
    }

    /**
     * Accepts null or an instance of this class. Any other object makes throwUOE raise an error
     * that names the expected id and the id actually received.
     */
    public void patch(Ice.Object v)
    {
        if(v == null || v instanceof MultipleCustomResourceInfo)
        {
            value = (MultipleCustomResourceInfo)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return MultipleCustomResourceInfo.ice_staticId();
    }
}
