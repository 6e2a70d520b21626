/*
 * Receives a GetAutomationsPropertiesRequest through patch once the stream delivers it; an object
 * of another class raises the unexpected-object error built from type() and the received object's
 * id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetAutomationsPropertiesRequestHolder extends Ice.ObjectHolderBase<GetAutomationsPropertiesRequest>
{
    public GetAutomationsPropertiesRequestHolder()
    {
    }

    public GetAutomationsPropertiesRequestHolder(GetAutomationsPropertiesRequest value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (GetAutomationsPropertiesRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return GetAutomationsPropertiesRequest.ice_staticId();
    }
}
