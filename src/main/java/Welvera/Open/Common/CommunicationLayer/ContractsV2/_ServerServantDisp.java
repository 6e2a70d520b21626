/*
 * Lets a servant receive ServerServant requests: __dispatch looks the operation name up in the
 * sorted __all table and calls the matching static ___ method. That method reads the in-parameters
 * from the Incoming's input stream, calls the subclass's Current-taking implementation, and writes
 * the returned class instance to the output stream. The ice_ methods answer type queries from the
 * sorted __ids table. __write and __read marshal the servant itself as an empty slice for this
 * type followed by the Ice.Object slice, while the Ice.OutputStream and Ice.InputStream overloads
 * always refuse.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Server-side base for ServerServant. Subclasses implement the operations, and __dispatch routes
 * incoming requests to them by operation name.
 */
public abstract class _ServerServantDisp extends Ice.ObjectImpl implements ServerServant
{
    /**
     * Always throws, so no state can be copied into this servant from another object.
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
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerServant"
    };

    /**
     * Binary search on the sorted __ids: "::Ice::Object" is found at 0 and the own id at 1, so
     * both give true; any other string gives a negative index and false.
     */
    public boolean
    ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Same lookup as the overload above; the Current is not used.
     */
    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Returns the static array itself, not a copy; altering it would break the sort order that
     * ice_isA relies on.
     */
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

    /**
     * Static, so the id is available without an instance; __write uses it as the type id of this
     * type's slice.
     */
    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    // The overloads without a Current forward null as the Current.
    public final ResultContainer
    ClearJournal(JournalFiltersRequest filters)
    {
        // These overloads are final, so a subclass implements only the abstract Current-taking
        // versions; an implementation reached through them gets a null Current and must check
        // before dereferencing it.
        return ClearJournal(filters, null);
    }

    public final ResultContainer
    ConnectMediaCoupler(ConnectMediaCouplerRequest connectionInfo)
    {
        return ConnectMediaCoupler(connectionInfo, null);
    }

    public final ControllerStatusResult
    GetControllerStatus()
    {
        return GetControllerStatus(null);
    }

    public final EphemerideInfoResult
    GetEphemerideInfo()
    {
        return GetEphemerideInfo(null);
    }

    public final GetEphemeridesResult
    GetEphemerides(GetEphemeridesRequest ephemeridesRequestInfo)
    {
        return GetEphemerides(ephemeridesRequestInfo, null);
    }

    public final GetJournalResult
    GetJournal(JournalFiltersRequest filters)
    {
        return GetJournal(filters, null);
    }

    public final ServerInfoDataResult
    GetServerInfoData()
    {
        return GetServerInfoData(null);
    }

    public final ResultContainer
    RestartServer()
    {
        return RestartServer(null);
    }

    public static Ice.DispatchStatus
    ___ClearJournal(ServerServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Checks the request's operation mode against Normal before anything is read from the
        // stream.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        // The in-parameters arrive in one encapsulation, opened here and closed by endReadEncaps.
        __is.startReadEncaps();
        // A holder is used because readObject may fill it only later, when the instance is patched
        // in; filters.value is read only after the encapsulation is closed.
        JournalFiltersRequestHolder filters = new JournalFiltersRequestHolder();
        __is.readObject(filters);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        ResultContainer __ret = __obj.ClearJournal(filters.value, __current);
        // The result is a class instance, so writeObject only queues it and writePendingObjects
        // then writes the queued instances into the reply.
        __os.writeObject(__ret);
        __os.writePendingObjects();
        // No exception is caught in this method; anything the implementation throws propagates to
        // the caller of __dispatch.
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___ConnectMediaCoupler(ServerServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        // Read in place through its own __read, with no holder and no readPendingObjects, unlike
        // the parameters of ClearJournal and GetEphemerides.
        ConnectMediaCouplerRequest connectionInfo = new ConnectMediaCouplerRequest();
        connectionInfo.__read(__is);
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        ResultContainer __ret = __obj.ConnectMediaCoupler(connectionInfo, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetControllerStatus(ServerServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // No in-parameters: the empty encapsulation is skipped so the input stream is consumed
        // before the call.
        __inS.is().skipEmptyEncaps();
        IceInternal.BasicStream __os = __inS.os();
        ControllerStatusResult __ret = __obj.GetControllerStatus(__current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetEphemerideInfo(ServerServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        __inS.is().skipEmptyEncaps();
        IceInternal.BasicStream __os = __inS.os();
        EphemerideInfoResult __ret = __obj.GetEphemerideInfo(__current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetEphemerides(ServerServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        GetEphemeridesRequestHolder ephemeridesRequestInfo = new GetEphemeridesRequestHolder();
        __is.readObject(ephemeridesRequestInfo);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        GetEphemeridesResult __ret = __obj.GetEphemerides(ephemeridesRequestInfo.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetJournal(ServerServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        JournalFiltersRequestHolder filters = new JournalFiltersRequestHolder();
        __is.readObject(filters);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        GetJournalResult __ret = __obj.GetJournal(filters.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetServerInfoData(ServerServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        __inS.is().skipEmptyEncaps();
        IceInternal.BasicStream __os = __inS.os();
        ServerInfoDataResult __ret = __obj.GetServerInfoData(__current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___RestartServer(ServerServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        __inS.is().skipEmptyEncaps();
        IceInternal.BasicStream __os = __inS.os();
        ResultContainer __ret = __obj.RestartServer(__current);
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
        "ClearJournal",
        "ConnectMediaCoupler",
        "GetControllerStatus",
        "GetEphemerideInfo",
        "GetEphemerides",
        "GetJournal",
        "GetServerInfoData",
        "RestartServer",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public Ice.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // Binary search over __all. For example, "GetEphemerideInfo" sorts before "GetEphemerides"
        // because 'I' is smaller than 's', so it lands at index 3 and reaches case 3. A new
        // operation must go into __all at its sorted place, and every case after it must be
        // renumbered.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // A name that is not in __all gives a negative index, and the client is told that the
            // operation doesn't exist for this identity and facet.
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
        case 0:
        {
            return ___ClearJournal(this, in, __current);
        }
        case 1:
        {
            return ___ConnectMediaCoupler(this, in, __current);
        }
        case 2:
        {
            return ___GetControllerStatus(this, in, __current);
        }
        case 3:
        {
            return ___GetEphemerideInfo(this, in, __current);
        }
        case 4:
        {
            return ___GetEphemerides(this, in, __current);
        }
        case 5:
        {
            return ___GetJournal(this, in, __current);
        }
        case 6:
        {
            return ___GetServerInfoData(this, in, __current);
        }
        case 7:
        {
            return ___RestartServer(this, in, __current);
        }
        case 8:
        {
            // The four ice_ operations are handled by inherited helpers; in sorted order they take
            // indices 8 to 11.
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

        // Every index __all can yield has a case, so control gets here only if __all and the cases
        // fall out of step; the throw satisfies Java's rule that a non-void method cannot fall off
        // its end.
        assert(false);
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Writes the own type id, then an empty slice because this type adds no data members, then
        // hands on to the Ice.Object slice.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid says whether the type id is still in the stream; when the caller has already
        // consumed it, it is not read again.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        __is.endReadSlice();
        // Passes true so that the base slice's own type id is read before its data.
        super.__read(__is, true);
    }

    public void
    __write(Ice.OutputStream __outS)
    {
        // Always throws, so ServerServant servants cannot be written through the Ice.OutputStream
        // API.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerServant was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        // The reading counterpart also always throws.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ServerServant was not generated with stream support";
        throw ex;
    }
}
