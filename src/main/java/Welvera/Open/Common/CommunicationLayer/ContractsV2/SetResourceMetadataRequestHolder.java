/*
 * Holds a SetResourceMetadataRequest and acts as the patch target when a stream resolves a
 * reference to one.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetResourceMetadataRequestHolder extends Ice.ObjectHolderBase<SetResourceMetadataRequest>
{
    public SetResourceMetadataRequestHolder()
    {
    }

    public SetResourceMetadataRequestHolder(SetResourceMetadataRequest value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        // Null or a matching instance is stored. Anything else is reported by throwUOE with the
        // expected static id and the received object's id.
        if(v == null || v instanceof SetResourceMetadataRequest)
        {
            value = (SetResourceMetadataRequest)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return SetResourceMetadataRequest.ice_staticId();
    }
}
