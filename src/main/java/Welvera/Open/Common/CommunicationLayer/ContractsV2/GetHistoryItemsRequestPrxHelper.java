/*
 * Turns generic Ice proxies into GetHistoryItemsRequestPrx proxies and moves them on and off a
 * BasicStream. Checked casts ask the target through ice_isA whether it has this type and give null
 * on a mismatch. Unchecked casts only wrap the proxy. A proxy that already implements the
 * interface is returned unchanged; otherwise a new helper is filled by __copyFrom. __ids[0] is the
 * type id that every check compares against.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

public final class GetHistoryItemsRequestPrxHelper extends ObjectPrxHelperBase implements GetHistoryItemsRequestPrx {
    public static GetHistoryItemsRequestPrx checkedCast(ObjectPrx b) {
        GetHistoryItemsRequestPrx r = null;
        if (b != null) {
            try {
                // Fast path: a proxy that already implements this interface is returned as is,
                // with no ice_isA round trip.
                r = (GetHistoryItemsRequestPrx) b;
                return r;
            }
            catch (ClassCastException ex) {
                // Asks the target object whether it supports this type, and a false answer leaves
                // r null instead of throwing.
                if (b.ice_isA(ice_staticId())) {
                    GetHistoryItemsRequestPrxHelper h = new GetHistoryItemsRequestPrxHelper();
                    h.__copyFrom(b);
                    r = h;
                }
            }
        }
        return r;
    }

    public static GetHistoryItemsRequestPrx checkedCast(ObjectPrx b, String f) {
        GetHistoryItemsRequestPrx r = null;
        if (b != null) {
            // The facet proxy differs from b, so the cast shortcut is skipped and the type is
            // always checked remotely.
            ObjectPrx bb = b.ice_facet(f);
            try {
                // A missing facet throws FacetNotExistException, which the empty catch swallows,
                // so the method returns null just as for a type mismatch.
                if (bb.ice_isA(ice_staticId())) {
                    GetHistoryItemsRequestPrxHelper h = new GetHistoryItemsRequestPrxHelper();
                    h.__copyFrom(bb);
                    r = h;
                }
            }
            catch (FacetNotExistException ex) {
            }
        }
        return r;
    }

    public static GetHistoryItemsRequestPrx checkedCast(ObjectPrx b, Map<String, String> ctx) {
        GetHistoryItemsRequestPrx r = null;
        if (b != null) {
            try {
                r = (GetHistoryItemsRequestPrx) b;
                return r;
            }
            catch (ClassCastException ex) {
                // Same as the one-argument check, except that ctx is sent along with the ice_isA
                // request.
                if (b.ice_isA(ice_staticId(), ctx)) {
                    GetHistoryItemsRequestPrxHelper h = new GetHistoryItemsRequestPrxHelper();
                    h.__copyFrom(b);
                    r = h;
                }
            }
        }
        return r;
    }

    public static GetHistoryItemsRequestPrx checkedCast(ObjectPrx b, String f, Map<String, String> ctx) {
        GetHistoryItemsRequestPrx r = null;
        if (b != null) {
            ObjectPrx bb = b.ice_facet(f);
            try {
                if (bb.ice_isA(ice_staticId(), ctx)) {
                    GetHistoryItemsRequestPrxHelper h = new GetHistoryItemsRequestPrxHelper();
                    h.__copyFrom(bb);
                    r = h;
                }
            }
            catch (FacetNotExistException ex) {
            }
        }
        return r;
    }

    public static String ice_staticId() {
        return __ids[0];
    }

    /**
     * Makes no remote check, so any non-null proxy yields a non-null result.
     */
    public static GetHistoryItemsRequestPrx uncheckedCast(ObjectPrx b) {
        GetHistoryItemsRequestPrx r = null;
        if (b != null) {
            try {
                r = (GetHistoryItemsRequestPrx) b;
                return r;
            }
            catch (ClassCastException ex) {
                GetHistoryItemsRequestPrxHelper h = new GetHistoryItemsRequestPrxHelper();
                h.__copyFrom(b);
                r = h;
            }
        }
        return r;
    }

    public static GetHistoryItemsRequestPrx uncheckedCast(ObjectPrx b, String f) {
        GetHistoryItemsRequestPrx r = null;
        if (b != null) {
            ObjectPrx bb = b.ice_facet(f);
            // Unlike the one-argument form, this always wraps the facet proxy in a new helper and
            // never tries the cast.
            GetHistoryItemsRequestPrxHelper h = new GetHistoryItemsRequestPrxHelper();
            h.__copyFrom(bb);
            r = h;
        }
        return r;
    }

    public static void __write(BasicStream __os, GetHistoryItemsRequestPrx v) {
        __os.writeProxy(v);
    }

    public static GetHistoryItemsRequestPrx __read(BasicStream __is) {
        // A null proxy on the stream comes back as null rather than as an empty helper.
        ObjectPrx proxy = __is.readProxy();
        if (proxy != null) {
            GetHistoryItemsRequestPrxHelper result = new GetHistoryItemsRequestPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    @Override
    protected _ObjectDelD __createDelegateD() {
        // Supplies this type's delegate objects to ObjectPrxHelperBase; the D and M overrides are
        // the base class's two delegate kinds.
        return new _GetHistoryItemsRequestDelD();
    }

    @Override
    protected _ObjectDelM __createDelegateM() {
        return new _GetHistoryItemsRequestDelM();
    }

    /**
     * Index 0 is this type's id, used by ice_staticId and every checked cast, and the base
     * Ice::Object id follows it.
     */
    public static final String[] __ids = { "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetHistoryItemsRequest", "::Ice::Object" };
}
