// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * A user exception arrived that the operation does not declare.
 */
public class UnknownUserException extends UnknownException
{
    public UnknownUserException(String unknown, Throwable cause)
    {
        super(unknown);
        initCause(cause);
    }

    public String ice_name()
    {
        return "Ice::UnknownUserException";
    }
}
