/*
 * Mutable holder that lets a method return a SetResourcesMetadataRequestPrx through a parameter;
 * value starts out null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SetResourcesMetadataRequestPrxHolder
{
    public SetResourcesMetadataRequestPrxHolder()
    {
    }

    public SetResourcesMetadataRequestPrxHolder(SetResourcesMetadataRequestPrx value)
    {
        this.value = value;
    }

    public SetResourcesMetadataRequestPrx value;
}
