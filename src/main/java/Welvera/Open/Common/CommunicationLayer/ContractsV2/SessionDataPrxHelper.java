/*
 * Proxy helper for SessionData objects. The interface declares no operations, so this class only
 * converts between generic Ice proxies and SessionDataPrx and reads or writes such proxies on a
 * stream. The checkedCast variants confirm the type with a remote ice_isA unless the argument
 * already implements SessionDataPrx, while the uncheckedCast variants trust the caller. Every
 * variant returns null for a null input.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Contains the stored data of a client session
 * 
 **/
public final class SessionDataPrxHelper
        extends Ice.ObjectPrxHelperBase
        implements SessionDataPrx
{
    /**
     * Same ids as SessionData; the first entry is what ice_staticId returns and what remote type
     * checks compare against.
     */
    public static final String[] __ids = {
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionData",
            "::Ice::Object"
    };
    
    /**
     * A null proxy read from the stream gives null rather than an empty helper.
     */
    public static SessionDataPrx
    __read(IceInternal.BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if (proxy != null)
        {
            SessionDataPrxHelper result = new SessionDataPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }
    
    public static void
    __write(IceInternal.BasicStream __os, SessionDataPrx v)
    {
        __os.writeProxy(v);
    }
    
    /**
     * A successful Java cast returns the same object without contacting the server; only a failed
     * cast costs a remote ice_isA, and a negative answer gives null.
     */
    public static SessionDataPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        SessionDataPrx __d = null;
        if (__obj != null)
        {
            try
            {
                __d = (SessionDataPrx) __obj;
            }
            catch (ClassCastException ex)
            {
                if (__obj.ice_isA(ice_staticId()))
                {
                    SessionDataPrxHelper __h = new SessionDataPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }
    
    /**
     * The facet variants never take the direct-cast shortcut; a missing facet is caught and
     * reported as null.
     */
    public static SessionDataPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SessionDataPrx __d = null;
        if (__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if (__bb.ice_isA(ice_staticId()))
                {
                    SessionDataPrxHelper __h = new SessionDataPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch (Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }
    
    /**
     * The context only reaches the server when the remote check actually runs.
     */
    public static SessionDataPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SessionDataPrx __d = null;
        if (__obj != null)
        {
            try
            {
                __d = (SessionDataPrx) __obj;
            }
            catch (ClassCastException ex)
            {
                if (__obj.ice_isA(ice_staticId(), __ctx))
                {
                    SessionDataPrxHelper __h = new SessionDataPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }
    
    public static SessionDataPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        SessionDataPrx __d = null;
        if (__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if (__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SessionDataPrxHelper __h = new SessionDataPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch (Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }
    
    public static String ice_staticId()
    {
        return __ids[0];
    }
    
    /**
     * No remote call is made, so a proxy for some other type is wrapped anyway and only fails
     * later when used.
     */
    public static SessionDataPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        SessionDataPrx __d = null;
        if (__obj != null)
        {
            try
            {
                __d = (SessionDataPrx) __obj;
            }
            catch (ClassCastException ex)
            {
                SessionDataPrxHelper __h = new SessionDataPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }
    
    /**
     * Always produces a new helper for the facet proxy.
     */
    public static SessionDataPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SessionDataPrx __d = null;
        if (__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SessionDataPrxHelper __h = new SessionDataPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }
    
    /**
     * Delegate factories required by the base class; SessionDataPrx has no operations for them to
     * carry.
     */
    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _SessionDataDelD();
    }
    
    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _SessionDataDelM();
    }
}
