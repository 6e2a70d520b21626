/*
 * Receives session calls on the server side. __dispatch looks the operation name up in the sorted
 * __all table and routes it to a static ___ helper. Each helper checks the operation mode, decodes
 * the arguments from the request encapsulation, calls the abstract servant method and writes the
 * result to the reply stream. Type identity comes from __ids, whose first entry is this type's id.
 * Subclasses supply the methods that take a Current; the overloads without one forward with a null
 * Current. Stream-based marshaling always fails, and copying state is refused.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.OperationNotExistException;

import IceInternal.BasicStream;
import IceInternal.Incoming;

import java.util.Arrays;

public abstract class _SessionServantDisp extends Ice.ObjectImpl implements SessionServant
{
    /**
     * Not sorted ("::Ice..." sorts before "::Welvera..."), so ice_isA searches it linearly.
     */
    public static final String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::Contracts::SessionServant",
        "::Ice::Object"
    };

    public static String ice_staticId()
    {
        return __ids[0];
    }

    public boolean ice_isA(String s)
    {
        // Exact string match: ice_isA("::Ice::Object") is true, and any id not in the list is
        // false.
        return Arrays.asList(__ids).contains(s);
    }

    public boolean ice_isA(String s, Current __current)
    {
        return Arrays.asList(__ids).contains(s);
    }

    public String[] ice_ids()
    {
        // The shared array itself is returned, and reordering it would move this type's id away
        // from index 0.
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[0];
    }

    public String ice_id(Current __current)
    {
        return __ids[0];
    }

    /**
     * Passes null as the Current, so implementations reached this way must cope with a missing
     * Current.
     */
    public final void CloseSession()
    {
        CloseSession(null);
    }

    public final SessionResult CreateSession(SessionRequest request)
    {
        return CreateSession(request, null);
    }

    public final SessionResult Ping()
    {
        return Ping(null);
    }

    public final Result SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request)
    {
        return SetSubscriptionConfiguration(request, null);
    }

    public final Result SubscribeToEvents(SubscribeToEventsRequest request)
    {
        return SubscribeToEvents(request, null);
    }

    public DispatchStatus
    __dispatch(Incoming __inS, Current __current)
    {
        // binarySearch needs __all in ascending String order. For example, "Ping" is found at 2
        // and reaches ___Ping, while an unknown name such as "Stop" gives a negative result.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        // Index into the sorted __all table
        switch(pos)
        {
            // Each case number is the name's position in __all, so inserting a name shifts the
            // case of every name after it.
            case 0:
            {
                return ___CloseSession(this, __inS, __current);
            }
            case 1:
            {
                return ___CreateSession(this, __inS, __current);
            }
            case 2:
            {
                return ___Ping(this, __inS, __current);
            }
            case 3:
            {
                return ___SetSubscriptionConfiguration(this, __inS, __current);
            }
            case 4:
            {
                return ___SubscribeToEvents(this, __inS, __current);
            }
            case 5:
            {
                return ___ice_id(this, __inS, __current);
            }
            case 6:
            {
                return ___ice_ids(this, __inS, __current);
            }
            case 7:
            {
                return ___ice_isA(this, __inS, __current);
            }
            case 8:
            {
                return ___ice_ping(this, __inS, __current);
            }
        }

        // Reached only if a found index had no case; the throw makes every path of the method
        // return or throw.
        assert(false);
        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * Uppercase names sort before lowercase ones in String order, which is why the servant
     * operations come before the ice_ names. A new name must go in at its sorted place.
     */
    private static final String[] __all =
    {
        "CloseSession",
        "CreateSession",
        "Ping",
        "SetSubscriptionConfiguration",
        "SubscribeToEvents",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public void
    __write(BasicStream __os)
    {
        // Writes this type's id, then an empty slice, since the class has no fields of its own,
        // and then the base slices.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(BasicStream __is, boolean __rid)
    {
        // __rid tells whether the type id still has to be consumed from the stream; the base read
        // is always asked to read its own id.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        __is.endReadSlice();
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        // Both the Ice.OutputStream and Ice.InputStream forms always throw MarshalException; only
        // BasicStream marshaling works for this type.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::Contracts::SessionServant was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::Contracts::SessionServant was not generated with stream support";
        throw ex;
    }

    public static DispatchStatus ___CloseSession(SessionServant __obj, Incoming __inS, Current __current)
    {
        // __checkMode compares the declared Normal mode with the mode the caller sent before any
        // argument is read.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // CloseSession takes no arguments, so the request carries only an empty encapsulation to
        // skip.
        __inS.is().skipEmptyEncaps();
        __obj.CloseSession(__current);
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___CreateSession(SessionServant __obj, Incoming __inS, Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SessionRequest request;
        request = new SessionRequest();
        request.__read(__is);
        __is.endReadEncaps();
        // The output stream is fetched before the servant runs, but the result is written only
        // after the servant returns normally.
        BasicStream __os = __inS.os();
        SessionResult __ret = __obj.CreateSession(request, __current);
        __ret.__write(__os);
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___Ping(SessionServant __obj, Incoming __inS, Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        __inS.is().skipEmptyEncaps();
        BasicStream __os = __inS.os();
        SessionResult __ret = __obj.Ping(__current);
        __ret.__write(__os);
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___SetSubscriptionConfiguration(SessionServant __obj, Incoming __inS, Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SetSubscriptionConfigurationRequest request;
        request = new SetSubscriptionConfigurationRequest();
        request.__read(__is);
        __is.endReadEncaps();
        BasicStream __os = __inS.os();
        Result __ret = __obj.SetSubscriptionConfiguration(request, __current);
        __ret.__write(__os);
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___SubscribeToEvents(SessionServant __obj, Incoming __inS, Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SubscribeToEventsRequestHolder request = new SubscribeToEventsRequestHolder();
        // The request arrives as a class instance. readPendingObjects must run before
        // endReadEncaps so the holder is filled before request.value is used.
        __is.readObject(request);
        __is.readPendingObjects();
        __is.endReadEncaps();
        BasicStream __os = __inS.os();
        Result __ret = __obj.SubscribeToEvents(request.value, __current);
        __ret.__write(__os);
        return DispatchStatus.DispatchOK;
    }

    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        // Always refuses, so no state can be copied into this servant from another object.
        throw new java.lang.CloneNotSupportedException();
    }
}
