// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * A plug-in that makes the given logger the communicator's logger.
 */
public class LoggerPlugin implements Plugin
{
    public LoggerPlugin(Communicator communicator, Logger logger)
    {
        // The 3.7 logger plug-in installs the logger in the communicator as it is built.
        new com.zeroc.Ice.LoggerPlugin(communicator.__zerocCommunicator(), new LoggerAdapter(logger, ""));
    }
}
