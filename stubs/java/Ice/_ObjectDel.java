// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Base of the per-interface delegates through which a proxy sends its calls.
 */
public interface _ObjectDel
{
}
