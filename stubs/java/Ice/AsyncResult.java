// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

import IceInternal.BasicStream;
import IceInternal.CallbackBase;

/**
 * The state of one asynchronous call, returned by begin_ and handed to end_. It completes once,
 * with a reply (ok or a user exception) or with a local error; the callback given to begin_, if
 * any, then runs.
 */
public class AsyncResult
{
    protected AsyncResult(ObjectPrx proxy, String operation, CallbackBase callback)
    {
        _proxy = proxy;
        _operation = operation;
        _callback = callback;
    }

    public ObjectPrx getProxy()
    {
        return _proxy;
    }

    public String getOperation()
    {
        return _operation;
    }

    /**
     * Checks that end_ is called on the proxy and for the operation that began the call.
     */
    public static void __check(AsyncResult r, ObjectPrx prx, String operation)
    {
        if(r == null)
        {
            throw new IllegalArgumentException("AsyncResult == null");
        }
        if(r.getProxy() != prx)
        {
            throw new IllegalArgumentException("Proxy for call to end_" + operation +
                                               " does not match proxy that was used to call corresponding begin_" +
                                               operation + " method");
        }
        if(!r.getOperation().equals(operation))
        {
            throw new IllegalArgumentException("Incorrect operation for end_ method: " + operation);
        }
    }

    /**
     * Blocks until the call is over. Raises the local error the call failed with; otherwise
     * returns false when the reply carries a user exception.
     */
    public final boolean __wait()
    {
        boolean interrupted = false;
        synchronized(this)
        {
            while(!_done)
            {
                try
                {
                    wait();
                }
                catch(InterruptedException ex)
                {
                    interrupted = true;
                }
            }
        }
        if(interrupted)
        {
            Thread.currentThread().interrupt();
        }
        if(_exception != null)
        {
            throw _exception;
        }
        return _ok;
    }

    public final void __throwUserException()
        throws UserException
    {
        if(_userException != null)
        {
            throw _userException;
        }
    }

    /**
     * The reply's encapsulation (empty for a oneway call).
     */
    public final BasicStream __is()
    {
        return _is;
    }

    protected final void __response(boolean ok, BasicStream is, UserException userException)
    {
        synchronized(this)
        {
            _ok = ok;
            _is = is;
            _userException = userException;
            _done = true;
            notifyAll();
        }
        __completed();
    }

    protected final void __exception(LocalException ex)
    {
        synchronized(this)
        {
            _exception = ex;
            _done = true;
            notifyAll();
        }
        __completed();
    }

    /**
     * An error raised by the callback is logged as a warning and does not reach the run time.
     */
    private void __completed()
    {
        if(_callback == null)
        {
            return;
        }
        try
        {
            _callback.__completed(this);
        }
        catch(RuntimeException ex)
        {
            java.io.StringWriter sw = new java.io.StringWriter();
            ex.printStackTrace(new java.io.PrintWriter(sw));
            ((ObjectPrxHelperBase)_proxy).__zerocProxy().ice_getCommunicator().getLogger().warning(
                "exception raised by AMI callback:\n" + sw.toString());
        }
    }

    private final ObjectPrx _proxy;
    private final String _operation;
    private final CallbackBase _callback;
    private boolean _done;
    private boolean _ok;
    private BasicStream _is;
    private LocalException _exception;
    private UserException _userException;
}
