/*
 * Turns incoming Ice requests for DeviceServant into calls on a subclass. __dispatch
 * binary-searches the operation name in __all, and the chosen static ___ helper checks the call
 * mode, unmarshals a request object if the operation has one, calls the servant with the Current
 * and marshals the returned result object. ice_isA, ice_ids and ice_id answer type queries from
 * __ids. The BasicStream __write/__read pair handles an empty slice for this type, while the
 * Ice.OutputStream/InputStream overloads always throw MarshalException.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Server-side base for DeviceServant. Subclasses implement the operations, and __dispatch routes
 * incoming requests to them by operation name.
 */
public abstract class _DeviceServantDisp extends Ice.ObjectImpl implements DeviceServant
{
    protected void
    ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        // Copying state into this servant is refused, so every caller of ice_copyStateFrom gets
        // CloneNotSupportedException.
        throw new java.lang.CloneNotSupportedException();
    }

    /**
     * Sorted for the binarySearch in ice_isA ("::Ice::Object" sorts first), so this type's own id
     * is at index 1.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceServant"
    };

    public boolean
    ice_isA(String s)
    {
        // A name absent from __ids yields a negative insertion point, so "::Ice::Object" gives
        // true and any id other than the two listed gives false.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        // The Current is ignored, so the answer matches the one-argument overload.
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[]
    ice_ids()
    {
        // Both overloads return the same static array and ignore the Current.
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
    public final DevicesPropertiesResult
    GetAllDevicesProperties()
    {
        // Implementations of the Current-taking operations must therefore accept a null Current
        // when reached through these overloads.
        return GetAllDevicesProperties(null);
    }

    public final DevicePropertiesResult
    GetDeviceProperties(GetDevicePropertiesRequest request)
    {
        return GetDeviceProperties(request, null);
    }

    public final DevicesPropertiesResult
    GetDevicesProperties(GetDevicesPropertiesRequest request)
    {
        return GetDevicesProperties(request, null);
    }

    public final SecurityStatusResult
    GetSecurityStatus()
    {
        return GetSecurityStatus(null);
    }

    public final SendActionResult
    SendAction(SendDeviceActionRequest request)
    {
        return SendAction(request, null);
    }

    public final SendActionsResult
    SendActions(SendDeviceActionsRequest request)
    {
        return SendActions(request, null);
    }

    public static Ice.DispatchStatus
    ___GetAllDevicesProperties(DeviceServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // The call's mode is checked against Normal before any parameter is read, so the servant
        // runs only after the check passes.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // This operation has no in-parameters, so the empty encapsulation is skipped rather than
        // decoded, which leaves the input stream consumed.
        __inS.is().skipEmptyEncaps();
        IceInternal.BasicStream __os = __inS.os();
        DevicesPropertiesResult __ret = __obj.GetAllDevicesProperties(__current);
        // writeObject only records a reference to the result, and writePendingObjects then writes
        // the instance data; without it the reply would lack the object's contents.
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetDeviceProperties(DeviceServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        // The request arrives inside an encapsulation, which must be opened before reading and
        // closed after the pending objects are read.
        __is.startReadEncaps();
        // A holder is used because readObject fills in its value through the holder rather than
        // returning the instance.
        GetDevicePropertiesRequestHolder request = new GetDevicePropertiesRequestHolder();
        __is.readObject(request);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        // request.value is used only after endReadEncaps, when unmarshalling has finished.
        DevicePropertiesResult __ret = __obj.GetDeviceProperties(request.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetDevicesProperties(DeviceServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        GetDevicesPropertiesRequestHolder request = new GetDevicesPropertiesRequestHolder();
        __is.readObject(request);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        DevicesPropertiesResult __ret = __obj.GetDevicesProperties(request.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetSecurityStatus(DeviceServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // As in ___GetAllDevicesProperties, there is no request, so only the empty encapsulation
        // is skipped.
        __inS.is().skipEmptyEncaps();
        IceInternal.BasicStream __os = __inS.os();
        SecurityStatusResult __ret = __obj.GetSecurityStatus(__current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___SendAction(DeviceServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SendDeviceActionRequestHolder request = new SendDeviceActionRequestHolder();
        __is.readObject(request);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        SendActionResult __ret = __obj.SendAction(request.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___SendActions(DeviceServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SendDeviceActionsRequestHolder request = new SendDeviceActionsRequestHolder();
        __is.readObject(request);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        SendActionsResult __ret = __obj.SendActions(request.value, __current);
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
        "GetAllDevicesProperties",
        "GetDeviceProperties",
        "GetDevicesProperties",
        "GetSecurityStatus",
        "SendAction",
        "SendActions",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public Ice.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // Example: "SendActions" is found at index 5 and routed to ___SendActions, and "ice_ping"
        // at 9 goes to the base class's ___ice_ping. A new operation must be inserted in sorted
        // order, and every later case renumbered.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // An unknown name such as "GetStatus" yields a negative position and is reported with
            // the target's identity, facet and operation name.
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        switch(pos)
        {
        case 0:
        {
            return ___GetAllDevicesProperties(this, in, __current);
        }
        case 1:
        {
            return ___GetDeviceProperties(this, in, __current);
        }
        case 2:
        {
            return ___GetDevicesProperties(this, in, __current);
        }
        case 3:
        {
            return ___GetSecurityStatus(this, in, __current);
        }
        case 4:
        {
            return ___SendAction(this, in, __current);
        }
        case 5:
        {
            return ___SendActions(this, in, __current);
        }
        case 6:
        {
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

        // Every index of __all has a case, so this point is reached only if the array and the
        // switch disagree; the throw still answers the client when assertions are disabled.
        assert(false);
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    public void
    __write(IceInternal.BasicStream __os)
    {
        // Writes the type id and an empty slice, because this type contributes no data of its own,
        // and then lets the base class write its part.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        // __rid says whether the type id is still unread in the stream; the base is always called
        // with true so that it reads its own type id.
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
        // Only the BasicStream path is supported, and both Ice stream overloads throw this
        // exception.
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceServant was not generated with stream support";
        throw ex;
    }

    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::DeviceServant was not generated with stream support";
        throw ex;
    }
}
