// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): one client session.
package homeserver;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import Ice.Current;
import Ice.ObjectPrx;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetPendingEventsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetServantProxiesRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetServantProxiesResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetServantProxyRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetServantProxyResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetSessionDataResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.PingResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionDetails;
import Welvera.Open.Common.CommunicationLayer.ContractsV2._SessionDisp;

/**
 * A session: it hands out the servants, answers the pings with the server's time, and gives
 * the waiting events of a batch-mode session.
 */
final class SessionImpl extends _SessionDisp {

	private final HomeServer server;
	private final String sessionId;

	SessionImpl(HomeServer server, String sessionId) {
		this.server = server;
		this.sessionId = sessionId;
	}

	private Sessions.ClientSession session() throws HouseException {
		Sessions.ClientSession session = server.sessions().get(sessionId);
		if (session == null) {
			throw new HouseException(HouseException.INVALID_SESSION_ID, "Session " + sessionId + " is closed");
		}
		return session;
	}

	@Override
	public ResultContainer CloseSession(Current current) {
		try {
			session();
		} catch (HouseException e) {
			return Results.error(e, "Session");
		}
		server.sessions().close(sessionId);
		return Results.ok();
	}

	@Override
	public GetPendingEventsResult GetPendingEvents(Current current) {
		try {
			session();
		} catch (HouseException e) {
			return new GetPendingEventsResult(new ServerEvent[0], Results.error(e, "Session"));
		}
		return new GetPendingEventsResult(server.sessions().takePending(sessionId).toArray(new ServerEvent[0]), Results.ok());
	}

	/**
	 * @return the servants of the names asked for (all when none is named)
	 */
	@Override
	public GetServantProxiesResult GetServantProxies(GetServantProxiesRequest request, Current current) {
		Map<String, ObjectPrx> proxies = new LinkedHashMap<String, ObjectPrx>();
		try {
			session();
			Map<String, ObjectPrx> servants = server.servantProxies();
			if (request.ProxyNames == null || request.ProxyNames.length == 0) {
				proxies.putAll(servants);
			} else {
				for (String name : request.ProxyNames) {
					if (!servants.containsKey(name)) {
						throw new HouseException(HouseException.INVALID_ARGUMENT, "No servant " + name);
					}
					proxies.put(name, servants.get(name));
				}
			}
		} catch (HouseException e) {
			return new GetServantProxiesResult(new LinkedHashMap<String, ObjectPrx>(), Results.error(e, "Session"));
		}
		return new GetServantProxiesResult(proxies, Results.ok());
	}

	@Override
	public GetServantProxyResult GetServantProxy(GetServantProxyRequest request, Current current) {
		try {
			session();
			ObjectPrx proxy = server.servantProxies().get(request.ProxyName);
			if (proxy == null) {
				throw new HouseException(HouseException.INVALID_ARGUMENT, "No servant " + request.ProxyName);
			}
			return new GetServantProxyResult(request.ProxyName, proxy, Results.ok());
		} catch (HouseException e) {
			return new GetServantProxyResult(request.ProxyName, null, Results.error(e, "Session"));
		}
	}

	@Override
	public GetSessionDataResult GetSessionData(Current current) {
		try {
			return new GetSessionDataResult(SliceXml.copy(session().data), Results.ok());
		} catch (HouseException e) {
			return new GetSessionDataResult(new SessionData(), Results.error(e, "Session"));
		}
	}

	@Override
	public PingResult Ping(Current current) {
		String now = Text.iso(new Date());
		try {
			Sessions.ClientSession session = session();
			synchronized (server.sessions()) {
				session.data.LastPingDate = now;
			}
		} catch (HouseException e) {
			return new PingResult(new SessionDetails(sessionId, now), Results.error(e, "Session"));
		}
		return new PingResult(new SessionDetails(sessionId, now), Results.ok());
	}
}
