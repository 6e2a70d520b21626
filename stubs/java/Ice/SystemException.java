// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Base of the system errors that a collocated call passes on unchanged.
 */
public abstract class SystemException extends RuntimeException
{
    public abstract String ice_name();
}
