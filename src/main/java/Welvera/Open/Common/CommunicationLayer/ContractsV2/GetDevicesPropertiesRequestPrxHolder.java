/*
 * Mutable box for passing a GetDevicesPropertiesRequestPrx back through a parameter; starts null
 * unless given one.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetDevicesPropertiesRequestPrxHolder
{
	public GetDevicesPropertiesRequestPrxHolder()
	{
	}
	
	public GetDevicesPropertiesRequestPrxHolder(GetDevicesPropertiesRequestPrx value)
	{
		this.value = value;
	}
	
	public GetDevicesPropertiesRequestPrx value;
}
