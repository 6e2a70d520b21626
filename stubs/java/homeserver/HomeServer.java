// Stands in for the home-automation server ("home server") that the app's local connector
// (connector/local/LocalServerConnector, through the client library com.welvera.open.client) talks
// to over ZeroC Ice on port 4505. The real server commands the house's devices; this stand-in
// keeps a house read from a data file (stubs/house/house.xml) so that the app's code can run.
package homeserver;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import Ice.Communicator;
import Ice.Identity;
import Ice.InitializationData;
import Ice.ObjectAdapter;
import Ice.ObjectPrx;
import Ice.Util;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerClosingServerEvent;

/**
 * The home server stand-in: an Ice server on {@code tcp -h 127.0.0.1 -p 4505} serving the object
 * "SessionServant" (a SessionServantV2), the sessions it opens and the eight servants they hand
 * out (AutomationServant, DataAccessServant, DeviceServant, ResourceTransferServant,
 * ServerServant, ProfileServant, HistoryServant, TimeProgramServant), over the state of the house
 * of its data file. It also answers SSDP searches with its description and NetBIOS name queries
 * for its ServerName with its address, and serves the cameras' still images and MJPEG streams over
 * HTTP, at the URLs the house data gives (its 127.0.0.1 read as the host setting).
 * <p>
 * Settings (system properties): {@value #HOUSE_PROPERTY} (the data file, default
 * {@value #DEFAULT_HOUSE}), {@value #HOST_PROPERTY} and {@value #PORT_PROPERTY} (default
 * 127.0.0.1 and 4505), and the SSDP address and port that the UPnP stand-in also reads
 * (upnp.ssdp.address, upnp.ssdp.port).
 * <p>
 * Start: {@code java homeserver.HomeServer [house.xml]}, or {@link #start()} / {@link #stop()} in
 * the same JVM (tests).
 */
public final class HomeServer {

	private static final Logger LOGGER = Logger.getLogger(HomeServer.class.getName());

	public static final String HOUSE_PROPERTY = "homeserver.house";
	public static final String HOST_PROPERTY = "homeserver.host";
	public static final String PORT_PROPERTY = "homeserver.port";

	public static final String DEFAULT_HOUSE = "stubs/house/house.xml";
	private static final String DEFAULT_HOST = "127.0.0.1";
	private static final String DEFAULT_PORT = "4505";

	private static final String ADAPTER_NAME = "HomeServer";

	/**
	 * The servants a session hands out, by the names the clients ask for.
	 */
	private static final String[] SERVANT_NAMES = { "AutomationServant", "DataAccessServant", "DeviceServant", "ResourceTransferServant",
			"ServerServant", "ProfileServant", "HistoryServant", "TimeProgramServant" };

	private static HomeServer running;

	private final File houseFile;
	private final Sessions sessions = new Sessions();
	private volatile House house;
	private Communicator communicator;
	private ObjectAdapter adapter;
	private final Map<String, ObjectPrx> servantProxies = new LinkedHashMap<String, ObjectPrx>();
	private Discovery discovery;
	private NetBios netBios;
	private HttpFront http;

	private HomeServer(File houseFile) {
		this.houseFile = houseFile;
	}

	/**
	 * Starts the server on the house of the {@value #HOUSE_PROPERTY} setting, unless it runs
	 * already.
	 *
	 * @return the running server
	 */
	public static synchronized HomeServer start() throws Exception {
		return start(new File(System.getProperty(HOUSE_PROPERTY, DEFAULT_HOUSE)));
	}

	/**
	 * Starts the server on a house data file, unless it runs already.
	 *
	 * @return the running server
	 */
	public static synchronized HomeServer start(File houseFile) throws Exception {
		if (running == null) {
			HomeServer server = new HomeServer(houseFile);
			server.open();
			running = server;
		}
		return running;
	}

	/**
	 * Stops the running server, if any: the clients are told that the server closes, and the
	 * ports are freed.
	 */
	public static synchronized void stop() {
		if (running != null) {
			running.close();
			running = null;
			HomeServer.class.notifyAll();
		}
	}

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? new File(args[0]) : new File(System.getProperty(HOUSE_PROPERTY, DEFAULT_HOUSE)));
		Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
			@Override
			public void run() {
				stop();
			}
		}));
		System.out.println("Home server stand-in listening on " + endpoints() + " (house: " + running.houseFile + ")");
		synchronized (HomeServer.class) {
			while (running != null) {
				HomeServer.class.wait();
			}
		}
	}

	private static String host() {
		return System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
	}

	private static String endpoints() {
		return "tcp -h " + host() + " -p " + System.getProperty(PORT_PROPERTY, DEFAULT_PORT);
	}

	private void open() throws Exception {
		house = new House(houseFile, host(), sessions);
		InitializationData data = new InitializationData();
		data.properties = Util.createProperties();
		data.properties.setProperty(ADAPTER_NAME + ".Endpoints", endpoints());
		// As a 3.4 server: connections are neither closed for idleness nor kept up with
		// heartbeats, since the sessions' callbacks use them
		data.properties.setProperty("Ice.ACM.Server.Close", "0");
		data.properties.setProperty("Ice.ACM.Server.Heartbeat", "0");
		data.properties.setProperty("Ice.ThreadPool.Server.SizeMax", "4");
		communicator = Util.initialize(data);
		try {
			adapter = communicator.createObjectAdapter(ADAPTER_NAME);
			sessions.setAdapter(adapter);
			adapter.add(new SessionServantImpl(this), new Identity("SessionServant", ""));
			Ice.Object[] servants = { new AutomationServantImpl(this), new DataAccessServantImpl(this), new DeviceServantImpl(this),
					new ResourceTransferServantImpl(this), new ServerServantImpl(this), new ProfileServantImpl(this), new HistoryServantImpl(this),
					new TimeProgramServantImpl(this) };
			for (int i = 0; i < SERVANT_NAMES.length; i++) {
				servantProxies.put(SERVANT_NAMES[i], adapter.add(servants[i], new Identity(SERVANT_NAMES[i], "")));
			}
			adapter.activate();
			http = new HttpFront(house);
			discovery = new Discovery(house);
			netBios = new NetBios(this);
		} catch (Exception e) {
			close();
			throw e;
		}
	}

	private void close() {
		ServerClosingServerEvent event = new ServerClosingServerEvent();
		house.publish("SessionServant", event);
		sessions.closeAll();
		if (discovery != null) {
			discovery.close();
		}
		if (netBios != null) {
			netBios.close();
		}
		if (http != null) {
			http.close();
		}
		try {
			communicator.destroy();
		} catch (RuntimeException e) {
			LOGGER.log(Level.WARNING, "Closing the communicator", e);
		}
	}

	/**
	 * Restarts: the clients are told that the server closes, their sessions end, and the house is
	 * read again from its file.
	 */
	void restart() {
		house.publish("SessionServant", new ServerClosingServerEvent());
		sessions.closeAll();
		try {
			house = new House(houseFile, host(), sessions);
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "Cannot read the house again; the old state stays", e);
		}
	}

	House house() {
		return house;
	}

	Sessions sessions() {
		return sessions;
	}

	ObjectAdapter adapter() {
		return adapter;
	}

	Map<String, ObjectPrx> servantProxies() {
		return Collections.unmodifiableMap(servantProxies);
	}
}
