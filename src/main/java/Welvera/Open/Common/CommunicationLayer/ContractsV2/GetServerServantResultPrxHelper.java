/*
 * Turns plain Ice proxies into GetServerServantResultPrx proxies and reads or writes such proxies
 * on a BasicStream. Each conversion builds a fresh helper and copies the source proxy into it with
 * __copyFrom; checkedCast first asks the target, through ice_isA, whether it supports the type,
 * and uncheckedCast skips that question. A null input gives null in every method, and the type
 * asked about is ice_staticId, the first entry of __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public final class GetServerServantResultPrxHelper extends Ice.ObjectPrxHelperBase
        implements GetServerServantResultPrx {
    /**
     * Index 0 must hold this type's own id, since ice_staticId and the casts use it.
     */
    public static final String[] __ids = {
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServerServantResult",
            "::Ice::Object"
    };

    /**
     * A null proxy from readProxy is passed through as null rather than wrapped.
     */
    public static GetServerServantResultPrx __read(IceInternal.BasicStream __is) {
        ObjectPrx proxy = __is.readProxy();

        GetServerServantResultPrxHelper result = null;
        if (proxy != null) {
            result = new GetServerServantResultPrxHelper();
            result.__copyFrom(proxy);
        }

        return result;
    }

    /**
     * No wrapping is needed on output because every typed proxy is an ObjectPrx.
     */
    public static void __write(IceInternal.BasicStream __os, GetServerServantResultPrx v) {
        __os.writeProxy(v);
    }

    public static GetServerServantResultPrx checkedCast(Ice.ObjectPrx __obj) {
        GetServerServantResultPrx __d = null;
        if (__obj != null) {
            try {
                // An object that already implements GetServerServantResultPrx is returned as is,
                // with no remote call.
                __d = (GetServerServantResultPrx) __obj;
            }
            catch (ClassCastException __ex) {
                // Otherwise one ice_isA request decides the result: true wraps the proxy, false
                // returns null.
                if (__obj.ice_isA(ice_staticId())) {
                    GetServerServantResultPrxHelper __h = new GetServerServantResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetServerServantResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet) {
        GetServerServantResultPrxHelper __d = null;
        if (__obj != null) {
            // The type check and the wrapping both use the facet proxy; the local-cast shortcut is
            // not tried here.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try {
                // If the facet does not exist, the FacetNotExistException is caught and null is
                // returned.
                if (__bb.ice_isA(ice_staticId())) {
                    __d = new GetServerServantResultPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch (Ice.FacetNotExistException __ex) {
            }
        }
        return __d;
    }

    public static GetServerServantResultPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<java.lang.String, java.lang.String> __ctx) {
        GetServerServantResultPrx __d = null;
        if (__obj != null) {
            try {
                __d = (GetServerServantResultPrx) __obj;
            }
            catch (ClassCastException __ex) {
                // The request context __ctx rides along with the ice_isA call; otherwise this
                // matches the one-argument form.
                if (__obj.ice_isA(ice_staticId(), __ctx)) {
                    GetServerServantResultPrxHelper __h = new GetServerServantResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetServerServantResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<java.lang.String, java.lang.String> __ctx) {
        GetServerServantResultPrxHelper __d = null;
        if (__obj != null) {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try {
                // Facet and context together: the named facet is asked with __ctx, and a missing
                // facet still ends in null.
                if (__bb.ice_isA(ice_staticId(), __ctx)) {
                    __d = new GetServerServantResultPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch (Ice.FacetNotExistException __ex) {
            }
        }
        return __d;
    }

    public static GetServerServantResultPrx uncheckedCast(Ice.ObjectPrx __obj) {
        GetServerServantResultPrx __d = null;
        try {
            // Casting a null __obj succeeds and yields null, so only the catch branch checks for
            // null.
            __d = (GetServerServantResultPrx) __obj;
        }
        catch (ClassCastException ex) {
            if (__obj != null) {
                // No request is made; the proxy is wrapped whatever the target's real type.
                __d = new GetServerServantResultPrxHelper();
                ((GetServerServantResultPrxHelper) __d).__copyFrom(__obj);
            }
        }
        return __d;
    }

    /**
     * Wraps the facet proxy without checking it, returning null only for a null __obj.
     */
    public static GetServerServantResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet) {
        GetServerServantResultPrxHelper __d = null;
        if (__obj != null) {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            __d = new GetServerServantResultPrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    public static String ice_staticId() {
        return __ids[0];
    }

    /**
     * Supply the remote and collocated invocation delegates the base proxy class uses for this
     * type.
     */
    protected Ice._ObjectDelM __createDelegateM() {
        return new _GetServerServantResultDelM();
    }

    protected Ice._ObjectDelD __createDelegateD() {
        return new _GetServerServantResultDelD();
    }
}
