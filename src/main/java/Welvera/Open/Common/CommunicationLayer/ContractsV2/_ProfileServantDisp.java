/*
 * Turns incoming profile requests into calls on a servant and reports the servant's type ids.
 * __dispatch looks the operation name up in the sorted __all table and calls the static handler at
 * that index. Each handler checks the call mode, decodes the request object from an encapsulation,
 * and calls the servant with the Current. It then writes the result and its pending class
 * instances to the reply. Subclasses supply the five two-argument operations, and the one-argument
 * forms here forward to them with a null Current.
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

/**
 * Left abstract because the servant subclass supplies the profile operations themselves.
 */
public abstract class 
_ProfileServantDisp extends ObjectImpl implements ProfileServant
{
    public static DispatchStatus ___GetProfileItems(final ProfileServant __obj, IceInternal.Incoming __inS, final Current __current)
    {
        // Validates the invocation mode in __current against Normal before any input is read.
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        __is.startReadEncaps();
        GetProfileItemsRequestHolder profileItemsRequest = new GetProfileItemsRequestHolder();
        __is.readObject(profileItemsRequest);
        // The request object is in the holder only after pending objects are read, so the servant
        // call has to come after this.
        __is.readPendingObjects();
        __is.endReadEncaps();
        BasicStream __os = __inS.os();
        // Exceptions from the servant propagate out of this handler before anything has been
        // written to the reply.
        GetProfileItemsResult __ret = __obj.GetProfileItems(profileItemsRequest.value, __current);
        __os.writeObject(__ret);
        // Writes the class instances the result refers to, without which the reply is incomplete.
        __os.writePendingObjects();
        return DispatchStatus.DispatchOK;
    }
    
    public static DispatchStatus ___SendAction(final ProfileServant __obj, IceInternal.Incoming __inS, final Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SendProfileActionRequestHolder profileActionRequest = new SendProfileActionRequestHolder();
        __is.readObject(profileActionRequest);
        __is.readPendingObjects();
        __is.endReadEncaps();
        BasicStream __os = __inS.os();
        // Same decode, call and encode steps as ___GetProfileItems, applied to SendAction.
        SendActionResult __ret = __obj.SendAction(profileActionRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return DispatchStatus.DispatchOK;
    }
    
    public static DispatchStatus ___SendActions(final ProfileServant __obj, IceInternal.Incoming __inS, final Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SendProfileActionsRequestHolder profileActionsRequest = new SendProfileActionsRequestHolder();
        __is.readObject(profileActionsRequest);
        __is.readPendingObjects();
        __is.endReadEncaps();
        BasicStream __os = __inS.os();
        // Multi-action handler, differing from ___SendAction only in its request holder and result
        // type.
        SendActionsResult __ret = __obj.SendActions(profileActionsRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return DispatchStatus.DispatchOK;
    }
    
    public static DispatchStatus ___UpdateProfileItem(final ProfileServant __obj, IceInternal.Incoming __inS, final Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        __is.startReadEncaps();
        UpdateProfileItemRequestHolder profileRequest = new UpdateProfileItemRequestHolder();
        __is.readObject(profileRequest);
        __is.readPendingObjects();
        __is.endReadEncaps();
        BasicStream __os = __inS.os();
        // Single-item update handler, whose reply is a ResultContainer.
        ResultContainer __ret = __obj.UpdateProfileItem(profileRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return DispatchStatus.DispatchOK;
    }
    
    public static DispatchStatus ___UpdateProfileItems(final ProfileServant __obj, IceInternal.Incoming __inS, final Current __current)
    {
        __checkMode(OperationMode.Normal, __current.mode);
        BasicStream __is = __inS.is();
        __is.startReadEncaps();
        UpdateProfileItemsRequestHolder profilesRequest = new UpdateProfileItemsRequestHolder();
        __is.readObject(profilesRequest);
        __is.readPendingObjects();
        __is.endReadEncaps();
        BasicStream __os = __inS.os();
        // Batch update handler, sharing the ResultContainer reply type with ___UpdateProfileItem.
        ResultContainer __ret = __obj.UpdateProfileItems(profilesRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return DispatchStatus.DispatchOK;
    }
    
    /**
     * ice_isA scans every entry, so the order does not affect lookups. Index 0 is the
     * most-derived id.
     */
    public final static String[] __ids =
    {
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileServant",
        "::Ice::Object"
    };
    
    /**
     * For example, both the ProfileServant id and ::Ice::Object return true, and any other string
     * returns false.
     */
    public boolean ice_isA(String s)
    {
        // Scans every entry, so the order of __ids does not matter.
        return java.util.Arrays.asList(__ids).contains(s);
    }
    
    /**
     * Gives the same answer as the one-argument form, without consulting the Current.
     */
    public boolean ice_isA(String s, Current __current)
    {
        return java.util.Arrays.asList(__ids).contains(s);
    }
    
    public String[] ice_ids()
    {
        return __ids;
    }
    
    public String[] ice_ids(Current __current)
    {
        return __ids;
    }
    
    /**
     * ice_id and ice_staticId both read __ids[0], so reordering the array changes what they report
     * even though ice_isA is unaffected.
     */
    public String ice_id()
    {
        return __ids[0];
    }
    
    public String ice_id(Current __current)
    {
        return __ids[0];
    }
    
    public static String ice_staticId()
    {
        return __ids[0];
    }
    
    public final GetProfileItemsResult GetProfileItems(GetProfileItemsRequest profileItemsRequest)
    {
        // Forwards with a null Current, so the two-argument implementation must accept null when
        // it is called this way.
        return GetProfileItems(profileItemsRequest, null);
    }
    
    public final SendActionResult SendAction(SendProfileActionRequest profileActionRequest)
    {
        return SendAction(profileActionRequest, null);
    }
    
    public final SendActionsResult SendActions(SendProfileActionsRequest profileActionsRequest)
    {
        return SendActions(profileActionsRequest, null);
    }
    
    public final ResultContainer UpdateProfileItem(UpdateProfileItemRequest profileRequest)
    {
        return UpdateProfileItem(profileRequest, null);
    }
    
    public final ResultContainer UpdateProfileItems(UpdateProfileItemsRequest profilesRequest)
    {
        return UpdateProfileItems(profilesRequest, null);
    }
    
    /**
     * binarySearch finds the right name only while __all stays in sorted order.
     */
    public DispatchStatus __dispatch(IceInternal.Incoming in, Current __current)
    {
        // Example: "SendActions" sorts third in __all, which gives pos 2 and ___SendActions, while
        // "Foo" gives a negative pos.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
        }
        
        // Each case number must equal a position in __all, so inserting a name shifts every later
        // case.
        switch(pos)
        {
        case 0:
        {
            return ___GetProfileItems(this, in, __current);
        }
        case 1:
        {
            return ___SendAction(this, in, __current);
        }
        case 2:
        {
            return ___SendActions(this, in, __current);
        }
        case 3:
        {
            return ___UpdateProfileItem(this, in, __current);
        }
        case 4:
        {
            return ___UpdateProfileItems(this, in, __current);
        }
        // Indexes 5 to 8 are the built-in object operations, answered by the ObjectImpl helpers.
        case 5:
        {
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
        
        // Unreachable while every index of __all has a case, and with assertions off the fallback
        // throws OperationNotExistException.
        assert(false);
        throw new OperationNotExistException(__current.id, __current.facet, __current.operation);
    }
    
    public void __write(BasicStream __os)
    {
        // Writes this type's slice, which is empty because ProfileServant has no data members, and
        // then the base object's slice.
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.endWriteSlice();
        super.__write(__os);
    }
    
    public void __read(BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            // __rid is false when the caller has already consumed the type id.
            __is.readTypeId();
        }
        __is.startReadSlice();
        
        __is.endReadSlice();
        // The base slice is read with its type id, in the same order that __write emits the
        // slices.
        super.__read(__is, true);
    }
    
    public void __write(OutputStream __outS)
    {
        // The public stream API is not supported for this type, and both directions throw
        // MarshalException with this reason.
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileServant was not generated with stream support";
        throw ex;
    }
    
    public void __read(InputStream __inS, boolean __rid)
    {
        MarshalException ex = new MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::ProfileServant was not generated with stream support";
        throw ex;
    }
    
    protected void ice_copyStateFrom(Ice.Object __obj)
        throws java.lang.CloneNotSupportedException
    {
        // State copying is refused for every instance of this type.
        throw new java.lang.CloneNotSupportedException();
    }
    
    /**
     * Must stay sorted in String.compareTo order, where upper-case names sort before the
     * lower-case ice_ names, for the binarySearch in __dispatch.
     */
    private final static String[] __all =
    {
        "GetProfileItems" ,        "SendAction" ,        "SendActions" ,        "UpdateProfileItem" ,        "UpdateProfileItems" ,        "ice_id" ,        "ice_ids" ,        "ice_isA" ,        "ice_ping"
    };
}
