// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): the entry object "SessionServant", served as a SessionServantV2.
package homeserver;

import java.util.Date;

import Ice.Current;
import Ice.ObjectPrx;
import Welvera.Open.Common.CommunicationLayer.Contracts.Result;
import Welvera.Open.Common.CommunicationLayer.Contracts.ResultData;
import Welvera.Open.Common.CommunicationLayer.Contracts.SessionInformation;
import Welvera.Open.Common.CommunicationLayer.Contracts.SessionRequest;
import Welvera.Open.Common.CommunicationLayer.Contracts.SessionResult;
import Welvera.Open.Common.CommunicationLayer.Contracts.SetSubscriptionConfigurationRequest;
import Welvera.Open.Common.CommunicationLayer.Contracts.SubscribeToEventsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.CreateSessionProxyResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetServantVersionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSessionsDataResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionPrxHelper;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionProxyRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2._SessionServantV2Disp;

/**
 * Opens the sessions (one Session object each, whose events go back over the connection the
 * request came on) and tells the servant versions. The operations of the first version of the
 * contract answer that they are deprecated.
 */
final class SessionServantImpl extends _SessionServantV2Disp {

	/**
	 * Error code of an operation the server no longer serves.
	 */
	private static final int DEPRECATED_METHOD = -104;

	private static final String NAME = "SessionServant";

	private final HomeServer server;

	SessionServantImpl(HomeServer server) {
		this.server = server;
	}

	@Override
	public CreateSessionProxyResult CreateSessionProxy(SessionProxyRequest request, Current current) {
		try {
			server.house().authenticate(request.CredentialsInformation, server.sessions().count());
		} catch (HouseException e) {
			return new CreateSessionProxyResult(null, Results.error(e, NAME));
		}
		Sessions.ClientSession session = server.sessions().open(request, current == null ? null : current.con);
		ObjectPrx proxy = server.adapter().add(new SessionImpl(server, session.data.SessionId), session.identity);
		return new CreateSessionProxyResult(SessionPrxHelper.uncheckedCast(proxy), Results.ok());
	}

	@Override
	public GetServantVersionsResult GetServantVersions(Current current) {
		House house = server.house();
		return new GetServantVersionsResult(house.communicationLayerVersion(), house.servantVersions(), Results.ok());
	}

	@Override
	public GetSessionsDataResult GetSessionsData(Current current) {
		return new GetSessionsDataResult(server.sessions().data().toArray(new SessionData[0]), Results.ok());
	}

	@Override
	public void CloseSession(Current current) {
		// First contract version: it has no sessions to close
	}

	@Override
	public SessionResult CreateSession(SessionRequest request, Current current) {
		return deprecatedSession();
	}

	@Override
	public SessionResult Ping(Current current) {
		return deprecatedSession();
	}

	@Override
	public Result SetSubscriptionConfiguration(SetSubscriptionConfigurationRequest request, Current current) {
		return deprecated();
	}

	@Override
	public Result SubscribeToEvents(SubscribeToEventsRequest request, Current current) {
		return deprecated();
	}

	private static Result deprecated() {
		Result result = new Result();
		result.ErrorCode = DEPRECATED_METHOD;
		ResultData data = new ResultData();
		data.ErrorCode = DEPRECATED_METHOD;
		data.Source = "Use CreateSessionProxy";
		data.SourceType = Results.SOURCE_OTHER;
		data.InnerSource = NAME;
		result.ResultSet = new ResultData[] { data };
		return result;
	}

	private static SessionResult deprecatedSession() {
		SessionResult result = new SessionResult();
		result.SessionInformationResponse = new SessionInformation();
		result.SessionInformationResponse.SessionId = "";
		result.SessionInformationResponse.ServerTime = new Date().getTime();
		result.RequestResult = deprecated();
		return result;
	}
}
