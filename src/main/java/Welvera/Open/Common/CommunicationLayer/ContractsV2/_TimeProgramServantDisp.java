/*
 * Receives time-program requests on the server side of Ice. Each call's operation name is looked
 * up in a sorted table, and the matching static helper reads the argument, calls the servant and
 * writes the result. The standard ice_id, ice_ids, ice_isA and ice_ping requests are answered from
 * the sorted type-id list. Subclasses supply the six operations that take a Current, and the final
 * forms here forward with null. When marshaled, the servant encodes as one empty slice over the
 * base object.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;
import Ice.DispatchStatus;
import Ice.InputStream;
import Ice.MarshalException;
import Ice.ObjectImpl;
import Ice.OperationMode;
import Ice.OperationNotExistException;
import Ice.OutputStream;

import IceInternal.BasicStream;
import IceInternal.Incoming;

import java.util.Arrays;

public abstract class _TimeProgramServantDisp extends ObjectImpl implements TimeProgramServant
{
    /**
     * Must stay sorted, because ice_isA uses binarySearch. Index 1 is this type's own id,
     * because ice_id and ice_staticId return it.
     */
    public static final String[] __ids =
    {
        "::Ice::Object",
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramServant"
    };

    /**
     * binarySearch is valid only on sorted input; here '::Ice::Object' sorts ahead of the
     * '::Welvera' id because 'I' precedes 'W'.
     */
    public boolean ice_isA(String s)
    {
        return Arrays.binarySearch(__ids, s) >= 0;
    }

    public boolean ice_isA(String s, Current __current)
    {
        return Arrays.binarySearch(__ids, s) >= 0;
    }

    public String[] ice_ids()
    {
        return __ids;
    }

    public String[] ice_ids(Current __current)
    {
        return __ids;
    }

    public String ice_id()
    {
        return __ids[1];
    }

    public String ice_id(Current __current)
    {
        return __ids[1];
    }

    public static String ice_staticId()
    {
        return __ids[1];
    }

    /**
     * Forwards with a null Current, as do the five methods after it, so implementations reached
     * this way must accept a null Current.
     */
    public final GetCalendarDefinitionResult GetCalendarDefinition()
    {
        return GetCalendarDefinition(null);
    }

    public final GetTimeProgramItemsResult GetTimeProgramItems(GetTimeProgramItemsRequest req)
    {
        return GetTimeProgramItems(req, null);
    }

    public final SendActionResult SendAction(SendTimeProgramAction action)
    {
        return SendAction(action, null);
    }

    public final SendActionsResult SendActions(SendTimeProgramActions actions)
    {
        return SendActions(actions, null);
    }

    public final UpdateTimeProgramItemResult UpdateTimeProgramItem(UpdateTimeProgramItemRequest req)
    {
        return UpdateTimeProgramItem(req, null);
    }

    public final UpdateTimeProgramItemsResult UpdateTimeProgramItems(UpdateTimeProgramItemsRequest req)
    {
        return UpdateTimeProgramItems(req, null);
    }

    /**
     * Must stay sorted under String.compareTo, and each entry's index is its case number in
     * __dispatch. Uppercase sorts before lowercase, so the six operations come before the four
     * ice_ entries, and 'SendAction' precedes 'SendActions' as its prefix.
     */
    private static final String[] __all =
    {
        "GetCalendarDefinition",
        "GetTimeProgramItems",
        "SendAction",
        "SendActions",
        "UpdateTimeProgramItem",
        "UpdateTimeProgramItems",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    public DispatchStatus __dispatch(Incoming in, Current __current)
    {
        // For example 'SendActions' gives pos 3 and 'ice_ping' gives 9; a name absent from the
        // table, even one differing only in case, gives a negative pos.
        int pos = Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        DispatchStatus __ret;
        // Adding or renaming an operation means re-sorting __all and renumbering these cases to
        // match the new indices.
        switch(pos)
        {
        case 0:
        {
            __ret = ___GetCalendarDefinition(this, in, __current);
            break;
        }
        case 1:
        {
            __ret = ___GetTimeProgramItems(this, in, __current);
            break;
        }
        case 2:
        {
            __ret = ___SendAction(this, in, __current);
            break;
        }
        case 3:
        {
            __ret = ___SendActions(this, in, __current);
            break;
        }
        case 4:
        {
            __ret = ___UpdateTimeProgramItem(this, in, __current);
            break;
        }
        case 5:
        {
            __ret = ___UpdateTimeProgramItems(this, in, __current);
            break;
        }
        case 6:
        {
            __ret = ___ice_id(this, in, __current);
            break;
        }
        case 7:
        {
            __ret = ___ice_ids(this, in, __current);
            break;
        }
        case 8:
        {
            __ret = ___ice_isA(this, in, __current);
            break;
        }
        case 9:
        {
            __ret = ___ice_ping(this, in, __current);
            break;
        }
        default:
        {
            // Unreachable while every index of __all has a case; with assertions disabled it still
            // fails as an unknown operation.
            assert(false);
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }
        }

        return __ret;
    }

    /**
     * Only the BasicStream overloads below encode this type; the public stream API always fails
     * with a MarshalException.
     */
    public void __write(OutputStream __outS)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramServant was not generated with stream support";
        throw ex;
    }

    public void __read(InputStream __inS, boolean __rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::TimeProgramServant was not generated with stream support";
        throw ex;
    }

    /**
     * Writes this type's id and an empty slice, because the type has no data members, then lets
     * the base class write its own slice after it.
     */
    public void __write(BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.endWriteSlice();
        super.__write(__os);
    }

    public void __read(BasicStream __is, boolean __rid)
    {
        // When the caller has already consumed the type id, __rid is false and it is not read a
        // second time.
        if(__rid)
        {
            __is.readTypeId();
        }
        __is.startReadSlice();
        __is.endReadSlice();
        // Passes true so the base class reads its own slice's type id itself.
        super.__read(__is, true);
    }

    /**
     * State copying is not supported, so clone attempts relying on it fail.
     */
    protected void ice_copyStateFrom(Ice.Object __obj)
        throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException();
    }

    // Operation dispatch and marshaling/unmarshaling helpers.
    public static DispatchStatus ___GetCalendarDefinition(TimeProgramServant __obj, Incoming __in,
                                                          Current __current)
    {
        // Rejects a call whose declared mode is incompatible with Normal, the mode the client-side
        // delegate sends for this operation.
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __in.is();
        // No arguments travel with this request, so its empty encapsulation is skipped rather than
        // read.
        __is.skipEmptyEncaps();
        BasicStream __os = __in.os();
        // Exceptions thrown by the servant leave the helper here, so nothing is written and
        // DispatchOK is not returned.
        GetCalendarDefinitionResult __ret = __obj.GetCalendarDefinition(__current);
        __os.writeObject(__ret);
        // Emits the queued result instance; without this call the reply would lack the object
        // data.
        __os.writePendingObjects();
        return DispatchStatus.DispatchOK;
    }

    public static DispatchStatus ___GetTimeProgramItems(TimeProgramServant __obj, Incoming __in, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __in.is();
        __is.startReadEncaps();
        GetTimeProgramItemsRequestHolder p_req = new GetTimeProgramItemsRequestHolder();
        // The argument is a class instance, so p_req.value is set only when readPendingObjects
        // patches it; that must happen before the value goes to the servant, or the servant would
        // receive null.
        __is.readObject(p_req);
        __is.readPendingObjects();
        __is.endReadEncaps();
        BasicStream __os = __in.os();
        GetTimeProgramItemsResult __ret = __obj.GetTimeProgramItems(p_req.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return DispatchStatus.DispatchOK;
    }

    /**
     * Same sequence as ___GetTimeProgramItems, reading a single action.
     */
    public static DispatchStatus ___SendAction(TimeProgramServant __obj, Incoming __in, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __in.is();
        __is.startReadEncaps();
        SendTimeProgramActionHolder p_action = new SendTimeProgramActionHolder();
        __is.readObject(p_action);
        __is.readPendingObjects();
        __is.endReadEncaps();
        BasicStream __os = __in.os();
        SendActionResult __ret = __obj.SendAction(p_action.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return DispatchStatus.DispatchOK;
    }

    /**
     * Same sequence again, reading the batch of actions.
     */
    public static DispatchStatus ___SendActions(TimeProgramServant __obj, Incoming __in, Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __in.is();
        __is.startReadEncaps();
        SendTimeProgramActionsHolder p_actions = new SendTimeProgramActionsHolder();
        __is.readObject(p_actions);
        __is.readPendingObjects();
        __is.endReadEncaps();
        BasicStream __os = __in.os();
        SendActionsResult __ret = __obj.SendActions(p_actions.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return DispatchStatus.DispatchOK;
    }

    /**
     * Same sequence, reading a single item update request.
     */
    public static DispatchStatus ___UpdateTimeProgramItem(TimeProgramServant __obj, Incoming __in,
                                                          Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __in.is();
        __is.startReadEncaps();
        UpdateTimeProgramItemRequestHolder p_req = new UpdateTimeProgramItemRequestHolder();
        __is.readObject(p_req);
        __is.readPendingObjects();
        __is.endReadEncaps();
        BasicStream __os = __in.os();
        UpdateTimeProgramItemResult __ret = __obj.UpdateTimeProgramItem(p_req.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return DispatchStatus.DispatchOK;
    }

    /**
     * Same sequence, reading the batch item update request.
     */
    public static DispatchStatus ___UpdateTimeProgramItems(TimeProgramServant __obj, Incoming __in,
                                                           Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __in.is();
        __is.startReadEncaps();
        UpdateTimeProgramItemsRequestHolder p_req = new UpdateTimeProgramItemsRequestHolder();
        __is.readObject(p_req);
        __is.readPendingObjects();
        __is.endReadEncaps();
        BasicStream __os = __in.os();
        UpdateTimeProgramItemsResult __ret = __obj.UpdateTimeProgramItems(p_req.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return DispatchStatus.DispatchOK;
    }
}
