/*
 * Boxes one UpdateSchedulationDefinitionRequest as an out-parameter; once the instance is decoded
 * the stream calls patch, which stores it in value or, on a class mismatch, reports the expected
 * id from type().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for UpdateSchedulationDefinitionRequest, filled by patch once the instance is
 * decoded.
 */
public final class UpdateSchedulationDefinitionRequestHolder extends Ice.ObjectHolderBase<UpdateSchedulationDefinitionRequest>
{
    public
    UpdateSchedulationDefinitionRequestHolder()
    {
    }

    public
    UpdateSchedulationDefinitionRequestHolder(UpdateSchedulationDefinitionRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (UpdateSchedulationDefinitionRequest)v;
        }
        catch(ClassCastException ex)
        {
            // Reached only for a non-null v, since null casts without error.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return UpdateSchedulationDefinitionRequest.ice_staticId();
    }
}
