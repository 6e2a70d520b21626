// Stands in for the remote web service: the JSON-over-HTTP API that relays the app to a house from
// outside it, which connector/ws/WebServerConnector calls (login, logout, GetHouses, GetHousesInfo,
// GetHouseConfiguration, GetStatuses, SendCommand, GetArchives, GetArchivesImages, RemoveArchivesByID).
// A plain stand-in: it answers on 127.0.0.1 from its data file (stubs/webservice/webservice.json) and
// the house data files of the home server stand-in's format (stubs/house/house.xml and a second house).
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The remote web service on 127.0.0.1. Every call is a POST to {@code <base URL><method>}; the
 * method is the last segment of the path, so any base path works (for example
 * {@code http://127.0.0.1:8095/HomeWebApi.svc/}, which the app takes from its system property
 * {@code domovea.ws.url}).
 * <p>
 * {@code login} checks the user name and password against the users of the data file and hands out
 * a token; every other call needs that token, Base64-encoded, in the {@code Authorization} header.
 * The replies carry the service's error codes ({@code Error}, or {@code loginResult.Error}): 0 no
 * error, 1 bad user name or password, 2 session expired (a token that was never given or was
 * logged out), 3 no token, 4 bad parameter, 6 unknown item, 7 house not found (or not the user's),
 * 8 wrong code.
 * <p>
 * Each house of the data file is read from a house data file of the home server stand-in (see
 * {@link House}); its statuses live in memory, so SendCommand changes what GetStatuses answers and
 * RemoveArchivesByID removes archives until the stand-in stops.
 * <p>
 * The port comes from the system property {@value #PORT_PROPERTY} (default
 * {@value #DEFAULT_PORT}), the data file from {@value #DATA_PROPERTY} (default
 * {@value #DEFAULT_DATA}, relative to the working directory).
 * <p>
 * Start: {@code java webservice.WebServiceStandIn} (from the project directory), or
 * {@link #start()} / {@link #stop()} in the same JVM (tests).
 */
public class WebServiceStandIn {

	private static final Logger LOGGER = Logger.getLogger(WebServiceStandIn.class.getName());

	public static final String PORT_PROPERTY = "webservice.port";
	public static final String DATA_PROPERTY = "webservice.data";

	public static final int DEFAULT_PORT = 8095;
	public static final String DEFAULT_DATA = "stubs/webservice/webservice.json";

	/** The service's base path; the app's base URL is {@code http://127.0.0.1:<port>} + this. */
	public static final String BASE_PATH = "/HomeWebApi.svc/";

	private static final Charset UTF8 = Charset.forName("UTF-8");

	/** Error codes of the service. */
	static final int NO_ERROR = 0;
	static final int INVALID_USER_NAME_OR_PASSWORD = 1;
	static final int SESSION_EXPIRED = 2;
	static final int INVALID_TOKEN = 3;
	static final int INVALID_PARAMETER = 4;
	static final int ITEM_DOES_NOT_EXIST = 6;
	static final int NO_HOUSE_FOUND = 7;
	static final int WRONG_CODE = 8;

	private static WebServiceStandIn instance;

	private final HttpServer server;
	private final List<User> users = new ArrayList<User>();
	private final Map<String, House> houses = new LinkedHashMap<String, House>();
	private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();

	/** A user of the service, from the data file. */
	private static class User {
		String login;
		String password;
		String userName;
		String userEmail;
		List<String> houseIds = new ArrayList<String>();
	}

	/** What the service knows about one token. */
	private static class Session {
		User user;
		/** The house the session last named; SendCommand, which names none, goes to it. */
		House house;
	}

	/** A reply that ends a call early with an error code. */
	private static class ServiceError extends Exception {
		final int code;

		ServiceError(int code) {
			super("error " + code);
			this.code = code;
		}
	}

	private WebServiceStandIn(int port, File dataFile) throws IOException {
		loadData(dataFile);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				serve(exchange);
			}
		});
		server.start();
		LOGGER.info("Web service stand-in on http://127.0.0.1:" + getPort() + BASE_PATH
				+ " with " + houses.size() + " houses from " + dataFile);
	}

	/**
	 * Starts the stand-in on the port and with the data file that the system properties name, unless
	 * it already runs.
	 *
	 * @return the base URL to give the app (its system property {@code domovea.ws.url})
	 */
	public static synchronized String start() throws IOException {
		if (instance == null) {
			int port = Integer.parseInt(System.getProperty(PORT_PROPERTY, Integer.toString(DEFAULT_PORT)));
			File dataFile = new File(System.getProperty(DATA_PROPERTY, DEFAULT_DATA));
			instance = new WebServiceStandIn(port, dataFile);
		}
		return "http://127.0.0.1:" + instance.getPort() + BASE_PATH;
	}

	/**
	 * Stops the stand-in if it runs; its state (sessions, statuses, removed archives) is dropped.
	 */
	public static synchronized void stop() {
		if (instance != null) {
			instance.server.stop(0);
			instance = null;
		}
	}

	public static void main(String[] args) throws IOException {
		String url = start();
		System.out.println("Web service stand-in running; start the app with -Ddomovea.ws.url=" + url);
	}

	private int getPort() {
		return server.getAddress().getPort();
	}

	@SuppressWarnings("unchecked")
	private void loadData(File dataFile) throws IOException {
		Map<String, Object> data = (Map<String, Object>) Json.parse(
				new String(Files.readAllBytes(dataFile.toPath()), UTF8));
		File dir = dataFile.getAbsoluteFile().getParentFile();
		Translation translation = new Translation(data);
		for (Object o : (List<Object>) data.get("houses")) {
			House house = new House((Map<String, Object>) o, dir, translation);
			houses.put(house.id, house);
		}
		for (Object o : (List<Object>) data.get("users")) {
			Map<String, Object> entry = (Map<String, Object>) o;
			User user = new User();
			user.login = (String) entry.get("username");
			user.password = (String) entry.get("password");
			user.userName = (String) entry.get("userName");
			user.userEmail = (String) entry.get("userEmail");
			for (Object id : (List<Object>) entry.get("houses")) {
				if (!houses.containsKey(id)) {
					throw new IOException(dataFile + ": user " + user.login + " names no house " + id);
				}
				user.houseIds.add((String) id);
			}
			users.add(user);
		}
	}

	private void serve(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			String method = path.substring(path.lastIndexOf('/') + 1);
			if (!"POST".equals(exchange.getRequestMethod())) {
				exchange.sendResponseHeaders(405, -1);
				return;
			}
			String body = new String(readAll(exchange.getRequestBody()), UTF8);
			Map<String, Object> params = null;
			if (body.trim().length() > 0) {
				params = asMap(Json.parse(body));
			}
			LOGGER.fine(method + " " + body);
			String reply;
			try {
				reply = call(method, params, exchange.getRequestHeaders().getFirst("Authorization"));
			}
			catch (ServiceError e) {
				reply = Json.write(errorReply(e.code));
			}
			catch (IllegalArgumentException e) {
				// a body that is no JSON, or of the wrong shape
				LOGGER.log(Level.INFO, method + ": bad parameters", e);
				reply = Json.write(errorReply(INVALID_PARAMETER));
			}
			if (reply == null) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			byte[] bytes = reply.getBytes(UTF8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		}
		catch (IllegalArgumentException e) {
			LOGGER.log(Level.INFO, "Bad request", e);
			exchange.sendResponseHeaders(400, -1);
		}
		catch (RuntimeException e) {
			LOGGER.log(Level.WARNING, "Failed request", e);
			exchange.sendResponseHeaders(500, -1);
		}
		finally {
			exchange.close();
		}
	}

	/**
	 * Answers one call.
	 *
	 * @return the reply body, or null for an unknown method
	 */
	private String call(String method, Map<String, Object> params, String authorization)
			throws ServiceError {
		if ("login".equals(method)) {
			return Json.write(login(params));
		}
		if ("logout".equals(method)) {
			String token = token(authorization);
			if (token != null) {
				sessions.remove(token);
			}
			return "0";
		}
		Map<String, Object> reply;
		if ("GetHouses".equals(method)) {
			reply = getHouses(session(authorization));
		}
		else if ("GetHousesInfo".equals(method)) {
			reply = getHousesInfo(session(authorization), params);
		}
		else if ("GetHouseConfiguration".equals(method)) {
			Session session = session(authorization);
			reply = house(session, string(params, "houseId")).configuration();
		}
		else if ("GetStatuses".equals(method)) {
			reply = getStatuses(session(authorization), params);
		}
		else if ("SendCommand".equals(method)) {
			Session session = session(authorization);
			if (session.house == null) {
				throw new ServiceError(NO_HOUSE_FOUND);
			}
			reply = session.house.sendCommand(asMap(required(params, "command")));
		}
		else if ("GetArchives".equals(method)) {
			Session session = session(authorization);
			House house = house(session, string(params, "houseId"));
			if (!"3".equals(string(params, "filterMode"))) {
				// 3 (all archives, newest first) is the only filter the app asks for
				throw new ServiceError(INVALID_PARAMETER);
			}
			reply = house.getArchives(Integer.parseInt(string(params, "count")));
		}
		else if ("GetArchivesImages".equals(method)) {
			Session session = session(authorization);
			House house = house(session, string(params, "houseId"));
			reply = house.getArchivesImages(strings(required(params, "archiveIds")));
		}
		else if ("RemoveArchivesByID".equals(method)) {
			Session session = session(authorization);
			House house = house(session, string(params, "houseId"));
			reply = house.removeArchives(strings(required(params, "ids")));
		}
		else {
			return null;
		}
		return Json.write(reply);
	}

	private Map<String, Object> login(Map<String, Object> params) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		User found = null;
		if (params != null) {
			for (User user : users) {
				if (user.login.equals(params.get("username")) && user.password.equals(params.get("password"))) {
					found = user;
					break;
				}
			}
		}
		if (found == null) {
			result.put("Error", INVALID_USER_NAME_OR_PASSWORD);
			result.put("Token", "");
			result.put("UserName", "");
			result.put("UserEmail", "");
		}
		else {
			Session session = new Session();
			session.user = found;
			String token = UUID.randomUUID().toString();
			sessions.put(token, session);
			result.put("Error", NO_ERROR);
			result.put("Token", token);
			result.put("UserName", found.userName);
			result.put("UserEmail", found.userEmail);
		}
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("loginResult", result);
		return reply;
	}

	private Map<String, Object> getHouses(Session session) {
		List<Object> list = new ArrayList<Object>();
		for (String id : session.user.houseIds) {
			Map<String, Object> entry = new LinkedHashMap<String, Object>();
			entry.put("HouseID", id);
			entry.put("HouseName", houses.get(id).name);
			list.add(entry);
		}
		Map<String, Object> reply = okReply();
		reply.put("Houses", list);
		return reply;
	}

	/**
	 * Without parameters, every house of the user; with {@code modeEnum} 1, the house {@code id}.
	 */
	private Map<String, Object> getHousesInfo(Session session, Map<String, Object> params)
			throws ServiceError {
		List<Object> list = new ArrayList<Object>();
		if (params == null) {
			for (String id : session.user.houseIds) {
				list.add(houses.get(id).info());
			}
		}
		else if ("1".equals(string(params, "modeEnum"))) {
			list.add(house(session, string(params, "id")).info());
		}
		else {
			throw new ServiceError(INVALID_PARAMETER);
		}
		Map<String, Object> reply = okReply();
		reply.put("Infos", list);
		return reply;
	}

	/**
	 * The statuses of the asked items of the house {@code houseid}, or of the house that the
	 * session last named when the request names none.
	 */
	private Map<String, Object> getStatuses(Session session, Map<String, Object> params)
			throws ServiceError {
		House house;
		if (params != null && params.get("houseid") != null) {
			house = house(session, string(params, "houseid"));
		}
		else if (session.house != null) {
			house = session.house;
		}
		else {
			throw new ServiceError(NO_HOUSE_FOUND);
		}
		Map<String, Object> req = asMap(required(params, "req"));
		long since = number(required(req, "Date"));
		Map<String, List<String>> idsByType = new LinkedHashMap<String, List<String>>();
		for (Object o : (List<?>) required(req, "TypeStatuses")) {
			Map<String, Object> typeStatus = asMap(o);
			idsByType.put(string(typeStatus, "Type"), strings(required(typeStatus, "Ids")));
		}
		return house.getStatuses(idsByType, since);
	}

	private Session session(String authorization) throws ServiceError {
		String token = token(authorization);
		if (token == null) {
			throw new ServiceError(INVALID_TOKEN);
		}
		Session session = sessions.get(token);
		if (session == null) {
			throw new ServiceError(SESSION_EXPIRED);
		}
		return session;
	}

	/**
	 * The house of that id when the session's user has it, which then becomes the session's house.
	 */
	private House house(Session session, String houseId) throws ServiceError {
		if (houseId == null || !session.user.houseIds.contains(houseId)) {
			throw new ServiceError(NO_HOUSE_FOUND);
		}
		session.house = houses.get(houseId);
		return session.house;
	}

	/**
	 * The token that the header carries (Base64 of its ASCII text), or null.
	 */
	private static String token(String authorization) {
		if (authorization == null || authorization.trim().length() == 0) {
			return null;
		}
		try {
			return new String(Base64.getDecoder().decode(authorization.trim()), "US-ASCII");
		}
		catch (IllegalArgumentException e) {
			return null;
		}
		catch (IOException e) {
			return null;
		}
	}

	static Map<String, Object> okReply() {
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("Error", NO_ERROR);
		return reply;
	}

	static Map<String, Object> errorReply(int code) {
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("Error", code);
		return reply;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> asMap(Object o) {
		if (!(o instanceof Map)) {
			throw new IllegalArgumentException("object expected: " + o);
		}
		return (Map<String, Object>) o;
	}

	static Object required(Map<String, Object> params, String name) {
		if (params == null || params.get(name) == null) {
			throw new IllegalArgumentException("no " + name);
		}
		return params.get(name);
	}

	/**
	 * A value as text (the app sends some numbers as strings and some as numbers), or null.
	 */
	static String string(Map<String, Object> params, String name) {
		if (params == null || params.get(name) == null) {
			return null;
		}
		return params.get(name).toString();
	}

	static long number(Object o) {
		if (o instanceof Number) {
			return ((Number) o).longValue();
		}
		return Long.parseLong(o.toString());
	}

	static List<String> strings(Object o) {
		if (!(o instanceof List)) {
			throw new IllegalArgumentException("array expected: " + o);
		}
		List<String> list = new ArrayList<String>();
		for (Object item : (List<?>) o) {
			list.add(item == null ? null : item.toString());
		}
		return list;
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
