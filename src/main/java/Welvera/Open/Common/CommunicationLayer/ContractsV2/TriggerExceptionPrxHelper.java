/*
 * Converts generic Ice proxies into TriggerExceptionPrx and reads or writes them on a stream. The
 * checkedCast forms confirm the type remotely through ice_isA, optionally on a facet or with a
 * request context, and yield null on a failed check. The uncheckedCast forms wrap the proxy
 * without asking the target. Whenever a new helper is built, __copyFrom gives it the source
 * proxy's settings.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TriggerExceptionPrxHelper extends Ice.ObjectPrxHelperBase implements TriggerExceptionPrx {

    public static TriggerExceptionPrx checkedCast(Ice.ObjectPrx __obj) {
        TriggerExceptionPrx __d = null;
        if (__obj != null) {
            // A proxy that already implements TriggerExceptionPrx is returned unchanged, and no
            // request reaches the target.
            try {
                __d = (TriggerExceptionPrx) __obj;
            } catch (ClassCastException ex) {
                // This branch sends ice_isA to the target. Only a true answer produces a helper;
                // otherwise the result stays null.
                if (__obj.ice_isA(ice_staticId())) {
                    TriggerExceptionPrxHelper __h = new TriggerExceptionPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static TriggerExceptionPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx) {
        TriggerExceptionPrx __d = null;
        if (__obj != null) {
            try {
                __d = (TriggerExceptionPrx) __obj;
            } catch (ClassCastException ex) {
                if (__obj.ice_isA(ice_staticId(), __ctx)) {
                    TriggerExceptionPrxHelper __h = new TriggerExceptionPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static TriggerExceptionPrx checkedCast(Ice.ObjectPrx __obj, String __facet) {
        TriggerExceptionPrxHelper __d = null;
        if (__obj != null) {
            Ice.ObjectPrx __bb = __obj;
            // Because the facet proxy differs from the source, the local cast is not tried and the
            // target is always asked.
            __bb = __bb.ice_facet(__facet);
            // FacetNotExistException from a target lacking the facet is swallowed, so the caller
            // receives null.
            try {
                if (__bb.ice_isA(ice_staticId())) {
                    __d = new TriggerExceptionPrxHelper();
                    __d.__copyFrom(__bb);
                }
            } catch (Ice.FacetNotExistException ex) {
            }
        }
        return __d;
    }

    public static TriggerExceptionPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx) {
        TriggerExceptionPrxHelper __d = null;
        if (__obj != null) {
            Ice.ObjectPrx __bb = __obj;
            __bb = __bb.ice_facet(__facet);
            try {
                if (__bb.ice_isA(ice_staticId(), __ctx)) {
                    __d = new TriggerExceptionPrxHelper();
                    __d.__copyFrom(__bb);
                }
            } catch (Ice.FacetNotExistException ex) {
            }
        }
        return __d;
    }

    /**
     * No remote check is made; a non-null input always yields a non-null proxy.
     */
    public static TriggerExceptionPrx uncheckedCast(Ice.ObjectPrx __obj) {
        TriggerExceptionPrx __d = null;
        if (__obj != null) {
            try {
                __d = (TriggerExceptionPrx) __obj;
            } catch (ClassCastException ex) {
                TriggerExceptionPrxHelper __h = new TriggerExceptionPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static TriggerExceptionPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet) {
        TriggerExceptionPrxHelper __d = null;
        if (__obj != null) {
            Ice.ObjectPrx __bb = __obj;
            __bb = __bb.ice_facet(__facet);
            // Always builds a new helper on the facet proxy, even if the source already implements
            // TriggerExceptionPrx.
            __d = new TriggerExceptionPrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    /**
     * Index 1 of this helper's list is the TriggerException id, with Instance at index 0.
     */
    public static String ice_staticId() {
        return __ids[1];
    }

    public static final String[] __ids = {
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Instance",
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TriggerException",
            "::Ice::Object"
    };

    public static void __write(IceInternal.BasicStream __os, TriggerExceptionPrx v) {
        __os.writeProxy(v);
    }

    /**
     * Returns null for a null proxy on the wire; otherwise wraps the read proxy in a new typed
     * helper.
     */
    public static TriggerExceptionPrx __read(IceInternal.BasicStream __is) {
        Ice.ObjectPrx proxy = __is.readProxy();
        if (proxy != null) {
            TriggerExceptionPrxHelper result = new TriggerExceptionPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }


    /**
     * Supplies the base proxy class with the delegate classes for TriggerException.
     */
    @Override
    protected Ice._ObjectDelM __createDelegateM() {
        return new _TriggerExceptionDelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD() {
        return new _TriggerExceptionDelD();
    }

}
