/*
 * Turns plain ObjectPrx references into ScheduledObjectPrx, either checked or unchecked, and reads
 * or writes such proxies on a BasicStream. checkedCast tries a local Java cast first and asks the
 * target with ice_isA only when that cast fails. The facet variants always ask, on a proxy
 * retargeted with ice_facet. uncheckedCast never asks. Every method maps a null input to a null
 * result, and a failed check also returns null rather than throwing.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice.ObjectPrxHelperBase;

import java.util.Map;

public final class ScheduledObjectPrxHelper extends ObjectPrxHelperBase implements ScheduledObjectPrx {
    /**
     * Example: a proxy that is already a ScheduledObjectPrx comes back as the same object with no
     * call to the target; a plain proxy whose target answers false to ice_isA yields null.
     */
    public static ScheduledObjectPrx checkedCast(ObjectPrx __obj) {
        ScheduledObjectPrx __d = null;
        if (__obj != null) {
            try {
                __d = (ScheduledObjectPrx)__obj;
            }
            catch (ClassCastException ex) {
                if (__obj.ice_isA(ice_staticId())) {
                    ScheduledObjectPrxHelper __h = new ScheduledObjectPrxHelper();
                    // The new helper takes the endpoints and identity of __obj, so it addresses
                    // the same target under the narrower type.
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }

        return __d;
    }

    /**
     * No local cast is tried because the facet proxy is a new ObjectPrx, so the target is always
     * asked.
     */
    public static ScheduledObjectPrx checkedCast(ObjectPrx __obj, String __facet) {
        ScheduledObjectPrx __d = null;
        if (__obj != null) {
            ObjectPrx __bb = __obj.ice_facet(__facet);

            try {
                if (__bb.ice_isA(ice_staticId())) {
                    ScheduledObjectPrxHelper __h = new ScheduledObjectPrxHelper();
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
     * Same as the facet form above, but the context map is sent with the ice_isA request.
     */
    public static ScheduledObjectPrx checkedCast(ObjectPrx __obj, String __facet, Map<String, String> __ctx) {
        ScheduledObjectPrx __d = null;
        if (__obj != null) {
            ObjectPrx __bb = __obj.ice_facet(__facet);

            try {
                if (__bb.ice_isA(ice_staticId(), __ctx)) {
                    ScheduledObjectPrxHelper __h = new ScheduledObjectPrxHelper();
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
     * Same as the one-argument form, with the context map passed to ice_isA when a remote check is
     * needed.
     */
    public static ScheduledObjectPrx checkedCast(ObjectPrx __obj, Map<String, String> __ctx) {
        ScheduledObjectPrx __d = null;
        if (__obj != null) {
            try {
                __d = (ScheduledObjectPrx)__obj;
            }
            catch (ClassCastException ex) {
                if (__obj.ice_isA(ice_staticId(), __ctx)) {
                    ScheduledObjectPrxHelper __h = new ScheduledObjectPrxHelper();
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
     * Only the Java type changes; a wrong target type shows up at the first real call, not here.
     */
    public static ScheduledObjectPrx uncheckedCast(ObjectPrx __obj) {
        ScheduledObjectPrx __d = null;
        if (__obj != null) {
            try {
                __d = (ScheduledObjectPrx)__obj;
            }
            catch (ClassCastException ex) {
                ScheduledObjectPrxHelper __h = new ScheduledObjectPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }

        return __d;
    }

    /**
     * Unlike the one-argument form, this always builds a new helper, because ice_facet returns a
     * different proxy.
     */
    public static ScheduledObjectPrx uncheckedCast(ObjectPrx __obj, String __facet) {
        ScheduledObjectPrx __d = null;
        if (__obj != null) {
            ObjectPrx __bb = __obj.ice_facet(__facet);
            ScheduledObjectPrxHelper __h = new ScheduledObjectPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }

        return __d;
    }

    public static void __write(IceInternal.BasicStream __os, ScheduledObjectPrx v) {
        __os.writeProxy(v);
    }

    /**
     * A null proxy on the wire reads back as null; any other is wrapped without a type check.
     */
    public static ScheduledObjectPrx __read(IceInternal.BasicStream __is) {
        ObjectPrx proxy = __is.readProxy();
        if (proxy != null) {
            ScheduledObjectPrxHelper result = new ScheduledObjectPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    protected Ice._ObjectDelM __createDelegateM() {
        return new _ScheduledObjectDelM();
    }

    protected Ice._ObjectDelD __createDelegateD() {
        return new _ScheduledObjectDelD();
    }

    /**
     * Must match ScheduledObject.__ids, since checkedCast sends the first entry to the target for
     * ice_isA.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ScheduledObject",
        "::Ice::Object"
    };
}
