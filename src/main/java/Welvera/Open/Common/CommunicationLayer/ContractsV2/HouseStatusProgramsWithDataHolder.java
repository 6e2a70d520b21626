/*
 * Holder for a HouseStatusProgramsWithData value. The unmarshalling callback patch stores the
 * object, or raises an error when it is some other class.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseStatusProgramsWithDataHolder extends Ice.ObjectHolderBase<HouseStatusProgramsWithData>
{
	public HouseStatusProgramsWithDataHolder()
	{
	}

	public HouseStatusProgramsWithDataHolder(HouseStatusProgramsWithData value)
	{
		this.value = value;
	}

	public void patch(Ice.Object v)
	{
		try
		{
			// A null v passes the cast and just leaves value null.
			value = (HouseStatusProgramsWithData)v;
		}
		catch(ClassCastException ex)
		{
			// The error carries the expected id from type() and the id reported by the object
			// actually received.
			IceInternal.Ex.throwUOE(type(), v.ice_id());
		}
	}

	public String type()
	{
		return HouseStatusProgramsWithData.ice_staticId();
	}

}
