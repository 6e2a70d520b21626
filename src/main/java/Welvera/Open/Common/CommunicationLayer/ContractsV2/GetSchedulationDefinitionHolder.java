/*
 * Out-parameter holder for GetSchedulationDefinition, filled by the patch callback once the stream
 * has resolved the object.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetSchedulationDefinitionHolder extends Ice.ObjectHolderBase<GetSchedulationDefinition>
{
    public GetSchedulationDefinitionHolder()
    {
    }

    public GetSchedulationDefinitionHolder(GetSchedulationDefinition value)
    {
        this.value = value;
    }

    /**
     * A null object leaves value null; an object of the wrong class raises an unexpected-object
     * error using the id from type().
     */
    public void patch(Ice.Object v)
    {
        try
        {
            value = (GetSchedulationDefinition)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return GetSchedulationDefinition.ice_staticId();
    }
}
