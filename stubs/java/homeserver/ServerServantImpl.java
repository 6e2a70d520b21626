// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): server information, ephemerides, journal, field bus coupler and
// restart.
package homeserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import Ice.Current;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ConnectMediaCouplerRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ControllerStatusResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.EphemerideInfoData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.EphemerideInfoResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetEphemeridesRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetEphemeridesResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetJournalResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.JournalFiltersRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.JournalItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2._ServerServantDisp;

/**
 * Tells what the server is and where the sun is, keeps the journal, connects the field bus
 * coupler and restarts the server (the house is read again from its file).
 */
final class ServerServantImpl extends _ServerServantDisp {

	private static final String NAME = "ServerServant";

	private final HomeServer server;

	ServerServantImpl(HomeServer server) {
		this.server = server;
	}

	@Override
	public ResultContainer ClearJournal(JournalFiltersRequest filters, Current current) {
		try {
			server.house().clearJournal(filters.Criterias);
			return Results.ok();
		} catch (HouseException e) {
			return Results.error(e, NAME);
		}
	}

	@Override
	public ResultContainer ConnectMediaCoupler(ConnectMediaCouplerRequest connectionInfo, Current current) {
		server.house().connectMediaCoupler(connectionInfo.Connect);
		return Results.ok();
	}

	@Override
	public ControllerStatusResult GetControllerStatus(Current current) {
		return new ControllerStatusResult(server.house().controllerStatus(), Results.ok());
	}

	@Override
	public EphemerideInfoResult GetEphemerideInfo(Current current) {
		return new EphemerideInfoResult(server.house().ephemeride(new Date()), Results.ok());
	}

	/**
	 * @return the ephemeride of each day from the start date to the end date
	 */
	@Override
	public GetEphemeridesResult GetEphemerides(GetEphemeridesRequest request, Current current) {
		Date start = Text.parseIso(request.StartDate);
		Date end = Text.parseIso(request.EndDate);
		if (start == null || end == null || end.before(start)) {
			HouseException e = new HouseException(HouseException.INVALID_ARGUMENT, "Bad period " + request.StartDate + " - " + request.EndDate);
			return new GetEphemeridesResult(new EphemerideInfoData[0], Results.error(e, NAME));
		}
		List<EphemerideInfoData> result = new ArrayList<EphemerideInfoData>();
		Calendar day = Calendar.getInstance(server.house().zone());
		day.setTime(start);
		while (!day.getTime().after(end)) {
			result.add(server.house().ephemeride(day.getTime()));
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
		return new GetEphemeridesResult(result.toArray(new EphemerideInfoData[0]), Results.ok());
	}

	@Override
	public GetJournalResult GetJournal(JournalFiltersRequest filters, Current current) {
		try {
			return new GetJournalResult(server.house().journal(filters.Criterias).toArray(new JournalItem[0]), Results.ok());
		} catch (HouseException e) {
			return new GetJournalResult(new JournalItem[0], Results.error(e, NAME));
		}
	}

	@Override
	public ServerInfoDataResult GetServerInfoData(Current current) {
		return new ServerInfoDataResult(server.house().serverInfo(), Results.ok());
	}

	@Override
	public ResultContainer RestartServer(Current current) {
		server.restart();
		return Results.ok();
	}
}
