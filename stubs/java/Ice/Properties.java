// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Configuration properties of a communicator, kept in a 3.7 property set.
 */
public final class Properties
{
    Properties(com.zeroc.Ice.Properties properties)
    {
        _properties = properties;
    }

    /**
     * Sets a property; an empty value removes it. The 3.4 properties Ice.ACM.Client and
     * Ice.ACM.Server (idle timeout in seconds) are kept under their 3.7 names
     * Ice.ACM.Client.Timeout and Ice.ACM.Server.Timeout.
     */
    public void setProperty(String key, String value)
    {
        if(key.equals("Ice.ACM.Client") || key.equals("Ice.ACM.Server"))
        {
            key = key + ".Timeout";
        }
        _properties.setProperty(key, value);
    }

    com.zeroc.Ice.Properties __zerocProperties()
    {
        return _properties;
    }

    private final com.zeroc.Ice.Properties _properties;
}
