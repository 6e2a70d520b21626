// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * The server, or the run time on this side, raised a local error that has no 3.4 class here.
 */
public class UnknownLocalException extends UnknownException
{
    public UnknownLocalException(String unknown)
    {
        super(unknown);
    }

    public String ice_name()
    {
        return "Ice::UnknownLocalException";
    }
}
