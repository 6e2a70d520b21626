/*
 * Mutable box for passing a ResourceResultPrx as an out parameter; with the no-argument
 * constructor, value starts as null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ResourceResultPrxHolder
{
    public
    ResourceResultPrxHolder()
    {
    }

    public
    ResourceResultPrxHolder(ResourceResultPrx value)
    {
        this.value = value;
    }

    public ResourceResultPrx value;
}
