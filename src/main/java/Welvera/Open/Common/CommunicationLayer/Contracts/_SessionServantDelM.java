/*
 * Runs the five session operations over a connection. Each method takes an Outgoing from the
 * handler, writes any request into its output stream, invokes, and decodes the reply encapsulation
 * into the return value. A false invoke result becomes an UnknownUserException that carries the
 * original's name. LocalExceptions raised while reading the reply are wrapped in
 * LocalExceptionWrapper. The Outgoing is given back with reclaimOutgoing in a finally block, so
 * each call returns the one it took.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

import Ice.LocalException;
import Ice.UserException;
import Ice._ObjectDelM;

import IceInternal.BasicStream;
import IceInternal.LocalExceptionWrapper;
import IceInternal.Outgoing;

public final class _SessionServantDelM extends _ObjectDelM implements _SessionServantDel
{
    public void
    CloseSession(java.util.Map<String, String> __context)
        throws LocalExceptionWrapper
    {
        // This call owns the Outgoing until reclaimOutgoing in the finally block; it must not be
        // kept after the method returns.
        Outgoing __og = __handler.getOutgoing("CloseSession", Ice.OperationMode.Normal, __context);
        try
        {
            boolean __ok = __og.invoke();
            // With no return value, the reply is examined only when the input stream holds data;
            // an empty stream leaves nothing to check or skip.
            if(!__og.is().isEmpty())
            {
                try
                {
                    if(!__ok)
                    {
                        try
                        {
                            __og.throwUserException();
                        }
                        catch(UserException __ex)
                        {
                            // The original exception is kept as the cause and its ice_name becomes
                            // the name of the unknown exception, so callers see one exception type
                            // for any user exception.
                            throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                        }
                    }
                    // Consumes the reply's empty encapsulation so the stream is left past it.
                    __og.is().skipEmptyEncaps();
                }
                catch(LocalException __ex)
                {
                    // A local failure while reading the reply reaches the caller as
                    // LocalExceptionWrapper, the only checked exception these methods declare.
                    throw new LocalExceptionWrapper(__ex, false);
                }
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    public SessionResult
    CreateSession(SessionRequest request, java.util.Map<String, String> __context)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("CreateSession", Ice.OperationMode.Normal, __context);
        try
        {
            try
            {
                // A LocalException raised while encoding the request is passed to abort before
                // invoke is attempted.
                request.__write(__og.os());
            }
            catch(LocalException __ex)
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
                    catch(UserException __ex)
                    {
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                // The reply encapsulation is opened before the result is read and closed after,
                // which leaves the stream positioned past the result.
                BasicStream __is = __og.is();
                __is.startReadEncaps();
                SessionResult __ret = new SessionResult();
                __ret.__read(__is);
                __is.endReadEncaps();
                return __ret;
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    public SessionResult
    Ping(java.util.Map<String, String> __context)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("Ping", Ice.OperationMode.Normal, __context);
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
                    catch(UserException __ex)
                    {
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.is();
                __is.startReadEncaps();
                SessionResult __ret = new SessionResult();
                __ret.__read(__is);
                __is.endReadEncaps();
                return __ret;
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    public Result
    SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, java.util.Map<String, String> __context)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("SetSubscriptionConfiguration", Ice.OperationMode.Normal, __context);
        try
        {
            try
            {
                request.__write(__og.os());
            }
            catch(LocalException __ex)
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
                    catch(UserException __ex)
                    {
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.is();
                __is.startReadEncaps();
                // Result is decoded the same way SessionResult is in CreateSession and Ping.
                Result __ret = new Result();
                __ret.__read(__is);
                __is.endReadEncaps();
                return __ret;
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    public Result
    SubscribeToEvents(SubscribeToEventsRequest request, java.util.Map<String, String> __context)
        throws LocalExceptionWrapper
    {
        Outgoing __og = __handler.getOutgoing("SubscribeToEvents", Ice.OperationMode.Normal, __context);
        try
        {
            try
            {
                BasicStream __os = __og.os();
                // SubscribeToEventsRequest is written as a class instance, and writePendingObjects
                // must follow to emit what writeObject queued. The dispatcher reads it back with
                // readObject and readPendingObjects.
                __os.writeObject(request);
                __os.writePendingObjects();
            }
            catch(LocalException __ex)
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
                    catch(UserException __ex)
                    {
                        throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                    }
                }
                BasicStream __is = __og.is();
                __is.startReadEncaps();
                Result __ret = new Result();
                __ret.__read(__is);
                __is.endReadEncaps();
                return __ret;
            }
            catch(LocalException __ex)
            {
                throw new LocalExceptionWrapper(__ex, false);
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }
}
