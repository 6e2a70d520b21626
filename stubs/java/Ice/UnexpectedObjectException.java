// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Raised when an unmarshalled class instance is not of the type that the receiver expects.
 */
public class UnexpectedObjectException extends MarshalException
{
    public String type;

    public String expectedType;

    public UnexpectedObjectException(String reason, String type, String expectedType)
    {
        super(reason);
        this.type = type;
        this.expectedType = expectedType;
    }

    public String ice_name()
    {
        return "Ice::UnexpectedObjectException";
    }
}
