// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Base of the errors raised by the run time. An error reported by the 3.7 run time is kept as the
 * cause of the 3.4 exception that stands for it.
 */
public abstract class LocalException extends RuntimeException
{
    public abstract String ice_name();
}
