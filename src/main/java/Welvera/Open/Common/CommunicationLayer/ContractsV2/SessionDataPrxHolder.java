package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Contains the stored data of a client session
 * 
 **/
public final class SessionDataPrxHolder
{
    public SessionDataPrxHolder()
    {
    }
    
    /**
     * Holds a proxy for out parameters. The value may be null.
     */
    public SessionDataPrxHolder(SessionDataPrx value)
    {
        this.value = value;
    }
    
    public SessionDataPrx value;
}
