/*
 * Holder for a HouseStatusPrograms value whose patch callback stores the object once unmarshalling
 * supplies it. If the object is some other class, patch raises an error naming the expected type
 * and the actual type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class HouseStatusProgramsHolder extends Ice.ObjectHolderBase<HouseStatusPrograms>
{
	public HouseStatusProgramsHolder()
	{
	}

	public HouseStatusProgramsHolder(HouseStatusPrograms value)
	{
		this.value = value;
	}

	public void patch(Ice.Object v)
	{
		try
		{
			// Casting null does not throw, so a null v simply leaves value null.
			value = (HouseStatusPrograms)v;
		}
		catch(ClassCastException ex)
		{
			IceInternal.Ex.throwUOE(type(), v.ice_id());
		}
	}

	public String type()
	{
		return HouseStatusPrograms.ice_staticId();
	}

}
