/*
 * Connects a server-side ResourceTransferServant implementation to incoming Ice requests.
 * __dispatch looks the operation name up in a sorted table and hands the request to a static
 * per-operation routine, which checks the call mode, unmarshals the request object, calls the
 * subclass's two-argument method and writes the result into the reply. The type-id table answers
 * the ice_isA, ice_id and ice_ids queries, and __write and __read frame this type as an empty
 * slice when it is marshalled. Both tables depend on their sort order, so any entry added must
 * keep that order.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Server-side base for ResourceTransferServant. Subclasses implement the operations, and __dispatch
 * routes incoming requests to them by operation name.
 */
public abstract class _ResourceTransferServantDisp extends Ice.ObjectImpl implements ResourceTransferServant
{
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        // The class has no fields, and copying state from another object is refused in every case.
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Sorted for the binarySearch in ice_isA ("::Ice::Object" sorts first), so this type's own id
     * is at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourceTransferServant"
    };

    public boolean
    ice_isA(String s)
    {
        // Example: "::Ice::Object" is found at index 0 and gives true; any id other than the two
        // entries gives a negative index and false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        // The Current is not consulted; the answer depends only on the id.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        // The shared static array itself is returned, so a caller that changed it would alter what
        // every instance reports and could break the binary search.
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
        // Index 1 holds this type's id only while the array stays sorted with "::Ice::Object"
        // first.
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
        // Static form of the same id, used by __write to tag the marshalled type.
        return __ids[1];
    }

    // The overloads without a Current forward null as the Current.
    public final ResultContainer
    DeleteResource(DeleteResourceRequest Request)
    {
        // These forwards are final, so a subclass overrides only the Current-taking form, which is
        // the one the dispatch routines call.
        return DeleteResource(Request, null);
    }

    public final ResultContainer
    DeleteResources(DeleteResourcesRequest Request)
    {
        return DeleteResources(Request, null);
    }

    public final ResourceResult
    GetResource(GetResourceRequest Request)
    {
        return GetResource(Request, null);
    }

    public final ResourceInfoListResult
    GetResourceInfoList(ResourceInfoListRequest Request)
    {
        return GetResourceInfoList(Request, null);
    }

    public final ServerCapabilitiesResult
    GetServerCapabilities()
    {
        return GetServerCapabilities(null);
    }

    public final ResultContainer
    SetResourceMetadata(SetResourceMetadataRequest Request)
    {
        return SetResourceMetadata(Request, null);
    }

    public final ResultContainer
    SetResourcesMetadata(SetResourcesMetadataRequest Request)
    {
        return SetResourcesMetadata(Request, null);
    }

    public static Ice.DispatchStatus
    ___DeleteResource(ResourceTransferServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // __checkMode compares the mode the client sent with Normal and rejects a mismatch before
        // any argument is read.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        DeleteResourceRequestHolder Request = new DeleteResourceRequestHolder();
        __is.readObject(Request);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        // The reply stream is fetched before the servant runs; if the servant throws, nothing is
        // written and the exception leaves this routine.
        IceInternal.BasicStream __os = __inS.os();
        ResultContainer __ret = __obj.DeleteResource(Request.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        // This routine has no path that returns any other status.
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___DeleteResources(ResourceTransferServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Same steps as ___DeleteResource with the plural request holder.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        DeleteResourcesRequestHolder Request = new DeleteResourcesRequestHolder();
        __is.readObject(Request);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        ResultContainer __ret = __obj.DeleteResources(Request.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetResource(ResourceTransferServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Decodes a GetResourceRequest, then passes only the holder's value to the servant.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        GetResourceRequestHolder Request = new GetResourceRequestHolder();
        __is.readObject(Request);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        ResourceResult __ret = __obj.GetResource(Request.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetResourceInfoList(ResourceTransferServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Same steps as the other single-request routines.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        ResourceInfoListRequestHolder Request = new ResourceInfoListRequestHolder();
        __is.readObject(Request);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        ResourceInfoListResult __ret = __obj.GetResourceInfoList(Request.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetServerCapabilities(ResourceTransferServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // The client sends an empty parameter encapsulation for this operation, which is consumed
        // here because there is nothing to decode.
        __inS.is().skipEmptyEncaps();
        IceInternal.BasicStream __os = __inS.os();
        ServerCapabilitiesResult __ret = __obj.GetServerCapabilities(__current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___SetResourceMetadata(ResourceTransferServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Mode check, decode, call and reply follow the same order as ___DeleteResource.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SetResourceMetadataRequestHolder Request = new SetResourceMetadataRequestHolder();
        __is.readObject(Request);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        ResultContainer __ret = __obj.SetResourceMetadata(Request.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___SetResourcesMetadata(ResourceTransferServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // Last operation routine; ___SetResourcesMetadata sits at index 6 of __all.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SetResourcesMetadataRequestHolder Request = new SetResourcesMetadataRequestHolder();
        __is.readObject(Request);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        ResultContainer __ret = __obj.SetResourcesMetadata(Request.value, __current);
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
        "DeleteResource",
        "DeleteResources",
        "GetResource",
        "GetResourceInfoList",
        "GetServerCapabilities",
        "SetResourceMetadata",
        "SetResourcesMetadata",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public Ice.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // Example: "GetResource" is found at index 2 and reaches ___GetResource, while "ice_ping"
        // is at index 10; a name not in the array yields a negative position.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // Names that are not in the table are reported to the client as
            // OperationNotExistException, carrying the target id, facet and operation name.
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        // Each case number is an index in __all, so inserting an operation shifts every later
        // index and all the cases after it must be renumbered together.
        switch(pos)
        {
        case 0:
        {
            return ___DeleteResource(this, in, __current);
        }
        case 1:
        {
            return ___DeleteResources(this, in, __current);
        }
        case 2:
        {
            return ___GetResource(this, in, __current);
        }
        case 3:
        {
            return ___GetResourceInfoList(this, in, __current);
        }
        case 4:
        {
            return ___GetServerCapabilities(this, in, __current);
        }
        case 5:
        {
            return ___SetResourceMetadata(this, in, __current);
        }
        case 6:
        {
            return ___SetResourcesMetadata(this, in, __current);
        }
        case 7:
        {
            // The four ice_ routines are static helpers inherited from Ice.ObjectImpl.
            return ___ice_id(this, in, __current);
        }
        case 8:
        {
            return ___ice_ids(this, in, __current);
        }
        case 9:
        {
            return ___ice_isA(this, in, __current);
        }
        case 10:
        {
            return ___ice_ping(this, in, __current);
        }
        }

        // Unreachable while every index of __all has a case; with assertions disabled it ends with
        // the same exception as an unknown name.
        assert(false);
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Type id first, then an empty slice because this type declares no data members, then the
        // base class writes its own part.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid is false when the caller has already consumed the type id; the base is always told
        // to read its own.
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
        // Only the BasicStream form is supported; marshalling through Ice.OutputStream fails with
        // a MarshalException every time.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourceTransferServant was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        // Reading through Ice.InputStream fails the same way, whatever the value of __rid.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ResourceTransferServant was not generated with stream support";
        throw ex;
    }
}
