/*
 * Holder that receives an AResourceMetadata when the runtime unmarshals it and calls patch.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class AResourceMetadataHolder extends Ice.ObjectHolderBase<AResourceMetadata>
{
    public
    AResourceMetadataHolder()
    {
    }

    public
    AResourceMetadataHolder(AResourceMetadata value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // On a class mismatch, the unexpected-object error reports the expected id from type()
            // and the actual id of v.
            value = (AResourceMetadata)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return AResourceMetadata.ice_staticId();
    }
}
