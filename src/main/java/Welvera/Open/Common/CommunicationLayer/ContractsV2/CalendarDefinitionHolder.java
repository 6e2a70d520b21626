package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder for a value of type {@link CalendarDefinition}. A holder can
 * be used to pass an instance of this type as an "out" or "inout"
 * parameter.
 **/
public final class CalendarDefinitionHolder extends Ice.ObjectHolderBase<CalendarDefinition>
{
    public
    CalendarDefinitionHolder()
    {
    }

    public
    CalendarDefinitionHolder(CalendarDefinition value)
    {
        this.value = value;
    }

    /**
     * Called once the referenced object has been unmarshaled. A null v is stored as null, since
     * the cast succeeds. An object of another type goes to throwUOE with the expected and actual
     * type ids.
     */
    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (CalendarDefinition)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return CalendarDefinition.ice_staticId();
    }
}
