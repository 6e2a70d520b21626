/*
 * Out-parameter holder for an UpdateSchedulationDefinitionResult. The Ice runtime fills it by
 * calling patch once the object is decoded. A value of another type makes patch call throwUOE with
 * this type's static id and the received id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class UpdateSchedulationDefinitionResultHolder extends Ice.ObjectHolderBase<UpdateSchedulationDefinitionResult> 
{
    public UpdateSchedulationDefinitionResultHolder()
    {
    }

    public UpdateSchedulationDefinitionResultHolder(UpdateSchedulationDefinitionResult value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (UpdateSchedulationDefinitionResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return UpdateSchedulationDefinitionResult.ice_staticId();
    }
}
