/*
 * Mutable holder that lets a method pass a SetResourceMetadataRequestPrx out through a parameter;
 * value starts out null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetResourceMetadataRequestPrxHolder
{
    public SetResourceMetadataRequestPrxHolder()
    {
    }

    public SetResourceMetadataRequestPrxHolder(SetResourceMetadataRequestPrx value)
    {
        this.value = value;
    }

    public SetResourceMetadataRequestPrx value;
}
