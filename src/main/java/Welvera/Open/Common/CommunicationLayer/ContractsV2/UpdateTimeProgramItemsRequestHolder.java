/*
 * Boxes one UpdateTimeProgramItemsRequest as an out-parameter; the decoded instance reaches value
 * through patch, and type() provides the expected id for a mismatch error.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for UpdateTimeProgramItemsRequest, filled by patch once the instance is
 * decoded.
 */
public final class UpdateTimeProgramItemsRequestHolder extends Ice.ObjectHolderBase<UpdateTimeProgramItemsRequest>
{
    public
    UpdateTimeProgramItemsRequestHolder()
    {
    }

    public
    UpdateTimeProgramItemsRequestHolder(UpdateTimeProgramItemsRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // Casting null succeeds, so a null v sets value to null without an error.
            value = (UpdateTimeProgramItemsRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return UpdateTimeProgramItemsRequest.ice_staticId();
    }
}
