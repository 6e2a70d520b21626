// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package IceInternal;

/**
 * One asynchronous request (begin_). __os() holds the request encapsulation; __send hands its
 * content to a 3.7 invocation and returns at once. When the 3.7 invocation completes, the reply or
 * the error is stored and the callback runs, on a 3.7 client thread, or on a thread of this class
 * if the call was over before __send returned (a callback never runs in the thread that called
 * begin_).
 */
public class OutgoingAsync extends Ice.AsyncResult
{
    private static final Class<?>[] _userExceptions = { com.zeroc.Ice.UserException.class };

    private static final java.util.concurrent.Executor _executor = java.util.concurrent.Executors.newCachedThreadPool(
        new java.util.concurrent.ThreadFactory()
        {
            public Thread newThread(Runnable r)
            {
                Thread t = new Thread(r, "Ice.AsyncResult");
                t.setDaemon(true);
                return t;
            }
        });

    public OutgoingAsync(Ice.ObjectPrx proxy, String operation, CallbackBase callback)
    {
        super(proxy, operation, callback);
        _zerocProxy = ((Ice.ObjectPrxHelperBase)proxy).__zerocProxy();
    }

    /**
     * Opens the request encapsulation. Without an explicit context the proxy's own context is
     * sent; an explicit null context sends none.
     */
    public void __prepare(String operation, Ice.OperationMode mode, java.util.Map<String, String> context, boolean explicitContext)
    {
        _mode = mode;
        if(!explicitContext)
        {
            _context = com.zeroc.Ice.ObjectPrx.noExplicitContext;
        }
        else
        {
            _context = context == null ? new java.util.HashMap<String, String>() : context;
        }
        _os = BasicStream.__forEncaps(_zerocProxy.ice_getCommunicator());
    }

    public BasicStream __os()
    {
        return _os;
    }

    /**
     * Sends the request. The flag (send in the calling thread if possible) has no effect here.
     */
    public void __send(boolean synchronous)
    {
        final byte[] body = _os.__encapsBody();
        final Thread caller = Thread.currentThread();
        try
        {
            final com.zeroc.IceInternal.OutgoingAsync<byte[]> call =
                new com.zeroc.IceInternal.OutgoingAsync<byte[]>(_zerocProxy, getOperation(), _mode.__toZeroc(), false, _userExceptions);
            call.whenComplete(new java.util.function.BiConsumer<byte[], Throwable>()
                {
                    public void accept(final byte[] reply, final Throwable failure)
                    {
                        Runnable finish = new Runnable()
                            {
                                public void run()
                                {
                                    __finish(reply, failure);
                                }
                            };
                        if(Thread.currentThread() == caller)
                        {
                            _executor.execute(finish);
                        }
                        else
                        {
                            finish.run();
                        }
                    }
                });
            call.invoke(false, _context, null,
                        new com.zeroc.Ice.OutputStream.Marshaler()
                        {
                            public void marshal(com.zeroc.Ice.OutputStream ostr)
                            {
                                ostr.writeBlob(body);
                            }
                        },
                        new com.zeroc.IceInternal.OutgoingAsync.Unmarshaler<byte[]>()
                        {
                            public byte[] unmarshal(com.zeroc.Ice.InputStream istr)
                            {
                                return BasicStream.__readEncaps(istr);
                            }
                        });
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    /**
     * Completes the call with an error raised before it could be sent, on another thread.
     */
    public void __exceptionAsync(final Ice.LocalException ex)
    {
        _executor.execute(new Runnable()
            {
                public void run()
                {
                    __exception(ex);
                }
            });
    }

    private void __finish(byte[] reply, Throwable failure)
    {
        com.zeroc.Ice.Communicator communicator = _zerocProxy.ice_getCommunicator();
        if(failure instanceof java.util.concurrent.CompletionException && failure.getCause() != null)
        {
            failure = failure.getCause();
        }
        if(failure == null)
        {
            __response(true, BasicStream.__forRead(communicator, reply), null);
        }
        else if(failure instanceof com.zeroc.Ice.UserException)
        {
            __response(false, BasicStream.__forRead(communicator, null), new UserExceptionCarrier((com.zeroc.Ice.UserException)failure));
        }
        else if(failure instanceof com.zeroc.Ice.LocalException)
        {
            __exception(ExceptionMapper.map((com.zeroc.Ice.LocalException)failure));
        }
        else if(failure instanceof Ice.LocalException)
        {
            __exception((Ice.LocalException)failure);
        }
        else
        {
            Ice.UnknownException unknown = new Ice.UnknownException(failure.toString());
            unknown.initCause(failure);
            __exception(unknown);
        }
    }

    private final com.zeroc.Ice.ObjectPrx _zerocProxy;
    private Ice.OperationMode _mode;
    private java.util.Map<String, String> _context;
    private BasicStream _os;
}
