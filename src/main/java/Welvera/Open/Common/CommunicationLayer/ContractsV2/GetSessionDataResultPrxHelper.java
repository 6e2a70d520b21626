/*
 * Provides typed GetSessionDataResultPrx proxies from plain Ice proxies, plus stream encoding for
 * them. Every path that produces a typed proxy makes a new helper and copies the source into it
 * with __copyFrom. The checked casts consult the target via ice_isA before wrapping and return
 * null when it denies the type, while the unchecked casts wrap unconditionally. A null input
 * always gives a null result.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public final class GetSessionDataResultPrxHelper extends Ice.ObjectPrxHelperBase
        implements GetSessionDataResultPrx {
    /**
     * ice_staticId returns element 0, so the type's own id must stay first.
     */
    public static final String[] __ids = {
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetSessionDataResult",
            "::Ice::Object"
    };

    /**
     * A proxy read from the stream is either null or a plain proxy, which is rewrapped here in a
     * new helper.
     */
    public static GetSessionDataResultPrx __read(IceInternal.BasicStream __is) {
        ObjectPrx proxy = __is.readProxy();

        GetSessionDataResultPrxHelper result = null;
        if (proxy != null) {
            result = new GetSessionDataResultPrxHelper();
            result.__copyFrom(proxy);
        }

        return result;
    }

    /**
     * The typed proxy is written as a plain proxy, with null allowed.
     */
    public static void __write(IceInternal.BasicStream __os, GetSessionDataResultPrx v) {
        __os.writeProxy(v);
    }

    public static GetSessionDataResultPrx checkedCast(Ice.ObjectPrx __obj) {
        GetSessionDataResultPrx __d = null;
        if (__obj != null) {
            try {
                // Fast path: a proxy that already has the typed interface is returned without a
                // remote call.
                __d = (GetSessionDataResultPrx) __obj;
            }
            catch (ClassCastException __ex) {
                // Only after the Java cast fails does the target get an ice_isA request.
                if (__obj.ice_isA(ice_staticId())) {
                    GetSessionDataResultPrxHelper __h = new GetSessionDataResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetSessionDataResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet) {
        GetSessionDataResultPrxHelper __d = null;
        if (__obj != null) {
            // Here the facet proxy is what gets checked and wrapped, and no local cast is
            // attempted first.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try {
                // A FacetNotExistException from the check is swallowed, giving null.
                if (__bb.ice_isA(ice_staticId())) {
                    __d = new GetSessionDataResultPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch (Ice.FacetNotExistException __ex) {
            }
        }
        return __d;
    }

    /**
     * Like the one-argument checkedCast, with __ctx sent as the context of the ice_isA request.
     */
    public static GetSessionDataResultPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<java.lang.String, java.lang.String> __ctx) {
        GetSessionDataResultPrx __d = null;
        if (__obj != null) {
            try {
                __d = (GetSessionDataResultPrx) __obj;
            }
            catch (ClassCastException __ex) {
                if (__obj.ice_isA(ice_staticId(), __ctx)) {
                    GetSessionDataResultPrxHelper __h = new GetSessionDataResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetSessionDataResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<java.lang.String, java.lang.String> __ctx) {
        GetSessionDataResultPrxHelper __d = null;
        if (__obj != null) {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try {
                // The facet proxy is queried with __ctx; a missing facet still leads to null.
                if (__bb.ice_isA(ice_staticId(), __ctx)) {
                    __d = new GetSessionDataResultPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch (Ice.FacetNotExistException __ex) {
            }
        }
        return __d;
    }

    public static GetSessionDataResultPrx uncheckedCast(Ice.ObjectPrx __obj) {
        GetSessionDataResultPrx __d = null;
        try {
            // null casts without error, so a null __obj returns null from here.
            __d = (GetSessionDataResultPrx) __obj;
        }
        catch (ClassCastException ex) {
            if (__obj != null) {
                // No request reaches the target; the type is taken as given.
                __d = new GetSessionDataResultPrxHelper();
                ((GetSessionDataResultPrxHelper) __d).__copyFrom(__obj);
            }
        }
        return __d;
    }

    /**
     * Facet variant with no check; only a null __obj gives null.
     */
    public static GetSessionDataResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet) {
        GetSessionDataResultPrxHelper __d = null;
        if (__obj != null) {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            __d = new GetSessionDataResultPrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    public static String ice_staticId() {
        return __ids[0];
    }

    /**
     * Factories for the remote and collocated delegates the base proxy class invokes through.
     */
    protected Ice._ObjectDelM __createDelegateM() {
        return new _GetSessionDataResultDelM();
    }

    protected Ice._ObjectDelD __createDelegateD() {
        return new _GetSessionDataResultDelD();
    }
}
