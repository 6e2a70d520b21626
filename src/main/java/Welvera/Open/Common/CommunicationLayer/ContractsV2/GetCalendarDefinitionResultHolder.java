/*
 * Receives a GetCalendarDefinitionResult through patch once the stream has read it; an object of
 * any other class triggers the unexpected-object error built from type() and the received id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetCalendarDefinitionResultHolder extends Ice.ObjectHolderBase<GetCalendarDefinitionResult>
{
    public GetCalendarDefinitionResultHolder()
    {
    }

    public GetCalendarDefinitionResultHolder(GetCalendarDefinitionResult value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (GetCalendarDefinitionResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return GetCalendarDefinitionResult.ice_staticId();
    }
}
