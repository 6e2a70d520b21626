// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Base of the errors that name the target of a failed request.
 */
public abstract class RequestFailedException extends LocalException
{
    public Identity id;

    public String facet;

    public String operation;

    public RequestFailedException(Identity id, String facet, String operation)
    {
        this.id = id;
        this.facet = facet;
        this.operation = operation;
    }
}
