/*
 * Boxes one UpdateTimeProgramItemRequest as an out-parameter: patch stores the decoded instance in
 * value, and type() names the expected id if the cast fails.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for UpdateTimeProgramItemRequest, filled by patch once the instance is decoded.
 */
public final class UpdateTimeProgramItemRequestHolder extends Ice.ObjectHolderBase<UpdateTimeProgramItemRequest>
{
    public
    UpdateTimeProgramItemRequestHolder()
    {
    }

    public
    UpdateTimeProgramItemRequestHolder(UpdateTimeProgramItemRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // null casts cleanly, so value may end up null.
            value = (UpdateTimeProgramItemRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return UpdateTimeProgramItemRequest.ice_staticId();
    }
}
