/*
 * Lets a servant receive SessionCallback requests: __dispatch finds the operation name in the
 * sorted __all table and calls either ___ServerEventRaised or an inherited ice_ helper.
 * ___ServerEventRaised reads the event list and calls the subclass's Current-taking
 * ServerEventRaised. The ice_ methods answer type queries from __ids, and __write and __read
 * marshal the servant as an empty slice before the Ice.Object slice.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Server-side base for SessionCallback. Subclasses implement the operations, and __dispatch routes
 * incoming requests to them by operation name.
 */
public abstract class _SessionCallbackDisp extends Ice.ObjectImpl implements SessionCallback
{
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        // Always throws; state is never copied in from another object.
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Sorted for the binarySearch in ice_isA ("::Ice::Object" sorts first), so this type's own id
     * is at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionCallback"
    };

    public boolean
    ice_isA(String s)
    {
        // A hit at index 0 or 1 gives true; any other id gives a negative index and false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        // Hands out the static array itself, so a caller that changed it would disturb the order
        // that ice_isA searches.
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
        return __ids[1];
    }

    // The overloads without a Current forward null as the Current.
    public final void
    ServerEventRaised(ServerEvent[] Events)
    {
        // Final, so subclasses implement only the Current version, which must cope with the null
        // passed here.
        ServerEventRaised(Events, null);
    }

    public static Ice.DispatchStatus
    ___ServerEventRaised(SessionCallback __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Checks the request's mode against Normal before the stream is touched.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        // The list helper reads the whole ServerEvent array from the opened encapsulation.
        ServerEvent[] Events = ServerEventListHelper.read(__is);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        // Nothing is written to the output stream, since the operation returns no value.
        __obj.ServerEventRaised(Events, __current);
        return Ice.DispatchStatus.DispatchOK;
    }

    /**
     * Sorted by String.compareTo, so the operations come before the ice_ ones. Positions match the
     * cases in __dispatch.
     */
    private static final String[] __all =
    {
        "ServerEventRaised",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public Ice.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // 'S' sorts before 'i', so "ServerEventRaised" is index 0 and the ice_ names take 1 to 4;
        // an unknown name gives a negative index.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
        case 0:
        {
            return ___ServerEventRaised(this, in, __current);
        }
        case 1:
        {
            return ___ice_id(this, in, __current);
        }
        case 2:
        {
            return ___ice_ids(this, in, __current);
        }
        case 3:
        {
            return ___ice_isA(this, in, __current);
        }
        case 4:
        {
            return ___ice_ping(this, in, __current);
        }
        }

        // Reached only if __all and the cases disagree; the throw ends the method without a value.
        assert(false);
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Empty slice, since this type adds no data, followed by the Ice.Object slice.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // Reads the type id only when the caller has not already consumed it.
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
        // Always throws, so this type cannot go through the Ice.OutputStream or Ice.InputStream
        // API.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionCallback was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::SessionCallback was not generated with stream support";
        throw ex;
    }
}
