/*
 * Holds a GetAllServantResult and receives it from the stream through patch. An object of any
 * other class is rejected with an error naming the expected and actual type ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetAllServantResultHolder extends Ice.ObjectHolderBase<GetAllServantResult>
{
    public GetAllServantResultHolder()
    {
    }

    public GetAllServantResultHolder(GetAllServantResult value)
    {
	this.value = value;
    }

    public void patch(Ice.Object v)
    {
	try
	{
	    value = (GetAllServantResult)v;
	}
	catch(ClassCastException ex)
	{
	    IceInternal.Ex.throwUOE(type(), v.ice_id());
	}
    }

    public String type()
    {
	return GetAllServantResult.ice_staticId();
    }
}
