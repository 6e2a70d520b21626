// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * The run time of one client or server: a 3.7 communicator made by Util.initialize.
 */
public final class Communicator
{
    Communicator(com.zeroc.Ice.Communicator communicator)
    {
        _communicator = communicator;
    }

    /**
     * An object adapter configured by the properties name.* (for example name.Endpoints); the
     * empty name gives an adapter without endpoints, for callbacks over outgoing connections.
     */
    public ObjectAdapter createObjectAdapter(String name)
    {
        try
        {
            return new ObjectAdapter(_communicator.createObjectAdapter(name));
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.ExceptionMapper.map(ex);
        }
    }

    public ObjectPrx stringToProxy(String str)
    {
        try
        {
            return ObjectPrxHelperBase.__wrap(_communicator.stringToProxy(str));
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.ExceptionMapper.map(ex);
        }
    }

    /**
     * Closes the connections and frees the resources of this communicator.
     */
    public void destroy()
    {
        _communicator.destroy();
    }

    com.zeroc.Ice.Communicator __zerocCommunicator()
    {
        return _communicator;
    }

    private final com.zeroc.Ice.Communicator _communicator;
}
