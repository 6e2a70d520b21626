// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Hosts servants under identities and dispatches the requests that reach them, through a 3.7
 * object adapter.
 */
public final class ObjectAdapter
{
    ObjectAdapter(com.zeroc.Ice.ObjectAdapter adapter)
    {
        _adapter = adapter;
    }

    public void activate()
    {
        try
        {
            _adapter.activate();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.ExceptionMapper.map(ex);
        }
    }

    public ObjectPrx add(Ice.Object servant, Identity id)
    {
        try
        {
            return ObjectPrxHelperBase.__wrap(_adapter.add(new DispatchBridge(servant), id.__toZeroc()));
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.ExceptionMapper.map(ex);
        }
    }

    public Ice.Object remove(Identity id)
    {
        try
        {
            return ((DispatchBridge)_adapter.remove(id.__toZeroc())).servant();
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.ExceptionMapper.map(ex);
        }
    }

    public void destroy()
    {
        _adapter.destroy();
    }

    com.zeroc.Ice.ObjectAdapter __zerocAdapter()
    {
        return _adapter;
    }

    private final com.zeroc.Ice.ObjectAdapter _adapter;
}
