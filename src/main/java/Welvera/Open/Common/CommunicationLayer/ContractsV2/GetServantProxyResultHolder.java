/*
 * Lets the stream hand back a decoded GetServantProxyResult by calling patch once the instance is
 * available.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetServantProxyResultHolder extends Ice.ObjectHolderBase<GetServantProxyResult>
{
    public GetServantProxyResultHolder()
    {
    }

    public GetServantProxyResultHolder(GetServantProxyResult value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        // A null reference is stored as is; any other class raises an unexpected-object error
        // naming the expected and actual type ids.
        if(v == null || v instanceof GetServantProxyResult)
        {
            value = (GetServantProxyResult)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return GetServantProxyResult.ice_staticId();
    }
}
