/*
 * Holder that receives a ServerLogInfo through patch, with type supplying the id it expects.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerLogInfoHolder extends Ice.ObjectHolderBase<ServerLogInfo>
{
    public ServerLogInfoHolder()
    {
    }

    public ServerLogInfoHolder(ServerLogInfo value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (ServerLogInfo)v;
        }
        catch(ClassCastException ex)
        {
            // Any object of another class raises an exception that names the expected and the
            // received type id.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ServerLogInfo.ice_staticId();
    }
}
