/*
 * Mutable box for returning a GetDeviceServantResultPrx through a parameter; value starts null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetDeviceServantResultPrxHolder
{
	public GetDeviceServantResultPrxHolder()
	{
	}
	
	public GetDeviceServantResultPrxHolder(GetDeviceServantResultPrx value)
	{
		this.value = value;
	}
	
	public GetDeviceServantResultPrx value;
}
