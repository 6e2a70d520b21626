// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * A connection between this process and a peer. Two of these are equal when they stand for the
 * same 3.7 connection, so the connection of a proxy and the one a callback comes in on can be used
 * as the same map key.
 */
public final class Connection
{
    private Connection(com.zeroc.Ice.Connection connection)
    {
        _connection = connection;
    }

    static Connection __wrap(com.zeroc.Ice.Connection connection)
    {
        return connection == null ? null : new Connection(connection);
    }

    /**
     * Closes the connection: gracefully, once the calls in progress are over, or at once if force
     * is set.
     */
    public void close(boolean force)
    {
        try
        {
            _connection.close(force ? com.zeroc.Ice.ConnectionClose.Forcefully : com.zeroc.Ice.ConnectionClose.GracefullyWithWait);
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.ExceptionMapper.map(ex);
        }
    }

    /**
     * Lets the peer call the servants of adapter over this connection (bidirectional callbacks).
     */
    public void setAdapter(ObjectAdapter adapter)
    {
        try
        {
            _connection.setAdapter(adapter == null ? null : adapter.__zerocAdapter());
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.ExceptionMapper.map(ex);
        }
    }

    /**
     * A proxy for the peer's object id that calls it over this connection only; this is how a
     * server calls back a client that has given the connection an adapter.
     */
    public ObjectPrx createProxy(Identity id)
    {
        try
        {
            return ObjectPrxHelperBase.__wrap(_connection.createProxy(id.__toZeroc()));
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.ExceptionMapper.map(ex);
        }
    }

    public boolean equals(java.lang.Object rhs)
    {
        return rhs instanceof Connection && ((Connection)rhs)._connection == _connection;
    }

    public int hashCode()
    {
        return System.identityHashCode(_connection);
    }

    private final com.zeroc.Ice.Connection _connection;
}
