/*
 * Keeps a ServerInfoDataV2 for out-parameters and class unmarshaling; the runtime calls patch with
 * the decoded instance.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

public final class ServerInfoDataV2Holder extends ObjectHolderBase<ServerInfoDataV2>
{
    public
    ServerInfoDataV2Holder()
    {
    }

    public
    ServerInfoDataV2Holder(ServerInfoDataV2 value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // A ServerInfoDataV3 also passes this cast as a subclass, and null is stored as null. Any
        // other class raises an unexpected-object error naming both type ids.
        try
        {
	    value = (ServerInfoDataV2)v;
        }
        catch(ClassCastException ex)
        {
	    IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ServerInfoDataV2.ice_staticId();
    }
}
