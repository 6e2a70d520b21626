/*
 * Holds a GetEphemeridesResult and serves as the patcher the runtime calls once an unmarshalled
 * instance arrives; a null object is stored as null, and any other class is rejected with an
 * unexpected-object error built from type().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetEphemeridesResultHolder extends Ice.ObjectHolderBase<GetEphemeridesResult>
{
    public GetEphemeridesResultHolder()
    {
    }

    public GetEphemeridesResultHolder(GetEphemeridesResult value)
    {
        this.value = value;
    }

    @Override
    public void patch(Ice.Object v)
    {
        try
        {
            value = (GetEphemeridesResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    @Override
    public String type()
    {
        return GetEphemeridesResult.ice_staticId();
    }
}
