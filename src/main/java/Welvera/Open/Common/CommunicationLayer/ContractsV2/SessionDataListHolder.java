package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Defines a list of Stored data of client session
 * 
 **/
public final class SessionDataListHolder
{
    public SessionDataListHolder()
    {
    }
    
    /**
     * Holds a SessionData array for out parameters. The value may be null.
     */
    public SessionDataListHolder(SessionData[] value)
    {
        this.value = value;
    }
    
    public SessionData[] value;
}
