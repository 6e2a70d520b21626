// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Proxy of a remote Ice object.
 */
public interface ObjectPrx
{
    boolean ice_isA(String __id);

    boolean ice_isA(String __id, java.util.Map<String, String> __context);

    /**
     * The same proxy for another facet of the object.
     */
    ObjectPrx ice_facet(String newFacet);

    /**
     * The connection this proxy uses, established if need be.
     */
    Connection ice_getConnection();

    /**
     * The connection this proxy last used, or null if it has none yet.
     */
    Connection ice_getCachedConnection();
}
