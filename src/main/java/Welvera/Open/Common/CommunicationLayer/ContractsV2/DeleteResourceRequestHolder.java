/*
 * Holds one DeleteResourceRequest, either given to the constructor or stored by patch once
 * unmarshaling delivers the object.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for DeleteResourceRequest.
 **/
public final class DeleteResourceRequestHolder extends Ice.ObjectHolderBase<DeleteResourceRequest>
{
    public DeleteResourceRequestHolder()
    {
    }

    public DeleteResourceRequestHolder(DeleteResourceRequest value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            // The cast makes the type check, so only a DeleteResourceRequest or a subclass is ever
            // stored.
            value = (DeleteResourceRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        // Gives the DeleteResourceRequest type id, which the mismatch report names as the expected
        // type.
        return DeleteResourceRequest.ice_staticId();
    }
}
