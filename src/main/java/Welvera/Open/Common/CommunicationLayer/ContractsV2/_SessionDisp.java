/*
 * Handles incoming Session calls. __dispatch binary-searches the sorted __all table for the
 * operation name and switches on the position to a static ___ helper. The helper checks the call
 * mode, reads the request object if there is one, calls the servant with the Current and writes
 * the returned object into the reply. Type queries are answered from the sorted __ids array. On
 * BasicStream, __write and __read handle a Session as an empty slice over the base object. The
 * Ice.OutputStream and Ice.InputStream overloads always fail with a MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Server-side base for Session. Subclasses implement the operations, and __dispatch routes incoming
 * requests to them by operation name.
 */
public abstract class _SessionDisp extends Ice.ObjectImpl implements Session
{
    /**
     * State cannot be copied into a servant of this type, and every call throws
     * CloneNotSupportedException.
     */
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Sorted for the binarySearch in ice_isA ("::Ice::Object" sorts first), so this type's own id
     * is at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::Session"
    };

    public boolean
    ice_isA(String s)
    {
        // binarySearch gives a non-negative index only on an exact match. For example,
        // "::Ice::Object" gives 0 and the Session id gives 1, while any other string gives a
        // negative value and so false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        // This is the same test as the overload without a Current, and __current is not consulted.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        // Returns the shared array itself, so a caller that changed it would also change what
        // ice_isA and ice_id see.
        return __ids;
    }

    public String[]
    ice_ids(Ice.Current __current)
    {
        return __ids;
    }

    public String
    ice_id()
    {
        return __ids[1];
    }

    public String
    ice_id(Ice.Current __current)
    {
        return __ids[1];
    }

    public static String
    ice_staticId()
    {
        // ice_staticId needs no instance, and __write uses it as the type id written ahead of the
        // Session slice.
        return __ids[1];
    }

    // The overloads without a Current forward null as the Current.
    public final ResultContainer
    CloseSession()
    {
        // A servant reached through one of these overloads receives a null Current and must not
        // dereference it.
        return CloseSession(null);
    }

    public final GetPendingEventsResult
    GetPendingEvents()
    {
        return GetPendingEvents(null);
    }

    public final GetServantProxiesResult
    GetServantProxies(GetServantProxiesRequest request)
    {
        return GetServantProxies(request, null);
    }

    public final GetServantProxyResult
    GetServantProxy(GetServantProxyRequest request)
    {
        return GetServantProxy(request, null);
    }

    public final GetSessionDataResult
    GetSessionData()
    {
        return GetSessionData(null);
    }

    public final PingResult
    Ping()
    {
        return Ping(null);
    }

    public static Ice.DispatchStatus
    ___CloseSession(Session __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Compares the Normal mode declared for the operation with the mode carried by the
        // incoming call before any input is read.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // CloseSession takes no parameters, so the request holds an empty encapsulation that is
        // skipped rather than decoded.
        __inS.is().skipEmptyEncaps();
        // The output stream is fetched before the servant runs, but the result is written only
        // after the call returns. An exception from the servant therefore leaves nothing written
        // by this helper.
        IceInternal.BasicStream __os = __inS.os();
        ResultContainer __ret = __obj.CloseSession(__current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        // This helper has no other status, and an exception from the servant propagates out of it
        // instead.
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetPendingEvents(Session __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // This runs the same checks as ___CloseSession, and the servant's GetPendingEventsResult
        // is written into the reply as a class instance.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        __inS.is().skipEmptyEncaps();
        IceInternal.BasicStream __os = __inS.os();
        GetPendingEventsResult __ret = __obj.GetPendingEvents(__current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetServantProxies(Session __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        // Unlike the parameterless helpers, this one opens the request encapsulation and decodes a
        // GetServantProxiesRequest from it.
        __is.startReadEncaps();
        GetServantProxiesRequestHolder request = new GetServantProxiesRequestHolder();
        __is.readObject(request);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        // request.value is used only after endReadEncaps, so the servant receives a fully decoded
        // object.
        GetServantProxiesResult __ret = __obj.GetServantProxies(request.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetServantProxy(Session __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        // This uses the same decoding as ___GetServantProxies, with a
        // GetServantProxyRequestHolder.
        GetServantProxyRequestHolder request = new GetServantProxyRequestHolder();
        __is.readObject(request);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        GetServantProxyResult __ret = __obj.GetServantProxy(request.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetSessionData(Session __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        __inS.is().skipEmptyEncaps();
        IceInternal.BasicStream __os = __inS.os();
        GetSessionDataResult __ret = __obj.GetSessionData(__current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___Ping(Session __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        __inS.is().skipEmptyEncaps();
        IceInternal.BasicStream __os = __inS.os();
        PingResult __ret = __obj.Ping(__current);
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
        "GetPendingEvents",
        "GetServantProxies",
        "GetServantProxy",
        "GetSessionData",
        "Ping",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public Ice.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // For example, "GetServantProxy" is found at 3 and goes to ___GetServantProxy. A name that
        // is not in the table gives a negative position.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // The unknown name is reported together with the target identity and facet taken from
            // the Current.
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
        case 0:
        {
            return ___CloseSession(this, in, __current);
        }
        case 1:
        {
            return ___GetPendingEvents(this, in, __current);
        }
        case 2:
        {
            return ___GetServantProxies(this, in, __current);
        }
        case 3:
        {
            return ___GetServantProxy(this, in, __current);
        }
        case 4:
        {
            return ___GetSessionData(this, in, __current);
        }
        case 5:
        {
            return ___Ping(this, in, __current);
        }
        case 6:
        {
            // Positions 6 to 9 are the standard Ice.Object operations, served by the inherited
            // ___ice_ helpers.
            return ___ice_id(this, in, __current);
        }
        case 7:
        {
            return ___ice_ids(this, in, __current);
        }
        case 8:
        {
            return ___ice_isA(this, in, __current);
        }
        case 9:
        {
            return ___ice_ping(this, in, __current);
        }
        }

        // This is reachable only if __all holds a name without a matching case. The throw keeps
        // the method returning normally-typed when assertions are disabled.
        assert(false);
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Writes the type id, then an empty slice for Session, then the base class's part via
        // super.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid is true when the type id has not yet been consumed. super is always asked to read
        // its own id.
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
        // Ice.OutputStream marshaling is not available for this type, and every call ends in this
        // MarshalException.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Session was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::Session was not generated with stream support";
        throw ex;
    }
}
