/*
 * Holder that boxes a GetDevicesPropertiesRequest for out-parameters and acts as the patch target
 * when one is unmarshaled; patch stores the object, or reports a mismatching class using the id
 * from type().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
* Generated from Slice type: Welvera::Open::Common::CommunicationLayer::ContractsV2::GetDevicesPropertiesRequest
**/
public final class GetDevicesPropertiesRequestHolder extends Ice.ObjectHolderBase<GetDevicesPropertiesRequest>
{
	public
	GetDevicesPropertiesRequestHolder()
	{
	}
	
	public
	GetDevicesPropertiesRequestHolder(GetDevicesPropertiesRequest value)
	{
		this.value = value;
	}
	
	public void
	patch(Ice.Object v)
	{
		try
		{
			value = (GetDevicesPropertiesRequest)v;
		}
		catch (ClassCastException ex)
		{
			IceInternal.Ex.throwUOE(type(), v.ice_id());
		}
	}
	
	public String
	type()
	{
		return GetDevicesPropertiesRequest.ice_staticId();
	}
}
