/*
 * Receives a decoded CustomResourceMetadata through patch, so a field or out-parameter can be set
 * once the stream resolves the reference.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class CustomResourceMetadataHolder extends Ice.ObjectHolderBase<CustomResourceMetadata>
{
    public CustomResourceMetadataHolder()
    {
    }

    public CustomResourceMetadataHolder(CustomResourceMetadata value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (CustomResourceMetadata)v;
        }
        catch(ClassCastException ex)
        {
            // A wrong class raises an unexpected-object error that carries the expected and the
            // received ids.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return CustomResourceMetadata.ice_staticId();
    }
}
