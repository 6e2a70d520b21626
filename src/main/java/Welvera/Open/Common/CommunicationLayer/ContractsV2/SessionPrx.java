/*
 * Declares the client-side interface for calling a remote session: six operations, each in a
 * blocking form and in Ice's asynchronous begin_/end_ form. A blocking call sends the request and
 * waits for the typed result. A begin_ call returns an AsyncResult at once, and the matching end_
 * call takes that AsyncResult, waits if needed, and returns the same result type. Every operation
 * also has overloads that add a request-context Map, and overloads that take either the generic
 * Ice Callback or a callback type specific to that operation.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.AsyncResult;
import Ice.Callback;
import Ice.ObjectPrx;

import java.util.Map;

/**
 * Extends ObjectPrx, so an implementation also offers Ice's base proxy operations alongside the
 * session operations below.
 */
public interface SessionPrx extends ObjectPrx
{
    /**
     * Blocks until the server replies; transport or dispatch failures are thrown as Ice exceptions
     * from this call.
     */
    public ResultContainer CloseSession();

    /**
     * Same as the no-argument form, but the map's key/value pairs are sent to the server as the
     * request context of this one invocation.
     */
    public ResultContainer CloseSession(Map<String, String> __ctx);

    /**
     * Returns without waiting; keep the AsyncResult, because end_CloseSession needs it to obtain
     * the ResultContainer.
     */
    public AsyncResult begin_CloseSession();

    public AsyncResult begin_CloseSession(Map<String, String> __ctx);

    /**
     * With the generic Callback, completion is reported through the AsyncResult, and
     * end_CloseSession is still how the outcome is read.
     */
    public AsyncResult begin_CloseSession(Callback __cb);

    public AsyncResult begin_CloseSession(Map<String, String> __ctx,
                                          Callback __cb);

    /**
     * The callback type belongs to CloseSession, so a callback written for another operation
     * cannot be passed here.
     */
    public AsyncResult begin_CloseSession(Callback_Session_CloseSession __cb);

    public AsyncResult begin_CloseSession(Map<String, String> __ctx,
                                          Callback_Session_CloseSession __cb);

    /**
     * Waits for the call started by a begin_CloseSession overload, then returns its result or
     * throws its failure.
     */
    public ResultContainer end_CloseSession(AsyncResult __result);

    /**
     * Follows the same nine-method pattern as CloseSession, with GetPendingEventsResult as the
     * result type.
     */
    public GetPendingEventsResult GetPendingEvents();

    public GetPendingEventsResult GetPendingEvents(Map<String, String> __ctx);

    public AsyncResult begin_GetPendingEvents();

    public AsyncResult begin_GetPendingEvents(Map<String, String> __ctx);

    public AsyncResult begin_GetPendingEvents(Callback __cb);

    public AsyncResult begin_GetPendingEvents(Map<String, String> __ctx,
                                              Callback __cb);

    public AsyncResult begin_GetPendingEvents(Callback_Session_GetPendingEvents __cb);

    public AsyncResult begin_GetPendingEvents(Map<String, String> __ctx,
                                              Callback_Session_GetPendingEvents __cb);

    public GetPendingEventsResult end_GetPendingEvents(AsyncResult __result);

    /**
     * This operation and GetServantProxy take a request object as the first argument of every
     * overload except end_, which takes only the AsyncResult.
     */
    public GetServantProxiesResult GetServantProxies(GetServantProxiesRequest request);

    public GetServantProxiesResult GetServantProxies(GetServantProxiesRequest request,
                                                     Map<String, String> __ctx);

    public AsyncResult begin_GetServantProxies(GetServantProxiesRequest request);

    public AsyncResult begin_GetServantProxies(GetServantProxiesRequest request,
                                               Map<String, String> __ctx);

    public AsyncResult begin_GetServantProxies(GetServantProxiesRequest request,
                                               Callback __cb);

    public AsyncResult begin_GetServantProxies(GetServantProxiesRequest request,
                                               Map<String, String> __ctx,
                                               Callback __cb);

    public AsyncResult begin_GetServantProxies(GetServantProxiesRequest request,
                                               Callback_Session_GetServantProxies __cb);

    public AsyncResult begin_GetServantProxies(GetServantProxiesRequest request,
                                               Map<String, String> __ctx,
                                               Callback_Session_GetServantProxies __cb);

    public GetServantProxiesResult end_GetServantProxies(AsyncResult __result);

    /**
     * The asynchronous forms repeat the request argument ahead of the optional context map and
     * callback.
     */
    public GetServantProxyResult GetServantProxy(GetServantProxyRequest request);

    public GetServantProxyResult GetServantProxy(GetServantProxyRequest request,
                                                 Map<String, String> __ctx);

    public AsyncResult begin_GetServantProxy(GetServantProxyRequest request);

    public AsyncResult begin_GetServantProxy(GetServantProxyRequest request,
                                             Map<String, String> __ctx);

    public AsyncResult begin_GetServantProxy(GetServantProxyRequest request,
                                             Callback __cb);

    public AsyncResult begin_GetServantProxy(GetServantProxyRequest request,
                                             Map<String, String> __ctx,
                                             Callback __cb);

    public AsyncResult begin_GetServantProxy(GetServantProxyRequest request,
                                             Callback_Session_GetServantProxy __cb);

    public AsyncResult begin_GetServantProxy(GetServantProxyRequest request,
                                             Map<String, String> __ctx,
                                             Callback_Session_GetServantProxy __cb);

    public GetServantProxyResult end_GetServantProxy(AsyncResult __result);

    /**
     * Takes no request argument, so the context-map overloads are the only way to send extra data
     * with this call.
     */
    public GetSessionDataResult GetSessionData();

    public GetSessionDataResult GetSessionData(Map<String, String> __ctx);

    public AsyncResult begin_GetSessionData();

    public AsyncResult begin_GetSessionData(Map<String, String> __ctx);

    public AsyncResult begin_GetSessionData(Callback __cb);

    public AsyncResult begin_GetSessionData(Map<String, String> __ctx,
                                            Callback __cb);

    public AsyncResult begin_GetSessionData(Callback_Session_GetSessionData __cb);

    public AsyncResult begin_GetSessionData(Map<String, String> __ctx,
                                            Callback_Session_GetSessionData __cb);

    public GetSessionDataResult end_GetSessionData(AsyncResult __result);

    /**
     * Ping returns a PingResult rather than void, so its asynchronous form also needs end_Ping to
     * collect a value.
     */
    public PingResult Ping();

    public PingResult Ping(Map<String, String> __ctx);

    public AsyncResult begin_Ping();

    public AsyncResult begin_Ping(Map<String, String> __ctx);

    public AsyncResult begin_Ping(Callback __cb);

    public AsyncResult begin_Ping(Map<String, String> __ctx,
                                  Callback __cb);

    public AsyncResult begin_Ping(Callback_Session_Ping __cb);

    public AsyncResult begin_Ping(Map<String, String> __ctx,
                                  Callback_Session_Ping __cb);

    /**
     * As with the other end_ methods, a failed Ping is rethrown here, so calling this is how an
     * asynchronous caller learns of the failure.
     */
    public PingResult end_Ping(AsyncResult __result);
}
