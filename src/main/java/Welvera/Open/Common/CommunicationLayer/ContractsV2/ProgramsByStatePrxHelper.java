/*
 * Turns generic Ice object proxies into typed ProgramsByStatePrx proxies and moves them on and off
 * a BasicStream. checkedCast first tries a plain Java cast; if that fails, it asks the target
 * object through ice_isA whether it supports __ids[0], and only then wraps the proxy.
 * uncheckedCast wraps the proxy without that remote check. Each wrap creates a new helper and
 * fills it with __copyFrom, so the result has the source proxy's settings. __write and __read pair
 * up, and null is carried through both directions.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

public final class ProgramsByStatePrxHelper extends ObjectPrxHelperBase implements ProgramsByStatePrx
{
    /**
     * Ice calls these two factories to get the delegate objects that carry out invocations on this
     * proxy; for this type they return the ProgramsByState delegate classes.
     */
    @Override
    protected _ObjectDelM __createDelegateM()
    {
        return new _ProgramsByStateDelM();
    }

    @Override
    protected _ObjectDelD __createDelegateD()
    {
        return new _ProgramsByStateDelD();
    }

    /**
     * A null proxy is passed straight to writeProxy, and __read turns it back into null.
     */
    public static void __write(BasicStream __os, ProgramsByStatePrx v)
    {
        __os.writeProxy(v);
    }

    public static ProgramsByStatePrx __read(BasicStream __is)
    {
        Ice.ObjectPrx proxy = __is.readProxy();
        // readProxy yields null for a null proxy on the wire; in that case no helper is built and
        // null is returned.
        if(proxy != null)
        {
            ProgramsByStatePrxHelper result = new ProgramsByStatePrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    /**
     * Index 0 is this interface's own type id, and ice_staticId and every checkedCast depend on
     * that position.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramsByState",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    /**
     * Returns null for a null input and also when the object reports that it is not a
     * ProgramsByState, so callers must check for null.
     */
    public static ProgramsByStatePrx checkedCast(Ice.ObjectPrx __obj)
    {
        ProgramsByStatePrx __d = null;
        if(__obj != null)
        {
            try
            {
                // If the proxy already implements ProgramsByStatePrx, it is returned as is and no
                // remote call is made.
                __d = (ProgramsByStatePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // ice_isA is a remote request, so this branch can throw Ice communication
                // exceptions to the caller.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ProgramsByStatePrxHelper __h = new ProgramsByStatePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Works like the one-argument checkedCast, but sends __ctx as the request context of the
     * ice_isA call.
     */
    public static ProgramsByStatePrx checkedCast(Ice.ObjectPrx __obj, Map<String, String> __ctx)
    {
        ProgramsByStatePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ProgramsByStatePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ProgramsByStatePrxHelper __h = new ProgramsByStatePrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * The facet variants skip the local cast, because ice_facet always gives a different proxy
     * that must be checked remotely.
     */
    public static ProgramsByStatePrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ProgramsByStatePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // FacetNotExistException is caught so that a missing facet gives null and not an
            // exception; any other failure still reaches the caller.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    ProgramsByStatePrxHelper __h = new ProgramsByStatePrxHelper();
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

    /**
     * Facet check that also sends __ctx as the context of the ice_isA request.
     */
    public static ProgramsByStatePrx checkedCast(Ice.ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        ProgramsByStatePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ProgramsByStatePrxHelper __h = new ProgramsByStatePrxHelper();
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

    /**
     * Makes no remote call, so a wrong type only shows up when an operation is later invoked
     * through the result.
     */
    public static ProgramsByStatePrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        ProgramsByStatePrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ProgramsByStatePrx)__obj;
            }
            catch(ClassCastException ex)
            {
                ProgramsByStatePrxHelper __h = new ProgramsByStatePrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Never tests the type, even locally: for any non-null input it builds a new helper on the
     * facet proxy.
     */
    public static ProgramsByStatePrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ProgramsByStatePrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ProgramsByStatePrxHelper __h = new ProgramsByStatePrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }
}
