package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;
import Ice._ObjectDelM;

import java.util.Map;

/**
 * Proxy helper for DatabaseInfoPrx: stream marshaling and proxy casts.
 **/
public final class DatabaseInfoPrxHelper extends Ice.ObjectPrxHelperBase implements DatabaseInfoPrx
{
    /**
     * ice_staticId reads index 1, so adding or reordering entries changes the id that every
     * checked cast tests against.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AResourceInfo",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DatabaseInfo",
        "::Ice::Object"
    };

    /**
     * Read a DatabaseInfoPrx from the Ice Stream.
     * 
     * @param __is
     *            The Ice Stream to read The Information
     * @return the DatabaseInfoPrx read, or null
     */
    static public DatabaseInfoPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream yields null, not an empty helper.
        Ice.ObjectPrx __proxy = __is.readProxy();
        DatabaseInfoPrxHelper result;
        if (__proxy != null) {
            result = new DatabaseInfoPrxHelper();
            // Copies the decoded reference into a typed helper so the result implements
            // DatabaseInfoPrx.
            result.__copyFrom(__proxy);
        }
        else {
            result = null;
        }
        return result;
    }
    
    /**
     * Write in the IceStream the DatabaseInfoPrx passed in parameter.
     * 
     * @param __os IceSream to write into
     * @param value Value to write in Stream 
     */
    static public void __write(IceInternal.BasicStream __os, DatabaseInfoPrx value)
    {
        __os.writeProxy(value);
    }

    /**
     * Try to cast the proxy passed in parameter as the DatabaseInfoPrx 
     *
     * @param __obj the Proxy to cast
     * @return Success result
     */
    static public DatabaseInfoPrx checkedCast(Ice.ObjectPrx __obj)
    {
        // The local Java cast runs first, so a proxy already typed as DatabaseInfoPrx is returned
        // without contacting the server.
        DatabaseInfoPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DatabaseInfoPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Only now is the remote object asked. A false answer leaves the result null;
                // exceptions other than ClassCastException propagate to the caller.
                if(__obj.ice_isA(ice_staticId()))
                {
                    DatabaseInfoPrxHelper __h = new DatabaseInfoPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Try to cast the proxy passed in parameter as the DatabaseInfoPrx 
     *
     * @param __obj the Proxy to cast
     * @param __ctx the context used for the runtime
     * @return Success result
     */
    static public DatabaseInfoPrx checkedCast(Ice.ObjectPrx __obj, Map<String, String> __ctx)
    {
        DatabaseInfoPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DatabaseInfoPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same check as the one-argument form, but __ctx is sent as the request context of
                // the ice_isA call.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    DatabaseInfoPrxHelper __h = new DatabaseInfoPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Try to cast the proxy passed in parameter as the DatabaseInfoPrx 
     *
     * @param __obj the Proxy to cast
     * @param __facet the facet to load
     * @return Success result
     */
    static public DatabaseInfoPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        DatabaseInfoPrxHelper __d = null;
        if(__obj != null)
        {
            // The facet forms have no local shortcut. The facet proxy is always checked with
            // ice_isA, even if __obj is already a DatabaseInfoPrx.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // A missing facet counts as a failed cast and yields null. Other exceptions propagate.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    __d = new DatabaseInfoPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * Try to cast the proxy passed in parameter as the DatabaseInfoPrx 
     *
     * @param __obj the Proxy to cast
     * @param __facet the facet to load
     * @param __ctx the context used for the runtime
     * @return Success result
     */
    static public DatabaseInfoPrx checkedCast(Ice.ObjectPrx __obj, String __facet,
                                              Map<String, String> __ctx)
    {
        DatabaseInfoPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    __d = new DatabaseInfoPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static String ice_staticId()
    {
        // Index 1, because AResourceInfo sorts before DatabaseInfo in __ids.
        return __ids[1];
    }
    
    /**
     * Cast as Object as DatabaseInfoPrx 
     *
     * @param __obj the Proxy to cast
     * @return cast Success result
     */
    static public DatabaseInfoPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        // No type check is made and the server is never contacted, so any non-null proxy is
        // accepted as a DatabaseInfoPrx.
        DatabaseInfoPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DatabaseInfoPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                DatabaseInfoPrxHelper __h = new DatabaseInfoPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Cast the proxy passed in parameter as the DatabaseInfoPrx 
     *
     * @param __obj the Proxy to cast
     * @param __facet the facet to load
     * @return Success result
     */
    static public DatabaseInfoPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        DatabaseInfoPrxHelper __d = null;
        if(__obj != null)
        {
            // The facet is applied without checking that it exists.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            __d = new DatabaseInfoPrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    /**
     * Creates the direct (collocated) proxy delegate
     * 
     * @return the _ObjectDelD used to perform operations
     */
    @Override
    protected _ObjectDelD __createDelegateD()
    {
        return new _DatabaseInfoDelD();
    }


    /**
     * Creates the marshaled proxy delegate
     * 
     * @return the _ObjectDelM used to perform operations
     */
    @Override
    protected _ObjectDelM __createDelegateM()
    {
        return new _DatabaseInfoDelM();
    }

}
