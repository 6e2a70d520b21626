// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): the HTTP side, with the UPnP description and the cameras' images.
package homeserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Serves over HTTP, at the URLs the house data gives:
 * <ul>
 * <li>the UPnP description of the server, at the Discovery element's Location;</li>
 * <li>each camera's still image, at its StillImageUrl property, and its MJPEG stream (the
 * picture sent again every FrameMillis milliseconds), at its MotionImageUrl property: an absolute
 * URL, one whose DomoveaSourceFilter query gives ip, port and URL, or a path on the camera's
 * IpAddress and Port properties.</li>
 * </ul>
 * A camera whose Login property is not empty asks for its Login and Password (basic
 * authentication). Each camera's picture is the file its state's Picture attribute names. A port
 * that cannot be bound is logged, and its URLs are not served.
 */
final class HttpFront {

	private static final Logger LOGGER = Logger.getLogger(HttpFront.class.getName());

	private static final String BOUNDARY = "homeserverframe";

	private final House house;
	private final List<HttpServer> servers = new ArrayList<HttpServer>();
	private final ExecutorService executor;
	private volatile boolean running = true;

	/**
	 * What a URL serves.
	 */
	private interface Route {
		void serve(HttpExchange exchange) throws IOException;
	}

	HttpFront(House house) throws IOException {
		this.house = house;
		executor = Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable runnable) {
				Thread thread = new Thread(runnable, "HomeServer-HTTP");
				thread.setDaemon(true);
				return thread;
			}
		});
		// Routes by "host:port", then by path
		Map<String, Map<String, Route>> routes = new LinkedHashMap<String, Map<String, Route>>();
		add(routes, URI.create(house.discovery("Location")), new Route() {
			@Override
			public void serve(HttpExchange exchange) throws IOException {
				send(exchange, 200, "text/xml; charset=utf-8", description());
			}
		});
		synchronized (house) {
			for (final Devices.Device device : house.devices.all()) {
				if (device.picture == null) {
					continue;
				}
				final byte[] picture = house.file(device.picture);
				final String login = device.properties.get("Login");
				final String password = device.properties.get("Password");
				String still = device.properties.get("StillImageUrl");
				if (still != null && still.length() > 0) {
					add(routes, URI.create(still), new Route() {
						@Override
						public void serve(HttpExchange exchange) throws IOException {
							if (authorized(exchange, login, password)) {
								send(exchange, 200, "image/jpeg", picture);
							}
						}
					});
				}
				URI motion = motionUri(device.properties);
				if (motion != null) {
					final long frameMillis = Long.parseLong(device.properties.containsKey("FrameMillis") ? device.properties.get("FrameMillis") : "1000");
					add(routes, motion, new Route() {
						@Override
						public void serve(HttpExchange exchange) throws IOException {
							if (authorized(exchange, login, password)) {
								stream(exchange, picture, frameMillis);
							}
						}
					});
				}
			}
		}
		for (Map.Entry<String, Map<String, Route>> entry : routes.entrySet()) {
			int colon = entry.getKey().lastIndexOf(':');
			InetSocketAddress address = new InetSocketAddress(entry.getKey().substring(0, colon), Integer.parseInt(entry.getKey().substring(colon + 1)));
			HttpServer server;
			try {
				server = HttpServer.create(address, 0);
			} catch (IOException e) {
				// The server still runs; only these URLs are not served
				LOGGER.log(Level.WARNING, "Cannot serve HTTP on " + address, e);
				continue;
			}
			final Map<String, Route> paths = entry.getValue();
			server.createContext("/", new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					try {
						Route route = paths.get(exchange.getRequestURI().getPath());
						if (route == null) {
							send(exchange, 404, "text/plain", Text.bytes("Not found"));
						} else {
							route.serve(exchange);
						}
					} finally {
						exchange.close();
					}
				}
			});
			server.setExecutor(executor);
			server.start();
			servers.add(server);
		}
	}

	/**
	 * @return the stream's URL of a camera, or null when it has none
	 */
	private static URI motionUri(Map<String, String> properties) {
		String motion = properties.get("MotionImageUrl");
		if (motion == null || motion.length() == 0) {
			return null;
		}
		URI uri = URI.create(motion.replace("{RESOLUTION_WIDTH}", "640").replace("{RESOLUTION_HEIGHT}", "480"));
		if (motion.contains("DomoveaSourceFilter")) {
			Map<String, String> query = new HashMap<String, String>();
			for (String pair : uri.getQuery().split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) {
					query.put(pair.substring(0, equals), pair.substring(equals + 1));
				}
			}
			return URI.create("http://" + query.get("ip") + (query.containsKey("port") ? ":" + query.get("port") : "") + query.get("URL"));
		} else if (uri.isAbsolute()) {
			return uri;
		}
		return URI.create("http://" + properties.get("IpAddress") + ":" + properties.get("Port") + motion);
	}

	private static void add(Map<String, Map<String, Route>> routes, URI uri, Route route) {
		String key = uri.getHost() + ":" + (uri.getPort() < 0 ? 80 : uri.getPort());
		if (!routes.containsKey(key)) {
			routes.put(key, new HashMap<String, Route>());
		}
		routes.get(key).put(uri.getPath(), route);
	}

	private byte[] description() {
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
				+ "<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n"
				+ "  <specVersion><major>1</major><minor>0</minor></specVersion>\n"
				+ "  <device>\n"
				+ "    <deviceType>" + escape(house.discovery("DeviceType")) + "</deviceType>\n"
				+ "    <friendlyName>" + escape(house.discovery("FriendlyName")) + "</friendlyName>\n"
				+ "    <manufacturer>" + escape(house.discovery("Manufacturer")) + "</manufacturer>\n"
				+ "    <modelName>" + escape(house.discovery("ModelName")) + "</modelName>\n"
				+ "    <modelNumber>" + escape(house.discovery("ModelNumber")) + "</modelNumber>\n"
				+ "    <UDN>" + escape(house.discovery("UDN")) + "</UDN>\n"
				+ "  </device>\n"
				+ "</root>\n";
		return Text.bytes(xml);
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static boolean authorized(HttpExchange exchange, String login, String password) throws IOException {
		if (login == null || login.length() == 0) {
			return true;
		}
		String header = exchange.getRequestHeaders().getFirst("Authorization");
		String expected = "Basic " + Base64.getEncoder().encodeToString(Text.bytes(login + ":" + (password == null ? "" : password)));
		if (expected.equals(header)) {
			return true;
		}
		exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"camera\"");
		send(exchange, 401, "text/plain", Text.bytes("Unauthorized"));
		return false;
	}

	private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.flush();
	}

	/**
	 * Sends the picture as an MJPEG stream until the client goes or the server stops.
	 */
	private void stream(HttpExchange exchange, byte[] picture, long frameMillis) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", "multipart/x-mixed-replace; boundary=" + BOUNDARY);
		exchange.getResponseHeaders().set("Cache-Control", "no-cache");
		exchange.sendResponseHeaders(200, 0);
		OutputStream out = exchange.getResponseBody();
		byte[] header = Text.bytes("--" + BOUNDARY + "\r\nContent-Type: image/jpeg\r\nContent-Length: " + picture.length + "\r\n\r\n");
		byte[] end = Text.bytes("\r\n");
		try {
			while (running) {
				out.write(header);
				out.write(picture);
				out.write(end);
				out.flush();
				Thread.sleep(frameMillis);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (IOException e) {
			// the client went
			LOGGER.log(Level.FINE, "Stream closed", e);
		}
	}

	void close() {
		running = false;
		for (HttpServer server : servers) {
			server.stop(0);
		}
		executor.shutdownNow();
	}
}
