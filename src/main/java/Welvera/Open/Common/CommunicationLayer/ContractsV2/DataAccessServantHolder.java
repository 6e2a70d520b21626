/*
 * Receives a DataAccessServant during unmarshalling; patch stores the object once the stream
 * resolves it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class DataAccessServantHolder extends Ice.ObjectHolderBase<DataAccessServant>
{
	public DataAccessServantHolder()
	{
	}

	public DataAccessServantHolder(DataAccessServant value)
	{
		this.value = value;
	}

	/**
	 * An object of another type is not stored; an exception naming the expected and actual type
	 * ids is raised instead.
	 */
	public void
	patch(Ice.Object v)
	{
		try
		{
			value = (DataAccessServant)v;
		}
		catch(ClassCastException ex)
		{
			IceInternal.Ex.throwUOE(type(), v.ice_id());
		}
	}

	public String
	type()
	{
		return _DataAccessServantDisp.ice_staticId();
	}
}
