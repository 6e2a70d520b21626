/*
 * Boxes one SecurityStatusResult in the inherited value field so unmarshaling can fill it through
 * patch. A received object of any other class makes patch throw via throwUOE, naming
 * SecurityStatusResult as the expected type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SecurityStatusResultHolder extends Ice.ObjectHolderBase<SecurityStatusResult>
{
    public
    SecurityStatusResultHolder()
    {
    }

    public
    SecurityStatusResultHolder(SecurityStatusResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (SecurityStatusResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SecurityStatusResult.ice_staticId();
    }
}
