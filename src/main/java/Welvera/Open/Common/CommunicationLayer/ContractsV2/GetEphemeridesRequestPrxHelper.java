/*
 * Wraps untyped Ice proxies as proxies for the GetEphemeridesRequest type and moves such proxies
 * in and out of a BasicStream. Every path that builds a typed proxy creates a fresh helper and
 * copies the source proxy's state into it with __copyFrom, so the result addresses the same object
 * as the input. The checked casts ask the target whether it is of this type before wrapping, the
 * unchecked casts wrap without asking, and the facet overloads first switch to the named facet.
 * The base class calls the two delegate factories to get the objects that carry out invocations.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;

import IceInternal.BasicStream;

import java.util.Map;

public final class GetEphemeridesRequestPrxHelper extends ObjectPrxHelperBase implements GetEphemeridesRequestPrx
{
    /**
     * Reads a proxy from the stream; a null proxy on the wire yields null, otherwise the result is
     * a new typed helper copied from it.
     */
    public static GetEphemeridesRequestPrx __read(BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            GetEphemeridesRequestPrxHelper result = new GetEphemeridesRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Writes v as an untyped proxy; it mirrors __read, so a proxy written here comes back typed
     * when the other side reads it with __read.
     */
    public static void __write(BasicStream __os, GetEphemeridesRequestPrx v)
    {
        __os.writeProxy(v);
    }

    public static GetEphemeridesRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        GetEphemeridesRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // If the argument already implements the typed interface, the plain Java cast
                // succeeds and it is returned unchanged, with no remote call.
                __d = (GetEphemeridesRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise the target is asked whether it supports this type id; a false answer
                // leaves the result null instead of throwing.
                if(__obj.ice_isA(ice_staticId()))
                {
                    GetEphemeridesRequestPrxHelper __h = new GetEphemeridesRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetEphemeridesRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetEphemeridesRequestPrx __d = null;
        if(__obj != null)
        {
            // No Java cast is tried here; the proxy for the named facet is always checked with
            // ice_isA.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // A missing facet raises FacetNotExistException, which is caught so the method returns
            // null, the same as a failed type check.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    GetEphemeridesRequestPrxHelper __h = new GetEphemeridesRequestPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static GetEphemeridesRequestPrx checkedCast(Ice.ObjectPrx __obj, Map<String, String> __ctx)
    {
        GetEphemeridesRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetEphemeridesRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same check as the one-argument overload, but the context map is sent along with
                // the ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    GetEphemeridesRequestPrxHelper __h = new GetEphemeridesRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetEphemeridesRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        GetEphemeridesRequestPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Combines both variants: the facet proxy is checked with the context attached,
                // and a missing facet again gives null.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    GetEphemeridesRequestPrxHelper __h = new GetEphemeridesRequestPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    public static GetEphemeridesRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        GetEphemeridesRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (GetEphemeridesRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // No remote check is made: any non-null proxy that is not already typed is wrapped
                // as this type, so the caller must already know the target's type.
                GetEphemeridesRequestPrxHelper __h = new GetEphemeridesRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static GetEphemeridesRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        GetEphemeridesRequestPrx __d = null;
        if(__obj != null)
        {
            // The facet is applied and the result wrapped with neither a Java cast nor a remote
            // check; only a null __obj gives null.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            GetEphemeridesRequestPrxHelper __h = new GetEphemeridesRequestPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    /**
     * Entry 0 is this type's id, which ice_staticId returns and the checked casts ask the target
     * about; the second entry is the base Ice::Object id.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetEphemeridesRequest",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    @Override
    protected Ice._ObjectDelM __createDelegateM()
    {
        // Supplies the marshalling delegate the base class uses for remote calls.
        return new _GetEphemeridesRequestDelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD()
    {
        // Supplies the direct delegate the base class uses for collocated calls.
        return new _GetEphemeridesRequestDelD();
    }
}
