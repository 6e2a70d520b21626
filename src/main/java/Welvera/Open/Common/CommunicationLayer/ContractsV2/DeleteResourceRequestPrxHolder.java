/*
 * Keeps one DeleteResourceRequestPrx in a public field so that a proxy can be handed over and
 * replaced through this object.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for DeleteResourceRequestPrx.
 **/
public final class DeleteResourceRequestPrxHolder
{
    public DeleteResourceRequestPrxHolder()
    {
    }

    public DeleteResourceRequestPrxHolder(DeleteResourceRequestPrx value)
    {
        this.value = value;
    }

    /**
     * Null until a proxy is assigned or passed to the constructor.
     */
    public DeleteResourceRequestPrx value;
}
