/*
 * Holds a ControllerStatusResult that the Ice runtime delivers through patch. An object of any
 * other class is rejected with an unexpected-object error.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ControllerStatusResultHolder extends Ice.ObjectHolderBase<ControllerStatusResult>
{
    public
    ControllerStatusResultHolder()
    {
    }

    public
    ControllerStatusResultHolder(ControllerStatusResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (ControllerStatusResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        // Resolves to index 1 of ControllerStatusResult's id array, its own type id, which patch
        // error messages report as the expected type.
        return ControllerStatusResult.ice_staticId();
    }
}
