/*
 * Turns completion of an asynchronous SubscribeToEvents call into typed notifications. __completed
 * casts the result's proxy back to SessionServantPrx, calls end_SubscribeToEvents, and passes the
 * Result to response or a local failure to exception.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public abstract class Callback_SessionServant_SubscribeToEvents
    extends Ice.TwowayCallback
{
    public abstract void response(Welvera.Open.Common.CommunicationLayer.Contracts.Result ret);
    public final void __completed(Ice.AsyncResult __result)
    {
	Welvera.Open.Common.CommunicationLayer.Contracts.SessionServantPrx __proxy = (Welvera.Open.Common.CommunicationLayer.Contracts.SessionServantPrx)__result.getProxy();
	Welvera.Open.Common.CommunicationLayer.Contracts.Result __ret;
	try
	{
	    __ret = __proxy.end_SubscribeToEvents(__result);
	}
	catch(Ice.LocalException __ex)
	{
	    exception(__ex);
	    // Returning here keeps response from also running for a failed call.
	    return;
	}
	response(__ret);
    }
}
