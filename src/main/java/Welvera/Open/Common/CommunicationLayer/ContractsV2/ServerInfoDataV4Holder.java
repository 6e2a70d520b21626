/*
 * Holder that receives a ServerInfoDataV4 through patch, with type supplying the id it expects.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerInfoDataV4Holder extends Ice.ObjectHolderBase<ServerInfoDataV4>
{
    public ServerInfoDataV4Holder()
    {
    }

    public ServerInfoDataV4Holder(ServerInfoDataV4 value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (ServerInfoDataV4)v;
        }
        catch(ClassCastException ex)
        {
            // A value of another class raises an exception naming both the expected id and the id
            // of the received object.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ServerInfoDataV4.ice_staticId();
    }
}
