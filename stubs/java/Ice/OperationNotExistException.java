// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * The target servant does not implement the requested operation.
 */
public class OperationNotExistException extends RequestFailedException
{
    public OperationNotExistException(Identity id, String facet, String operation)
    {
        super(id, facet, operation);
    }

    public String ice_name()
    {
        return "Ice::OperationNotExistException";
    }
}
