/*
 * Receives a ServerServant through patch, which sets value or calls throwUOE when the object is of
 * another class.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerServantHolder extends Ice.ObjectHolderBase<ServerServant>
{
    public ServerServantHolder()
    {
    }

    public ServerServantHolder(ServerServant value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (ServerServant)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    /**
     * The expected id comes from _ServerServantDisp rather than from this interface.
     */
    public String type()
    {
        return _ServerServantDisp.ice_staticId();
    }
}
