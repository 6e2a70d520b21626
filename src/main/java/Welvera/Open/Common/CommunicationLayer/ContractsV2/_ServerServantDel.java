/*
 * Declares the operations a ServerServant delegate must carry out. Each operation takes the
 * caller's context map as its last argument and returns a typed result object. Local failures are
 * reported by throwing IceInternal.LocalExceptionWrapper rather than a checked user exception.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDel;

public interface _ServerServantDel extends _ObjectDel
{
    /**
     * Takes a JournalFiltersRequest, the same request type GetJournal uses, and returns a
     * ResultContainer.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer
    ClearJournal(Welvera.Open.Common.CommunicationLayer.ContractsV2.JournalFiltersRequest request,
                 java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Takes a ConnectMediaCouplerRequest and returns a ResultContainer.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer
    ConnectMediaCoupler(Welvera.Open.Common.CommunicationLayer.ContractsV2.ConnectMediaCouplerRequest request,
                        java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Takes only the context and returns a ControllerStatusResult.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.ControllerStatusResult
    GetControllerStatus(java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Takes only the context and returns an EphemerideInfoResult.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.EphemerideInfoResult
    GetEphemerideInfo(java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Takes a GetEphemeridesRequest and returns a GetEphemeridesResult.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.GetEphemeridesResult
    GetEphemerides(Welvera.Open.Common.CommunicationLayer.ContractsV2.GetEphemeridesRequest request,
                   java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Shares JournalFiltersRequest with ClearJournal but returns a GetJournalResult instead.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.GetJournalResult
    GetJournal(Welvera.Open.Common.CommunicationLayer.ContractsV2.JournalFiltersRequest request,
               java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Takes only the context and returns a ServerInfoDataResult.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataResult
    GetServerInfoData(java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Takes only the context and returns the same ResultContainer type as ClearJournal and
     * ConnectMediaCoupler.
     */
    public Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer
    RestartServer(java.util.Map<String, String> __context)
        throws IceInternal.LocalExceptionWrapper;
}
