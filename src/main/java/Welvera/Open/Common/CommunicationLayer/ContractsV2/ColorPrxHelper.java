/*
 * Turns generic Ice proxies into ColorPrx references and moves them through a stream. Checked
 * casts confirm the target's type with a remote ice_isA call, and unchecked casts only wrap the
 * proxy. Every cast returns null for a null input. When wrapping is needed, the source proxy's
 * state is copied into a fresh helper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ColorPrxHelper extends Ice.ObjectPrxHelperBase implements ColorPrx
{
    /**
     * Index 0 must stay the Color id, since ice_staticId returns it and every checked cast tests
     * for it.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Color",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    public static ColorPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        ColorPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // A proxy that already implements ColorPrx is returned as is, with no remote call.
                __d = (ColorPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise a remote ice_isA call decides. A false answer leaves the result null,
                // and any exception from that call reaches the caller.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ColorPrxHelper __h = new ColorPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ColorPrx
    checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        ColorPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ColorPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same as the one-argument form, except that the context map is sent with the
                // ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ColorPrxHelper __h = new ColorPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ColorPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ColorPrx __d = null;
        if(__obj != null)
        {
            // The facet variants skip the local cast and always query the facet proxy remotely.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // A FacetNotExistException is swallowed, so a missing facet yields null, just as a
                // type mismatch does.
                if(__bb.ice_isA(ice_staticId()))
                {
                    ColorPrxHelper __h = new ColorPrxHelper();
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

    public static ColorPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx)
    {
        ColorPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ColorPrxHelper __h = new ColorPrxHelper();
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

    public static ColorPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        ColorPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ColorPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // There is no remote check here: any proxy that is not a ColorPrx is wrapped,
                // whatever the target actually is.
                ColorPrxHelper __h = new ColorPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ColorPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ColorPrx __d = null;
        if(__obj != null)
        {
            // Unlike the one-argument form, this always builds a new helper, even when the input
            // is already a ColorPrx.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ColorPrxHelper __h = new ColorPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static void
    __write(IceInternal.BasicStream __os, ColorPrx v)
    {
        __os.writeProxy(v);
    }

    public static ColorPrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy in the stream comes back as null, not as an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ColorPrxHelper result = new ColorPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    protected Ice._ObjectDelM
    __createDelegateM()
    {
        // Supplies the base proxy class with Color-specific delegates in place of the generic
        // ones.
        return new _ColorDelM();
    }

    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _ColorDelD();
    }
}
