/*
 * Lets the stream hand back a decoded GetServantVersionsResult by calling patch once the instance
 * has been read.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetServantVersionsResultHolder extends Ice.ObjectHolderBase<GetServantVersionsResult>
{
    public GetServantVersionsResultHolder()
    {
    }

    public GetServantVersionsResultHolder(GetServantVersionsResult value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        // A null reference is accepted as a value; any other class raises an unexpected-object
        // error that names both the expected and the received type id.
        if(v == null || v instanceof GetServantVersionsResult)
        {
            value = (GetServantVersionsResult)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return GetServantVersionsResult.ice_staticId();
    }
}
