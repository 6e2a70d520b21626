/*
 * Sends each AutomationServant operation to a remote servant and returns the decoded reply. Every
 * method runs one sequence: borrow an Outgoing from the inherited __handler under the operation
 * name, Normal mode and the caller's context, write the single request object when the operation
 * takes one, invoke, turn a user-exception reply into UnknownUserException, read the single result
 * instance from the reply encapsulation, and give the Outgoing back in a finally block. The
 * operation names are the strings _AutomationServantDisp.__dispatch looks up in its __all table,
 * so the two sides must change together. Reply-side local failures leave as LocalExceptionWrapper,
 * the only checked exception declared.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate of AutomationServant: marshals each operation into a request on an Outgoing taken
 * from the handler, then decodes the reply.
 */
public final class _AutomationServantDelM extends Ice._ObjectDelM implements _AutomationServantDel
{
    /**
     * Takes no request object, so nothing is written before invoke; the server's
     * ___GetAllAutomationProperties matches this by skipping an empty encapsulation instead of
     * reading one.
     */
    public AutomationsPropertiesResult
    GetAllAutomationProperties(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // The Outgoing belongs to this call from here until reclaimOutgoing; __ctx goes straight
        // into it and this method never reads the map itself.
        IceInternal.Outgoing __og = __handler.getOutgoing("GetAllAutomationProperties", Ice.OperationMode.Normal, __ctx);
        // This try exists only for its finally, so the Outgoing is handed back on every exit: a
        // returned result, a wrapped local failure, or an exception thrown by invoke itself.
        try
        {
            // A false return means the reply carries a user exception instead of a result, so it
            // has to be handled before anything is read as a result.
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        // throwUserException raises the exception decoded from the reply, so
                        // control reaches the result reading below only when __ok was true.
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                // Reading order matches what the server writes: open the encapsulation, read one
                // class reference, resolve pending instances, close the encapsulation.
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                AutomationsPropertiesResultHolder __ret = new AutomationsPropertiesResultHolder();
                // readObject fills a holder rather than returning a value because the instance may
                // only be complete once readPendingObjects has run; __ret.value is taken after
                // both.
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                // __ret.value is whatever instance the reply carried, read only after the pending
                // objects and the encapsulation are both finished.
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                // Ice.UnknownUserException is itself an Ice.LocalException, so the one thrown in
                // the catch above is also caught here and leaves wrapped, just like a decoding
                // failure.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // Reclaiming here runs after the return value is computed and before any exception
            // leaves, so __handler can reuse the Outgoing; nothing may use __og afterwards.
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Same sequence as GetAllAutomationProperties with a write step added: the request is
     * marshalled into the Outgoing before invoke, and the reply decodes into
     * AutomationPropertiesResult; the server handles it at index 1 of __all.
     */
    public AutomationPropertiesResult
    GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("GetAutomationProperties", Ice.OperationMode.Normal, __ctx);
        try
        {
            // Arguments are written before invoke, so a local failure here happens while the
            // request is still unsent; it goes to abort rather than to the reply-side wrapping
            // further down.
            try
            {
                IceInternal.BasicStream __os = __og.os();
                // writeObject puts down the class reference and writePendingObjects then writes
                // the instances it refers to; both must run, in this order, before invoke sends
                // the buffer.
                __os.writeObject(getAutomationPropertiesRequest);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                // The failure is handed to the Outgoing instead of being rethrown from this catch.
                __og.abort(__ex);
            }
            // invoke is reached only after the argument block has either finished or handed its
            // failure to abort.
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                // Decoding starts only once __ok is known to be true, so a user-exception reply is
                // never read as a result.
                __is.startReadEncaps();
                AutomationPropertiesResultHolder __ret = new AutomationPropertiesResultHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                // The result is returned from inside the try, so the finally still reclaims the
                // Outgoing before the caller sees the value.
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Returns the same result type as GetAllAutomationProperties and decodes it through the same
     * AutomationsPropertiesResultHolder, but sends a GetAutomationsPropertiesRequest first; the
     * server dispatches it at index 2 of __all.
     */
    public AutomationsPropertiesResult
    GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // This name differs from "GetAutomationProperties" by one letter and both are valid
        // entries in __all, so a misspelling here is routed to the other operation's dispatch
        // helper rather than rejected by name.
        IceInternal.Outgoing __og = __handler.getOutgoing("GetAutomationsProperties", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                // __og.os() is the request's output buffer; writing to it before invoke is what
                // puts the argument into the request.
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(getAutomationsPropertiesRequest);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                // Same unsent-request path as in GetAutomationProperties.
                __og.abort(__ex);
            }
            // A true result here means the reply holds an AutomationsPropertiesResult to read;
            // false means a user exception came back instead.
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                AutomationsPropertiesResultHolder __ret = new AutomationsPropertiesResultHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                // The same class GetAllAutomationProperties returns; the two methods differ only
                // in the request they send.
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Sends a GetSchedulationDefinitionsRequest and decodes a GetSchedulationDefinitionsResult;
     * the server routes it to case 3 of __dispatch.
     */
    public GetSchedulationDefinitionsResult
    GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("GetSchedulationDefinitions", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(getSchedulationDefinitionsRequest);
                // Without this call the instances referenced by the request would not be in the
                // buffer that invoke sends.
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            // The request and context go out with this call; nothing is written to the Outgoing
            // after it.
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                GetSchedulationDefinitionsResultHolder __ret = new GetSchedulationDefinitionsResultHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                // A failure while reading the definitions result is reported wrapped, never as a
                // bare LocalException.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Sends a GetScheduledObjectsRequest and decodes a ScheduledObjectsResult; the server side is
     * case 4 of __dispatch.
     */
    public ScheduledObjectsResult
    GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("GetScheduledObjects", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(getScheduledObjectsRequest);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                // The result class is fixed by the holder; ScheduledObjectsResultHolder is used
                // only in this method.
                ScheduledObjectsResultHolder __ret = new ScheduledObjectsResultHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Like GetAllAutomationProperties this takes no request, so there is no write block and invoke
     * follows getOutgoing directly; the server skips the empty encapsulation in case 5 of
     * __dispatch.
     */
    public GetSequenceNotificationsResult
    GetSequenceNotifications(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("GetSequenceNotifications", Ice.OperationMode.Normal, __ctx);
        try
        {
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                // GetSequenceNotificationsResultHolder receives the instance once
                // readPendingObjects resolves it.
                GetSequenceNotificationsResultHolder __ret = new GetSequenceNotificationsResultHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                // Read only after readPendingObjects, so any instance the result refers to is in
                // place by now.
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Sends one SendAutomationActionRequest and decodes a SendActionResult. In __all, "SendAction"
     * sorts at 6, just before "SendActions" at 7, because a string that is a prefix of another
     * compares lower.
     */
    public SendActionResult
    SendAction(SendAutomationActionRequest sendAutomationActionRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("SendAction", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(sendAutomationActionRequest);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                SendActionResultHolder __ret = new SendActionResultHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                // Returned only when __ok was true and the whole reply decoded without a
                // LocalException.
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Plural counterpart of SendAction: it sends a SendAutomationActionsRequest and decodes
     * SendActionsResult; the two names differ only by the trailing s, so the string passed to
     * getOutgoing must be checked letter for letter.
     */
    public SendActionsResult
    SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("SendActions", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(sendAutomationActionsRequest);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                // SendActionsResultHolder differs from the SendActionResultHolder above, matching
                // the plural result class.
                SendActionsResultHolder __ret = new SendActionsResultHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                // As in SendAction, a reply-side failure, including an UnknownUserException,
                // leaves wrapped with false.
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Sends a SendExtendedNotificationResponseRequest and decodes a ResultContainer; that result
     * type is shared with three other methods below, all read through ResultContainerHolder.
     */
    public ResultContainer
    SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        // The server sorts this name before "SendExtendedNotificationsResponse" because 'R'
        // compares lower than 's', giving it index 8 and the plural form 9.
        IceInternal.Outgoing __og = __handler.getOutgoing("SendExtendedNotificationResponse", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(sendExtendedNotificationResponseRequest);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                // ResultContainerHolder is the same holder the three other ResultContainer
                // operations use, so only the operation name and request class tell them apart on
                // the wire.
                ResultContainerHolder __ret = new ResultContainerHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Plural form of the previous method with its own request class; dispatched at index 9 on the
     * server.
     */
    public ResultContainer
    SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("SendExtendedNotificationsResponse", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(sendExtendedNotificationsResponseRequest);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                // Same holder as SendExtendedNotificationResponse; the decoded class does not tell
                // the four ResultContainer operations apart.
                ResultContainerHolder __ret = new ResultContainerHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Sends a SetScheduledInstanceStateRequest and reads a ResultContainer;
     * "SetScheduledInstanceState" sorts before "SetScheduledInstancesState" since 'S' is lower
     * than 's', so it is index 10 and the plural 11.
     */
    public ResultContainer
    SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("SetScheduledInstanceState", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(setScheduledInstanceStateRequest);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                ResultContainerHolder __ret = new ResultContainerHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Plural form of SetScheduledInstanceState, with the same result handling, at index 11 on the
     * server.
     */
    public ResultContainer
    SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("SetScheduledInstancesState", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(setScheduledInstancesStateRequest);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                ResultContainerHolder __ret = new ResultContainerHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Sends an UpdateSchedulationDefinitionRequest and decodes an
     * UpdateSchedulationDefinitionResult; its name is a prefix of the next method's, giving it
     * index 12 and the plural 13.
     */
    public UpdateSchedulationDefinitionResult
    UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("UpdateSchedulationDefinition", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(updateSchedulationDefinitionRequest);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                // UpdateSchedulationDefinitionResultHolder and the plural holder below are
                // distinct types; each must match its method's return class.
                UpdateSchedulationDefinitionResultHolder __ret = new UpdateSchedulationDefinitionResultHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    /**
     * Last operation of the interface: sends UpdateSchedulationDefinitionsRequest and decodes
     * UpdateSchedulationDefinitionsResult, index 13 in the server's __all.
     */
    public UpdateSchedulationDefinitionsResult
    UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("UpdateSchedulationDefinitions", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                __os.writeObject(updateSchedulationDefinitionsRequest);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
            boolean __ok = __og.invoke();
            try
            {
                if(!__ok)
                {
                    try
                    {
                        __og.throwUserException();
                    }
                    catch(Ice.UserException __ex)
                    {
                        // No user exception is declared, so any that arrives is
                        // reported as unknown.
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                IceInternal.BasicStream __is = __og.is();
                __is.startReadEncaps();
                UpdateSchedulationDefinitionsResultHolder __ret = new UpdateSchedulationDefinitionsResultHolder();
                __is.readObject(__ret);
                __is.readPendingObjects();
                __is.endReadEncaps();
                // The plural result, decoded the same way as the singular one above.
                return __ret.value;
            }
            catch(Ice.LocalException __ex)
            {
                throw new IceInternal.LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            // As in every method here, the Outgoing goes back to __handler whether a result was
            // returned or an exception is leaving.
            __handler.reclaimOutgoing(__og);
        }
    }
}
