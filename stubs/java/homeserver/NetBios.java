// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): the answer to NetBIOS name queries (NBNS), by which the app finds
// the server's address from its name.
package homeserver;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Answers the NetBIOS name queries (UDP port 137) for the server's name (its ServerName) with a
 * positive name query response that gives the server's address. It listens on the server's host
 * setting ({@value HomeServer#HOST_PROPERTY}), the address the app's queries reach when the
 * device's network is that loopback address.
 */
final class NetBios {

	private static final Logger LOGGER = Logger.getLogger(NetBios.class.getName());

	private static final int NBNS_PORT = 137;

	private static final int HEADER_SIZE = 12;
	private static final int ENCODED_NAME_SIZE = 32;
	private static final int TYPE_NB = 0x0020;
	private static final int CLASS_IN = 0x0001;
	private static final int TTL_SECONDS = 300;

	private final HomeServer server;
	private DatagramSocket socket;
	private volatile boolean running = true;

	NetBios(HomeServer server) {
		this.server = server;
		String host = System.getProperty(HomeServer.HOST_PROPERTY, "127.0.0.1");
		try {
			socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(host), NBNS_PORT));
		} catch (IOException e) {
			// The server still runs; it is only not found by its name
			LOGGER.log(Level.WARNING, "No NetBIOS answers: cannot listen on " + host + ":" + NBNS_PORT, e);
			return;
		}
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				listen();
			}
		}, "HomeServer-NBNS");
		thread.setDaemon(true);
		thread.start();
	}

	private void listen() {
		byte[] buffer = new byte[576];
		while (running) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			try {
				socket.receive(packet);
			} catch (IOException e) {
				break;
			}
			ByteBuffer query = ByteBuffer.wrap(packet.getData(), packet.getOffset(), packet.getLength());
			String name = queriedName(query);
			if (name != null && name.equalsIgnoreCase(server.house().serverInfo().ServerName)) {
				byte[] answer = answer(query, socket.getLocalAddress());
				try {
					socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
				} catch (IOException e) {
					LOGGER.log(Level.WARNING, "Cannot answer " + packet.getSocketAddress(), e);
				}
			}
		}
	}

	/**
	 * @return the name asked for by a name query (one question of type NB), without its padding,
	 *         or null for any other message
	 */
	private static String queriedName(ByteBuffer query) {
		if (query.remaining() < HEADER_SIZE + 1 + ENCODED_NAME_SIZE + 1 + 4) {
			return null;
		}
		int start = query.position();
		int flags = query.getShort(start + 2) & 0xFFFF;
		int questions = query.getShort(start + 4) & 0xFFFF;
		// a request (R bit clear) with the opcode "query"
		if ((flags & 0x8000) != 0 || ((flags >> 11) & 0xF) != 0 || questions != 1 || query.get(start + HEADER_SIZE) != ENCODED_NAME_SIZE) {
			return null;
		}
		int type = query.getShort(start + HEADER_SIZE + 1 + ENCODED_NAME_SIZE + 1) & 0xFFFF;
		if (type != TYPE_NB) {
			return null;
		}
		// Each byte of the name is two letters from 'A', its high and its low half
		StringBuilder name = new StringBuilder();
		for (int i = 0; i < ENCODED_NAME_SIZE; i += 2) {
			int high = query.get(start + HEADER_SIZE + 1 + i) - 'A';
			int low = query.get(start + HEADER_SIZE + 2 + i) - 'A';
			name.append((char) ((high << 4) | low));
		}
		// 15 characters padded with spaces, then the suffix byte
		return name.substring(0, 15).trim().toUpperCase(Locale.US);
	}

	/**
	 * @return the positive name query response to a query: its transaction id and name, and the
	 *         address
	 */
	private static byte[] answer(ByteBuffer query, InetAddress address) {
		int start = query.position();
		ByteBuffer answer = ByteBuffer.allocate(HEADER_SIZE + 1 + ENCODED_NAME_SIZE + 1 + 10 + 6);
		answer.putShort(query.getShort(start));		// transaction id
		answer.putShort((short) 0x8500);			// response, authoritative answer, recursion desired
		answer.putShort((short) 0);					// questions
		answer.putShort((short) 1);					// answers
		answer.putShort((short) 0);					// authority records
		answer.putShort((short) 0);					// additional records
		for (int i = 0; i < 1 + ENCODED_NAME_SIZE + 1; i++) {
			answer.put(query.get(start + HEADER_SIZE + i));	// the name, as asked
		}
		answer.putShort((short) TYPE_NB);
		answer.putShort((short) CLASS_IN);
		answer.putInt(TTL_SECONDS);
		answer.putShort((short) 6);					// data length
		answer.putShort((short) 0);					// a unique name of a B node
		answer.put(address.getAddress());
		return answer.array();
	}

	void close() {
		running = false;
		if (socket != null) {
			socket.close();
		}
	}
}
