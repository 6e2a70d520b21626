/*
 * Out-parameter box and patch target for GetEphemeridesRequest: patch stores the decoded object, a
 * null object leaves value null, and a wrong class raises an error naming the id from type().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
* Generated from Slice type: Welvera::Open::Common::CommunicationLayer::ContractsV2::GetEphemeridesRequest
**/
public final class GetEphemeridesRequestHolder extends Ice.ObjectHolderBase<GetEphemeridesRequest>
{
	public
	GetEphemeridesRequestHolder()
	{
	}
	
	public
	GetEphemeridesRequestHolder(GetEphemeridesRequest value)
	{
		this.value = value;
	}
	
	public void
	patch(Ice.Object v)
	{
		try
		{
			value = (GetEphemeridesRequest)v;
		}
		catch (ClassCastException ex)
		{
			IceInternal.Ex.throwUOE(type(), v.ice_id());
		}
	}
	
	public String
	type()
	{
		return GetEphemeridesRequest.ice_staticId();
	}
}
