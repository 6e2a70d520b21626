// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * What Util.initialize builds a communicator from.
 */
public final class InitializationData
{
    public Properties properties;

    public Logger logger;
}
