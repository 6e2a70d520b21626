/*
 * Turns generic Ice proxies into ProfileItemOperationPrx and reads or writes them on a
 * BasicStream. The checked casts confirm the type with the target through ice_isA and give null on
 * a negative answer. The unchecked casts skip that check. A proxy that already implements the
 * interface is reused; any other proxy has its state copied into a fresh helper. Variants that
 * take a facet test or wrap the facet proxy instead of the original.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import java.util.Map;

public final class ProfileItemOperationPrxHelper extends Ice.ObjectPrxHelperBase implements ProfileItemOperationPrx
{
    public static ProfileItemOperationPrx
    checkedCast(Ice.ObjectPrx __obj)
    {
        // A null input skips every branch and returns null.
        ProfileItemOperationPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // No remote call is made when the cast succeeds.
                __d = (ProfileItemOperationPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The type check is a request to the target, so it may block or throw on
                // communication errors. A negative answer returns null.
                if(__obj.ice_isA(ice_staticId()))
                {
                    ProfileItemOperationPrxHelper __h = new ProfileItemOperationPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ProfileItemOperationPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ProfileItemOperationPrx __d = null;
        if(__obj != null)
        {
            // The facet proxy is checked without trying the cast shortcut. Only a missing facet is
            // turned into null; other failures reach the caller.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    ProfileItemOperationPrxHelper __h = new ProfileItemOperationPrxHelper();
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

    public static ProfileItemOperationPrx
    checkedCast(Ice.ObjectPrx __obj, Map<String, String> __ctx)
    {
        ProfileItemOperationPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (ProfileItemOperationPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // The context map travels with the ice_isA request; otherwise this behaves like
                // the one-argument form.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    ProfileItemOperationPrxHelper __h = new ProfileItemOperationPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static ProfileItemOperationPrx
    checkedCast(Ice.ObjectPrx __obj, String __facet, Map<String, String> __ctx)
    {
        ProfileItemOperationPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // Sends ice_isA to the facet proxy with __ctx attached.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    ProfileItemOperationPrxHelper __h = new ProfileItemOperationPrxHelper();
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

    public static ProfileItemOperationPrx
    uncheckedCast(Ice.ObjectPrx __obj)
    {
        ProfileItemOperationPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // Nothing checks the target's type; any non-null proxy is accepted.
                __d = (ProfileItemOperationPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                ProfileItemOperationPrxHelper __h = new ProfileItemOperationPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static ProfileItemOperationPrx
    uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        ProfileItemOperationPrx __d = null;
        if(__obj != null)
        {
            // The facet is used whether or not it exists on the target.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            ProfileItemOperationPrxHelper __h = new ProfileItemOperationPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static void
    __write(IceInternal.BasicStream __os, ProfileItemOperationPrx v)
    {
        __os.writeProxy(v);
    }

    public static ProfileItemOperationPrx
    __read(IceInternal.BasicStream __is)
    {
        // A null proxy yields null; any other proxy is wrapped in a new helper that carries its
        // state.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            ProfileItemOperationPrxHelper result = new ProfileItemOperationPrxHelper();
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    protected Ice._ObjectDelM
    __createDelegateM()
    {
        // Returns a new delegate of this type's delegate class on every call.
        return new _ProfileItemOperationDelM();
    }

    protected Ice._ObjectDelD
    __createDelegateD()
    {
        return new _ProfileItemOperationDelD();
    }

    /**
     * Mirrors ProfileItemOperation.__ids; element 0 must remain this type's id, because
     * ice_staticId and every checkedCast rely on it.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileItemOperation",
        "::Ice::Object"
    };

    public static String
    ice_staticId()
    {
        return __ids[0];
    }
}
