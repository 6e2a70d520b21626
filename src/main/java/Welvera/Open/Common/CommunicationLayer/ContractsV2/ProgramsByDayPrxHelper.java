/*
 * Turns plain Ice proxies into typed ProgramsByDayPrx proxies and reads and writes them on a
 * BasicStream. checkedCast verifies the target with a remote ice_isA call on the id in __ids[0],
 * but the forms without a facet first try a plain Java cast and skip the call when it succeeds.
 * uncheckedCast never contacts the object and just wraps the proxy. Every wrap creates a new
 * helper and copies the source proxy into it through __copyFrom; the base class gets its delegates
 * from the two factory methods at the end.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

public final class ProgramsByDayPrxHelper extends Ice.ObjectPrxHelperBase implements ProgramsByDayPrx
{
    /**
     * Type ids for the interface and its base; ice_staticId reads entry 0, so the own id must
     * remain first.
     */
    public static final String __ids[] =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramsByDay",
        "::Ice::Object"
    };

    public static ProgramsByDayPrx
    __read(BasicStream is)
    {
        // A null proxy on the stream yields null; otherwise the proxy is copied into a new typed
        // helper.
        ObjectPrx proxy = is.readProxy();
        ProgramsByDayPrxHelper helper;
        if(proxy != null)
        {
            helper = new ProgramsByDayPrxHelper();
            helper.__copyFrom(proxy);
        }
        else
        {
            helper = null;
        }
        return helper;
    }

    public static void
    __write(BasicStream os, ProgramsByDayPrx proxy)
    {
        os.writeProxy(proxy);
    }

    public static ProgramsByDayPrx
    checkedCast(ObjectPrx proxy)
    {
        if(proxy != null)
        {
            try
            {
                // A typed proxy is returned unchanged and no remote call is made.
                return (ProgramsByDayPrx)proxy;
            }
            catch(ClassCastException ex)
            {
                // Not a typed proxy: ask the remote object whether it implements the interface
                if(proxy.ice_isA(ice_staticId()))
                {
                    ProgramsByDayPrxHelper helper = new ProgramsByDayPrxHelper();
                    helper.__copyFrom(proxy);
                    return helper;
                }
            }
        }
        // Returned for a null input, or when the remote object reports it does not implement the
        // type id.
        return null;
    }

    public static ProgramsByDayPrx
    checkedCast(ObjectPrx proxy, String facet)
    {
        ProgramsByDayPrxHelper helper = null;
        if(proxy != null)
        {
            // The facet forms skip the local cast and always ask the facet remotely.
            ObjectPrx facetProxy = proxy.ice_facet(facet);
            try
            {
                ProgramsByDayPrxHelper facetHelper;
                if(facetProxy.ice_isA(ice_staticId()))
                {
                    facetHelper = new ProgramsByDayPrxHelper();
                    facetHelper.__copyFrom(facetProxy);
                }
                else
                {
                    facetHelper = null;
                }
                helper = facetHelper;
            }
            catch(FacetNotExistException ex)
            {
                // A missing facet yields a null proxy
            }
        }
        return helper;
    }

    public static ProgramsByDayPrx
    checkedCast(ObjectPrx proxy, String facet, Map<String, String> context)
    {
        ProgramsByDayPrxHelper helper = null;
        if(proxy != null)
        {
            ObjectPrx facetProxy = proxy.ice_facet(facet);
            try
            {
                ProgramsByDayPrxHelper facetHelper;
                // Same as the facet-only form, with the context map sent on the ice_isA request.
                if(facetProxy.ice_isA(ice_staticId(), context))
                {
                    facetHelper = new ProgramsByDayPrxHelper();
                    facetHelper.__copyFrom(facetProxy);
                }
                else
                {
                    facetHelper = null;
                }
                helper = facetHelper;
            }
            catch(FacetNotExistException ex)
            {
                // A missing facet yields a null proxy
            }
        }
        return helper;
    }

    public static ProgramsByDayPrx
    checkedCast(ObjectPrx proxy, Map<String, String> context)
    {
        if(proxy != null)
        {
            try
            {
                // The context only matters when the remote check runs; typed proxies return
                // immediately.
                return (ProgramsByDayPrx)proxy;
            }
            catch(ClassCastException ex)
            {
                if(proxy.ice_isA(ice_staticId(), context))
                {
                    ProgramsByDayPrxHelper helper = new ProgramsByDayPrxHelper();
                    helper.__copyFrom(proxy);
                    return helper;
                }
            }
        }
        return null;
    }

    public static String
    ice_staticId()
    {
        return __ids[0];
    }

    public static ProgramsByDayPrx
    uncheckedCast(ObjectPrx proxy)
    {
        ProgramsByDayPrx result;
        try
        {
            // No remote call: null stays null, a typed proxy is returned unchanged, and any other
            // proxy is wrapped with its type assumed, not checked.
            result = proxy != null ? (ProgramsByDayPrx)proxy : null;
        }
        catch(ClassCastException ex)
        {
            ProgramsByDayPrxHelper helper = new ProgramsByDayPrxHelper();
            helper.__copyFrom(proxy);
            result = helper;
        }
        return result;
    }

    public static ProgramsByDayPrx
    uncheckedCast(ObjectPrx proxy, String facet)
    {
        ProgramsByDayPrxHelper helper = null;
        if(proxy != null)
        {
            // Wraps the facet proxy without asking whether that facet exists.
            ObjectPrx facetProxy = proxy.ice_facet(facet);
            helper = new ProgramsByDayPrxHelper();
            helper.__copyFrom(facetProxy);
        }
        return helper;
    }

    protected _ObjectDelD
    __createDelegateD()
    {
        // The base proxy class calls these for its delegates; each call returns a new instance.
        return new _ProgramsByDayDelD();
    }

    protected _ObjectDelM
    __createDelegateM()
    {
        return new _ProgramsByDayDelM();
    }
}
