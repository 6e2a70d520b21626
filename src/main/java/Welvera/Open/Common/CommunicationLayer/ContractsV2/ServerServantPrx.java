/*
 * Client-side view of the remote ServerServant with eight operations. Each is offered as a
 * blocking call, a blocking call with a per-request context map, six begin_ overloads and one end_
 * method. The begin_ overloads differ in whether they send a context and whether completion goes
 * to a generic Ice.Callback or to a Callback_ServerServant_ type for that operation. end_ takes
 * the AsyncResult from the matching begin_ and yields the same result type as the blocking call.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Callback;

public interface ServerServantPrx extends Ice.ObjectPrx
{
    /**
     * The context overload sends the given string map with this request only; the form without it
     * relies on whatever default context the proxy carries.
     */
    public ResultContainer ClearJournal(JournalFiltersRequest filters);
    public ResultContainer ClearJournal(JournalFiltersRequest filters, java.util.Map<String, String> __ctx);

    /**
     * Returns at once with an AsyncResult; pass that to end_ClearJournal to collect the
     * ResultContainer or the exception the call raised.
     */
    public Ice.AsyncResult begin_ClearJournal(JournalFiltersRequest filters);
    public Ice.AsyncResult begin_ClearJournal(JournalFiltersRequest filters, java.util.Map<String, String> __ctx);
    /**
     * With a plain Callback, the callback must call end_ClearJournal itself to get the result; the
     * Callback_ServerServant_ClearJournal type is specific to this operation.
     */
    public Ice.AsyncResult begin_ClearJournal(JournalFiltersRequest filters, Callback __cb);
    public Ice.AsyncResult begin_ClearJournal(JournalFiltersRequest filters, java.util.Map<String, String> __ctx, Callback __cb);
    public Ice.AsyncResult begin_ClearJournal(JournalFiltersRequest filters, Callback_ServerServant_ClearJournal __cb);
    public Ice.AsyncResult begin_ClearJournal(JournalFiltersRequest filters, java.util.Map<String, String> __ctx, Callback_ServerServant_ClearJournal __cb);

    /**
     * Must receive an AsyncResult from begin_ClearJournal, and blocks until that call completes.
     */
    public ResultContainer end_ClearJournal(Ice.AsyncResult __result);

    /**
     * Takes a ConnectMediaCouplerRequest and, like ClearJournal and RestartServer, reports back
     * through a ResultContainer.
     */
    public ResultContainer ConnectMediaCoupler(ConnectMediaCouplerRequest connectionInfo);
    public ResultContainer ConnectMediaCoupler(ConnectMediaCouplerRequest connectionInfo, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_ConnectMediaCoupler(ConnectMediaCouplerRequest connectionInfo);
    public Ice.AsyncResult begin_ConnectMediaCoupler(ConnectMediaCouplerRequest connectionInfo, java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_ConnectMediaCoupler(ConnectMediaCouplerRequest connectionInfo, Callback __cb);
    public Ice.AsyncResult begin_ConnectMediaCoupler(ConnectMediaCouplerRequest connectionInfo, java.util.Map<String, String> __ctx, Callback __cb);
    public Ice.AsyncResult begin_ConnectMediaCoupler(ConnectMediaCouplerRequest connectionInfo, Callback_ServerServant_ConnectMediaCoupler __cb);
    public Ice.AsyncResult begin_ConnectMediaCoupler(ConnectMediaCouplerRequest connectionInfo, java.util.Map<String, String> __ctx, Callback_ServerServant_ConnectMediaCoupler __cb);

    public ResultContainer end_ConnectMediaCoupler(Ice.AsyncResult __result);

    /**
     * Takes no request argument; the answer is a ControllerStatusResult.
     */
    public ControllerStatusResult GetControllerStatus();
    public ControllerStatusResult GetControllerStatus(java.util.Map<String, String> __ctx);

    /**
     * With no request argument, the begin_ overloads take only the optional context and callback.
     */
    public Ice.AsyncResult begin_GetControllerStatus();
    public Ice.AsyncResult begin_GetControllerStatus(java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_GetControllerStatus(Callback __cb);
    public Ice.AsyncResult begin_GetControllerStatus(java.util.Map<String, String> __ctx, Callback __cb);
    public Ice.AsyncResult begin_GetControllerStatus(Callback_ServerServant_GetControllerStatus __cb);
    public Ice.AsyncResult begin_GetControllerStatus(java.util.Map<String, String> __ctx, Callback_ServerServant_GetControllerStatus __cb);

    /**
     * Even for a call without parameters, end_ still needs the AsyncResult from
     * begin_GetControllerStatus.
     */
    public ControllerStatusResult end_GetControllerStatus(Ice.AsyncResult __result);

    /**
     * Takes no arguments, like GetControllerStatus and GetServerInfoData.
     */
    public EphemerideInfoResult GetEphemerideInfo();
    public EphemerideInfoResult GetEphemerideInfo(java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_GetEphemerideInfo();
    public Ice.AsyncResult begin_GetEphemerideInfo(java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_GetEphemerideInfo(Callback __cb);
    public Ice.AsyncResult begin_GetEphemerideInfo(java.util.Map<String, String> __ctx, Callback __cb);
    public Ice.AsyncResult begin_GetEphemerideInfo(Callback_ServerServant_GetEphemerideInfo __cb);
    public Ice.AsyncResult begin_GetEphemerideInfo(java.util.Map<String, String> __ctx, Callback_ServerServant_GetEphemerideInfo __cb);

    public EphemerideInfoResult end_GetEphemerideInfo(Ice.AsyncResult __result);

    /**
     * Takes a GetEphemeridesRequest; end_GetEphemerides returns the same GetEphemeridesResult as
     * the blocking form.
     */
    public GetEphemeridesResult GetEphemerides(GetEphemeridesRequest ephemeridesRequestInfo);
    public GetEphemeridesResult GetEphemerides(GetEphemeridesRequest ephemeridesRequestInfo, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_GetEphemerides(GetEphemeridesRequest ephemeridesRequestInfo);
    public Ice.AsyncResult begin_GetEphemerides(GetEphemeridesRequest ephemeridesRequestInfo, java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_GetEphemerides(GetEphemeridesRequest ephemeridesRequestInfo, Callback __cb);
    public Ice.AsyncResult begin_GetEphemerides(GetEphemeridesRequest ephemeridesRequestInfo, java.util.Map<String, String> __ctx, Callback __cb);
    public Ice.AsyncResult begin_GetEphemerides(GetEphemeridesRequest ephemeridesRequestInfo, Callback_ServerServant_GetEphemerides __cb);
    public Ice.AsyncResult begin_GetEphemerides(GetEphemeridesRequest ephemeridesRequestInfo, java.util.Map<String, String> __ctx, Callback_ServerServant_GetEphemerides __cb);

    public GetEphemeridesResult end_GetEphemerides(Ice.AsyncResult __result);

    /**
     * Uses the same JournalFiltersRequest type as ClearJournal, so one filter object can serve
     * both calls.
     */
    public GetJournalResult GetJournal(JournalFiltersRequest filters);
    public GetJournalResult GetJournal(JournalFiltersRequest filters, java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_GetJournal(JournalFiltersRequest filters);
    public Ice.AsyncResult begin_GetJournal(JournalFiltersRequest filters, java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_GetJournal(JournalFiltersRequest filters, Callback __cb);
    public Ice.AsyncResult begin_GetJournal(JournalFiltersRequest filters, java.util.Map<String, String> __ctx, Callback __cb);
    public Ice.AsyncResult begin_GetJournal(JournalFiltersRequest filters, Callback_ServerServant_GetJournal __cb);
    public Ice.AsyncResult begin_GetJournal(JournalFiltersRequest filters, java.util.Map<String, String> __ctx, Callback_ServerServant_GetJournal __cb);

    public GetJournalResult end_GetJournal(Ice.AsyncResult __result);

    /**
     * Takes no arguments and returns a ServerInfoDataResult.
     */
    public ServerInfoDataResult GetServerInfoData();
    public ServerInfoDataResult GetServerInfoData(java.util.Map<String, String> __ctx);

    public Ice.AsyncResult begin_GetServerInfoData();
    public Ice.AsyncResult begin_GetServerInfoData(java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_GetServerInfoData(Callback __cb);
    public Ice.AsyncResult begin_GetServerInfoData(java.util.Map<String, String> __ctx, Callback __cb);
    public Ice.AsyncResult begin_GetServerInfoData(Callback_ServerServant_GetServerInfoData __cb);
    public Ice.AsyncResult begin_GetServerInfoData(java.util.Map<String, String> __ctx, Callback_ServerServant_GetServerInfoData __cb);

    public ServerInfoDataResult end_GetServerInfoData(Ice.AsyncResult __result);

    /**
     * Takes no arguments; its outcome comes back as a ResultContainer, the same type that
     * ClearJournal and ConnectMediaCoupler return.
     */
    public ResultContainer RestartServer();
    public ResultContainer RestartServer(java.util.Map<String, String> __ctx);

    /**
     * The six begin_RestartServer overloads follow the same pattern as ClearJournal's: with or
     * without a context, and with a generic or an operation-specific callback.
     */
    public Ice.AsyncResult begin_RestartServer();
    public Ice.AsyncResult begin_RestartServer(java.util.Map<String, String> __ctx);
    public Ice.AsyncResult begin_RestartServer(Callback __cb);
    public Ice.AsyncResult begin_RestartServer(java.util.Map<String, String> __ctx, Callback __cb);
    public Ice.AsyncResult begin_RestartServer(Callback_ServerServant_RestartServer __cb);
    public Ice.AsyncResult begin_RestartServer(java.util.Map<String, String> __ctx, Callback_ServerServant_RestartServer __cb);

    public ResultContainer end_RestartServer(Ice.AsyncResult __result);
}
