/*
 * Converts untyped Ice proxies into typed ProgramIdsByStatePrx proxies and moves them on and off a
 * BasicStream. The checked casts confirm the type with a remote ice_isA call on the id in
 * __ids[0], except where the one- and two-argument-with-context forms can return a proxy that
 * already has the interface type. The unchecked casts only wrap the proxy and never contact the
 * object. Each wrap builds a new helper and copies the source proxy into it with __copyFrom; the
 * base class then asks the two factory methods at the end for its delegates.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.FacetNotExistException;
import Ice.ObjectPrx;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

import java.util.Map;

public final class ProgramIdsByStatePrxHelper extends Ice.ObjectPrxHelperBase implements ProgramIdsByStatePrx
{
    /**
     * Ice type ids of the interface and its base; ice_staticId returns entry 0, so this type's own
     * id must stay first.
     */
    public static final String __ids[] =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProgramIdsByState",
        "::Ice::Object"
    };

    public static ProgramIdsByStatePrx
    __read(BasicStream is)
    {
        // A null proxy from the stream comes back as null; any other proxy is copied into a fresh
        // typed helper.
        ObjectPrx proxy = is.readProxy();
        ProgramIdsByStatePrxHelper helper;
        if(proxy != null)
        {
            helper = new ProgramIdsByStatePrxHelper();
            helper.__copyFrom(proxy);
        }
        else
        {
            helper = null;
        }
        return helper;
    }

    public static void
    __write(BasicStream os, ProgramIdsByStatePrx proxy)
    {
        os.writeProxy(proxy);
    }

    public static ProgramIdsByStatePrx
    checkedCast(ObjectPrx proxy)
    {
        if(proxy != null)
        {
            try
            {
                // A proxy that already has the typed interface is returned as is, with no remote
                // call.
                return (ProgramIdsByStatePrx)proxy;
            }
            catch(ClassCastException ex)
            {
                // Not a typed proxy: ask the remote object whether it implements the interface
                if(proxy.ice_isA(ice_staticId()))
                {
                    ProgramIdsByStatePrxHelper helper = new ProgramIdsByStatePrxHelper();
                    helper.__copyFrom(proxy);
                    return helper;
                }
            }
        }
        // Reached for a null input, or when the remote object says it does not implement the type
        // id.
        return null;
    }

    public static ProgramIdsByStatePrx
    checkedCast(ObjectPrx proxy, String facet)
    {
        ProgramIdsByStatePrxHelper helper = null;
        if(proxy != null)
        {
            // Unlike the one-argument form, there is no local cast first: the facet proxy is
            // always checked remotely.
            ObjectPrx facetProxy = proxy.ice_facet(facet);
            try
            {
                ProgramIdsByStatePrxHelper facetHelper;
                if(facetProxy.ice_isA(ice_staticId()))
                {
                    facetHelper = new ProgramIdsByStatePrxHelper();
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

    public static ProgramIdsByStatePrx
    checkedCast(ObjectPrx proxy, String facet, Map<String, String> context)
    {
        ProgramIdsByStatePrxHelper helper = null;
        if(proxy != null)
        {
            ObjectPrx facetProxy = proxy.ice_facet(facet);
            try
            {
                ProgramIdsByStatePrxHelper facetHelper;
                // Same check as the two-argument form, with the context map sent along with the
                // ice_isA request.
                if(facetProxy.ice_isA(ice_staticId(), context))
                {
                    facetHelper = new ProgramIdsByStatePrxHelper();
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

    public static ProgramIdsByStatePrx
    checkedCast(ObjectPrx proxy, Map<String, String> context)
    {
        if(proxy != null)
        {
            try
            {
                // The context is only used if the remote check runs; a proxy with the typed
                // interface returns at once.
                return (ProgramIdsByStatePrx)proxy;
            }
            catch(ClassCastException ex)
            {
                if(proxy.ice_isA(ice_staticId(), context))
                {
                    ProgramIdsByStatePrxHelper helper = new ProgramIdsByStatePrxHelper();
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

    public static ProgramIdsByStatePrx
    uncheckedCast(ObjectPrx proxy)
    {
        ProgramIdsByStatePrx result;
        try
        {
            // No remote call: null stays null, a typed proxy is returned as is, and any other
            // proxy is wrapped with its type assumed, not checked.
            result = proxy != null ? (ProgramIdsByStatePrx)proxy : null;
        }
        catch(ClassCastException ex)
        {
            ProgramIdsByStatePrxHelper helper = new ProgramIdsByStatePrxHelper();
            helper.__copyFrom(proxy);
            result = helper;
        }
        return result;
    }

    public static ProgramIdsByStatePrx
    uncheckedCast(ObjectPrx proxy, String facet)
    {
        ProgramIdsByStatePrxHelper helper = null;
        if(proxy != null)
        {
            ObjectPrx facetProxy = proxy.ice_facet(facet);
            // Wraps the facet proxy without asking whether the facet exists.
            helper = new ProgramIdsByStatePrxHelper();
            helper.__copyFrom(facetProxy);
        }
        return helper;
    }

    protected _ObjectDelD
    __createDelegateD()
    {
        // The base proxy class calls these to get its delegates; each call returns a new instance.
        return new _ProgramIdsByStateDelD();
    }

    protected _ObjectDelM
    __createDelegateM()
    {
        return new _ProgramIdsByStateDelM();
    }
}
