package Welvera.Open.Common.CommunicationLayer.Contracts;

/**
 * Remote delegate of SessionServantCallback: marshals each operation into a request on an Outgoing
 * taken from the handler, then decodes the reply.
 */
public final class _SessionServantCallbackDelM extends Ice._ObjectDelM implements _SessionServantCallbackDel
{
    public void
    ServerClosing(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("ServerClosing", Ice.OperationMode.Normal, __ctx);
        try
        {
            boolean __ok = __og.invoke();
            // No return value: a oneway call has no reply, and a twoway reply is an empty
            // encapsulation.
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
                        catch(Ice.UserException __ex)
                        {
                            throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                        }
                    }
                    __og.is().skipEmptyEncaps();
                }
                catch(Ice.LocalException __ex)
                {
                    throw new IceInternal.LocalExceptionWrapper(__ex, false);
                }
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }

    public void
    SessionExpired(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("SessionExpired", Ice.OperationMode.Normal, __ctx);
        try
        {
            boolean __ok = __og.invoke();
            // No return value: a oneway call has no reply, and a twoway reply is an empty
            // encapsulation.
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
                        catch(Ice.UserException __ex)
                        {
                            throw new Ice.UnknownUserException(__ex.ice_name(), __ex);
                        }
                    }
                    __og.is().skipEmptyEncaps();
                }
                catch(Ice.LocalException __ex)
                {
                    throw new IceInternal.LocalExceptionWrapper(__ex, false);
                }
            }
        }
        finally
        {
            __handler.reclaimOutgoing(__og);
        }
    }
}
