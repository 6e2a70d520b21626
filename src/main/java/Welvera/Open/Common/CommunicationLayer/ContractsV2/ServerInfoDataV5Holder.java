/*
 * Holder that receives a ServerInfoDataV5 through patch, with type supplying the id it expects.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerInfoDataV5Holder extends Ice.ObjectHolderBase<ServerInfoDataV5>
{
    public ServerInfoDataV5Holder()
    {
    }

    public ServerInfoDataV5Holder(ServerInfoDataV5 value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (ServerInfoDataV5)v;
        }
        catch(ClassCastException ex)
        {
            // Any object that is not a ServerInfoDataV5 raises an exception naming the expected
            // and the actual type id.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ServerInfoDataV5.ice_staticId();
    }
}
