// Stands in for CyberLink for Java's org.cybergarage.upnp.ControlPoint: SSDP search (M-SEARCH) for UPnP root devices,
// then the fetch and parse of each device description found at a LOCATION.
package org.cybergarage.upnp;

import org.cybergarage.upnp.device.DeviceChangeListener;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Searches the network for UPnP root devices. {@link #start()} binds the local SSDP port, sends
 * an M-SEARCH to the search address, and reads the answers on a thread of its own: each new
 * LOCATION is fetched, its description parsed, and the device reported once (by UDN) to the
 * listeners.
 * <p>
 * The search goes to the standard SSDP multicast group 239.255.255.250:1900, unless the system
 * properties {@value #SEARCH_ADDRESS_PROPERTY} and {@value #SEARCH_PORT_PROPERTY} name another
 * address and port (runs and tests use 127.0.0.1).
 */
public class ControlPoint {

	private static final Logger LOGGER = Logger.getLogger(ControlPoint.class.getName());

	public static final String SEARCH_ADDRESS_PROPERTY = "upnp.ssdp.address";
	public static final String SEARCH_PORT_PROPERTY = "upnp.ssdp.port";

	private static final String DEFAULT_SEARCH_ADDRESS = "239.255.255.250";
	private static final int DEFAULT_SEARCH_PORT = 1900;

	private static final Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * Seconds a device may wait before it answers.
	 */
	private static final int MX = 2;

	private static final int SEARCH_COUNT = 2;
	private static final int HTTP_TIMEOUT_MS = 3000;

	private final int ssdpPort;

	private final CopyOnWriteArrayList<DeviceChangeListener> listeners = new CopyOnWriteArrayList<DeviceChangeListener>();

	/**
	 * Devices found since start, by UDN.
	 */
	private final Map<String, Device> devices = new ConcurrentHashMap<String, Device>();

	private DatagramSocket socket;
	private volatile boolean running = false;

	/**
	 * @param ssdpPort local UDP port that the search is sent from and the answers come to
	 * @param httpPort local port of the event server; nothing subscribes to events, so it is not
	 *            used
	 */
	public ControlPoint(int ssdpPort, int httpPort) {
		this.ssdpPort = ssdpPort;
	}

	public void addDeviceChangeListener(DeviceChangeListener listener) {
		listeners.add(listener);
	}

	public void removeDeviceChangeListener(DeviceChangeListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Binds the SSDP port and sends the search.
	 *
	 * @return false when the port cannot be bound or the search cannot be sent
	 * @throws NullPointerException when the port is already in use, which is how the caller
	 *         learns of it
	 */
	public synchronized boolean start() {
		stop();
		final DatagramSocket searchSocket;
		try {
			// A search on a loopback address (runs, tests) binds the port on that address alone, so
			// that control points searching on other loopback addresses don't share it
			InetAddress searchAddress = InetAddress.getByName(System.getProperty(SEARCH_ADDRESS_PROPERTY, DEFAULT_SEARCH_ADDRESS));
			searchSocket = searchAddress.isLoopbackAddress() ? new DatagramSocket(new InetSocketAddress(searchAddress, ssdpPort)) : new DatagramSocket(ssdpPort);
		} catch (BindException e) {
			NullPointerException inUse = new NullPointerException("SSDP port " + ssdpPort + " is already in use");
			inUse.initCause(e);
			throw inUse;
		} catch (IOException e) {
			LOGGER.log(Level.WARNING, "Cannot bind SSDP port " + ssdpPort, e);
			return false;
		}
		socket = searchSocket;
		running = true;
		devices.clear();

		Thread receiver = new Thread(new Runnable() {

			@Override
			public void run() {
				receive(searchSocket);
			}
		}, "ControlPoint-SSDP-" + ssdpPort);
		receiver.setDaemon(true);
		receiver.start();

		try {
			String address = System.getProperty(SEARCH_ADDRESS_PROPERTY, DEFAULT_SEARCH_ADDRESS);
			int port = Integer.parseInt(System.getProperty(SEARCH_PORT_PROPERTY, Integer.toString(DEFAULT_SEARCH_PORT)));
			String search = "M-SEARCH * HTTP/1.1\r\n"
					+ "HOST: " + address + ":" + port + "\r\n"
					+ "MAN: \"ssdp:discover\"\r\n"
					+ "MX: " + MX + "\r\n"
					+ "ST: upnp:rootdevice\r\n"
					+ "\r\n";
			byte[] data = search.getBytes(UTF8);
			DatagramPacket packet = new DatagramPacket(data, data.length, InetAddress.getByName(address), port);
			for (int i = 0; i < SEARCH_COUNT; i++) {
				searchSocket.send(packet);
			}
		} catch (IOException e) {
			LOGGER.log(Level.WARNING, "Cannot send SSDP search", e);
			stop();
			return false;
		}
		return true;
	}

	/**
	 * Closes the SSDP port; the devices found are forgotten.
	 *
	 * @return true
	 */
	public synchronized boolean stop() {
		running = false;
		if (socket != null) {
			socket.close();
			socket = null;
		}
		devices.clear();
		return true;
	}

	/**
	 * Reads the answers until the socket is closed.
	 */
	private void receive(DatagramSocket searchSocket) {
		Set<String> locations = new HashSet<String>();
		byte[] buffer = new byte[8192];
		while (running && !searchSocket.isClosed()) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				searchSocket.receive(packet);
			} catch (IOException e) {
				// Closed by stop()
				break;
			}
			String location = getLocation(new String(packet.getData(), packet.getOffset(), packet.getLength(), UTF8));
			if (location != null && locations.add(location)) {
				try {
					Device device = readDescription(location);
					if (device != null && device.getUDN() != null && running && !devices.containsKey(device.getUDN())) {
						devices.put(device.getUDN(), device);
						for (DeviceChangeListener listener : listeners) {
							listener.deviceAdded(device);
						}
					}
				} catch (Exception e) {
					LOGGER.log(Level.WARNING, "Cannot read the device description at " + location, e);
				}
			}
		}
	}

	/**
	 * @return the LOCATION header of a search answer ("HTTP/1.1 200 OK"), or null for any other
	 *         message
	 */
	private static String getLocation(String message) {
		String[] lines = message.split("\r?\n");
		if (lines.length == 0 || !lines[0].trim().toUpperCase(Locale.US).startsWith("HTTP/1.1 200")) {
			return null;
		}
		for (String line : lines) {
			int colon = line.indexOf(':');
			if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("LOCATION")) {
				return line.substring(colon + 1).trim();
			}
		}
		return null;
	}

	/**
	 * Fetches a device description and reads its root device.
	 */
	private static Device readDescription(String location) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(location).openConnection();
		connection.setConnectTimeout(HTTP_TIMEOUT_MS);
		connection.setReadTimeout(HTTP_TIMEOUT_MS);
		try {
			InputStream in = connection.getInputStream();
			try {
				Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
				Element device = getChild(document.getDocumentElement(), "device");
				if (device == null) {
					return null;
				}
				return new Device(location, getChildText(device, "deviceType"), getChildText(device, "friendlyName"),
						getChildText(device, "modelNumber"), getChildText(device, "UDN"));
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}

	private static Element getChild(Element parent, String name) {
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element && name.equals(localName(child))) {
				return (Element) child;
			}
		}
		return null;
	}

	private static String getChildText(Element parent, String name) {
		Element child = getChild(parent, name);
		return child == null ? null : child.getTextContent().trim();
	}

	/**
	 * The name without its prefix, since the parser is not namespace aware.
	 */
	private static String localName(Node node) {
		String name = node.getNodeName();
		int colon = name.indexOf(':');
		return colon < 0 ? name : name.substring(colon + 1);
	}
}
