package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Callback;

/**
 * Client proxy for the session callback. Each call is sent to the remote object this proxy
 * targets.
 */
public interface SessionCallbackPrx extends Ice.ObjectPrx
{
    /**
     * Sends event raised by server and dispatched on current
     * session
     * 
     * @param Events
     *            Event to be dispatched.
     **/
    void ServerEventRaised(ServerEvent[] Events);
    
    /**
     * Sends event raised by server and dispatched on current
     * session
     * 
     * @param Events
     *            Event to be dispatched.
     * @param Ice_ctx
     *            The Request Context.
     **/
    void ServerEventRaised(ServerEvent[] Events,
                           java.util.Map<String, String> Ice_ctx);
    
    /**
     * The asynchronous forms return at once. Pass the result to end_ServerEventRaised to wait for
     * completion and to raise any failure.
     */
    Ice.AsyncResult begin_ServerEventRaised(ServerEvent[] Events);
    
    Ice.AsyncResult begin_ServerEventRaised(ServerEvent[] Events,
                                            java.util.Map<String, String> __ctx);
    
    Ice.AsyncResult begin_ServerEventRaised(ServerEvent[] Events, Callback cb);
    
    Ice.AsyncResult begin_ServerEventRaised(ServerEvent[] Events,
                                            java.util.Map<String, String> __ctx, Callback cb);
    
    Ice.AsyncResult begin_ServerEventRaised(ServerEvent[] Events,
                                            Callback_SessionCallback_ServerEventRaised cb);
    
    Ice.AsyncResult begin_ServerEventRaised(ServerEvent[] Events,
                                            java.util.Map<String, String> __ctx,
                                            Callback_SessionCallback_ServerEventRaised cb);
    
    void end_ServerEventRaised(Ice.AsyncResult result);
}
