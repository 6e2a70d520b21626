/*
 * Mutable box that lets a method return a GetDevicePropertiesRequestPrx through a parameter; value
 * starts null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetDevicePropertiesRequestPrxHolder
{
	public GetDevicePropertiesRequestPrxHolder()
	{
	}
	
	public GetDevicePropertiesRequestPrxHolder(GetDevicePropertiesRequestPrx value)
	{
		this.value = value;
	}
	
	public GetDevicePropertiesRequestPrx value;
}
