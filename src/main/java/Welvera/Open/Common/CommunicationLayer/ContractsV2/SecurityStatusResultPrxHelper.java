/*
 * Converts generic Ice proxies into SecurityStatusResultPrx and marshals such proxies. checkedCast
 * first tries a plain Java cast and otherwise asks the remote object through ice_isA whether it
 * supports this type. uncheckedCast skips that remote check. Every variant returns null for a null
 * input, and any result that does not reuse b is a fresh helper whose state is copied from the
 * source proxy by __copyFrom.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SecurityStatusResultPrxHelper extends Ice.ObjectPrxHelperBase implements SecurityStatusResultPrx
{
    public static SecurityStatusResultPrx
    checkedCast(Ice.ObjectPrx b)
    {
        SecurityStatusResultPrx r = null;
        if(b != null)
        {
            try
            {
                r = (SecurityStatusResultPrx)b;
            }
            catch(ClassCastException ex)
            {
                // Reached only when b does not already implement this proxy type. The remote
                // ice_isA answer decides the result, and a false answer leaves r null instead of
                // throwing.
                if(b.ice_isA(ice_staticId()))
                {
                    SecurityStatusResultPrxHelper h = new SecurityStatusResultPrxHelper();
                    h.__copyFrom(b);
                    r = h;
                }
            }
        }
        return r;
    }

    public static SecurityStatusResultPrx
    checkedCast(Ice.ObjectPrx b, String f)
    {
        SecurityStatusResultPrxHelper r = null;
        if(b != null)
        {
            // The facet variants never reuse b, since ice_facet yields a proxy for facet f that is
            // always checked remotely. A missing facet raises FacetNotExistException, which is
            // swallowed so the method returns null.
            Ice.ObjectPrx bb = b.ice_facet(f);
            try
            {
                if(bb.ice_isA(ice_staticId()))
                {
                    r = new SecurityStatusResultPrxHelper();
                    r.__copyFrom(bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return r;
    }

    public static SecurityStatusResultPrx
    checkedCast(Ice.ObjectPrx b, java.util.Map<String, String> __ctx)
    {
        SecurityStatusResultPrx r = null;
        if(b != null)
        {
            try
            {
                r = (SecurityStatusResultPrx)b;
            }
            catch(ClassCastException ex)
            {
                // Works the same as the one-argument form, except that __ctx is sent along with
                // the remote ice_isA request.
                if(b.ice_isA(ice_staticId(), __ctx))
                {
                    SecurityStatusResultPrxHelper h = new SecurityStatusResultPrxHelper();
                    h.__copyFrom(b);
                    r = h;
                }
            }
        }
        return r;
    }

    public static SecurityStatusResultPrx
    checkedCast(Ice.ObjectPrx b, String f, java.util.Map<String, String> __ctx)
    {
        SecurityStatusResultPrxHelper r = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            try
            {
                if(bb.ice_isA(ice_staticId(), __ctx))
                {
                    r = new SecurityStatusResultPrxHelper();
                    r.__copyFrom(bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return r;
    }

    public static SecurityStatusResultPrx
    uncheckedCast(Ice.ObjectPrx b)
    {
        SecurityStatusResultPrx r = null;
        if(b != null)
        {
            try
            {
                r = (SecurityStatusResultPrx)b;
            }
            catch(ClassCastException ex)
            {
                // No remote call happens here, so the target's real type is not verified.
                SecurityStatusResultPrxHelper h = new SecurityStatusResultPrxHelper();
                h.__copyFrom(b);
                r = h;
            }
        }
        return r;
    }

    public static SecurityStatusResultPrx
    uncheckedCast(Ice.ObjectPrx b, String f)
    {
        SecurityStatusResultPrxHelper r = null;
        if(b != null)
        {
            Ice.ObjectPrx bb = b.ice_facet(f);
            // Unlike the facet checkedCast, this never contacts the remote object and never
            // returns null when b is non-null.
            r = new SecurityStatusResultPrxHelper();
            r.__copyFrom(bb);
        }
        return r;
    }

    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SecurityStatusResult",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        // Element 0 is the id that checkedCast passes to the remote ice_isA check.
        return __ids[0];
    }

    public static void
    __write(IceInternal.BasicStream __os, SecurityStatusResultPrx v)
    {
        __os.writeProxy(v);
    }

    public static SecurityStatusResultPrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy read from the stream comes back as null. Otherwise the generic proxy is
        // wrapped in a helper so the caller gets the typed interface.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SecurityStatusResultPrxHelper result = new SecurityStatusResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    protected Ice._ObjectDelD
    __createDelegateD()
    {
        // Supplies the _SecurityStatusResultDelD delegate; __createDelegateM below supplies
        // _SecurityStatusResultDelM.
        return new _SecurityStatusResultDelD();
    }

    protected Ice._ObjectDelM
    __createDelegateM()
    {
        return new _SecurityStatusResultDelM();
    }
}
