// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Creates a plug-in for a communicator.
 */
public interface PluginFactory
{
    Plugin create(Communicator communicator, String name, String[] args);
}
