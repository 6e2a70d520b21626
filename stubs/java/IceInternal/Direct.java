// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package IceInternal;

/**
 * A collocated call that would run the servant directly. Proxies here always use the marshalling
 * delegate, and the 3.7 run time already dispatches calls to servants in the same process without
 * the network, so this path is refused as 3.4 refused it where it could not apply.
 */
public abstract class Direct
{
    protected final Ice.Current __current;

    public Direct(Ice.Current current)
    {
        __current = current;
        throw new Ice.CollocationOptimizationException();
    }

    public abstract Ice.DispatchStatus run(Ice.Object target);

    public Ice.Object servant()
    {
        throw new Ice.CollocationOptimizationException();
    }

    public void throwUserException()
        throws Ice.UserException
    {
    }

    public void destroy()
    {
    }
}
