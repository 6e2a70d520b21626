// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * The server raised an error that the protocol cannot carry; unknown describes it.
 */
public class UnknownException extends LocalException
{
    public String unknown;

    public UnknownException(String unknown)
    {
        this.unknown = unknown;
    }

    public String ice_name()
    {
        return "Ice::UnknownException";
    }
}
