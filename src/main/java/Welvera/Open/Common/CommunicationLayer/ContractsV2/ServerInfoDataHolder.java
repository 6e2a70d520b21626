/*
 * Keeps one ServerInfoData in the inherited value field, set directly or by a stream through
 * patch. A non-null object of another class is reported through IceInternal.Ex.throwUOE with the
 * id from type() and the object's own id, while a null simply clears value.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

final public class ServerInfoDataHolder extends ObjectHolderBase<ServerInfoData>
{
    public ServerInfoDataHolder()
    {
    }

    public ServerInfoDataHolder(ServerInfoData value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (ServerInfoData)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return ServerInfoData.ice_staticId();
    }
}
