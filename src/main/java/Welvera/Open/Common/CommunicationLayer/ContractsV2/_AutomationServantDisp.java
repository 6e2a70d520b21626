/*
 * Receives AutomationServant requests on the server, decodes their arguments, calls the operation
 * a subclass implements and writes its result into the reply. __dispatch looks up the incoming
 * operation name in the sorted __all table, and the match's index picks one static ___ helper.
 * Each helper checks that the call's mode is Normal, reads the one request object or skips an
 * empty encapsulation for the two argument-free operations, calls the two-argument servant method
 * with the Current, and writes the returned instance. The one-argument overloads route local calls
 * to the same servant methods, and __ids answers type queries.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Server-side base for AutomationServant. Subclasses implement the operations, and __dispatch
 * routes incoming requests to them by operation name.
 */
public abstract class _AutomationServantDisp extends Ice.ObjectImpl implements AutomationServant
{
    /**
     * Rejects every copy request with CloneNotSupportedException, whatever the source object is.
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
        "::Welvera::Open::Common::CommunicationLayer::ContractsV2::AutomationServant"
    };

    /**
     * binarySearch is valid only because __ids is sorted; ice_isA("::Ice::Object") finds index 0
     * and answers true, and any id besides the two listed gives a negative index and false.
     */
    public boolean
    ice_isA(String s)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * The Current is ignored; the answer matches the one-argument form.
     */
    public boolean
    ice_isA(String s, Ice.Current __current)
    {
        return java.util.Arrays.binarySearch(__ids, s) >= 0;
    }

    /**
     * Returns the static __ids array itself, so callers must not change it: ice_isA searches it
     * and ice_id indexes into it.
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

    /**
     * Index 1 holds this type's own id only while it is the second entry in sort order; adding an
     * id that sorts before it would make this return the wrong one.
     */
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
     * The static form lets __write name the type without calling an instance method.
     */
    public static String
    ice_staticId()
    {
        return __ids[1];
    }

    // The overloads without a Current forward null as the Current.
    public final AutomationsPropertiesResult
    GetAllAutomationProperties()
    {
        return GetAllAutomationProperties(null);
    }

    /**
     * The two-argument forms these final methods call are not defined in this class, which is why
     * it is abstract; a subclass implements those, and both local calls through these overloads
     * and remote calls through the ___ helpers end there.
     */
    public final AutomationPropertiesResult
    GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest)
    {
        return GetAutomationProperties(getAutomationPropertiesRequest, null);
    }

    public final AutomationsPropertiesResult
    GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest)
    {
        return GetAutomationsProperties(getAutomationsPropertiesRequest, null);
    }

    public final GetSchedulationDefinitionsResult
    GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest)
    {
        return GetSchedulationDefinitions(getSchedulationDefinitionsRequest, null);
    }

    public final ScheduledObjectsResult
    GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest)
    {
        return GetScheduledObjects(getScheduledObjectsRequest, null);
    }

    public final GetSequenceNotificationsResult
    GetSequenceNotifications()
    {
        return GetSequenceNotifications(null);
    }

    public final SendActionResult
    SendAction(SendAutomationActionRequest sendAutomationActionRequest)
    {
        return SendAction(sendAutomationActionRequest, null);
    }

    public final SendActionsResult
    SendActions(SendAutomationActionsRequest sendAutomationActionsRequest)
    {
        return SendActions(sendAutomationActionsRequest, null);
    }

    public final ResultContainer
    SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest)
    {
        return SendExtendedNotificationResponse(sendExtendedNotificationResponseRequest, null);
    }

    public final ResultContainer
    SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest)
    {
        return SendExtendedNotificationsResponse(sendExtendedNotificationsResponseRequest, null);
    }

    public final ResultContainer
    SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest)
    {
        return SetScheduledInstanceState(setScheduledInstanceStateRequest, null);
    }

    public final ResultContainer
    SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest)
    {
        return SetScheduledInstancesState(setScheduledInstancesStateRequest, null);
    }

    public final UpdateSchedulationDefinitionResult
    UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest)
    {
        return UpdateSchedulationDefinition(updateSchedulationDefinitionRequest, null);
    }

    public final UpdateSchedulationDefinitionsResult
    UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest)
    {
        return UpdateSchedulationDefinitions(updateSchedulationDefinitionsRequest, null);
    }

    /**
     * Static and given the servant as __obj, so __dispatch can pass this; the helpers all run mode
     * check, argument decode, servant call and result write, in that order.
     */
    public static Ice.DispatchStatus
    ___GetAllAutomationProperties(AutomationServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        // The mode check comes before any stream access, so a call with the wrong mode is rejected
        // without decoding its arguments.
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // The client sends an empty encapsulation for this argument-free operation; skipping it
        // keeps the input stream positioned correctly.
        __inS.is().skipEmptyEncaps();
        // The output stream is fetched before the servant runs, but this helper writes nothing to
        // it until the servant returns.
        IceInternal.BasicStream __os = __inS.os();
        // __current is passed through so the servant sees the request's context and identity.
        AutomationsPropertiesResult __ret = __obj.GetAllAutomationProperties(__current);
        __os.writeObject(__ret);
        // writePendingObjects must follow writeObject so the instance the reference points to is
        // actually in the reply.
        __os.writePendingObjects();
        // DispatchOK is returned only after the result is fully written; exceptions from the
        // servant are not caught here and leave the helper unchanged.
        return Ice.DispatchStatus.DispatchOK;
    }

    /**
     * Takes one request object, decoded completely and its encapsulation closed before the servant
     * sees it.
     */
    public static Ice.DispatchStatus
    ___GetAutomationProperties(AutomationServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        // The holder is filled during readObject or readPendingObjects; its value is passed on
        // only after endReadEncaps.
        GetAutomationPropertiesRequestHolder getAutomationPropertiesRequest = new GetAutomationPropertiesRequestHolder();
        __is.readObject(getAutomationPropertiesRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        // Closing the input encapsulation before the call keeps all decoding ahead of the servant.
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        // The two-argument servant method receives the dispatch's Current, unlike the local
        // overloads above.
        AutomationPropertiesResult __ret = __obj.GetAutomationProperties(getAutomationPropertiesRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetAutomationsProperties(AutomationServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        GetAutomationsPropertiesRequestHolder getAutomationsPropertiesRequest = new GetAutomationsPropertiesRequestHolder();
        __is.readObject(getAutomationsPropertiesRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        // The result is an AutomationsPropertiesResult, the same class case 0 writes.
        AutomationsPropertiesResult __ret = __obj.GetAutomationsProperties(getAutomationsPropertiesRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetSchedulationDefinitions(AutomationServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        // GetSchedulationDefinitionsRequestHolder matches the class the client's
        // GetSchedulationDefinitions writes.
        GetSchedulationDefinitionsRequestHolder getSchedulationDefinitionsRequest = new GetSchedulationDefinitionsRequestHolder();
        __is.readObject(getSchedulationDefinitionsRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        GetSchedulationDefinitionsResult __ret = __obj.GetSchedulationDefinitions(getSchedulationDefinitionsRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetScheduledObjects(AutomationServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        // Request class for case 4; the client writes the same class in GetScheduledObjects.
        GetScheduledObjectsRequestHolder getScheduledObjectsRequest = new GetScheduledObjectsRequestHolder();
        __is.readObject(getScheduledObjectsRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        ScheduledObjectsResult __ret = __obj.GetScheduledObjects(getScheduledObjectsRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___GetSequenceNotifications(AutomationServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        // Second of the two argument-free operations; like case 0 it only skips the empty
        // encapsulation.
        __inS.is().skipEmptyEncaps();
        IceInternal.BasicStream __os = __inS.os();
        GetSequenceNotificationsResult __ret = __obj.GetSequenceNotifications(__current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___SendAction(AutomationServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        // Holder for the single-action request; the plural SendActions below uses its own holder
        // type.
        SendAutomationActionRequestHolder sendAutomationActionRequest = new SendAutomationActionRequestHolder();
        __is.readObject(sendAutomationActionRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        SendActionResult __ret = __obj.SendAction(sendAutomationActionRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___SendActions(AutomationServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SendAutomationActionsRequestHolder sendAutomationActionsRequest = new SendAutomationActionsRequestHolder();
        __is.readObject(sendAutomationActionsRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        SendActionsResult __ret = __obj.SendActions(sendAutomationActionsRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___SendExtendedNotificationResponse(AutomationServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SendExtendedNotificationResponseRequestHolder sendExtendedNotificationResponseRequest = new SendExtendedNotificationResponseRequestHolder();
        __is.readObject(sendExtendedNotificationResponseRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        // The four ResultContainer operations write their results identically; only the request
        // class read above differs.
        ResultContainer __ret = __obj.SendExtendedNotificationResponse(sendExtendedNotificationResponseRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___SendExtendedNotificationsResponse(AutomationServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SendExtendedNotificationsResponseRequestHolder sendExtendedNotificationsResponseRequest = new SendExtendedNotificationsResponseRequestHolder();
        __is.readObject(sendExtendedNotificationsResponseRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        ResultContainer __ret = __obj.SendExtendedNotificationsResponse(sendExtendedNotificationsResponseRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___SetScheduledInstanceState(AutomationServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        // SetScheduledInstanceStateRequestHolder here; the plural case 11 reads
        // SetScheduledInstancesStateRequestHolder.
        SetScheduledInstanceStateRequestHolder setScheduledInstanceStateRequest = new SetScheduledInstanceStateRequestHolder();
        __is.readObject(setScheduledInstanceStateRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        ResultContainer __ret = __obj.SetScheduledInstanceState(setScheduledInstanceStateRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___SetScheduledInstancesState(AutomationServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        SetScheduledInstancesStateRequestHolder setScheduledInstancesStateRequest = new SetScheduledInstancesStateRequestHolder();
        __is.readObject(setScheduledInstancesStateRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        ResultContainer __ret = __obj.SetScheduledInstancesState(setScheduledInstancesStateRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___UpdateSchedulationDefinition(AutomationServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        // The client writes this request in UpdateSchedulationDefinition before invoke; here it is
        // read back into a holder.
        UpdateSchedulationDefinitionRequestHolder updateSchedulationDefinitionRequest = new UpdateSchedulationDefinitionRequestHolder();
        __is.readObject(updateSchedulationDefinitionRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        UpdateSchedulationDefinitionResult __ret = __obj.UpdateSchedulationDefinition(updateSchedulationDefinitionRequest.value, __current);
        __os.writeObject(__ret);
        __os.writePendingObjects();
        return Ice.DispatchStatus.DispatchOK;
    }

    public static Ice.DispatchStatus
    ___UpdateSchedulationDefinitions(AutomationServant __obj, IceInternal.Incoming __inS, Ice.Current __current)
    {
        __checkMode(Ice.OperationMode.Normal, __current.mode);
        IceInternal.BasicStream __is = __inS.is();
        __is.startReadEncaps();
        UpdateSchedulationDefinitionsRequestHolder updateSchedulationDefinitionsRequest = new UpdateSchedulationDefinitionsRequestHolder();
        __is.readObject(updateSchedulationDefinitionsRequest);
        // The class instances are only complete once the pending objects are read.
        __is.readPendingObjects();
        __is.endReadEncaps();
        IceInternal.BasicStream __os = __inS.os();
        // Last operation helper; after it __all continues with the four ice_ operations handled by
        // inherited helpers.
        UpdateSchedulationDefinitionsResult __ret = __obj.UpdateSchedulationDefinitions(updateSchedulationDefinitionsRequest.value, __current);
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
        "GetAllAutomationProperties",
        "GetAutomationProperties",
        "GetAutomationsProperties",
        "GetSchedulationDefinitions",
        "GetScheduledObjects",
        "GetSequenceNotifications",
        "SendAction",
        "SendActions",
        "SendExtendedNotificationResponse",
        "SendExtendedNotificationsResponse",
        "SetScheduledInstanceState",
        "SetScheduledInstancesState",
        "UpdateSchedulationDefinition",
        "UpdateSchedulationDefinitions",
        "ice_id",
        "ice_ids",
        "ice_isA",
        "ice_ping"
    };

    /**
     * Routes one incoming request: the operation name's index in __all selects the helper, so the
     * order of __all and the case numbers must change together.
     */
    public Ice.DispatchStatus
    __dispatch(IceInternal.Incoming in, Ice.Current __current)
    {
        // binarySearch compares with String.compareTo, so the lookup is case sensitive:
        // "SendActions" finds 7, while "sendActions" or "Foo" give a negative result.
        int pos = java.util.Arrays.binarySearch(__all, __current.operation);
        if(pos < 0)
        {
            // Unknown names are rejected with the target's id, facet and operation name before any
            // argument is read.
            throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
        }

        // Positions 0 to 13 are this interface's operations and 14 to 17 the ice_ built-ins, which
        // sort last because lowercase 'i' compares higher than every uppercase letter.
        switch(pos)
        {
        case 0:
        {
            // Example: "GetAllAutomationProperties" is the smallest name in __all, so it is found
            // at 0 and lands here.
            return ___GetAllAutomationProperties(this, in, __current);
        }
        case 1:
        {
            return ___GetAutomationProperties(this, in, __current);
        }
        case 2:
        {
            return ___GetAutomationsProperties(this, in, __current);
        }
        case 3:
        {
            return ___GetSchedulationDefinitions(this, in, __current);
        }
        case 4:
        {
            return ___GetScheduledObjects(this, in, __current);
        }
        case 5:
        {
            return ___GetSequenceNotifications(this, in, __current);
        }
        case 6:
        {
            return ___SendAction(this, in, __current);
        }
        case 7:
        {
            return ___SendActions(this, in, __current);
        }
        case 8:
        {
            return ___SendExtendedNotificationResponse(this, in, __current);
        }
        case 9:
        {
            return ___SendExtendedNotificationsResponse(this, in, __current);
        }
        case 10:
        {
            return ___SetScheduledInstanceState(this, in, __current);
        }
        case 11:
        {
            return ___SetScheduledInstancesState(this, in, __current);
        }
        case 12:
        {
            return ___UpdateSchedulationDefinition(this, in, __current);
        }
        case 13:
        {
            return ___UpdateSchedulationDefinitions(this, in, __current);
        }
        case 14:
        {
            // The four built-ins use inherited helpers with the same signature as the ones above.
            return ___ice_id(this, in, __current);
        }
        case 15:
        {
            return ___ice_ids(this, in, __current);
        }
        case 16:
        {
            return ___ice_isA(this, in, __current);
        }
        case 17:
        {
            // Example: "ice_ping" is the greatest name, index 17, the last case.
            return ___ice_ping(this, in, __current);
        }
        }

        // binarySearch over 18 entries returns only 0 to 17 when found, and every such value has a
        // case, so this point is reached only if __all and the switch fall out of step; the throw
        // also gives Java the ending it requires for a method that returns a value.
        assert(false);
        throw new Ice.OperationNotExistException(__current.id, __current.facet, __current.operation);
    }

    /**
     * Writes this type's part of the object: its type id, then an empty slice because the type has
     * no data members, then the base part through super.
     */
    public void
    __write(IceInternal.BasicStream __os)
    {
        __os.writeTypeId(ice_staticId());
        __os.startWriteSlice();
        __os.endWriteSlice();
        // The base part follows this slice, and __read reads them back in the same order.
        super.__write(__os);
    }

    /**
     * Reverse of __write: __rid says whether this type's id is still unread in the stream.
     */
    public void
    __read(IceInternal.BasicStream __is, boolean __rid)
    {
        if(__rid)
        {
            __is.readTypeId();
        }
        // The slice is empty, so start and end are read back to back.
        __is.startReadSlice();
        __is.endReadSlice();
        // The base part is read with true whatever __rid was, after this type's slice, in the
        // order __write put them down.
        super.__read(__is, true);
    }

    /**
     * This Ice.OutputStream overload is unsupported: it always throws a MarshalException with the
     * reason string below.
     */
    public void
    __write(Ice.OutputStream __outS)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::AutomationServant was not generated with stream support";
        throw ex;
    }

    /**
     * The Ice.InputStream reader likewise always throws, so only the BasicStream forms can marshal
     * this type.
     */
    public void
    __read(Ice.InputStream __inS, boolean __rid)
    {
        Ice.MarshalException ex = new Ice.MarshalException();
        ex.reason = "type Welvera::Open::Common::CommunicationLayer::ContractsV2::AutomationServant was not generated with stream support";
        throw ex;
    }
}
