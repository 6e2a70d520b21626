/*
 * Lists the same eight operations without a Current; _ServerServantDisp declares final methods
 * with these signatures that forward to the Current versions with null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant operations of ServerServant without the Ice.Current parameter.
 */
public interface _ServerServantOperationsNC
{
    ResultContainer ClearJournal(JournalFiltersRequest filters);

    ResultContainer ConnectMediaCoupler(ConnectMediaCouplerRequest connectionInfo);

    ControllerStatusResult GetControllerStatus();

    EphemerideInfoResult GetEphemerideInfo();

    GetEphemeridesResult GetEphemerides(GetEphemeridesRequest ephemeridesRequestInfo);

    GetJournalResult GetJournal(JournalFiltersRequest filters);

    ServerInfoDataResult GetServerInfoData();

    ResultContainer RestartServer();
}
