/*
 * Receives a ControllerStatusData reference from the Ice runtime through patch. A null object
 * casts cleanly and simply clears value. An object of another class raises an unexpected-object
 * error that cites both the expected id and the object's own id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ControllerStatusDataHolder extends Ice.ObjectHolderBase<ControllerStatusData>
{
    public
    ControllerStatusDataHolder()
    {
    }

    public
    ControllerStatusDataHolder(ControllerStatusData value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (ControllerStatusData)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ControllerStatusData.ice_staticId();
    }
}
