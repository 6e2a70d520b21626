/*
 * Holds a TimeProgramWithData and receives an unmarshalled object later through patch, which
 * accepts it only if it is a TimeProgramWithData.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramWithDataHolder extends Ice.ObjectHolderBase<TimeProgramWithData>
{
    public TimeProgramWithDataHolder()
    {
    }

    public TimeProgramWithDataHolder(TimeProgramWithData value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (TimeProgramWithData)v;
        }
        catch(ClassCastException ex)
        {
            // On a mismatch, throwUOE gets the expected id from type() and the id the received
            // object reports.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return TimeProgramWithData.ice_staticId();
    }
}
