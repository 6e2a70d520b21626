/*
 * Turns generic Ice proxies into GetHistoryItemsResultPrx proxies and reads or writes them on a
 * BasicStream. The checkedCast forms verify the type remotely with ice_isA and return null on a
 * mismatch or a missing facet. The uncheckedCast forms wrap the proxy without asking. A proxy that
 * already implements the interface is handed back unchanged, and every other result is a new
 * helper filled from the source proxy by __copyFrom.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

public final class GetHistoryItemsResultPrxHelper extends ObjectPrxHelperBase implements GetHistoryItemsResultPrx {
    public static GetHistoryItemsResultPrx checkedCast(ObjectPrx b) {
        GetHistoryItemsResultPrx r = null;
        if (b != null) {
            try {
                // Returns b itself when it already implements this interface, which avoids a
                // remote type check.
                r = (GetHistoryItemsResultPrx) b;
                return r;
            }
            catch (ClassCastException ex) {
                // Contacts the target object, and a false answer leaves r null rather than raising
                // an error.
                if (b.ice_isA(ice_staticId())) {
                    GetHistoryItemsResultPrxHelper h = new GetHistoryItemsResultPrxHelper();
                    h.__copyFrom(b);
                    r = h;
                }
            }
        }
        return r;
    }

    public static GetHistoryItemsResultPrx checkedCast(ObjectPrx b, String f) {
        GetHistoryItemsResultPrx r = null;
        if (b != null) {
            // Works on the facet proxy, so the type is always verified remotely instead of trying
            // the cast first.
            ObjectPrx bb = b.ice_facet(f);
            try {
                // FacetNotExistException from this call is swallowed below, so a missing facet
                // returns null.
                if (bb.ice_isA(ice_staticId())) {
                    GetHistoryItemsResultPrxHelper h = new GetHistoryItemsResultPrxHelper();
                    h.__copyFrom(bb);
                    r = h;
                }
            }
            catch (FacetNotExistException ex) {
            }
        }
        return r;
    }

    public static GetHistoryItemsResultPrx checkedCast(ObjectPrx b, Map<String, String> ctx) {
        GetHistoryItemsResultPrx r = null;
        if (b != null) {
            try {
                r = (GetHistoryItemsResultPrx) b;
                return r;
            }
            catch (ClassCastException ex) {
                // The ctx map travels with the ice_isA request; otherwise this matches the
                // one-argument check.
                if (b.ice_isA(ice_staticId(), ctx)) {
                    GetHistoryItemsResultPrxHelper h = new GetHistoryItemsResultPrxHelper();
                    h.__copyFrom(b);
                    r = h;
                }
            }
        }
        return r;
    }

    public static GetHistoryItemsResultPrx checkedCast(ObjectPrx b, String f, Map<String, String> ctx) {
        GetHistoryItemsResultPrx r = null;
        if (b != null) {
            ObjectPrx bb = b.ice_facet(f);
            try {
                if (bb.ice_isA(ice_staticId(), ctx)) {
                    GetHistoryItemsResultPrxHelper h = new GetHistoryItemsResultPrxHelper();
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
     * Makes no remote call, so any non-null b gives a non-null proxy whether or not the target has
     * this type.
     */
    public static GetHistoryItemsResultPrx uncheckedCast(ObjectPrx b) {
        GetHistoryItemsResultPrx r = null;
        if (b != null) {
            try {
                r = (GetHistoryItemsResultPrx) b;
                return r;
            }
            catch (ClassCastException ex) {
                GetHistoryItemsResultPrxHelper h = new GetHistoryItemsResultPrxHelper();
                h.__copyFrom(b);
                r = h;
            }
        }
        return r;
    }

    public static GetHistoryItemsResultPrx uncheckedCast(ObjectPrx b, String f) {
        GetHistoryItemsResultPrx r = null;
        if (b != null) {
            // Wraps the facet proxy with no type check and without trying the cast shortcut.
            ObjectPrx bb = b.ice_facet(f);
            GetHistoryItemsResultPrxHelper h = new GetHistoryItemsResultPrxHelper();
            h.__copyFrom(bb);
            r = h;
        }
        return r;
    }

    public static void __write(BasicStream __os, GetHistoryItemsResultPrx v) {
        __os.writeProxy(v);
    }

    public static GetHistoryItemsResultPrx __read(BasicStream __is) {
        // Null on the stream yields null; otherwise the proxy is copied into a new helper.
        ObjectPrx proxy = __is.readProxy();
        if (proxy != null) {
            GetHistoryItemsResultPrxHelper result = new GetHistoryItemsResultPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    @Override
    protected _ObjectDelD __createDelegateD() {
        // These two overrides give the base class this type's delegate objects, one for each of
        // its D and M kinds.
        return new _GetHistoryItemsResultDelD();
    }

    @Override
    protected _ObjectDelM __createDelegateM() {
        return new _GetHistoryItemsResultDelM();
    }

    /**
     * ice_staticId reads index 0, so this type's id must stay first in the array.
     */
    public static final String[] __ids = { "::Welvera::Open::Common::CommunicationLayer::ContractsV2::GetHistoryItemsResult", "::Ice::Object" };
}
