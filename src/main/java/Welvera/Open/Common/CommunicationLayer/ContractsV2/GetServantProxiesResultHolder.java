/*
 * Receives a decoded GetServantProxiesResult through patch. A null object is stored as null. An
 * object of another class makes throwUOE report the expected type ID beside the actual one.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for GetServantProxiesResult.
 **/

public final class GetServantProxiesResultHolder extends Ice.ObjectHolderBase<GetServantProxiesResult>
{
    public
    GetServantProxiesResultHolder()
    {
    }

    public
    GetServantProxiesResultHolder(GetServantProxiesResult __p)
    {
        value = __p;
    }

    @Override
    public void
    patch(Ice.Object v)
    {
        if(v == null || v instanceof GetServantProxiesResult)
        {
            value = (GetServantProxiesResult)v;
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
        return GetServantProxiesResult.ice_staticId();
    }
}
