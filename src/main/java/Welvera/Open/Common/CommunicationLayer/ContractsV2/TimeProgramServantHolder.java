/*
 * Holds a TimeProgramServant and receives an unmarshalled object later through patch, which
 * accepts it only if it is a TimeProgramServant.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TimeProgramServantHolder extends Ice.ObjectHolderBase<TimeProgramServant>
{
    public TimeProgramServantHolder()
    {
    }

    public TimeProgramServantHolder(TimeProgramServant value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (TimeProgramServant)v;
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
        return _TimeProgramServantDisp.ice_staticId();
    }
}
