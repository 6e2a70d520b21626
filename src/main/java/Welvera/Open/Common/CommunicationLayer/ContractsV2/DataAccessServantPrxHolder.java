/*
 * Carries a DataAccessServantPrx in a public value field for proxies returned through out
 * parameters.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class DataAccessServantPrxHolder
{
	public DataAccessServantPrxHolder()
	{
	}

	public DataAccessServantPrxHolder(DataAccessServantPrx value)
	{
		this.value = value;
	}

	public DataAccessServantPrx value;
}
