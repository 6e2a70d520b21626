/*
 * Converts ObjectPrx references to ScheduledObjectsResponsePrx and moves such proxies over a
 * BasicStream. checkedCast first tries a plain Java cast and asks the target with ice_isA only
 * when that cast fails. The facet forms always ask, after retargeting with ice_facet, and turn
 * FacetNotExistException into null. uncheckedCast wraps without asking. A null input always gives
 * null, and a failed check returns null instead of throwing.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;

import java.util.Map;

public final class ScheduledObjectsResponsePrxHelper extends ObjectPrxHelperBase implements ScheduledObjectsResponsePrx {
    /**
     * Example: passing a proxy already typed as ScheduledObjectsResponsePrx returns that same
     * object and sends nothing to the target.
     */
    public static ScheduledObjectsResponsePrx checkedCast(ObjectPrx __obj) {
        ScheduledObjectsResponsePrx __d = null;
        if (__obj != null) {
            try {
                __d = (ScheduledObjectsResponsePrx)__obj;
            }
            catch (ClassCastException ex) {
                if (__obj.ice_isA(ice_staticId())) {
                    ScheduledObjectsResponsePrxHelper __h = new ScheduledObjectsResponsePrxHelper();
                    // Copying from __obj keeps the same target identity and endpoints, only under
                    // the narrower Java type.
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }

        return __d;
    }

    /**
     * The facet proxy is a new ObjectPrx that never passes the Java cast, so the target is always
     * asked.
     */
    public static ScheduledObjectsResponsePrx checkedCast(ObjectPrx __obj, String __facet) {
        ScheduledObjectsResponsePrx __d = null;
        if (__obj != null) {
            ObjectPrx __bb = __obj.ice_facet(__facet);

            try {
                if (__bb.ice_isA(ice_staticId())) {
                    ScheduledObjectsResponsePrxHelper __h = new ScheduledObjectsResponsePrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch (FacetNotExistException ffe) {
            }
        }

        return __d;
    }

    /**
     * Same as the facet form above, with the context map sent along on the ice_isA request.
     */
    public static ScheduledObjectsResponsePrx checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx) {
        ScheduledObjectsResponsePrx __d = null;
        if (__obj != null) {
            ObjectPrx __bb = __obj.ice_facet(__facet);

            try {
                if (__bb.ice_isA(ice_staticId(), __ctx)) {
                    ScheduledObjectsResponsePrxHelper __h = new ScheduledObjectsResponsePrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch (FacetNotExistException ffe) {
            }
        }

        return __d;
    }

    /**
     * Same as the one-argument form, except that the context map goes with the remote ice_isA
     * request.
     */
    public static ScheduledObjectsResponsePrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx) {
        ScheduledObjectsResponsePrx __d = null;
        if (__obj != null) {
            try {
                __d = (ScheduledObjectsResponsePrx)__obj;
            }
            catch (ClassCastException ex) {
                if (__obj.ice_isA(ice_staticId(), __ctx)) {
                    ScheduledObjectsResponsePrxHelper __h = new ScheduledObjectsResponsePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }

        return __d;
    }

    public static String ice_staticId() {
        return __ids[0];
    }

    /**
     * No remote check is made, so a wrongly typed target only shows up when an operation is
     * invoked.
     */
    public static ScheduledObjectsResponsePrx uncheckedCast(ObjectPrx __obj) {
        ScheduledObjectsResponsePrx __d = null;
        if (__obj != null) {
            try {
                __d = (ScheduledObjectsResponsePrx)__obj;
            }
            catch (ClassCastException ex) {
                ScheduledObjectsResponsePrxHelper __h = new ScheduledObjectsResponsePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }

        return __d;
    }

    /**
     * Always builds a new helper, because ice_facet produces a different proxy that cannot simply
     * be cast.
     */
    public static ScheduledObjectsResponsePrx uncheckedCast(ObjectPrx __obj, String __facet) {
        ScheduledObjectsResponsePrx __d = null;
        if (__obj != null) {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            ScheduledObjectsResponsePrxHelper __h = new ScheduledObjectsResponsePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }

        return __d;
    }

    /**
     * A null proxy is written as is; __read below maps it back to null.
     */
    public static void __write(IceInternal.BasicStream __os, ScheduledObjectsResponsePrx v) {
        __os.writeProxy(v);
    }

    /**
     * Any non-null proxy read from the stream is wrapped without asking the target its type.
     */
    public static ScheduledObjectsResponsePrx __read(IceInternal.BasicStream __is) {
        ObjectPrx proxy = __is.readProxy();
        if (proxy != null) {
            ScheduledObjectsResponsePrxHelper result = new ScheduledObjectsResponsePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    protected Ice._ObjectDelM __createDelegateM() {
        return new _ScheduledObjectsResponseDelM();
    }

    protected Ice._ObjectDelD __createDelegateD() {
        return new _ScheduledObjectsResponseDelD();
    }

    /**
     * Must stay equal to ScheduledObjectsResponse.__ids, since checkedCast sends the first entry
     * to the target.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledObjectsResponse",
        "::Ice::Object"
    };
}
