/*
 * Wraps a CustomResourceMetadataPrx in a mutable value field so proxies can be passed as out
 * parameters.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class CustomResourceMetadataPrxHolder
{
	public CustomResourceMetadataPrxHolder()
	{
	}

	public CustomResourceMetadataPrxHolder(CustomResourceMetadataPrx value)
	{
		this.value = value;
	}

	public CustomResourceMetadataPrx value;
}
