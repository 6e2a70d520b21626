package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;
import Ice._ObjectDelM;

import java.util.Map;

/**
 * Proxy helper for DeleteResourcesRequestPrx: stream marshaling and proxy casts.
 **/
public final class DeleteResourcesRequestPrxHelper extends Ice.ObjectPrxHelperBase implements DeleteResourcesRequestPrx
{
    /**
     * ice_staticId reads index 0, so this entry must stay first.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeleteResourcesRequest",
        "::Ice::Object"
    };

    /**
     * Read a DeleteResourcesRequestPrx from the Ice Stream.
     * 
     * @param __is
     *            The Ice Stream to read The Information
     * @return the DeleteResourcesRequestPrx read, or null
     */
    static public DeleteResourcesRequestPrx __read(IceInternal.BasicStream __is)
    {
        // A null proxy on the stream yields null, not an empty helper.
        Ice.ObjectPrx __proxy = __is.readProxy();
        DeleteResourcesRequestPrxHelper result;
        if (__proxy != null) {
            result = new DeleteResourcesRequestPrxHelper();
            // Copies the decoded reference into a typed helper so the result implements
            // DeleteResourcesRequestPrx.
            result.__copyFrom(__proxy);
        }
        else {
            result = null;
        }
        return result;
    }
    
    /**
     * Write in the IceStream the DeleteResourcesRequestPrx passed in parameter.
     * 
     * @param __os IceSream to write into
     * @param value Value to write in Stream
     */
    static public void __write(IceInternal.BasicStream __os, DeleteResourcesRequestPrx value)
    {
        __os.writeProxy(value);
    }

    /**
     * Try to cast the proxy passed in parameter as the DeleteResourcesRequestPrx
     * 
     * @param __obj the Proxy to cast
     * @return Success result
     */
    static public DeleteResourcesRequestPrx checkedCast(Ice.ObjectPrx __obj)
    {
        // The local Java cast runs first, so an already typed proxy is returned without contacting
        // the server.
        DeleteResourcesRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DeleteResourcesRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Only now is the remote object asked. A false answer leaves the result null;
                // exceptions other than ClassCastException propagate to the caller.
                if(__obj.ice_isA(ice_staticId()))
                {
                    DeleteResourcesRequestPrxHelper __h = new DeleteResourcesRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Try to cast the proxy passed in parameter as the DeleteResourcesRequestPrx
     * 
     * @param __obj the Proxy to cast
     * @param __ctx the context used for the runtime
     * @return Success result
     */
    static public DeleteResourcesRequestPrx checkedCast(Ice.ObjectPrx __obj, Map<String, String> __ctx)
    {
        DeleteResourcesRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DeleteResourcesRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Same check as the one-argument form, but __ctx is sent as the request context of
                // the ice_isA call.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    DeleteResourcesRequestPrxHelper __h = new DeleteResourcesRequestPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    /**
     * Try to cast the proxy passed in parameter as the DeleteResourcesRequestPrx
     * 
     * @param __obj the Proxy to cast
     * @param __facet the facet to load
     * @return Success result
     */
    static public DeleteResourcesRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        DeleteResourcesRequestPrxHelper __d = null;
        if(__obj != null)
        {
            // The facet forms have no local shortcut. The facet proxy is always checked with
            // ice_isA, even if __obj is already a DeleteResourcesRequestPrx.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            // A missing facet counts as a failed cast and yields null. Other exceptions propagate.
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    __d = new DeleteResourcesRequestPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }

    /**
     * Try to cast the proxy passed in parameter as the DeleteResourcesRequestPrx
     * 
     * @param __obj the Proxy to cast
     * @param __facet the facet to load
     * @param __ctx the context used for the runtime
     * @return Success result
     */
    static public DeleteResourcesRequestPrx checkedCast(Ice.ObjectPrx __obj, String __facet,
                                                       Map<String, String> __ctx)
    {
        DeleteResourcesRequestPrxHelper __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    __d = new DeleteResourcesRequestPrxHelper();
                    __d.__copyFrom(__bb);
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        return __d;
    }
    
    /**
     * @return the Slice type id of DeleteResourcesRequest
     */
    public static String ice_staticId()
    {
        return __ids[0];
    }
    
    /**
     * Cast the proxy passed in parameter as the DeleteResourcesRequestPrx
     * 
     * @param __obj the Proxy to cast
     * @return cast result
     */
    static public DeleteResourcesRequestPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        // No type check is made and the server is never contacted, so any non-null proxy is
        // accepted.
        DeleteResourcesRequestPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (DeleteResourcesRequestPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                DeleteResourcesRequestPrxHelper __h = new DeleteResourcesRequestPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    /**
     * Cast the proxy passed in parameter as the DeleteResourcesRequestPrx
     * 
     * @param __obj the Proxy to cast
     * @param __facet the facet to load
     * @return cast result
     */
    static public DeleteResourcesRequestPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        DeleteResourcesRequestPrxHelper __d = null;
        if(__obj != null)
        {
            // The facet is applied without checking that it exists on the target.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            __d = new DeleteResourcesRequestPrxHelper();
            __d.__copyFrom(__bb);
        }
        return __d;
    }

    /**
     * Creates the direct (collocated) proxy delegate
     * 
     * @return the _ObjectDelD used to perform operations
     */
    @Override
    protected _ObjectDelD __createDelegateD()
    {
        return new _DeleteResourcesRequestDelD();
    }


    /**
     * Creates the marshaled proxy delegate
     * 
     * @return the _ObjectDelM used to perform operations
     */
    @Override
    protected _ObjectDelM __createDelegateM()
    {
        return new _DeleteResourcesRequestDelM();
    }

}
