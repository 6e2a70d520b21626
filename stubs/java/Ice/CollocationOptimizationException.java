// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * The direct (collocated) call path cannot be used; collocated calls go through the 3.7 run time.
 */
public class CollocationOptimizationException extends LocalException
{
    public String ice_name()
    {
        return "Ice::CollocationOptimizationException";
    }
}
