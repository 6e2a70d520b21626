/*
 * Client proxy contract for the two callback operations, ServerClosing and SessionExpired, neither
 * taking arguments nor returning a value. Each has a blocking form, with or without a per-call
 * context map. Each also has begin_ overloads that start the call and return an Ice.AsyncResult,
 * optionally taking a generic or typed callback. That AsyncResult is later handed to the matching
 * end_ method.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

/**
 * Session servant callback interface
 * 
 */
public interface SessionServantCallbackPrx extends Ice.ObjectPrx
{
    public void ServerClosing();

    public void ServerClosing(java.util.Map<String, String> __ctx);

    public void SessionExpired();

    public void SessionExpired(java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_ServerClosing();

    public Ice.AsyncResult begin_ServerClosing(java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_ServerClosing(Ice.Callback __cb);

    public Ice.AsyncResult begin_ServerClosing(java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_ServerClosing(Callback_SessionServantCallback_ServerClosing __cb);

    public Ice.AsyncResult begin_ServerClosing(java.util.Map<String, String> __ctx, Callback_SessionServantCallback_ServerClosing __cb);

    /**
     * Takes the AsyncResult returned by a begin_ServerClosing call.
     */
    public void end_ServerClosing(Ice.AsyncResult __result);

    public Ice.AsyncResult begin_SessionExpired();

    public Ice.AsyncResult begin_SessionExpired(java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_SessionExpired(Ice.Callback __cb);

    public Ice.AsyncResult begin_SessionExpired(java.util.Map<String, String> __ctx, Ice.Callback __cb);

    public Ice.AsyncResult begin_SessionExpired(Callback_SessionServantCallback_SessionExpired __cb);

    public Ice.AsyncResult begin_SessionExpired(java.util.Map<String, String> __ctx, Callback_SessionServantCallback_SessionExpired __cb);

    public void end_SessionExpired(Ice.AsyncResult __result);
}
