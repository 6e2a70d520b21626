/*
 * Out-parameter box for a GetDeviceServantResult that also serves as a patch target: patch stores
 * the decoded object, and a wrong class is reported with the id from type().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
* Generated from Slice type: Welvera::Open::Common::CommunicationLayer::ContractsV2::GetDeviceServantResult
**/
public final class GetDeviceServantResultHolder extends Ice.ObjectHolderBase<GetDeviceServantResult>
{
	public
	GetDeviceServantResultHolder()
	{
	}
	
	public
	GetDeviceServantResultHolder(GetDeviceServantResult value)
	{
		this.value = value;
	}
	
	public void
	patch(Ice.Object v)
	{
		try
		{
			value = (GetDeviceServantResult)v;
		}
		catch (ClassCastException ex)
		{
			IceInternal.Ex.throwUOE(type(), v.ice_id());
		}
	}
	
	public String
	type()
	{
		return GetDeviceServantResult.ice_staticId();
	}
}
