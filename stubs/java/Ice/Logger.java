// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Receives the run time's log messages.
 */
public interface Logger
{
    void print(String message);

    void trace(String category, String message);

    void warning(String message);

    void error(String message);

    Logger cloneWithPrefix(String prefix);
}
