package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate of SessionCallback: marshals each operation into a request on an Outgoing taken
 * from the handler, then decodes the reply.
 */
public final class _SessionCallbackDelM extends Ice._ObjectDelM implements _SessionCallbackDel
{
    public void
    ServerEventRaised(ServerEvent[] Events, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper
    {
        IceInternal.Outgoing __og = __handler.getOutgoing("ServerEventRaised", Ice.OperationMode.Normal, __ctx);
        try
        {
            try
            {
                IceInternal.BasicStream __os = __og.os();
                ServerEventListHelper.write(__os, Events);
                __os.writePendingObjects();
            }
            catch(Ice.LocalException __ex)
            {
                __og.abort(__ex);
            }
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
