/*
 * Boxes one UpdateTimeProgramItemResult as an out-parameter; patch receives the decoded instance
 * from the stream, and type() gives the id reported on a class mismatch.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for UpdateTimeProgramItemResult, filled by patch once the instance is decoded.
 */
public final class UpdateTimeProgramItemResultHolder extends Ice.ObjectHolderBase<UpdateTimeProgramItemResult>
{
    public
    UpdateTimeProgramItemResultHolder()
    {
    }

    public
    UpdateTimeProgramItemResultHolder(UpdateTimeProgramItemResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (UpdateTimeProgramItemResult)v;
        }
        catch(ClassCastException ex)
        {
            // Only a non-null v can fail the cast, so ice_id is never called on null.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return UpdateTimeProgramItemResult.ice_staticId();
    }
}
