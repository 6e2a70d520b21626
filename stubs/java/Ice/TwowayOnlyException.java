// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * An operation that returns data was invoked on a proxy that cannot receive a reply.
 */
public class TwowayOnlyException extends LocalException
{
    public String operation;

    public TwowayOnlyException(String operation)
    {
        this.operation = operation;
    }

    public String ice_name()
    {
        return "Ice::TwowayOnlyException";
    }
}
