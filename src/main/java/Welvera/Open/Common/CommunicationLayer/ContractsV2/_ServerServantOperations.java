/*
 * Declares the eight ServerServant operations in the form a servant implements them, each with the
 * Ice.Current of the request; the ___ methods of _ServerServantDisp call methods of exactly these
 * signatures once the in-parameters are read.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant operations of ServerServant; each receives the Ice.Current that describes the incoming
 * call.
 */
public interface _ServerServantOperations
{
    ResultContainer ClearJournal(JournalFiltersRequest filters, Ice.Current __current);

    ResultContainer ConnectMediaCoupler(ConnectMediaCouplerRequest connectionInfo, Ice.Current __current);

    ControllerStatusResult GetControllerStatus(Ice.Current __current);

    EphemerideInfoResult GetEphemerideInfo(Ice.Current __current);

    GetEphemeridesResult GetEphemerides(GetEphemeridesRequest ephemeridesRequestInfo, Ice.Current __current);

    GetJournalResult GetJournal(JournalFiltersRequest filters, Ice.Current __current);

    ServerInfoDataResult GetServerInfoData(Ice.Current __current);

    ResultContainer RestartServer(Ice.Current __current);
}
