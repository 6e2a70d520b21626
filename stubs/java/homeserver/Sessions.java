// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): the client sessions and the delivery of server events to them.
package homeserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import Ice.Connection;
import Ice.Identity;
import Ice.ObjectAdapter;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionCallbackPrx;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionCallbackPrxHelper;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionProxyRequest;

/**
 * The open sessions. A session created in real-time eventing mode gets each server event at once
 * through the client's callback object ("SessionProxyCallback") over the connection it was
 * created on; in batch mode the events wait until the client asks for them (at most Count of
 * them). A session only gets the events of the servants it subscribed to, and those of the
 * session servant. A session whose callback fails is closed.
 */
final class Sessions implements House.EventSink {

	private static final Logger LOGGER = Logger.getLogger(Sessions.class.getName());

	private static final int REAL_TIME = 0;

	static final Identity CALLBACK_IDENTITY = new Identity("SessionProxyCallback", "");

	/**
	 * One client session.
	 */
	static final class ClientSession {
		final SessionData data;
		final Identity identity;
		final SessionCallbackPrx callback;
		final ExecutorService sender;
		final List<ServerEvent> pending = new ArrayList<ServerEvent>();

		ClientSession(SessionData data, Identity identity, Connection connection) {
			this.data = data;
			this.identity = identity;
			this.callback = connection == null ? null : SessionCallbackPrxHelper.uncheckedCast(connection.createProxy(CALLBACK_IDENTITY));
			this.sender = Executors.newSingleThreadExecutor(new ThreadFactory() {
				@Override
				public Thread newThread(Runnable runnable) {
					Thread thread = new Thread(runnable, "HomeServer-events-" + ClientSession.this.data.SessionId);
					thread.setDaemon(true);
					return thread;
				}
			});
		}
	}

	private final Map<String, ClientSession> sessions = new LinkedHashMap<String, ClientSession>();
	private ObjectAdapter adapter;

	void setAdapter(ObjectAdapter adapter) {
		this.adapter = adapter;
	}

	synchronized int count() {
		return sessions.size();
	}

	/**
	 * Opens a session for the request that came in on the connection.
	 */
	synchronized ClientSession open(SessionProxyRequest request, Connection connection) {
		SessionData data = new SessionData();
		data.SessionId = UUID.randomUUID().toString();
		data.CreationDate = Text.iso(new Date());
		data.LastPingDate = data.CreationDate;
		data.ClientType = request.ClientType;
		data.FrameworkVersion = request.FrameworkVersion;
		data.SoftwareVersion = request.SoftwareVersion;
		data.EventsToSubscribe = request.EventsToSubscribe == null ? new String[0] : request.EventsToSubscribe.clone();
		data.EventingMode = request.EventingMode;
		data.NumberOfEvents = request.Count;
		data.Duration = request.Duration;
		ClientSession session = new ClientSession(data, new Identity("Session-" + data.SessionId, ""), connection);
		sessions.put(data.SessionId, session);
		return session;
	}

	synchronized ClientSession get(String sessionId) {
		return sessions.get(sessionId);
	}

	synchronized List<SessionData> data() {
		List<SessionData> result = new ArrayList<SessionData>();
		for (ClientSession session : sessions.values()) {
			result.add(SliceXml.copy(session.data));
		}
		return result;
	}

	/**
	 * Closes a session: its servant goes, and it gets no more events.
	 */
	synchronized void close(String sessionId) {
		ClientSession session = sessions.remove(sessionId);
		if (session != null) {
			session.sender.shutdown();
			if (adapter != null) {
				try {
					adapter.remove(session.identity);
				} catch (RuntimeException e) {
					// already removed
				}
			}
		}
	}

	/**
	 * Closes every session, once the events already handed to it are sent (or a second has
	 * passed).
	 */
	void closeAll() {
		List<ClientSession> closed;
		synchronized (this) {
			closed = new ArrayList<ClientSession>(sessions.values());
			for (ClientSession session : closed) {
				close(session.data.SessionId);
			}
		}
		for (ClientSession session : closed) {
			try {
				session.sender.awaitTermination(1, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	synchronized List<ServerEvent> takePending(String sessionId) {
		ClientSession session = sessions.get(sessionId);
		List<ServerEvent> result = new ArrayList<ServerEvent>();
		if (session != null) {
			result.addAll(session.pending);
			session.pending.clear();
		}
		return result;
	}

	@Override
	public synchronized void publish(final ServerEvent event) {
		for (final ClientSession session : sessions.values()) {
			if (!"SessionServant".equals(event.EventKind) && !Arrays.asList(session.data.EventsToSubscribe).contains(event.EventKind)) {
				continue;
			}
			if (session.data.EventingMode != REAL_TIME) {
				session.pending.add(event);
				while (session.data.NumberOfEvents > 0 && session.pending.size() > session.data.NumberOfEvents) {
					session.pending.remove(0);
				}
				continue;
			}
			if (session.callback == null || session.sender.isShutdown()) {
				continue;
			}
			session.sender.execute(new Runnable() {
				@Override
				public void run() {
					try {
						session.callback.ServerEventRaised(new ServerEvent[] { event });
					} catch (RuntimeException e) {
						LOGGER.log(Level.INFO, "Session " + session.data.SessionId + " gets no more events: " + e);
						close(session.data.SessionId);
					}
				}
			});
		}
	}
}
