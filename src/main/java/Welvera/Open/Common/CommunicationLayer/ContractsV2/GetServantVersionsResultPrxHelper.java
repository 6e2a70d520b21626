/*
 * Converts generic Ice proxies into typed GetServantVersionsResultPrx proxies and moves them on
 * and off a BasicStream. Reading and every cast wrap a plain proxy by creating a new helper and
 * copying the source proxy's state into it with __copyFrom. The checked casts ask the target
 * through ice_isA whether it supports the type before wrapping, while the unchecked casts wrap
 * without asking. Every method returns null for a null input proxy, and the type check uses
 * ice_staticId, which is the first entry of __ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrx;

public final class GetServantVersionsResultPrxHelper extends Ice.ObjectPrxHelperBase
        implements GetServantVersionsResultPrx {
    /**
     * Type ids the target must report; the most specific id comes first because ice_staticId reads
     * index 0.
     */
    public static final String[] __ids = {
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetServantVersionsResult",
            "::Ice::Object"
    };

    /**
     * A null proxy on the stream yields null; otherwise the decoded proxy is wrapped in a fresh
     * helper so callers get the typed interface.
     */
    public static GetServantVersionsResultPrx __read(IceInternal.BasicStream __is) {
        ObjectPrx proxy = __is.readProxy();

        GetServantVersionsResultPrxHelper result = null;
        if (proxy != null) {
            result = new GetServantVersionsResultPrxHelper();
            result.__copyFrom(proxy);
        }

        return result;
    }

    /**
     * Writing needs no conversion since the typed proxy is itself an ObjectPrx; a null v is passed
     * straight to writeProxy.
     */
    public static void __write(IceInternal.BasicStream __os, GetServantVersionsResultPrx v) {
        __os.writeProxy(v);
    }

    public static GetServantVersionsResultPrx checkedCast(Ice.ObjectPrx __obj) {
        GetServantVersionsResultPrx __d = null;
        if (__obj != null) {
            try {
                // If the object already implements the typed interface, the plain Java cast
                // succeeds and no remote check is made.
                __d = (GetServantVersionsResultPrx) __obj;
            }
            catch (ClassCastException __ex) {
                // Only when the local cast fails is the target asked through ice_isA; a false
                // answer leaves the result null.
                if (__obj.ice_isA(ice_staticId())) {
                    GetServantVersionsResultPrxHelper __h = new GetServantVersionsResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static GetServantVersionsResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet) {
        GetServantVersionsResultPrxHelper __d = null;
        if (__obj != null) {
            // ice_facet gives a proxy to the named facet; that facet proxy, not __obj, is checked
            // and wrapped, and this overload never tries the local cast first.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try {
                // A missing facet surfaces as FacetNotExistException, which is swallowed so the
                // method returns null instead of throwing.
                if (__bb.ice_isA(ice_staticId())) {
                    __d = new GetServantVersionsResultPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch (Ice.FacetNotExistException __ex) {
            }
        }
        return __d;
    }

    public static GetServantVersionsResultPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<java.lang.String, java.lang.String> __ctx) {
        GetServantVersionsResultPrx __d = null;
        if (__obj != null) {
            try {
                __d = (GetServantVersionsResultPrx) __obj;
            }
            catch (ClassCastException __ex) {
                // Same as the single-argument checkedCast except that __ctx is sent as the request
                // context of the ice_isA call.
                if (__obj.ice_isA(ice_staticId(), __ctx)) {
                    GetServantVersionsResultPrxHelper __h = new GetServantVersionsResultPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Facet-and-context form: the facet proxy is checked with __ctx attached, and a missing facet
     * again gives null.
     */
    public static GetServantVersionsResultPrx checkedCast(Ice.ObjectPrx __obj, String __facet, java.util.Map<java.lang.String, java.lang.String> __ctx) {
        GetServantVersionsResultPrxHelper __d = null;
        if (__obj != null) {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try {
                if (__bb.ice_isA(ice_staticId(), __ctx)) {
                    __d = new GetServantVersionsResultPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch (Ice.FacetNotExistException __ex) {
            }
        }
        return __d;
    }

    public static GetServantVersionsResultPrx uncheckedCast(Ice.ObjectPrx __obj) {
        GetServantVersionsResultPrx __d = null;
        try {
            // A null __obj casts to null without error, so the null check is only needed in the
            // catch branch.
            __d = (GetServantVersionsResultPrx) __obj;
        }
        catch (ClassCastException ex) {
            // The target is not contacted; the wrapper is built whatever the object's real type
            // is.
            if (__obj != null) {
                __d = new GetServantVersionsResultPrxHelper();
                ((GetServantVersionsResultPrxHelper) __d).__copyFrom(__obj);
            }
        }
        return __d;
    }

    /**
     * Wraps the facet proxy with no type check, returning null only for a null __obj.
     */
    public static GetServantVersionsResultPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet) {
        GetServantVersionsResultPrxHelper __d = null;
        if (__obj != null) {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            __d = new GetServantVersionsResultPrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    public static String ice_staticId() {
        return __ids[0];
    }

    /**
     * Factories the base proxy class calls to obtain its remote and collocated invocation
     * delegates for this type.
     */
    protected Ice._ObjectDelM __createDelegateM() {
        return new _GetServantVersionsResultDelM();
    }

    protected Ice._ObjectDelD __createDelegateD() {
        return new _GetServantVersionsResultDelD();
    }
}
