/*
 * Boxes one UpdateSchedulationDefinitionsResult as an out-parameter; the stream passes the decoded
 * instance to patch, and type() supplies the id named in the error when its class differs.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for UpdateSchedulationDefinitionsResult, filled by patch once the instance is
 * decoded.
 */
public final class UpdateSchedulationDefinitionsResultHolder extends Ice.ObjectHolderBase<UpdateSchedulationDefinitionsResult>
{
    public
    UpdateSchedulationDefinitionsResultHolder()
    {
    }

    public
    UpdateSchedulationDefinitionsResultHolder(UpdateSchedulationDefinitionsResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null v passes the cast and sets value to null; only a non-null v can reach ice_id
            // below.
            value = (UpdateSchedulationDefinitionsResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return UpdateSchedulationDefinitionsResult.ice_staticId();
    }
}
