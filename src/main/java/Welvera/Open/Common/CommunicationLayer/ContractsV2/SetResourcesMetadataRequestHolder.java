/*
 * Holds a SetResourcesMetadataRequest and serves as the patch target when a stream resolves a
 * reference to one.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetResourcesMetadataRequestHolder extends Ice.ObjectHolderBase<SetResourcesMetadataRequest>
{
    public SetResourcesMetadataRequestHolder()
    {
    }

    public SetResourcesMetadataRequestHolder(SetResourcesMetadataRequest value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        // Null or an instance of the type is stored. Any other object is reported by throwUOE with
        // the expected static id and the object's own id.
        if(v == null || v instanceof SetResourcesMetadataRequest)
        {
            value = (SetResourcesMetadataRequest)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return SetResourcesMetadataRequest.ice_staticId();
    }
}
