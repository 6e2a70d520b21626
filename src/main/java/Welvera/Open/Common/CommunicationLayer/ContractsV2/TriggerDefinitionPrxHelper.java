/*
 * Converts generic Ice proxies into TriggerDefinitionPrx and reads or writes them on a stream. The
 * checkedCast forms confirm the type with the target through ice_isA, optionally on a facet or
 * with a request context, and return null when the check fails. The uncheckedCast forms wrap the
 * proxy without asking the target. Where a new helper is built, __copyFrom copies the source
 * proxy's settings into it. __read and __write carry the proxy itself, not the remote object's
 * state.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class TriggerDefinitionPrxHelper extends Ice.ObjectPrxHelperBase implements TriggerDefinitionPrx {

    public static TriggerDefinitionPrx checkedCast(Ice.ObjectPrx __obj) {
        TriggerDefinitionPrx __d = null;
        if (__obj != null) {
            // A proxy that already implements TriggerDefinitionPrx is returned as is, with no call
            // to the target.
            try {
                __d = (TriggerDefinitionPrx) __obj;
            } catch (ClassCastException ex) {
                // Otherwise ice_isA asks the target, so this path costs a remote call. A false
                // answer leaves the result null.
                if (__obj.ice_isA(ice_staticId())) {
                    TriggerDefinitionPrxHelper __h = new TriggerDefinitionPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static TriggerDefinitionPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx) {
        TriggerDefinitionPrx __d = null;
        if (__obj != null) {
            try {
                __d = (TriggerDefinitionPrx) __obj;
            } catch (ClassCastException ex) {
                if (__obj.ice_isA(ice_staticId(), __ctx)) {
                    TriggerDefinitionPrxHelper __h = new TriggerDefinitionPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static TriggerDefinitionPrx checkedCast(Ice.ObjectPrx __obj, String __facet) {
        TriggerDefinitionPrxHelper __d = null;
        if (__obj != null) {
            Ice.ObjectPrx __bb = __obj;
            // The facet proxy is a different proxy, so the Java-cast shortcut is skipped and the
            // check always goes to the target.
            __bb = __bb.ice_facet(__facet);
            // A target without this facet throws FacetNotExistException. That exception is
            // swallowed, so the method returns null instead.
            try {
                if (__bb.ice_isA(ice_staticId())) {
                    __d = new TriggerDefinitionPrxHelper();
                    __d.__copyFrom(__bb);
                }
            } catch (Ice.FacetNotExistException ex) {
            }
        }
        return __d;
    }

    public static TriggerDefinitionPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<String, String> __ctx) {
        TriggerDefinitionPrxHelper __d = null;
        if (__obj != null) {
            Ice.ObjectPrx __bb = __obj;
            __bb = __bb.ice_facet(__facet);
            try {
                if (__bb.ice_isA(ice_staticId(), __ctx)) {
                    __d = new TriggerDefinitionPrxHelper();
                    __d.__copyFrom(__bb);
                }
            } catch (Ice.FacetNotExistException ex) {
            }
        }
        return __d;
    }

    /**
     * Performs no ice_isA check, so the result is only as correct as the caller's knowledge of the
     * target's type.
     */
    public static TriggerDefinitionPrx uncheckedCast(Ice.ObjectPrx __obj) {
        TriggerDefinitionPrx __d = null;
        if (__obj != null) {
            try {
                __d = (TriggerDefinitionPrx) __obj;
            } catch (ClassCastException ex) {
                TriggerDefinitionPrxHelper __h = new TriggerDefinitionPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static TriggerDefinitionPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet) {
        TriggerDefinitionPrxHelper __d = null;
        if (__obj != null) {
            Ice.ObjectPrx __bb = __obj;
            __bb = __bb.ice_facet(__facet);
            // Unlike the facet checkedCast, this always returns a new helper for a non-null input.
            __d = new TriggerDefinitionPrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    /**
     * Returns index 0 of this helper's own __ids, which is the TriggerDefinition id.
     */
    public static String ice_staticId() {
        return __ids[0];
    }

    public static final String[] __ids = {
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TriggerDefinition",
            "::Ice::Object"
    };

    public static void __write(IceInternal.BasicStream __os, TriggerDefinitionPrx v) {
        __os.writeProxy(v);
    }

    /**
     * A null proxy on the wire becomes null here. Otherwise the generic proxy is copied into a new
     * helper so callers get the typed interface.
     */
    public static TriggerDefinitionPrx __read(IceInternal.BasicStream __is) {
        Ice.ObjectPrx proxy = __is.readProxy();
        if (proxy != null) {
            TriggerDefinitionPrxHelper result = new TriggerDefinitionPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }


    /**
     * Supplies the base proxy class with this type's own delegate classes.
     */
    @Override
    protected Ice._ObjectDelM __createDelegateM() {
        return new _TriggerDefinitionDelM();
    }

    @Override
    protected Ice._ObjectDelD __createDelegateD() {
        return new _TriggerDefinitionDelD();
    }

}
