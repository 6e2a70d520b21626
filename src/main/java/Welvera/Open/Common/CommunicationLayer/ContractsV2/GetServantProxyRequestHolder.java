/*
 * Lets the stream hand back a decoded GetServantProxyRequest by calling patch once the instance is
 * available.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetServantProxyRequestHolder extends Ice.ObjectHolderBase<GetServantProxyRequest>
{
    public GetServantProxyRequestHolder()
    {
    }

    public GetServantProxyRequestHolder(GetServantProxyRequest value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        // A null reference is accepted as a valid value; any other class raises an
        // unexpected-object error naming the expected and actual type ids.
        if(v == null || v instanceof GetServantProxyRequest)
        {
            value = (GetServantProxyRequest)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return GetServantProxyRequest.ice_staticId();
    }
}
