/*
 * Converts generic proxies to SendTimeProgramActionPrx and reads or writes them on a BasicStream.
 * Checked casts verify the type remotely with ice_isA against __ids[0], unless a plain Java cast
 * already succeeds. Unchecked casts wrap without any round trip. Every new helper gets its target
 * from the source proxy through __copyFrom.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectPrxHelperBase;
import Ice._ObjectDelD;
import Ice._ObjectDelM;

import IceInternal.BasicStream;

public final class SendTimeProgramActionPrxHelper extends ObjectPrxHelperBase implements SendTimeProgramActionPrx
{
    public static SendTimeProgramActionPrx __read(BasicStream __is)
    {
        // A null proxy read from the stream gives a null result, not an empty helper.
        Ice.ObjectPrx proxy = __is.readProxy();
        if(proxy != null)
        {
            SendTimeProgramActionPrxHelper result = new SendTimeProgramActionPrxHelper();
            // The fresh helper takes over the untyped proxy via __copyFrom, so both refer to the
            // same target.
            result.__copyFrom(proxy);
            return result;
        }
        return null;
    }

    public static void __write(BasicStream __os, SendTimeProgramActionPrx v)
    {
        __os.writeProxy(v);
    }

    public static SendTimeProgramActionPrx checkedCast(Ice.ObjectPrx __obj)
    {
        SendTimeProgramActionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // If the object already implements the typed interface, the cast itself succeeds
                // and no remote request is sent.
                __d = (SendTimeProgramActionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Otherwise the target is asked remotely. A negative answer keeps the result null,
                // and any Ice exception from the request propagates out.
                if(__obj.ice_isA(ice_staticId()))
                {
                    SendTimeProgramActionPrxHelper __h = new SendTimeProgramActionPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static SendTimeProgramActionPrx checkedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SendTimeProgramActionPrx __d = null;
        if(__obj != null)
        {
            // The facet variants skip the local cast attempt and always query a proxy built for
            // the named facet.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                if(__bb.ice_isA(ice_staticId()))
                {
                    SendTimeProgramActionPrxHelper __h = new SendTimeProgramActionPrxHelper();
                    __h.__copyFrom(__bb);
                    __d = __h;
                }
            }
            catch(Ice.FacetNotExistException ex)
            {
            }
        }
        // FacetNotExistException is caught and ignored above, so an absent facet is
        // indistinguishable from a wrong type: both return null.
        return __d;
    }

    public static SendTimeProgramActionPrx checkedCast(Ice.ObjectPrx __obj, java.util.Map<String, String> __ctx)
    {
        SendTimeProgramActionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                __d = (SendTimeProgramActionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                // Identical to the plain checked cast, except that the context map is sent with
                // the ice_isA request.
                if(__obj.ice_isA(ice_staticId(), __ctx))
                {
                    SendTimeProgramActionPrxHelper __h = new SendTimeProgramActionPrxHelper();
                    __h.__copyFrom(__obj);
                    __d = __h;
                }
            }
        }
        return __d;
    }

    public static SendTimeProgramActionPrx checkedCast(Ice.ObjectPrx __obj, String __facet,
            java.util.Map<String, String> __ctx)
    {
        SendTimeProgramActionPrx __d = null;
        if(__obj != null)
        {
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            try
            {
                // The context accompanies the remote check against the facet proxy. A missing
                // facet still ends in null.
                if(__bb.ice_isA(ice_staticId(), __ctx))
                {
                    SendTimeProgramActionPrxHelper __h = new SendTimeProgramActionPrxHelper();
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

    public static SendTimeProgramActionPrx uncheckedCast(Ice.ObjectPrx __obj)
    {
        SendTimeProgramActionPrx __d = null;
        if(__obj != null)
        {
            try
            {
                // No remote check here. An already-typed proxy is returned unchanged, and any
                // other proxy is wrapped regardless of what the target implements.
                __d = (SendTimeProgramActionPrx)__obj;
            }
            catch(ClassCastException ex)
            {
                SendTimeProgramActionPrxHelper __h = new SendTimeProgramActionPrxHelper();
                __h.__copyFrom(__obj);
                __d = __h;
            }
        }
        return __d;
    }

    public static SendTimeProgramActionPrx uncheckedCast(Ice.ObjectPrx __obj, String __facet)
    {
        SendTimeProgramActionPrx __d = null;
        if(__obj != null)
        {
            // Always wraps a new facet proxy in a fresh helper, without trying the direct cast.
            Ice.ObjectPrx __bb = __obj.ice_facet(__facet);
            SendTimeProgramActionPrxHelper __h = new SendTimeProgramActionPrxHelper();
            __h.__copyFrom(__bb);
            __d = __h;
        }
        return __d;
    }

    public static String ice_staticId()
    {
        // Returns this interface's own id, which sits at index 0 of __ids.
        return __ids[0];
    }

    @Override
    protected _ObjectDelD __createDelegateD()
    {
        // Supplies the base proxy class with the delegate used for direct, collocated dispatch.
        return new _SendTimeProgramActionDelD();
    }

    @Override
    protected _ObjectDelM __createDelegateM()
    {
        // Supplies the base proxy class with the delegate that marshals calls over a connection.
        return new _SendTimeProgramActionDelM();
    }

    /**
     * ice_staticId reads index 0, so this type's own id must stay first, with the base object id
     * after it.
     */
    public static final String[] __ids =
    {
            "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SendTimeProgramAction",
            "::Ice::Object"
    };

}
