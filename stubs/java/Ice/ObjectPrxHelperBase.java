// Stands in for the Ice 3.4 runtime (Ice for Java 3.4 API); the work is done by com.zeroc:ice 3.7.10.
package Ice;

/**
 * Base of the typed proxies: holds a 3.7 proxy, through which its calls go. Typed proxies made
 * from one another with __copyFrom share the 3.7 proxy, and with it the connection.
 */
public class ObjectPrxHelperBase implements ObjectPrx
{
    protected static final java.util.Map<String, String> _emptyContext = new java.util.HashMap<String, String>();

    public final boolean ice_isA(String __id)
    {
        try
        {
            return _proxy.ice_isA(__id);
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.ExceptionMapper.map(ex);
        }
    }

    public final boolean ice_isA(String __id, java.util.Map<String, String> __context)
    {
        try
        {
            return _proxy.ice_isA(__id, __context == null ? _emptyContext : __context);
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.ExceptionMapper.map(ex);
        }
    }

    public final ObjectPrx ice_facet(String newFacet)
    {
        try
        {
            return __wrap(_proxy.ice_facet(newFacet));
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.ExceptionMapper.map(ex);
        }
    }

    public final Connection ice_getConnection()
    {
        try
        {
            return Connection.__wrap(_proxy.ice_getConnection());
        }
        catch(com.zeroc.Ice.LocalException ex)
        {
            throw IceInternal.ExceptionMapper.map(ex);
        }
    }

    public final Connection ice_getCachedConnection()
    {
        return Connection.__wrap(_proxy.ice_getCachedConnection());
    }

    public final void __copyFrom(ObjectPrx from)
    {
        _proxy = ((ObjectPrxHelperBase)from)._proxy;
    }

    /**
     * Every attempt has already been made by the 3.7 run time, which applies Ice.RetryIntervals
     * itself, so the error is raised to the caller.
     */
    public final int __handleException(_ObjectDel delegate, LocalException ex, java.lang.Object interval, int cnt)
    {
        throw ex;
    }

    public final void __handleExceptionWrapper(_ObjectDel delegate, IceInternal.LocalExceptionWrapper ex)
    {
        throw ex.get();
    }

    public final void __checkTwowayOnly(String name)
    {
        if(!_proxy.ice_isTwoway())
        {
            throw new TwowayOnlyException(name);
        }
    }

    public final void __checkAsyncTwowayOnly(String name)
    {
        if(!_proxy.ice_isTwoway())
        {
            throw new IllegalArgumentException("`" + name + "' can only be called with a twoway proxy");
        }
    }

    /**
     * The delegate of this proxy's type, created once. Calls always go through the marshalling
     * delegate: the 3.7 run time dispatches calls to a servant in the same process itself.
     */
    public final synchronized _ObjectDel __getDelegate(boolean ajax)
    {
        if(_delegate == null)
        {
            _ObjectDelM delegate = __createDelegateM();
            delegate.__setup(_proxy);
            _delegate = delegate;
        }
        return _delegate;
    }

    protected _ObjectDelM __createDelegateM()
    {
        return new _ObjectDelM();
    }

    protected _ObjectDelD __createDelegateD()
    {
        return new _ObjectDelD();
    }

    /**
     * end_ of an operation that returns nothing.
     */
    public final void __end(AsyncResult r, String operation)
    {
        AsyncResult.__check(r, this, operation);
        boolean ok = r.__wait();
        if(!ok)
        {
            try
            {
                r.__throwUserException();
            }
            catch(UserException ex)
            {
                throw new UnknownUserException(ex.ice_name(), ex);
            }
        }
        if(!r.__is().isEmpty())
        {
            r.__is().skipEmptyEncaps();
        }
    }

    /**
     * The 3.7 proxy behind this one.
     */
    public final com.zeroc.Ice.ObjectPrx __zerocProxy()
    {
        return _proxy;
    }

    /**
     * An untyped proxy for a 3.7 proxy; null for null.
     */
    public static ObjectPrx __wrap(com.zeroc.Ice.ObjectPrx proxy)
    {
        if(proxy == null)
        {
            return null;
        }
        ObjectPrxHelperBase p = new ObjectPrxHelperBase();
        p._proxy = proxy;
        return p;
    }

    private com.zeroc.Ice.ObjectPrx _proxy;
    private _ObjectDel _delegate;
}
