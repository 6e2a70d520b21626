// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): the answer to SSDP searches (UPnP discovery).
package homeserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Answers the SSDP searches (M-SEARCH) for root devices, for all devices, for the server's device
 * type or for its UDN with the LOCATION of the server's description (which {@link HttpFront}
 * serves). It listens on the search address and port of the system properties
 * {@value #ADDRESS_PROPERTY} and {@value #PORT_PROPERTY} (by default the SSDP multicast group
 * 239.255.255.250:1900), the settings the UPnP stand-in sends its searches to.
 */
final class Discovery {

	private static final Logger LOGGER = Logger.getLogger(Discovery.class.getName());

	static final String ADDRESS_PROPERTY = "upnp.ssdp.address";
	static final String PORT_PROPERTY = "upnp.ssdp.port";

	private static final String DEFAULT_ADDRESS = "239.255.255.250";
	private static final String DEFAULT_PORT = "1900";

	private final House house;
	private DatagramSocket socket;
	private volatile boolean running = true;

	Discovery(House house) {
		this.house = house;
		String address = System.getProperty(ADDRESS_PROPERTY, DEFAULT_ADDRESS);
		int port = Integer.parseInt(System.getProperty(PORT_PROPERTY, DEFAULT_PORT));
		try {
			InetAddress group = InetAddress.getByName(address);
			if (group.isMulticastAddress()) {
				MulticastSocket multicast = new MulticastSocket(port);
				try {
					multicast.joinGroup(group);
				} catch (IOException e) {
					multicast.close();
					throw e;
				}
				socket = multicast;
			} else {
				socket = new DatagramSocket(new InetSocketAddress(group, port));
			}
		} catch (IOException e) {
			// The server still runs; it is only not found by searching
			LOGGER.log(Level.WARNING, "No SSDP answers: cannot listen on " + address + ":" + port, e);
			return;
		}
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				listen();
			}
		}, "HomeServer-SSDP");
		thread.setDaemon(true);
		thread.start();
	}

	private void listen() {
		byte[] buffer = new byte[8192];
		while (running) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				socket.receive(packet);
			} catch (IOException e) {
				break;
			}
			String message = new String(packet.getData(), packet.getOffset(), packet.getLength(), Text.UTF8);
			String target = searchTarget(message);
			if (target != null && wanted(target)) {
				byte[] answer = answer(target).getBytes(Text.UTF8);
				try {
					socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
				} catch (IOException e) {
					LOGGER.log(Level.WARNING, "Cannot answer " + packet.getSocketAddress(), e);
				}
			}
		}
	}

	/**
	 * @return the ST header of an M-SEARCH, or null for any other message
	 */
	private static String searchTarget(String message) {
		String[] lines = message.split("\r?\n");
		if (lines.length == 0 || !lines[0].trim().toUpperCase(Locale.US).startsWith("M-SEARCH")) {
			return null;
		}
		for (String line : lines) {
			int colon = line.indexOf(':');
			if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("ST")) {
				return line.substring(colon + 1).trim();
			}
		}
		return null;
	}

	private boolean wanted(String target) {
		return target.equals("ssdp:all") || target.equals("upnp:rootdevice") || target.equals(house.discovery("DeviceType"))
				|| target.equals(house.discovery("UDN"));
	}

	private String answer(String target) {
		String udn = house.discovery("UDN");
		String usn = target.equals(udn) ? udn : udn + "::" + (target.equals("ssdp:all") ? "upnp:rootdevice" : target);
		return "HTTP/1.1 200 OK\r\n"
				+ "CACHE-CONTROL: max-age=1800\r\n"
				+ "EXT:\r\n"
				+ "LOCATION: " + house.discovery("Location") + "\r\n"
				+ "SERVER: " + System.getProperty("os.name") + " UPnP/1.0 " + house.discovery("ModelName") + "/" + house.discovery("ModelNumber") + "\r\n"
				+ "ST: " + target + "\r\n"
				+ "USN: " + usn + "\r\n"
				+ "\r\n";
	}

	void close() {
		running = false;
		if (socket != null) {
			socket.close();
		}
	}
}
