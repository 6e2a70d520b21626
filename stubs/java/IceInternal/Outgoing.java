// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package IceInternal;

/**
 * One synchronous request. os() holds the open request encapsulation; invoke() sends its content
 * through a 3.7 invocation in the 1.0 encoding and waits in the calling thread for the reply,
 * which is() then holds. The 3.7 invocation applies the proxy's timeouts the way 3.4 did (with
 * Ice.Default.InvocationTimeout=-2): a call that waits longer than the connection timeout fails
 * with TimeoutException and the connection is closed.
 */
public final class Outgoing
{
    private static final Class<?>[] _userExceptions = { com.zeroc.Ice.UserException.class };

    Outgoing(com.zeroc.Ice.ObjectPrx proxy, String operation, Ice.OperationMode mode, java.util.Map<String, String> context)
    {
        _proxy = proxy;
        _operation = operation;
        _mode = mode;
        _context = context;
        _os = BasicStream.__forEncaps(proxy.ice_getCommunicator());
    }

    public BasicStream os()
    {
        return _os;
    }

    public BasicStream is()
    {
        return _is;
    }

    /**
     * Sends the request and waits for the reply. Returns false when the reply carries a user
     * exception, which throwUserException then raises.
     */
    public boolean invoke()
        throws LocalExceptionWrapper
    {
        if(_aborted != null)
        {
            throw _aborted;
        }
        final byte[] body = _os.__encapsBody();
        try
        {
            com.zeroc.IceInternal.OutgoingAsync<byte[]> call =
                new com.zeroc.IceInternal.OutgoingAsync<byte[]>(_proxy, _operation, _mode.__toZeroc(), true, _userExceptions);
            call.invoke(false, _context == null ? com.zeroc.Ice.ObjectPrx.noExplicitContext : _context, null,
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
            _is = BasicStream.__forRead(_proxy.ice_getCommunicator(), call.waitForResponseOrUserEx());
            return true;
        }
        catch(com.zeroc.Ice.UserException ex)
        {
            _userException = new UserExceptionCarrier(ex);
            _is = BasicStream.__forRead(_proxy.ice_getCommunicator(), null);
            return false;
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw ExceptionMapper.map(ex);
        }
    }

    /**
     * Records an error raised while marshalling the parameters; invoke then raises it without
     * sending anything.
     */
    public void abort(Ice.LocalException ex)
        throws LocalExceptionWrapper
    {
        _aborted = ex;
    }

    public void throwUserException()
        throws Ice.UserException
    {
        throw _userException;
    }

    private final com.zeroc.Ice.ObjectPrx _proxy;
    private final String _operation;
    private final Ice.OperationMode _mode;
    private final java.util.Map<String, String> _context;
    private final BasicStream _os;
    private BasicStream _is;
    private Ice.LocalException _aborted;
    private Ice.UserException _userException;
}
