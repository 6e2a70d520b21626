/*
 * Mutable box for passing a ResourceTransferServantPrx as an out parameter; value stays null until
 * a constructor or a caller sets it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ResourceTransferServantPrxHolder
{
    public
    ResourceTransferServantPrxHolder()
    {
    }

    public
    ResourceTransferServantPrxHolder(ResourceTransferServantPrx value)
    {
        this.value = value;
    }

    public ResourceTransferServantPrx value;
}
