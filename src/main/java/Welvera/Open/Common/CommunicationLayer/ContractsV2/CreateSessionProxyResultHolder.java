/*
 * Holds a CreateSessionProxyResult for an operation that returns one; the runtime calls patch with
 * the decoded instance, and the holder casts it into value.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for CreateSessionProxyResult, filled by patch once the instance is decoded.
 */
public final class CreateSessionProxyResultHolder extends Ice.ObjectHolderBase<CreateSessionProxyResult>
{
    public
    CreateSessionProxyResultHolder()
    {
    }

    public
    CreateSessionProxyResultHolder(CreateSessionProxyResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (CreateSessionProxyResult)v;
        }
        catch(ClassCastException ex)
        {
            // An instance of the wrong type raises an exception instead of leaving value
            // unchanged.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return CreateSessionProxyResult.ice_staticId();
    }
}
