/*
 * Boxes one UpdateTimeProgramItemsResult as an out-parameter; patch stores the instance the stream
 * decodes, and type() gives the id reported when the class does not match.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for UpdateTimeProgramItemsResult, filled by patch once the instance is decoded.
 */
public final class UpdateTimeProgramItemsResultHolder extends Ice.ObjectHolderBase<UpdateTimeProgramItemsResult>
{
    public
    UpdateTimeProgramItemsResultHolder()
    {
    }

    public
    UpdateTimeProgramItemsResultHolder(UpdateTimeProgramItemsResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (UpdateTimeProgramItemsResult)v;
        }
        catch(ClassCastException ex)
        {
            // Reached only for a non-null v, since null passes the cast.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return UpdateTimeProgramItemsResult.ice_staticId();
    }
}
