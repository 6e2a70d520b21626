// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package IceInternal;

/**
 * Carries a local error out of a delegate, telling whether the request may be sent again.
 */
public class LocalExceptionWrapper extends Exception
{
    /**
     * The 3.7 run time has already retried the request where that was allowed, so retry is not
     * acted on again.
     */
    public LocalExceptionWrapper(Ice.LocalException ex, boolean retry)
    {
        _ex = ex;
    }

    public Ice.LocalException get()
    {
        return _ex;
    }

    /**
     * Wraps what a collocated dispatch raised as the caller of a remote call would see it: request
     * failures as they are, any other error as an unknown exception. The request is not sent again.
     */
    public static void throwWrapper(Throwable ex)
        throws LocalExceptionWrapper
    {
        if(ex instanceof Ice.UserException)
        {
            throw new LocalExceptionWrapper(new Ice.UnknownUserException(((Ice.UserException)ex).ice_name(), ex), false);
        }
        if(ex instanceof Ice.RequestFailedException)
        {
            throw new LocalExceptionWrapper((Ice.LocalException)ex, false);
        }
        Ice.UnknownException unknown;
        if(ex instanceof Ice.LocalException)
        {
            unknown = new Ice.UnknownLocalException(((Ice.LocalException)ex).ice_name());
        }
        else
        {
            unknown = new Ice.UnknownException(ex.toString());
        }
        unknown.initCause(ex);
        throw new LocalExceptionWrapper(unknown, false);
    }

    private final Ice.LocalException _ex;
}
