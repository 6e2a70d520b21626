package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Callback interface to send events to client when they are
 * raised on Server side
 * 
 **/
public final class SessionCallbackPrxHolder
{
    public SessionCallbackPrxHolder()
    {
    }
    
    /**
     * Holds a proxy for out parameters. The value may be null.
     */
    public SessionCallbackPrxHolder(SessionCallbackPrx value)
    {
        this.value = value;
    }
    
    public SessionCallbackPrx value;
}
