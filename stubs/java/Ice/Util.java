// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Creates property sets and communicators.
 */
public final class Util
{
    public static Properties createProperties()
    {
        return new Properties(com.zeroc.Ice.Util.createProperties());
    }

    /**
     * Builds a 3.7 communicator that behaves as a 3.4 one. Unless the properties say otherwise, it
     * speaks the 1.0 encoding (the only one a 3.4 peer knows), bounds a call by the connection
     * timeout (Ice.Override.Timeout, in ms) as 3.4 did, and neither sends heartbeats nor closes
     * idle client connections, so that a connection carrying callbacks stays open. Classes are
     * loaded by the loader of the generated code, and the run time logs through the given logger.
     */
    public static Communicator initialize(InitializationData initData)
    {
        com.zeroc.Ice.InitializationData data = new com.zeroc.Ice.InitializationData();
        if(initData != null && initData.properties != null)
        {
            data.properties = initData.properties.__zerocProperties()._clone();
        }
        else
        {
            data.properties = com.zeroc.Ice.Util.createProperties();
        }
        __setDefault(data.properties, "Ice.Default.EncodingVersion", "1.0");
        __setDefault(data.properties, "Ice.Default.InvocationTimeout", "-2");
        __setDefault(data.properties, "Ice.ACM.Client.Heartbeat", "0");
        __setDefault(data.properties, "Ice.ACM.Client.Close", "0");
        if(initData != null && initData.logger != null)
        {
            data.logger = new LoggerAdapter(initData.logger, "");
        }
        data.classLoader = ObjectImpl.class.getClassLoader();
        try
        {
            return new Communicator(com.zeroc.Ice.Util.initialize(data));
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.ExceptionMapper.map(ex);
        }
    }

    private static void __setDefault(com.zeroc.Ice.Properties properties, String key, String value)
    {
        if(properties.getProperty(key).length() == 0)
        {
            properties.setProperty(key, value);
        }
    }
}
