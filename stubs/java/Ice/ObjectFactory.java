// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Creates class instances for a type id while unmarshalling.
 */
public interface ObjectFactory
{
    Ice.Object create(String type);

    void destroy();
}
