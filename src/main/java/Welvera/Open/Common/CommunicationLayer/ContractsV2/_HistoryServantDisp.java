/*
 * Server-side half of the HistoryServant contract. __dispatch looks up the incoming operation name
 * in the sorted __all table and hands the request to a static ___ helper. That helper unmarshals
 * the request object, calls the subclass's Current-taking method and marshals the result. Type
 * queries answer from the sorted __ids table. Class data goes through the BasicStream overloads of
 * __write and __read, while the Ice.OutputStream and Ice.InputStream overloads always throw
 * MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Server-side base for HistoryServant. Subclasses implement the operations, and __dispatch routes
 * incoming requests to them by operation name.
 */
public abstract class _HistoryServantDisp extends Ice.ObjectImpl implements HistoryServant
{
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        // Refuses any state copy by always throwing CloneNotSupportedException.
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Sorted for the binarySearch in ice_isA ("::Ice::Object" sorts first), so this type's own id
     * is at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryServant"
    };

    public boolean
    ice_isA(String s)
    {
        // binarySearch gives correct answers only because __ids is sorted. A hit gives an index of
        // 0 or more, and a miss gives a negative insertion point. For example, "::Ice::Object"
        // gives 0, so the result is true, while "::Other" gives a negative value, so the result is
        // false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        // The Current is ignored; the answer depends only on the id.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        // Returns the shared static array, not a copy. Callers must not change it, since ice_isA
        // relies on its order.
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
        // Static, so callers can get the id from the class alone; __write writes this value as the
        // type id.
        return __ids[1];
    }

    // The overloads without a Current forward null as the Current.
    public final GetHistoryItemDataResult
    GetHistoryItemData(GetHistoryItemDataRequest getHistoryItemDataRequest)
    {
        return GetHistoryItemData(getHistoryItemDataRequest, null);
    }

    public final ResultContainer
    SetHistoryItemData(SetHistoryItemDataRequest setHistoryItemDataRequest)
    {
        return SetHistoryItemData(setHistoryItemDataRequest, null);
    }

    public final GetHistoryItemsResult
    GetHistoryItems(GetHistoryItemsRequest getHistoryItemsRequest)
    {
        return GetHistoryItems(getHistoryItemsRequest, null);
    }

    public final ResultContainer
    SetHistoryItem(SetHistoryItemRequest setHistoryItemRequest)
    {
        return SetHistoryItem(setHistoryItemRequest, null);
    }

    public final ResultContainer
    SetHistoryItems(SetHistoryItemsRequest setHistoryItemsRequest)
    {
        return SetHistoryItems(setHistoryItemsRequest, null);
    }

    public static Ice.DispatchStatus
    ___GetHistoryItemData(HistoryServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // The mode sent by the caller is checked against Normal before any parameter is read.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        GetHistoryItemDataRequestHolder getHistoryItemDataRequest = new GetHistoryItemDataRequestHolder();
        __is.readObject(getHistoryItemDataRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        // The output stream is taken before the servant runs, but the result is written only after
        // the servant returns. An exception from the servant leaves this method before anything is
        // written.
        IceInternal.BasicStream __os = __inS.os();
        // The holder's value is the decoded request. The Current is passed through unchanged, so
        // the servant sees the id, facet, operation and context of the call.
        GetHistoryItemDataResult __ret = __obj.GetHistoryItemData(getHistoryItemDataRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        // DispatchOK is returned only after the result and its pending objects are marshaled.
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___SetHistoryItemData(HistoryServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SetHistoryItemDataRequestHolder setHistoryItemDataRequest = new SetHistoryItemDataRequestHolder();
        __is.readObject(setHistoryItemDataRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        // The servant's ResultContainer is written back as a class instance, followed by its
        // pending objects.
        ResultContainer __ret = __obj.SetHistoryItemData(setHistoryItemDataRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetHistoryItems(HistoryServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        GetHistoryItemsRequestHolder getHistoryItemsRequest = new GetHistoryItemsRequestHolder();
        __is.readObject(getHistoryItemsRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        // The GetHistoryItemsResult goes back in the same way.
        GetHistoryItemsResult __ret = __obj.GetHistoryItems(getHistoryItemsRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___SetHistoryItem(HistoryServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SetHistoryItemRequestHolder setHistoryItemRequest = new SetHistoryItemRequestHolder();
        __is.readObject(setHistoryItemRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        ResultContainer __ret = __obj.SetHistoryItem(setHistoryItemRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___SetHistoryItems(HistoryServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SetHistoryItemsRequestHolder setHistoryItemsRequest = new SetHistoryItemsRequestHolder();
        __is.readObject(setHistoryItemsRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        // Same read, call and write order as the other four helpers.
        ResultContainer __ret = __obj.SetHistoryItems(setHistoryItemsRequest.value, __current);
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
        "GetHistoryItemData",
        "GetHistoryItems",
        "SetHistoryItem",
        "SetHistoryItemData",
        "SetHistoryItems",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public Ice.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // Finds the operation by binary search over the sorted __all. For example, "ice_ping"
        // gives 8 and "GetHistoryItems" gives 1, while a name not in the table gives a negative
        // value.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // Unknown names are rejected with the target's id, facet and the operation name.
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        // Each case number must equal the position of its name in __all. Inserting a name into the
        // table shifts the later positions, so the cases must shift with it.
        switch(pos)
        {
        case 0:
        {
            return ___GetHistoryItemData(this, in, __current);
        }
        case 1:
        {
            return ___GetHistoryItems(this, in, __current);
        }
        case 2:
        {
            return ___SetHistoryItem(this, in, __current);
        }
        case 3:
        {
            return ___SetHistoryItemData(this, in, __current);
        }
        case 4:
        {
            return ___SetHistoryItems(this, in, __current);
        }
        case 5:
        {
            // Positions 5 to 8 go to the inherited ___ice_ helpers rather than to HistoryServant
            // operations.
            return ___ice_id(this, in, __current);
        }
        case 6:
        {
            return ___ice_ids(this, in, __current);
        }
        case 7:
        {
            return ___ice_isA(this, in, __current);
        }
        case 8:
        {
            return ___ice_ping(this, in, __current);
        }
        }

        // Unreachable for positions 0 to 8. The assert fires only when assertions are enabled, and
        // the throw still ends the method with an exception when they are not.
        assert(false);
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Writes the type id, then an empty slice for this type, then the base's part. __read must
        // consume them in the same order.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid tells whether the type id is still unread. The base's __read is always passed
        // true.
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
        // Both stream-API overloads always fail with MarshalException, so only BasicStream
        // marshaling works for this type.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryServant was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::HistoryServant was not generated with stream support";
        throw ex;
    }
}
