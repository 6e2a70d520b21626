/*
 * Declares the client-side view of the V2 session servant: three remote operations,
 * CreateSessionProxy, GetServantVersions and GetSessionsData, plus everything inherited from
 * SessionServantPrx. Each operation is offered both as a blocking call and as a begin_/end_
 * asynchronous pair. The overloads taking a java.util.Map send an Ice request context along with
 * that one call. An asynchronous call is finished by handing the Ice.AsyncResult from a begin_
 * method to the matching end_ method, which yields the same result type as the blocking form.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Extending the first contracts proxy lets a V2 proxy be used wherever that older proxy type is
 * expected.
 */
public interface SessionServantV2Prx extends Welvera.Open.Common.CommunicationLayer.Contracts.SessionServantPrx
{
    /**
     * Blocks until the servant replies; the request object is the only input.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.CreateSessionProxyResult CreateSessionProxy(Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionProxyRequest request);
    /**
     * The __ctx entries travel with this request only, as Ice context, and are not kept on the
     * proxy.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.CreateSessionProxyResult CreateSessionProxy(Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionProxyRequest request, java.util.Map<String, String> __ctx);

    public Welvera.Open.Common.CommunicationLayer.ContractsV2.GetServantVersionsResult GetServantVersions();
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.GetServantVersionsResult GetServantVersions(java.util.Map<String, String> __ctx);

    public Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSessionsDataResult GetSessionsData();
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSessionsDataResult GetSessionsData(java.util.Map<String, String> __ctx);

    /**
     * Starts the call without waiting; the returned Ice.AsyncResult must later be passed to
     * end_CreateSessionProxy to obtain the result or the failure.
     */
    public Ice.AsyncResult begin_CreateSessionProxy(Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionProxyRequest request);
    public Ice.AsyncResult begin_CreateSessionProxy(Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionProxyRequest request, java.util.Map<String, String> __ctx);
    /**
     * These overloads also take a callback to notify on completion, generic Ice.Callback here and
     * the operation-specific callback type in the next pair.
     */
    public Ice.AsyncResult begin_CreateSessionProxy(Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionProxyRequest request, Ice.Callback __cb);
    public Ice.AsyncResult begin_CreateSessionProxy(Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionProxyRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb);
    public Ice.AsyncResult begin_CreateSessionProxy(Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionProxyRequest request, Callback_SessionServantV2_CreateSessionProxy __cb);
    public Ice.AsyncResult begin_CreateSessionProxy(Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionProxyRequest request, java.util.Map<String, String> __ctx, Callback_SessionServantV2_CreateSessionProxy __cb);

    public Ice.AsyncResult begin_GetServantVersions();
    public Ice.AsyncResult begin_GetServantVersions(java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_GetServantVersions(Ice.Callback __cb);
    public Ice.AsyncResult begin_GetServantVersions(java.util.Map<String, String> __ctx, Ice.Callback __cb);
    public Ice.AsyncResult begin_GetServantVersions(Callback_SessionServantV2_GetServantVersions __cb);
    public Ice.AsyncResult begin_GetServantVersions(java.util.Map<String, String> __ctx, Callback_SessionServantV2_GetServantVersions __cb);

    public Ice.AsyncResult begin_GetSessionsData();
    public Ice.AsyncResult begin_GetSessionsData(java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_GetSessionsData(Ice.Callback __cb);
    public Ice.AsyncResult begin_GetSessionsData(java.util.Map<String, String> __ctx, Ice.Callback __cb);
    public Ice.AsyncResult begin_GetSessionsData(Callback_SessionServantV2_GetSessionsData __cb);
    public Ice.AsyncResult begin_GetSessionsData(java.util.Map<String, String> __ctx, Callback_SessionServantV2_GetSessionsData __cb);

    /**
     * Waits for the call started by begin_CreateSessionProxy if it is still running, then returns
     * its result or throws its exception; pass only an AsyncResult from that same operation.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.CreateSessionProxyResult end_CreateSessionProxy(Ice.AsyncResult __result);

    /**
     * Counterpart of begin_GetServantVersions, under the same rule of matching the operation.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.GetServantVersionsResult end_GetServantVersions(Ice.AsyncResult __result);

    /**
     * Counterpart of begin_GetSessionsData; the result type matches the blocking GetSessionsData.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSessionsDataResult end_GetSessionsData(Ice.AsyncResult __result);
}
