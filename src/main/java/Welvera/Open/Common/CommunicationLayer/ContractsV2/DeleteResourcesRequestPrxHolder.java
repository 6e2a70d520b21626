/*
 * Wraps a single DeleteResourcesRequestPrx in a mutable public field so it can be passed and
 * replaced as a unit.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for DeleteResourcesRequestPrx.
 **/
public final class DeleteResourcesRequestPrxHolder
{
    public DeleteResourcesRequestPrxHolder()
    {
    }

    public DeleteResourcesRequestPrxHolder(DeleteResourcesRequestPrx value)
    {
        this.value = value;
    }

    /**
     * Null after the no-argument constructor; whatever proxy is assigned is kept as given.
     */
    public DeleteResourcesRequestPrx value;
}
