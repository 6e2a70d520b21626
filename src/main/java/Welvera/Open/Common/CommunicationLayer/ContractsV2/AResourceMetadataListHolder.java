package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for a sequence of AResourceMetadata.
 **/
public final class AResourceMetadataListHolder
{
    /**
     * Starts null; callers set or read it directly.
     */
    public AResourceMetadata value[];

    public
    AResourceMetadataListHolder()
    {
    }

    public
    AResourceMetadataListHolder(AResourceMetadata[] value)
    {
        this.value = value;
    }
}
