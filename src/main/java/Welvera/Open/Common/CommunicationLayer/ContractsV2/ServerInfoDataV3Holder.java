/*
 * Keeps a ServerInfoDataV3 for out-parameters and class unmarshaling; the runtime calls patch with
 * the decoded instance.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

public final class ServerInfoDataV3Holder extends ObjectHolderBase<ServerInfoDataV3>
{
    public
    ServerInfoDataV3Holder()
    {
    }

    public
    ServerInfoDataV3Holder(ServerInfoDataV3 value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // null is stored unchanged since the cast cannot fail on it. A ServerInfoDataV2 that is
        // not a V3 raises an unexpected-object error naming both type ids.
        try
        {
	    value = (ServerInfoDataV3)v;
        }
        catch(ClassCastException ex)
        {
	    IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ServerInfoDataV3.ice_staticId();
    }
}
