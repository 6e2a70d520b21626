/*
 * Server side of SessionServantV2 over Ice: __dispatch maps the requested operation name to a
 * static helper. Each helper checks the call mode, unmarshals any argument from the Incoming's
 * input stream, calls the abstract operation on the servant with the Current, and marshals the
 * result into the output stream. The type-id methods answer from the __ids table. __write and
 * __read give the servant an empty slice of its own, placed in front of the base Ice.Object data.
 * Subclasses supply only the operations that take a Current.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Server-side base for SessionServantV2. Subclasses implement the operations, and __dispatch routes
 * incoming requests to them by operation name.
 */
public abstract class _SessionServantV2Disp extends Ice.ObjectImpl implements SessionServantV2
{
    /**
     * Always throws, so servants of this type cannot have their state copied from another object.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Sorted for the binarySearch in ice_isA ("::Ice::Object" sorts first), so this type's own id
     * is at index 2.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::Contracts::SessionServant",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionServantV2"
    };

    /**
     * binarySearch gives a correct answer only while __ids stays sorted; if the table is unsorted,
     * an id that is listed can be reported as missing.
     */
    public boolean
    ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * The Current is ignored, so the answer is the same as the overload above.
     */
    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    /**
     * Index 2 holds the most-derived id. Inserting a new id that sorts before it would shift this
     * index.
     */
    public String
    ice_id()
    {
        return __ids[2];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[2];
    }

    /**
     * Static so that it can be used without an instance, as __write does when it tags the type.
     */
    public static String
    ice_staticId()
    {
        return __ids[2];
    }

    // The overloads without a Current forward null as the Current.
    public final Welvera.Open.Common.CommunicationLayer.Contracts.SessionResult
    CreateSession(Welvera.Open.Common.CommunicationLayer.Contracts.SessionRequest request)
    {
        return CreateSession(request, null);
    }

    public final void
    CloseSession()
    {
        CloseSession(null);
    }

    public final Welvera.Open.Common.CommunicationLayer.Contracts.SessionResult
    Ping()
    {
        return Ping(null);
    }

    public final Welvera.Open.Common.CommunicationLayer.Contracts.Result
    SubscribeToEvents(Welvera.Open.Common.CommunicationLayer.Contracts.SubscribeToEventsRequest request)
    {
        return SubscribeToEvents(request, null);
    }

    public final Welvera.Open.Common.CommunicationLayer.Contracts.Result
    SetSubscriptionConfiguration(Welvera.Open.Common.CommunicationLayer.Contracts.SetSubscriptionConfigurationRequest request)
    {
        return SetSubscriptionConfiguration(request, null);
    }

    public final CreateSessionProxyResult
    CreateSessionProxy(SessionProxyRequest request)
    {
        return CreateSessionProxy(request, null);
    }

    public final GetServantVersionsResult
    GetServantVersions()
    {
        return GetServantVersions(null);
    }

    public final GetSessionsDataResult
    GetSessionsData()
    {
        return GetSessionsData(null);
    }

    public static Ice.DispatchStatus
    ___CreateSession(SessionServantV2 __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Compares the mode this operation is declared with, Normal, against the mode the caller
        // sent.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        Welvera.Open.Common.CommunicationLayer.Contracts.SessionRequest request = new Welvera.Open.Common.CommunicationLayer.Contracts.SessionRequest();
        request.__read(__is);
        __is.endReadEncaps();
        // The output stream is fetched before the servant runs, but the result is written only if
        // the call returns normally. An exception from CreateSession leaves the stream unwritten
        // and propagates out of the helper.
        IceInternal.BasicStream __os = __inS.os();
        Welvera.Open.Common.CommunicationLayer.Contracts.SessionResult __ret = __obj.CreateSession(request, __current);
        __ret.__write(__os);
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___CloseSession(SessionServantV2 __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // The request has no argument, but its empty encapsulation must still be consumed.
        __inS.is().skipEmptyEncaps();
        // Nothing is written to the output stream, so the reply holds an empty result, which the
        // client skips.
        __obj.CloseSession(__current);
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___Ping(SessionServantV2 __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        __inS.is().skipEmptyEncaps();
        IceInternal.BasicStream __os = __inS.os();
        Welvera.Open.Common.CommunicationLayer.Contracts.SessionResult __ret = __obj.Ping(__current);
        __ret.__write(__os);
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___SubscribeToEvents(SessionServantV2 __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        // A holder receives the class instance because readObject fills it in only once the
        // instance is decoded.
        Welvera.Open.Common.CommunicationLayer.Contracts.SubscribeToEventsRequestHolder request = new Welvera.Open.Common.CommunicationLayer.Contracts.SubscribeToEventsRequestHolder();
        __is.readObject(request);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        Welvera.Open.Common.CommunicationLayer.Contracts.Result __ret = __obj.SubscribeToEvents(request.value, __current);
        __ret.__write(__os);
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___SetSubscriptionConfiguration(SessionServantV2 __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        Welvera.Open.Common.CommunicationLayer.Contracts.SetSubscriptionConfigurationRequest request = new Welvera.Open.Common.CommunicationLayer.Contracts.SetSubscriptionConfigurationRequest();
        request.__read(__is);
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        Welvera.Open.Common.CommunicationLayer.Contracts.Result __ret = __obj.SetSubscriptionConfiguration(request, __current);
        __ret.__write(__os);
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___CreateSessionProxy(SessionServantV2 __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SessionProxyRequestHolder request = new SessionProxyRequestHolder();
        __is.readObject(request);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        CreateSessionProxyResult __ret = __obj.CreateSessionProxy(request.value, __current);
        // The result is a class, so it goes out as a reference plus the pending instance, which
        // the client reads through CreateSessionProxyResultHolder.
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetServantVersions(SessionServantV2 __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        __inS.is().skipEmptyEncaps();
        IceInternal.BasicStream __os = __inS.os();
        GetServantVersionsResult __ret = __obj.GetServantVersions(__current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetSessionsData(SessionServantV2 __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        __inS.is().skipEmptyEncaps();
        IceInternal.BasicStream __os = __inS.os();
        GetSessionsDataResult __ret = __obj.GetSessionsData(__current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    /**
     * Sorted by String.compareTo, so the operations come before the ice_ ones. Positions match the
     * cases in __dispatch.
     */
    private static final String[] __all =
    {
        "CloseSession",
        "CreateSession",
        "CreateSessionProxy",
        "GetServantVersions",
        "GetSessionsData",
        "Ping",
        "SetSubscriptionConfiguration",
        "SubscribeToEvents",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public Ice.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // Returns a negative insertion point for any name not in __all. This includes a name with
        // the wrong case such as "ping", because String.compareTo is case-sensitive.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        // Each case number is the name's index in __all. Adding an operation means inserting its
        // name in sorted order and renumbering every case after it; for example, "Ping" is at
        // index 5, so case 5 calls ___Ping.
        switch(pos)
        {
        case 0:
        {
            return ___CloseSession(this, in, __current);
        }
        case 1:
        {
            return ___CreateSession(this, in, __current);
        }
        case 2:
        {
            return ___CreateSessionProxy(this, in, __current);
        }
        case 3:
        {
            return ___GetServantVersions(this, in, __current);
        }
        case 4:
        {
            return ___GetSessionsData(this, in, __current);
        }
        case 5:
        {
            return ___Ping(this, in, __current);
        }
        case 6:
        {
            return ___SetSubscriptionConfiguration(this, in, __current);
        }
        case 7:
        {
            return ___SubscribeToEvents(this, in, __current);
        }
        case 8:
        {
            return ___ice_id(this, in, __current);
        }
        case 9:
        {
            return ___ice_ids(this, in, __current);
        }
        case 10:
        {
            return ___ice_isA(this, in, __current);
        }
        case 11:
        {
            return ___ice_ping(this, in, __current);
        }
        }

        // Reached only if __all has more entries than the switch has cases. With assertions off,
        // it throws the same exception as an unknown name.
        assert(false);
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Writes the type id, then an empty slice because this type adds no data members, then the
        // base slices; __read below must consume them in the same order.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // The caller passes false when it has already consumed the type id itself. The base is
        // always read with true because its own id follows in the stream.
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
        // The Ice.OutputStream and Ice.InputStream overloads always throw, so only the BasicStream
        // path above can marshal this type.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionServantV2 was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionServantV2 was not generated with stream support";
        throw ex;
    }
}
