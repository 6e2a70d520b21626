/*
 * Receives a decoded GetServantProxiesRequest through patch. A null object is stored as null. An
 * object of any other class makes throwUOE report the expected type ID together with the received
 * one.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for GetServantProxiesRequest.
 **/

public final class GetServantProxiesRequestHolder extends Ice.ObjectHolderBase<GetServantProxiesRequest>
{
    public
    GetServantProxiesRequestHolder()
    {
    }

    public
    GetServantProxiesRequestHolder(GetServantProxiesRequest __p)
    {
        value = __p;
    }

    @Override
    public void
    patch(Ice.Object v)
    {
        if(v == null || v instanceof GetServantProxiesRequest)
        {
            value = (GetServantProxiesRequest)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    @Override
    public String
    type()
    {
        return GetServantProxiesRequest.ice_staticId();
    }
}
