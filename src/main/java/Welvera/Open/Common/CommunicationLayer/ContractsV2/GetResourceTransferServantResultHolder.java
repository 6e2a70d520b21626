/*
 * Out-parameter holder for a GetResourceTransferServantResult, which the unmarshalling code fills
 * through the patch callback once the object has been read.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetResourceTransferServantResultHolder extends Ice.ObjectHolderBase<GetResourceTransferServantResult>
{
    public GetResourceTransferServantResultHolder()
    {
    }

    public GetResourceTransferServantResultHolder(GetResourceTransferServantResult value)
    {
        this.value = value;
    }

    /**
     * A null object casts cleanly and sets value to null; any other class raises an
     * unexpected-object error naming the expected id from type().
     */
    public void patch(Ice.Object v)
    {
        try
        {
            value = (GetResourceTransferServantResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return GetResourceTransferServantResult.ice_staticId();
    }
}
