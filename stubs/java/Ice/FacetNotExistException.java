// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * The target object has no servant for the requested facet.
 */
public class FacetNotExistException extends RequestFailedException
{
    public FacetNotExistException(Identity id, String facet, String operation)
    {
        super(id, facet, operation);
    }

    public String ice_name()
    {
        return "Ice::FacetNotExistException";
    }
}
