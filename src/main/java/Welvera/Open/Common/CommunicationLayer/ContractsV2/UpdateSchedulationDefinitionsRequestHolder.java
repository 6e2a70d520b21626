/*
 * Out-parameter holder for an UpdateSchedulationDefinitionsRequest. The Ice runtime fills it by
 * calling patch after decoding. An object of any other type makes patch call throwUOE with this
 * type's static id and the received id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class UpdateSchedulationDefinitionsRequestHolder extends Ice.ObjectHolderBase<UpdateSchedulationDefinitionsRequest> 
{
    public UpdateSchedulationDefinitionsRequestHolder()
    {
    }

    public UpdateSchedulationDefinitionsRequestHolder(UpdateSchedulationDefinitionsRequest value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (UpdateSchedulationDefinitionsRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return UpdateSchedulationDefinitionsRequest.ice_staticId();
    }
}
