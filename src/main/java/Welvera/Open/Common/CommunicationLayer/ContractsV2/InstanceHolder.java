/*
 * Holder for an Instance value that patch sets once unmarshalling resolves it. It reports an error
 * naming both type ids when the resolved object is not an Instance.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class InstanceHolder extends Ice.ObjectHolderBase<Instance>
{
	public InstanceHolder()
	{
	}

	public InstanceHolder(Instance value)
	{
		this.value = value;
	}

	public void patch(Ice.Object v)
	{
		try
		{
			// A null v casts without error and leaves value null.
			value = (Instance)v;
		}
		catch(ClassCastException ex)
		{
			IceInternal.Ex.throwUOE(type(), v.ice_id());
		}
	}

	public String type()
	{
		return Instance.ice_staticId();
	}

}
