// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Lets the 3.7 run time log through a 3.4 logger.
 */
final class LoggerAdapter implements com.zeroc.Ice.Logger
{
    LoggerAdapter(Logger logger, String prefix)
    {
        _logger = logger;
        _prefix = prefix;
    }

    public void print(String message)
    {
        _logger.print(message);
    }

    public void trace(String category, String message)
    {
        _logger.trace(category, message);
    }

    public void warning(String message)
    {
        _logger.warning(message);
    }

    public void error(String message)
    {
        _logger.error(message);
    }

    public String getPrefix()
    {
        return _prefix;
    }

    public com.zeroc.Ice.Logger cloneWithPrefix(String prefix)
    {
        return new LoggerAdapter(_logger.cloneWithPrefix(prefix), prefix);
    }

    private final Logger _logger;
    private final String _prefix;
}
