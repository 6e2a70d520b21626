// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * A connection attempt or an invocation took longer than the configured timeout.
 */
public class TimeoutException extends LocalException
{
    public String ice_name()
    {
        return "Ice::TimeoutException";
    }
}
