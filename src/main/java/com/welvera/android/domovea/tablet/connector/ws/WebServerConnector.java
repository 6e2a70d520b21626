/*
 * Connects the tablet to a remote home web API by posting JSON to a base URL. It logs in for a
 * token, then reads houses, configuration, device statuses and camera archives, and sends
 * commands. Every request goes through callWebService, which wraps an HttpCall and either runs it
 * on the caller's thread or submits it to a single-thread executor and blocks until it finishes.
 * Replies become business objects or error results, and statuses are merged into the inherited
 * statusCache and pushed to statusListener. connect must succeed first, because it sets
 * securityToken and starts the status scanners and the periodic house-info refresh; clear and
 * disconnect stop them. Many energy, profile and program methods return null or an empty value.
 */
package com.welvera.android.domovea.tablet.connector.ws;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.Subscription;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.ParseException;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.GatheringEnergy;
import com.welvera.android.domovea.tablet.bo.GatheringType;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.HouseStatus;
import com.welvera.android.domovea.tablet.bo.MeasureConfiguration;
import com.welvera.android.domovea.tablet.bo.MeasureHistory;
import com.welvera.android.domovea.tablet.bo.Profile;
import com.welvera.android.domovea.tablet.bo.Sequence;
import com.welvera.android.domovea.tablet.bo.SubscriptionHistory;
import com.welvera.android.domovea.tablet.bo.TariffChange;
import com.welvera.android.domovea.tablet.connector.BadParametersException;
import com.welvera.android.domovea.tablet.connector.HostSettings;
import com.welvera.android.domovea.tablet.connector.MeasureEnergyRawHistory;
import com.welvera.android.domovea.tablet.connector.RemoteHostSettings;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.JSONResult;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.common.Result;
import com.welvera.android.domovea.tablet.connector.common.ResultEnum;
import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.connector.data.CommandData;
import com.welvera.android.domovea.tablet.connector.data.CommandsData;
import com.welvera.android.domovea.tablet.connector.data.HouseConfigurationData;
import com.welvera.android.domovea.tablet.connector.data.HouseData;
import com.welvera.android.domovea.tablet.connector.data.HouseDataList;
import com.welvera.android.domovea.tablet.connector.data.HouseInfoData;
import com.welvera.android.domovea.tablet.connector.data.RequestStatusesData;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.command.Command;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.response.CheckCodeResult;
import com.welvera.android.domovea.tablet.services.command.response.CommandResponse;
import com.welvera.android.domovea.tablet.services.connection.BadSSLVersionException;
import com.welvera.android.domovea.tablet.services.connection.ConnectionException;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryHeader;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.notifications.NotificationButtonEnum;
import com.welvera.android.domovea.tablet.services.status.StatusObjectFactory;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceModeEnum;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;
import com.welvera.android.domovea.tablet.services.status.camera.StatusCamera;
import com.welvera.android.domovea.tablet.services.timeprogram.model.EphemerideInfoData;
import com.welvera.android.domovea.tablet.services.timeprogram.model.ProgramException;
import com.welvera.android.domovea.tablet.services.timeprogram.model.TimeProgramItem;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.utils.json.JSONHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class WebServerConnector extends ServerConnector {
	
	private static final String TAG = WebServerConnector.class.getSimpleName();
	
	/** Web services URL, used when the system property WEB_SERVICES_URL_PROPERTY is not set. */
    private static final String WEB_SERVICES_URL = "https://ws.homeapi.example/HomeWebApi.svc/"; 

    /** System property that overrides WEB_SERVICES_URL (the base URL, ending with '/'). */
    public static final String WEB_SERVICES_URL_PROPERTY = "domovea.ws.url";
	
    /**
     * Turns house JSON into HouseData and HouseInfoData, for getHouses, getHouseInfo and
     * getHousesInfo.
     */
    private BusinessObjectWebMapper businessObjectWebMapper = new BusinessObjectWebMapper();
    
    /** Current security token. */
	private String securityToken;
	
	/**
	 * Holds the Date value from the last successful GetStatuses reply. It is sent back as the
	 * request Date for status requests that are not first loads, and clear resets it to 0.
	 */
	private long lastUptateTime = 0;

	/** Current house identifier. */
	private String houseId;
	
	/** Current configuration version */
	private String lastConfigVersion = null;
	
	/**
	 * Item types whose returned statuses still reach the listener but are not stored in
	 * statusCache.
	 */
	private List<ItemTypeEnum> excludedTypeFromCache = new ArrayList<>();

    /**
     * Built once in the constructor and sent as the User-agent header on every request.
     */
    private final String userAgent;
	
	/**
	 * Codes read from a reply's Error or ErrorResult field. HttpCall acts on NoError,
	 * InvalidUserNameOrPassword and SessionExpired; any other non-zero code except -9999 becomes
	 * teResult_ERROR.
	 */
	private class ErrorResultEnum {
		public static final int NoError = 0;
		public static final int InvalidUserNameOrPassword = 1;
		public static final int SessionExpired = 2;
		public static final int InvalidToken = 3;
		public static final int InvalidParameter = 4;
		public static final int UnkonwnError = 5;
		public static final int ItemDoesNotExist = 6;
		public static final int NoHouseFound = 7;
		public static final int WrongCode = 8;
	}

	/**
	 * Values sent as the mode field of GetStatuses. sendCommand uses OLD; preloadStatuses uses
	 * INIT for priority items and CACHE for the rest; load and resend use TIMEOUT.
	 * asyncScanStatuses passes the literal 1, which equals CACHE.
	 */
	private class GetStatuseModeEnum {
		public static final int OLD = 0;
		public static final int CACHE = 1;
		public static final int INIT = 2;
		public static final int TIMEOUT = 3;
	}
    
	/** Current security status. */
	private Map<String, String> securityStatus = null;
	
	/**
	 * Filled by createScanners on login and emptied by stopScanners. asyncScanStatuses receives
	 * one of these scanners and restarts it after its poll.
	 */
	private List<WebStatusScanner> scanners = new ArrayList<>();

    /**
     * Single thread that runs loadHouseInfoRunnable. houseInfoRefreshTask keeps the handle so that
     * clear can cancel it.
     */
    private final ScheduledExecutorService houseInfoRefreshExecutor = Executors.newScheduledThreadPool(1);

    /**
     * Single thread that runs refreshArchiveCacheRunnable, with its handle kept in
     * archivesCameraRefreshTask.
     */
    private final ScheduledExecutorService archivesCameraRefreshExecutor = Executors.newScheduledThreadPool(1);

    /** The periodic archive refresh, once scheduled */
    private ScheduledFuture<?> archivesCameraRefreshTask;

    /** The periodic house info refresh, while logged in */
    private ScheduledFuture<?> houseInfoRefreshTask;

    /**
     * Queue for most web calls. Because callWebService waits on the Future, a caller whose call is
     * queued here blocks until every earlier queued call has finished.
     */
    private final ExecutorService commandExecutor = Executors.newFixedThreadPool(1);

    /**
     * Archive listing and removal are queued here, apart from commandExecutor, so they do not wait
     * behind command or status calls.
     */
    private final ExecutorService archivesExecutor = Executors.newFixedThreadPool(1);
	
	/**
	 * The timeouts go to the base class, and HttpCall reads them as connectTimeoutMs and
	 * readTimeoutMs. The context is not stored; it is used only to build the user agent.
	 */
	public WebServerConnector(final Context ctx,
			final int connectTimeoutMs, final int readTimeoutMs) {
		super(connectTimeoutMs, readTimeoutMs);
        userAgent = prepareUserAgent(ctx);
	}

    /**
     * Builds "name/version manufacturer-model Android/release", with spaces replaced by dashes.
     * Example: app "X", version 2.1, manufacturer "Some Co", model "Tab 10" and release 9 give
     * "X/2.1 Some-Co-Tab-10 Android/9".
     */
    private static String prepareUserAgent(Context ctx) {
        String versionName = "unknown";
        // A failed package lookup leaves the version as "unknown" instead of failing construction.
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(
                    ctx.getPackageName(), 0 );
            versionName = info.versionName;
        }
        catch( final Exception e ) {
        }
        return ctx.getString(R.string.app_name) +
                "/" + versionName +
                " " + Build.MANUFACTURER.replace(" ", "-") + "-" + Build.MODEL.replace(" ", "-") +
                " Android/" + Build.VERSION.RELEASE;
    }

	
	/**
	 * Fetches the house list, then sets each house's online flag from a second GetHousesInfo call,
	 * matched on houseId. A house with no matching info entry keeps its default flag. A JSON error
	 * replaces the list with an error result.
	 */
	@Override
	public HouseDataList getHouses() {
		HouseDataList dataList = new HouseDataList();
		try {
			// Queued on commandExecutor with the current token, behind any pending command or
			// status request.
			JSONResult result = callWebService("GetHouses", null, null, securityToken, false, commandExecutor);
			if (result.isError()) {
				dataList = Result.createErrorResult(result.resultEnum, HouseDataList.class);
			}
			else {
				List<HouseData> houseList = new ArrayList<HouseData>();
				JSONArray houseArray = result.jsonObject.getJSONArray("Houses");
	    		for (int i = 0; i < houseArray.length(); i++) {
	    			JSONObject house = houseArray.getJSONObject(i);
	    			houseList.add(businessObjectWebMapper.convertToHouseData(house));
	    		}
	    		dataList.datas = houseList;
	    	}
		}
		catch (JSONException e) {
    		Log.e(TAG, "Error during getHouses", e);
    		dataList = Result.createErrorResult(ResultEnum.teResult_ERROR, HouseDataList.class);
		}
		// getHousesInfo returns an empty list on any failure, which leaves every online flag
		// unchanged.
		List<HouseInfoData> infos = getHousesInfo();
		for (HouseData data : dataList.datas) {
			for (HouseInfoData info : infos) {
				if (info.houseId.equals(data.houseId)) {
					data.online = info.isOnline;
					break;
				}
			}
		}
    	return dataList;
	}

	/**
	 * Loads one house's configuration and splits it into device, sequence, camera, group and
	 * house-status lists. If any top-level array is missing, JSONException turns the whole result
	 * into a generic error.
	 */
	@Override
	public HouseConfigurationData getHouseConfiguration(String houseId) {
		HouseConfigurationData result = new HouseConfigurationData();
		try {
			JSONObject params = new JSONObject();
			params.put("houseId", houseId);
			JSONResult jsonResult = callWebService("GetHouseConfiguration", null, params, securityToken, false, commandExecutor);
			if (jsonResult.isError()) {
				result = Result.createErrorResult(jsonResult.resultEnum, HouseConfigurationData.class);
			}
			else {
				JSONObject jsonObj = jsonResult.jsonObject;
				result.deviceList = getDevices(jsonObj);
				result.sequenceList = getSequences(jsonObj);
				result.cameraList = getCameras(jsonObj);
				result.groupList = getGroups(jsonObj);
				result.houseStatusList = getHouseStatuses(jsonObj);
			}
    	}
    	catch (JSONException e) {
    		Log.e(TAG, "Error during getHouseConfiguration", e);
    		result = Result.createErrorResult(ResultEnum.teResult_ERROR, HouseConfigurationData.class);
    	}
		return result;
	}
	
	/**
	 * Entries whose Type is not a known ItemTypeEnum name are logged and skipped. Every other
	 * field read here is required, so one entry missing Id, Name, Icon, Description, EnumRights,
	 * ParentsId or MetaData aborts the whole configuration parse.
	 */
	private List<Device> getDevices(final JSONObject json) throws JSONException {
		List<Device> devices = new ArrayList<Device>();
		JSONArray array = json.getJSONArray("Devices");
		for (int i = 0; i < array.length(); i++) {
			JSONObject deviceJson = array.getJSONObject(i);
			
			ItemTypeEnum teItemType = ItemTypeEnum.getByName(deviceJson.getString("Type"));
			if (teItemType == null) {
				Log.w(TAG, "Unknow type found in JSON : " + deviceJson.getString("Type"));
				continue;
			}
			Device device = new Device();
			device.objectType = teItemType.id;
			// clean turns empty strings into null, so an empty Icon or Description gives a null
			// field.
			device.objectId = clean(deviceJson.getString("Id"));
			device.objectName = clean(deviceJson.getString("Name"));
			device.iconPath = clean(deviceJson.getString("Icon"));
			device.objectDescription = clean(deviceJson.getString("Description"));
			device.rights = deviceJson.getInt("EnumRights");
			device.parentsId = JSONHelper.toList(deviceJson.getJSONArray("ParentsId"));
			device.metadata = extractExtendedData(deviceJson.getString("MetaData"));
			// Exclusion is on only for the exact string "True"; "true" or any other value leaves
			// it off.
			device.excludedFromGroup = "True".equals(
					device.metadata.get(MetadataEnum.GROUP_AGGREGATION_EXCLUSION.id));
			if (deviceJson.has("UniqueId"))
				device.uniqueId = deviceJson.getString("UniqueId");
			// These three flags are forced to "true" after the metadata is parsed, so they
			// override whatever the server sent for the same keys.
			if (device.isEnergyDevice()){
				device.metadata.put(MetadataEnum.DISABLE_METER_SETTINGS.id,"true");
				device.metadata.put(MetadataEnum.DISABLE_TARIFF_DISPLAY.id,"true");
				device.metadata.put(MetadataEnum.DISABLE_METER_CONSUMPTIONS.id,"true");
			}

			devices.add(device);
		}
		return devices;
	}

	/**
	 * Same mapping as devices, but the type is fixed to HOUSE_STATUS, ParentsId and MetaData are
	 * not read, and UniqueId is optional.
	 */
	private List<HouseStatus> getHouseStatuses(final JSONObject json) throws JSONException {
		List<HouseStatus> statuses = new ArrayList<HouseStatus>();
		JSONArray array = json.getJSONArray("HouseStatus");
		for (int i = 0; i < array.length(); i++) {
			JSONObject houseStatus = array.getJSONObject(i);
			HouseStatus status = new HouseStatus();
			status.objectType = ItemTypeEnum.HOUSE_STATUS.id;
			status.objectId = clean(houseStatus.getString("Id"));
			status.objectName = clean(houseStatus.getString("Name"));
			status.iconPath = clean(houseStatus.getString("Icon"));
			status.objectDescription = clean(houseStatus.getString("Description"));
			status.rights = houseStatus.getInt("EnumRights");
			if (houseStatus.has("UniqueId")) 
				status.uniqueId = houseStatus.getString("UniqueId");
			statuses.add(status);
		}
		return statuses;
	}
	
	/**
	 * Reads the Sequences array with the type forced to SEQUENCE. Unlike devices, there is no Type
	 * check and no metadata.
	 */
	private List<Sequence> getSequences(final JSONObject json) throws JSONException {
		List<Sequence> statuses = new ArrayList<Sequence>();
		JSONArray array = json.getJSONArray("Sequences");
		for (int i = 0; i < array.length(); i++) {
			JSONObject groupJson = array.getJSONObject(i);
			Sequence sequence = new Sequence();
			sequence.objectType = ItemTypeEnum.SEQUENCE.id;
			sequence.objectId = clean(groupJson.getString("Id"));
			sequence.objectName = clean(groupJson.getString("Name"));
			sequence.iconPath = clean(groupJson.getString("Icon"));
			sequence.objectDescription = clean(groupJson.getString("Description"));
			sequence.rights = groupJson.getInt("EnumRights");
			sequence.parentsId = JSONHelper.toList(groupJson.getJSONArray("ParentsId"));
			if (groupJson.has("UniqueId")) 
				sequence.uniqueId = groupJson.getString("UniqueId");
			statuses.add(sequence);
		}
		return statuses;
	}
	
	/**
	 * Reads the Groups array with the type forced to GROUP; the fields and their null rules match
	 * getSequences.
	 */
	private List<Group> getGroups(final JSONObject json) throws JSONException {
		List<Group> statuses = new ArrayList<Group>();
		JSONArray array = json.getJSONArray("Groups");
		for (int i = 0; i < array.length(); i++) {
			JSONObject groupJson = array.getJSONObject(i);
			Group group = new Group();
			group.objectType = ItemTypeEnum.GROUP.id;
			group.objectId = clean(groupJson.getString("Id"));
			group.objectName = clean(groupJson.getString("Name"));
			group.iconPath = clean(groupJson.getString("Icon"));
			group.objectDescription = clean(groupJson.getString("Description"));
			group.rights = groupJson.getInt("EnumRights");
			group.parentsId = JSONHelper.toList(groupJson.getJSONArray("ParentsId"));
			if (groupJson.has("UniqueId")) 
				group.uniqueId = groupJson.getString("UniqueId");
			statuses.add(group);
		}
		return statuses;
	}
	
	/**
	 * Reads cameras like devices, then takes zoom, pan and tilt capabilities and remote access
	 * details from the MetaData XML.
	 */
	private List<Camera> getCameras(final JSONObject json) throws JSONException {
		List<Camera> statuses = new ArrayList<Camera>();
		JSONArray array = json.getJSONArray("Cameras");
		for (int i = 0; i < array.length(); i++) {
			JSONObject groupJson = array.getJSONObject(i);
			ItemTypeEnum teItemType = ItemTypeEnum.getByName(groupJson.getString("Type"));
			if (teItemType == null) {
				Log.w(TAG, "Unknow type found in JSON : " + groupJson.getString("Type"));
				continue;
			}
			Camera camera = new Camera();
			camera.objectType = teItemType.id;
			camera.objectId = clean(groupJson.getString("Id"));
			camera.objectName = clean(groupJson.getString("Name"));
			camera.iconPath = clean(groupJson.getString("Icon"));
			camera.objectDescription = clean(groupJson.getString("Description"));
			camera.rights = groupJson.getInt("EnumRights");
			camera.parentsId = JSONHelper.toList(groupJson.getJSONArray("ParentsId"));
			
			Map<Integer, String> metadatas = extractExtendedData(groupJson.getString("MetaData"));
			// The capability flags need the exact string "True".
			camera.zoom  = "True".equals(metadatas.get(MetadataEnum.ZOOM_ENABLED.id));
			camera.pan   = "True".equals(metadatas.get(MetadataEnum.PAN_ENABLED.id));
			camera.tilt  = "True".equals(metadatas.get(MetadataEnum.TILT_ENABLED.id));
			// Remote access uses Boolean.parseBoolean, which ignores case, so "true" turns access
			// on but would leave zoom off.
			boolean access = metadatas.containsKey(MetadataEnum.DISTANT_ACCESS_ACTIVATED.id) 
				&& Boolean.parseBoolean(metadatas.get(MetadataEnum.DISTANT_ACCESS_ACTIVATED.id));
			if (access) {
				camera.cameraLogin = metadatas.get(MetadataEnum.DISTANT_LOGIN.id);
				camera.cameraPassword = metadatas.get(MetadataEnum.DISTANT_PASSWORD.id);
				camera.stillImageStream = metadatas.get(MetadataEnum.DISTANT_STILLIMAGE_URL.id);
				camera.mjpegStream = metadatas.get(MetadataEnum.DISTANT_STREAM_URL.id);
				// An empty login or password becomes null, so callers see no credential rather
				// than an empty one.
				if (camera.cameraLogin != null && camera.cameraLogin.length() == 0)
					camera.cameraLogin = null;
				if (camera.cameraPassword != null && camera.cameraPassword.length() == 0)
					camera.cameraPassword = null;
			}
			if (groupJson.has("UniqueId")) 
				camera.uniqueId = groupJson.getString("UniqueId");
			statuses.add(camera);
		}
		return statuses;
	}
	
	/**
	 * Collects the attributes of each Data element into a map keyed by MetadataEnum id, dropping
	 * attribute names with no enum match. A null input or the literal text "null" gives an empty
	 * map. A parse failure is logged and returns whatever was collected up to that point. Example:
	 * a Data element with attributes A="x" and B="y", where only A matches an enum entry, gives a
	 * single entry holding "x".
	 */
	@SuppressLint("UseSparseArrays")
	private HashMap<Integer, String> extractExtendedData(final String metaData) {
		HashMap<Integer, String> result = new HashMap<Integer, String>();
		try {
			if (metaData != null && metaData.equals("null") == false) {
				XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
				parser.setInput(new StringReader(metaData));
				
				int eventType = parser.getEventType();
				// Walks every parser event until the end of the document; a later Data element
				// with the same attribute overwrites the earlier value.
				while (eventType != XmlPullParser.END_DOCUMENT) {
					// Found a value tag
					if ((eventType == XmlPullParser.START_TAG 
							|| eventType == XmlPullParser.START_DOCUMENT)
						&& "Data".equals(parser.getName())){
						for (int i = 0; i < parser.getAttributeCount(); i++) {
							String key = parser.getAttributeName(i);
							MetadataEnum data = MetadataEnum.getByRemoteName(key);
							if (data != null) {
								result.put(data.id, parser.getAttributeValue(i));
							}
						}
					}
					eventType = parser.next();
	        	}
			}
		}
		catch (Exception e) {
			Log.e(TAG, "Metadata parsing fail", e);
		}
		return result;
	}
	
	/**
	 * One POST to the web API, run inline or on an executor by callWebService. JSON, encoding,
	 * parse, timeout and I/O failures are not thrown; they come back as an error JSONResult.
	 */
	private class HttpCall implements Callable<JSONResult> {
		private final String method;
		/**
		 * Name of the wrapper object that holds the Error code, such as loginResult. Null means
		 * the code is read from ErrorResult or Error at the top level.
		 */
		private final String resultName;
		private final JSONObject params;
		/**
		 * Sent Base64-encoded as the Authorization header. Null sends no header, as login does.
		 */
		private final String authHeader;
		
		public HttpCall(final String method, final String resultName,
				final JSONObject params, final String authHeader) {
			super();
			this.method = method;
			this.resultName = resultName;
			this.params = params;
			this.authHeader = authHeader;
		}
		
		@Override
		public JSONResult call() throws Exception {
			Log.i(TAG, "Start command : " + method + " - " + System.currentTimeMillis());
			JSONResult result = new JSONResult();
			HttpURLConnection conn = null;
			try {
				// The system property overrides the default base URL, and the method name is
				// appended directly, so the base must end with "/". Example: a base ending in "/"
				// plus "GetHouses" gives ".../GetHouses".
				URL url = new URL(System.getProperty(WEB_SERVICES_URL_PROPERTY, WEB_SERVICES_URL) + method);
				
				conn = (HttpURLConnection) url.openConnection();
				conn.setRequestProperty("User-agent", userAgent);
	        	conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
	        	conn.setRequestProperty("DataType", "json");
	        	conn.setConnectTimeout(connectTimeoutMs);
				conn.setReadTimeout(readTimeoutMs);
				// The token's ASCII bytes are encoded with NO_WRAP, so a long token stays on one
				// header line.
				if (authHeader != null)
					conn.setRequestProperty("Authorization", Base64.encodeToString(
							authHeader.getBytes("US-ASCII"),
							Base64.NO_WRAP));
	        	// With output enabled, HttpURLConnection sends a POST. An empty body is written
	        	// when params is null.
	        	conn.setDoOutput(true);
	        	
	        	OutputStreamWriter output = new OutputStreamWriter(conn.getOutputStream());
	        	output.write(params == null ? "" : params.toString());
	        	output.flush();
	        	
	        	// Only status 200 is parsed; any other code is logged and gives a generic error.
	        	int responseCode = conn.getResponseCode();
	        	if (responseCode == 200) {
	        	
	        		BufferedReader reader = new BufferedReader(new InputStreamReader(
	        				conn.getInputStream()));
		        	StringBuffer sb = new StringBuffer();
		        	String line;
		        	// Line breaks are dropped while joining. JSON does not need whitespace between
		        	// tokens, so the parse below is unaffected.
		        	while ((line = reader.readLine()) != null)
		        	    sb.append(line);
		        	String responseText = sb.toString();
		        	// An empty body is an error. A body of "0", or any non-empty reply to
		        	// "logout", counts as success but returns the fresh JSONResult with no
		        	// jsonObject set.
		        	if (responseText != null && responseText.trim().length() != 0) {
		        		if (method.equals("logout") || responseText.trim().equals("0")) {
		        			//Do nothing
		        		}
		        		else {
			        		JSONObject json = new JSONObject(responseText);
			        		result.jsonObject = json;
			        		result.resultEnum = ResultEnum.teResult_NOERROR;
			        		int error;
			        		// The Error code is looked up inside resultName when one is given,
			        		// then in top-level ErrorResult, then in top-level Error. A reply with
			        		// none of these throws JSONException and becomes a generic error.
			        		if (resultName != null) {
			        			error = json.getJSONObject(resultName).getInt("Error");
			        		}
			        		else if (json.has("ErrorResult")) {
			        			error = json.getInt("ErrorResult");
			        		}
			        		else {
			        			error = json.getInt("Error");
			        		}
			        		 // -9999 is treated as success, like NoError. For other error codes
			        		 // the parsed json stays on the result; only bad credentials builds a
			        		 // fresh result without it.
			        		 if (error != -9999
				        			 && error != ErrorResultEnum.NoError) {
			        			 Log.e(TAG, "Error during getHouses : " + json.toString());
			        			 // With a listener set, session expiry also fires
			        			 // fireConnectionLose. The result is teResult_ERROR either way.
			        			 if (error == ErrorResultEnum.SessionExpired && connectionListener != null) {
				        			 connectionListener.fireConnectionLose();
				        			 result.resultEnum = ResultEnum.teResult_ERROR;
			        			 }
			        			 else if (error == ErrorResultEnum.InvalidUserNameOrPassword) {
			        				 result = Result.createErrorResult(ResultEnum.teResult_BAD_CREDENTIALS,
												JSONResult.class);
			        			 }
			        			 else {
			        				 result.resultEnum = ResultEnum.teResult_ERROR;
			        			 }
				        	}
		        		}
		        	}
		        	else {
		        		result = Result.createErrorResult(ResultEnum.teResult_ERROR,
								JSONResult.class);
					}
	        	}
	        	else {
	        		Log.w(TAG, "HTTP error number " + responseCode);
	        		result = Result.createErrorResult(ResultEnum.teResult_ERROR,
							JSONResult.class);
	        	}
			}
			catch (JSONException e) {
				result = Result.createErrorResult(ResultEnum.teResult_ERROR,
						JSONResult.class);
			}
			catch (UnsupportedEncodingException e) {
				result = Result.createErrorResult(ResultEnum.teResult_ERROR,
						JSONResult.class);
			}
			catch (ParseException e) {
				result = Result.createErrorResult(ResultEnum.teResult_ERROR,
						JSONResult.class);
			}
			catch (SocketTimeoutException e) {
				// On a read or connect timeout the base class timeout() is also called, after the
				// error result is built.
				result = Result.createErrorResult(ResultEnum.teResult_ERROR,
						JSONResult.class);
        		timeout();
			}
			catch (IOException e) { 
				result = Result.createErrorResult(ResultEnum.teResult_ERROR,
						JSONResult.class);
	        }
			finally {
				if (conn != null) {
					// The connection is released on every path, including the error paths above.
					conn.disconnect();
				}
			}
			return result;
		}
	}
	
	/**
	 * Runs the call inline when sameThread is true; otherwise it submits the call to the given
	 * executor and blocks on future.get(). Either way the caller waits for the answer. Returns
	 * null if the wait is interrupted or the call throws.
	 */
	private JSONResult callWebService(final String method, final String resultName,
				final JSONObject params, final String authHeader, final boolean sameThread, final ExecutorService executor) {
		JSONResult result = null;
		final HttpCall call = new HttpCall(method, resultName, params, authHeader);
        if (!sameThread) {
	        Future<JSONResult> future = executor.submit(call);
	        try {
				result = future.get();
			} catch (InterruptedException e) {
				Log.e(TAG, "Error in http calling queue", e);
			} catch (ExecutionException e) {
				Log.e(TAG, "Error in http calling queue", e);
			}
        }
        else {
        	try {
				result = call.call();
			} catch (Exception e) {
				Log.e(TAG, "Error in http calling", e);
			}
        }
        
        return result;
	}
	
	@Override
	public Result connect(final HostSettings settings) throws ConnectionException {
		// Android versions before Lollipop are rejected with BadSSLVersionException before any
		// request is made.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			throw new BadSSLVersionException();
		}
		Result result;
		try {
			// Settings of any other type throw ClassCastException, which the catch below turns
			// into a generic error result.
			RemoteHostSettings remoteSettings = (RemoteHostSettings) settings;
			JSONObject params = new JSONObject();
			params.put("username", remoteSettings.getLogin());
			params.put("password", remoteSettings.getPassword());
			// "loginResult" makes HttpCall read the Error code inside that object. No token exists
			// yet, so no Authorization header is sent.
			JSONResult loginResponse = callWebService("login", "loginResult", params, null, false, commandExecutor);
			if (loginResponse.isError()) {
				result = Result.createErrorResult(loginResponse.resultEnum, LoginData.class);
			}
			else {
				// createScanners stops and replaces any scanners left from an earlier session
				// before new ones are made.
				createScanners();
				
				JSONObject json = loginResponse.jsonObject.getJSONObject("loginResult");
				// This token goes out as the Authorization header on every later call, until clear
				// sets it to null.
				securityToken = json.getString("Token");
				LoginData data = new LoginData();
				result = data;
				data.userName = json.getString("UserName");
				data.userEmail = json.getString("UserEmail");
				data.token = securityToken;
				// Skipped if a refresh task already exists, so repeated logins keep a single
				// periodic task.
				initPeriodicalHouseInfoRefresh();
			}
    	}
    	catch (Exception e) {
    		Log.e(TAG, "Error during login", e);
    		result = Result.createErrorResult(ResultEnum.teResult_ERROR, LoginData.class);
    	}
		return result;
	}
	
	@Override
	public void disconnect() {
		try {
			stopScanners();
			if (securityToken != null) {
				// sameThread is true, so logout runs at once on the calling thread instead of
				// queueing behind pending calls on commandExecutor.
				callWebService("logout", null, null, securityToken, true, commandExecutor);
				clear();
			}
    	}
    	catch (Exception e) {
    		throw new IllegalStateException(e);
    	}
	}

	/**
	 * Drops the token and the delta time, so the next status request starts from 0. Stopping the
	 * refreshes ends future runs without interrupting one in progress.
	 */
	@Override
	protected void clear() {
		stopScanners();
		securityToken = null;
		lastUptateTime = 0;
		stopPeriodicalHouseInfoRefresh();
		stopPeriodicalArchivesRefresh();
		// Dropped so that a SECURITY_STATUS request after the next login is not answered with
		// values from this session.
		securityStatus = null;
		super.clear();
	}
	
	
	
	@Override
	public ServerType getServerType() {
		return ServerType.WEB;
	}

	/**
	 * Online flag of the current house from the last getHouseInfo. It starts false, and while it
	 * is false, commands and status requests return without contacting the server.
	 */
	private boolean currentServerIsOnline;

	@Override
	public HouseInfoData getHouseInfo(String houseId) {
		this.houseId = houseId;
		HouseInfoData result = new HouseInfoData();
		try {
			JSONObject params = new JSONObject();
			params.put("modeEnum", "1");
			params.put("id", houseId);
			JSONResult jsonResult = callWebService("GetHousesInfo", null, params, securityToken, false, commandExecutor);
			if (jsonResult.isError()) {
				result = Result.createErrorResult(jsonResult.resultEnum, HouseInfoData.class);
			}
			else {
				result = businessObjectWebMapper.convertToHouseInfoData(jsonResult.jsonObject).get(0);
			}
			// Also runs for an error result, so the flag and the listener follow whatever isOnline
			// the error object holds.
			currentServerIsOnline = result.isOnline;
			if (connectionListener != null)
				connectionListener.fireServerDisponibility(result.isOnline);
    	}
    	catch (JSONException e) {
    		Log.e(TAG, "Error during getHouseInfo for house id: " + houseId, e);
    		result = Result.createErrorResult(ResultEnum.teResult_ERROR, HouseInfoData.class);
    	}
		return result;
	}
	
	/**
	 * Queries every house with no parameters. Returns an empty list on an error result or a JSON
	 * failure.
	 */
	private List<HouseInfoData> getHousesInfo() {
		List<HouseInfoData> result = new ArrayList<HouseInfoData>();
		try {
			JSONResult jsonResult = callWebService("GetHousesInfo", null, null, securityToken, false, commandExecutor);
			if (jsonResult.isError() == false) {
				result = businessObjectWebMapper.convertToHouseInfoData(jsonResult.jsonObject);
			}
    	}
    	catch (JSONException e) {
    		Log.e(TAG, "Error during getHouseInfo for house id: " + houseId, e);
    	}
		return result;
	}
	
	/**
	 * Builds {command:{Type, Commands:[{CommandName, ParameterValue, Ids}]}}. root holds one Type
	 * and Commands pair, so when typeCommands has several entries, the last one iterated is sent.
	 * Example: type "Light" with command "On", value "1" and ids a, b gives Commands
	 * [{CommandName:"On", ParameterValue:"1", Ids:["a","b"]}] with Type "Light".
	 */
	private static JSONObject parseCommandsData(CommandsData commandsData) throws JSONException {
		JSONObject obj = new JSONObject();
		JSONObject root = new JSONObject();
		for (Map.Entry<String, List<CommandData>> typeCommandsData : commandsData.typeCommands.entrySet()) {
			JSONArray commands = new JSONArray();
			for (CommandData commandData : typeCommandsData.getValue()) {
				JSONObject command = new JSONObject();
				command.put("CommandName", commandData.commandName);
				command.put("ParameterValue", commandData.parameterValue);
				JSONArray ids = new JSONArray();
				for (BaseIdentifier identifier : commandData.ids) {
					ids.put(identifier.objectIdentifier);
				}
				command.put("Ids", ids);
				commands.put(command);
			}
			root.put("Commands",  commands);
			root.put("Type",  typeCommandsData.getKey());
		}
		obj.put("command", root);
		Log.d(TAG, obj.toString());
		return obj;
	}
	
	/**
	 * Builds {req:{TypeStatuses:[{Type, Ids}], Date}}, with one array entry per type. Example:
	 * type Shutter with ids s1 and s2 and timestamp 0 gives TypeStatuses [{Type:"Shutter",
	 * Ids:["s1","s2"]}] and Date 0.
	 */
	private static JSONObject parseRequestStatusesData(RequestStatusesData request) throws JSONException {
		JSONObject root = new JSONObject();
		JSONObject req = new JSONObject();
		JSONArray typeStatuses = new JSONArray();
		for (Map.Entry<String, List<BaseIdentifier>> entry : request.identifiersByType.entrySet()) {
			JSONObject typeStatus = new JSONObject();
			typeStatus.put("Type", entry.getKey());
			JSONArray ids = new JSONArray();
			for (BaseIdentifier identifier  : entry.getValue()) {
				ids.put(identifier.objectIdentifier);
			}
			typeStatus.put("Ids", ids);
			typeStatuses.put(typeStatus);
		}
		req.put("TypeStatuses", typeStatuses);
		req.put("Date", request.timestamp);
		root.put("req", req);
		return root;
	}

	private Result sendCommand(final CommandsData commandsData) {
		// Starts as a generic error, so an offline server or a JSON failure returns an error
		// without sending anything.
		Result result = Result.createErrorResult(ResultEnum.teResult_ERROR, JSONResult.class);
		if (currentServerIsOnline) {
			try {
				JSONObject params = parseCommandsData(commandsData);
				// Runs on the calling thread, not on commandExecutor. A call that throws gives a
				// null result.
				result = callWebService("SendCommand", null, params, securityToken, true, commandExecutor);
	    	}
	    	catch (JSONException e) {
	    		Log.e(TAG, "Error while sending commands", e);
	    	}
		}
		return result;
	}
	
	@Override
	public CommandResponse sendCommand(final Command command) {
		ServicesContext.getInstance().showLoader();
		CommandsData commands = WebCommands.createCommandsData(command);
		Result result = sendCommand(commands);
		// firstLoading and useCache are both false, so when the server is online this always asks
		// the server, with lastUptateTime as the delta date.
		getAutomationItemsStatus(Collections.singletonList(command.baseIdentifier), false, false, GetStatuseModeEnum.OLD);
		
		CommandResponse response = new CommandResponse(false);
		if (command.teCommand == CommandEnum.ALARMCONTROLNEW_SETALARMTARGET
				|| command.teCommand == CommandEnum.ALARMCONTROL_SETALARMGROUPTARGET1
				|| command.teCommand == CommandEnum.ALARMCONTROL_SETALARMGROUPTARGET2
				|| command.teCommand == CommandEnum.ALARMCONTROL_SETALARMGROUPTARGET3
				|| command.teCommand == CommandEnum.ALARMCONTROL_SETALARMGROUPTARGET4
				|| command.teCommand == CommandEnum.ALARMZONE_SETALARMTARGET) {
			response = new CheckCodeResult(true);
			if (result.isError()) {
				((CheckCodeResult) response).isValid = false;
			}
			else {
				((CheckCodeResult) response).isValid = true;
			}
			try {
				Map<String, String> props = new HashMap<String, String>();
				JSONObject globalResponse = ((JSONResult) result).jsonObject;
				if (globalResponse == null) {
					Log.w(TAG, "Bad command response returned by the server");
				}
				else {
					// Type 0 carries the blocked flag and type 1 the attempt count; other types
					// are ignored. Example: [{Type:0,Value:"False"},{Type:1,Value:"2"}] gives
					// IsBlocked "False" and NumberOfAttempts "2".
					JSONArray details = globalResponse.getJSONArray("DetailInformations");
					for (int i = 0; i < details.length(); i++) {
						JSONObject obj = details.getJSONObject(i);
						int type = obj.getInt("Type");
						if (type == 0) {
							props.put("IsBlocked", obj.getString("Value"));
							Log.d(TAG, "Alarm blocked : " + obj.getString("Value"));
						}
						else if (type == 1) {
							props.put("NumberOfAttempts", obj.getString("Value"));
							Log.d(TAG, "Number of attempts : " + obj.getString("Value"));
						}
					}
					// Kept so that later requests for SECURITY_STATUS_IDENTIFIER are answered
					// locally by getAutomationItemsStatus.
					securityStatus = props;
					if (statusListener != null)
						statusListener.statusChanged(BaseIdentifier.SECURITY_STATUS_IDENTIFIER,
							props, getServerType(), true, null);
				}
	    	}
	    	catch (JSONException e) {
	    		Log.e(TAG, "Result parsing error", e);
	    	}
		}
		else {
			if (!result.isError()) {
				response = new CommandResponse(true);
			}
		}
		return response;
	}

	@Override
	public void loadAutomationItemsStatus(List<BaseIdentifier> identifiers) {
		Log.d(TAG, "Retrieving statuses");
		getAutomationItemsStatus(identifiers, true, false);
	}
	
	@Override
	public void resendAutomationItemsStatus(List<BaseIdentifier> identifiers) {
		getAutomationItemsStatus(identifiers, false, true);
	}
	
	private void getAutomationItemsStatus(List<BaseIdentifier> identifiers,
			boolean firstLoading, boolean useCache) {
		getAutomationItemsStatus(identifiers, firstLoading, useCache, GetStatuseModeEnum.TIMEOUT);
	}

	/**
	 * Splits identifiers into those answered locally and those to request, grouped by type name.
	 * Unless useCache is set, it requests them in one GetStatuses call and stores each returned
	 * state map in statusCache unless its type is excluded. Every returned map is then pushed to
	 * statusListener. Nothing happens while the server is offline.
	 */
	private void getAutomationItemsStatus(List<BaseIdentifier> identifiers,
			boolean firstLoading, boolean useCache, int statusMode) {
		if (currentServerIsOnline) {
			RequestStatusesData requestStatuses = new RequestStatusesData();
			synchronized (statusCache) {
				for (BaseIdentifier identifier : identifiers) {
					// The security status is never requested from the server. It is replayed from
					// securityStatus when known and skipped otherwise.
					if (identifier == BaseIdentifier.SECURITY_STATUS_IDENTIFIER) {
						if (securityStatus != null) {
							if (statusListener != null)
								statusListener.statusChanged(identifier,
									securityStatus, getServerType(), true, null);
						}
						continue;
					}
					// A cached entry is used only when a listener exists; without a listener the
					// item is added to the request instead.
					if ((firstLoading || useCache)
							&& statusCache.containsKey(identifier) && statusListener != null) {
						statusListener.statusChanged(identifier,
								statusCache.get(identifier), getServerType(), true, null);
					}
					else {
						String typeName;
						// Groups are requested under "GroupedCommands" and mapped back to GROUP
						// when the reply is parsed.
						if (identifier.teItemType == ItemTypeEnum.GROUP) {
							typeName = "GroupedCommands";
						}
						else {
							typeName = identifier.teItemType.name;
						}
						List<BaseIdentifier> ids = requestStatuses.identifiersByType.get(typeName);
						if (ids == null) {
							ids = new ArrayList<BaseIdentifier>();
							requestStatuses.identifiersByType.put(typeName, ids);
						}
						// Duplicate identifiers in the input are requested once.
						if (!ids.contains(identifier)) {
							ids.add(identifier);
						}
					}
				}
			}
			if (!useCache) {
				if (firstLoading) {
					// A first load sends date 0; later requests send the Date from the previous
					// reply.
					requestStatuses.timestamp = 0;
				} else {
					requestStatuses.timestamp = lastUptateTime;
				}
				// Only the active connector sends, and only if something is left to request, so a
				// fully cached list sends nothing.
				if (ServicesContext.getInstance().currentConnector == this
						&& !requestStatuses.identifiersByType.isEmpty()) {
					try {
						JSONObject json = parseRequestStatusesData(requestStatuses);
						json.put("mode", statusMode);
						json.put("houseid", ServicesContext.getInstance().currentHouse.serverGUID);
						JSONResult result = callWebService("GetStatuses", null, json, securityToken, false, commandExecutor);
						if (result.isError() == false) {
							// The reply's Date becomes the delta date for the next request that is
							// not a first load.
							lastUptateTime = Long.parseLong(result.jsonObject.getString("Date"));
							JSONArray statuses = result.jsonObject.getJSONArray("Statuses");
							// Replies are collected here first and written to the cache under one
							// lock, so the lock is not held while parsing or calling the listener.
							Map<BaseIdentifier, Map<String, String>> transientStatusCache = 
									new HashMap<BaseIdentifier, Map<String, String>>();
							for (int i = 0; i < statuses.length(); i++) {
								JSONObject status = statuses.getJSONObject(i);
								ItemTypeEnum type = ItemTypeEnum.getByName(status.getString("Type"));
								if (status.getString("Type").equals("GroupedCommands"))
									type = ItemTypeEnum.GROUP;
								JSONArray statesList = status.getJSONArray("States");
								for (int j = 0; j < statesList.length(); j++) {
									JSONObject device = statesList.getJSONObject(j);
									BaseIdentifier identifier = new BaseIdentifier();
									identifier.teItemType = type;
									identifier.objectIdentifier= device.getString("ObjID");
									JSONArray states = device.getJSONArray("States");
									Map<String, String> statesMap = new HashMap<String, String>();
									for (int k = 0; k < states.length(); k++) {
										JSONObject state = states.getJSONObject(k);
										statesMap.put(state.getString("StateName"), state.getString("StateValue"));
									}
									transientStatusCache.put(identifier, statesMap);
								}
							}
							synchronized (statusCache) {
								for (Map.Entry<BaseIdentifier, Map<String, String>> entry : transientStatusCache.entrySet()) {
									if (!excludedTypeFromCache.contains(entry.getKey().teItemType))
										statusCache.put(entry.getKey(), entry.getValue());
								}
							}
							// The listener receives every returned map, including maps of types
							// kept out of the cache.
							if(statusListener != null) {
								for (Map.Entry<BaseIdentifier, Map<String, String>> entry : transientStatusCache.entrySet()) {
									statusListener.statusChanged(entry.getKey(), 
											entry.getValue(), getServerType(), true, null);
								}
							}
						}
			    	}
			    	catch (JSONException e) {
			    		Log.e(TAG, "Error while rerieving items statuses", e);
			    	}
				}
			}
		}
	}
	
	/**
	 * Runs every 90 seconds after login and does nothing until both a token and a house id exist.
	 * It refreshes the house info and, when a listener is set, fires fireConfigurationChanged if
	 * the configuration version differs from the last one seen.
	 */
	private final Runnable loadHouseInfoRunnable = new Runnable() {
		@Override
		public void run() {
			if (securityToken == null || houseId == null) {
				return;
			}
			
			try {
				HouseInfoData infos = getHouseInfo(houseId);
				if(connectionListener != null) {
					// Updates the version of the configuration
					if (lastConfigVersion == null) {
						// On the first run the baseline comes from the current house, so an
						// unchanged version fires nothing. Example: the current house is at "5"
						// and the server reports "6", so a change is fired and "6" is kept for the
						// next run.
						lastConfigVersion = 
							ServicesContext.getInstance().currentHouse.houseConfigurationVersion;
					}
					if (!infos.versionConfiguration.equals(lastConfigVersion))
						connectionListener.fireConfigurationChanged(null);
					lastConfigVersion = infos.versionConfiguration;
				}
			}
			catch (Exception e) {
				// Catching everything keeps the task scheduled, because a scheduleAtFixedRate task
				// that throws is not run again.
				Log.e(TAG, "Unexcepted error while refreshing statuses", e);
			}
		}
	};

    /**
     * Periodic task that runs the inherited refreshArchiveCache.
     */
    private final Runnable refreshArchiveCacheRunnable = new Runnable() {
        @Override
        public void run() {
            refreshArchiveCache();
        }
    };

	
	@Override
	protected void initArchiveCache(String houseId) {
		// The base class initialises the cache first, then the periodic archive refresh is
		// scheduled if it is not already running.
		super.initArchiveCache(houseId);
		initArchiveCacheRefresh();
	}
	
	private void initArchiveCacheRefresh() {
		// initArchiveCache also runs from the refresh itself, so the task is scheduled only once.
		if (archivesCameraRefreshTask == null) {
			// The first run is 90 seconds after scheduling and the rest follow every 90 seconds; a
			// run that overruns delays the next one instead of overlapping it.
			archivesCameraRefreshTask = archivesCameraRefreshExecutor.scheduleAtFixedRate(refreshArchiveCacheRunnable, 90, 90, TimeUnit.SECONDS);
		}
	}
	
	private void initPeriodicalHouseInfoRefresh() {
		// Together with the null check, this keeps a single house-info task per session.
		if (houseInfoRefreshTask == null) {
			houseInfoRefreshTask = houseInfoRefreshExecutor.scheduleAtFixedRate(loadHouseInfoRunnable, 90, 90, TimeUnit.SECONDS);
		}
	}
	
	private void stopPeriodicalHouseInfoRefresh() {
		if (houseInfoRefreshTask != null) {
			houseInfoRefreshTask.cancel(false);
			// Setting the handle to null lets initPeriodicalHouseInfoRefresh schedule a new task
			// on the next login.
			houseInfoRefreshTask = null;
		}
	}
	
	private void stopPeriodicalArchivesRefresh() {
		if (archivesCameraRefreshTask != null) {
			archivesCameraRefreshTask.cancel(false);
			archivesCameraRefreshTask = null;
		}
	}
	
	@Override
	public Bitmap getIcon(String iconId) {
		return null;
	}
	
	/**
	 * Replaces empty strings with null.
	 */
	private static final String clean(String str) {
		// A null argument would throw, but JSONObject.getString never returns null, so the callers
		// here never pass one.
		return str.length() == 0 ? null : str;
	}
	
	/**
	 * Reads the calendar's wall-clock fields as if they were UTC, takes milliseconds since the
	 * Unix epoch, multiplies by 10000 and adds the unixTimeRefTicks offset. MILLISECOND is not
	 * set, so the result carries the current moment's milliseconds. Example: fields 1970-01-01
	 * 00:00:00 give the offset plus only that sub-second part.
	 */
	private static long calendarToTicks(Calendar calendar) {
		long unixTimeRefTicks = 621355968000000000L;
		Calendar utcCal = Calendar.getInstance();
		// TimeZone.getTimeZone falls back to GMT for any ID it cannot parse, so utcCal is in UTC
		// either way.
		utcCal.setTimeZone(TimeZone.getTimeZone("GMT:0:00"));
		utcCal.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
		utcCal.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
		utcCal.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
		utcCal.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
		utcCal.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
		utcCal.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
		long time = utcCal.getTimeInMillis() * 10000;
		return unixTimeRefTicks + time;
	}

	/**
	 * Reverses calendarToTicks: it removes the offset, divides by 10000 to get milliseconds, reads
	 * the UTC fields and copies them onto a calendar in the default zone. So 12:00 UTC comes back
	 * as 12:00 local wall time. Integer division drops sub-millisecond ticks, and MILLISECOND
	 * keeps the current moment's value.
	 */
	private static Calendar ticksToCalendar(long ticks) {
		long unixTimeRefTicks = 621355968000000000L;
		long time = (ticks - unixTimeRefTicks) / 10000;
		Calendar utcCal = GregorianCalendar.getInstance();
		utcCal.setTimeZone(TimeZone.getTimeZone("GMT:0:00"));
		utcCal.setTimeInMillis(time);
		Calendar cal = GregorianCalendar.getInstance();		
		cal.set(Calendar.YEAR, utcCal.get(Calendar.YEAR));
		cal.set(Calendar.MONTH, utcCal.get(Calendar.MONTH));
		cal.set(Calendar.DAY_OF_MONTH, utcCal.get(Calendar.DAY_OF_MONTH));
		cal.set(Calendar.HOUR_OF_DAY, utcCal.get(Calendar.HOUR_OF_DAY));
		cal.set(Calendar.MINUTE, utcCal.get(Calendar.MINUTE));
		cal.set(Calendar.SECOND, utcCal.get(Calendar.SECOND));
		return cal;
	}
	

	/**
	 * Asks the server for archives in the date range, then filters again on the client. Only the
	 * given camera's archives dated strictly after start and strictly before end are kept. Null
	 * dates throw BadParametersException; a JSON error logs and returns the archives collected so
	 * far.
	 */
	@Override
	public List<Archive> getArchives(String houseId, BaseIdentifier cameraId/*identifier of the device to filter the archives*/, 
			Calendar startDateTicks, Calendar endDateTicks) throws BadParametersException {
		if (startDateTicks == null || endDateTicks == null) {
			throw new BadParametersException();
		}
		List<Archive> archiveList = new ArrayList<Archive>();
		
		// All three archive queries send the same count and filterMode literals.
		String count = "2147483047";
		String filterMode = "3";
		
		JSONObject params = new JSONObject();
		JSONArray jsonArray = null;
		
		try {				
			params.put("filterMode", filterMode);
			params.put("count", count);
			params.put("startDateTicks", calendarToTicks(startDateTicks));
			params.put("endDateTicks", calendarToTicks(endDateTicks));
			params.put("houseId", houseId);
			
			// Queued on archivesExecutor behind any other archive listing or removal.
			JSONResult result = callWebService("GetArchives", null, params, securityToken, false, archivesExecutor);
			// An error reply with JSON still carries jsonObject, so Archives is read whenever it
			// is present. A null result gives an empty list.
			if (result != null && result.jsonObject != null)
				jsonArray = result.jsonObject.getJSONArray("Archives");				
			
			if (jsonArray != null) {
				for (int i = 0 ; i < jsonArray.length() ; i++) {
					
					JSONObject archiveJson = jsonArray.getJSONObject(i);
					
					Archive archive = new Archive();
					archive.archiveId = archiveJson.getString("Id");
					archive.cameraURN = archiveJson.getString("CameraId");
					archive.archiveDate = ticksToCalendar(archiveJson.getLong("Date")).getTime();
					
					// The range is exclusive, so an archive dated exactly at start or end is
					// dropped.
					if (cameraId.objectIdentifier.equals(archive.cameraURN) && 
							archive.archiveDate.after(startDateTicks.getTime()) &&
							archive.archiveDate.before(endDateTicks.getTime())){
						
						archiveList.add(archive);
					}					
				}
			}						
    	}
    	catch (JSONException e) {
    		Log.e(TAG, "Error during archive loading", e);
    	}

		return archiveList;
	}
	
	@Override
	public Archive getArchive(String houseId, BaseIdentifier cameraId, String notificationId) {
		String count = "2147483047";
		String filterMode = "3";
		JSONObject params = new JSONObject();
		JSONArray jsonArray = null;
		
		try {				
			params.put("filterMode", filterMode);
			params.put("count", count);
			params.put("houseId", houseId);
			JSONResult result = callWebService("GetArchives", null, params, securityToken, false, archivesExecutor);
			if (result != null && result.jsonObject != null)
				jsonArray = result.jsonObject.getJSONArray("Archives");				
			
			if (jsonArray != null) {
				for (int i = 0 ; i < jsonArray.length() ; i++) {
					
					JSONObject archiveJson = jsonArray.getJSONObject(i);
					
					if (cameraId.objectIdentifier.equals(archiveJson.getString("CameraId")) && 
							notificationId.equals(archiveJson.getString("NotificationId"))) {
						
						Archive archive = new Archive();
						archive.archiveId = archiveJson.getString("Id");
						archive.cameraURN = archiveJson.getString("CameraId");
						archive.notificationId = archiveJson.getString("NotificationId");
						archive.archiveDate = ticksToCalendar(archiveJson.getLong("Date")).getTime();
						return archive;
					}
				}
			}						
    	}
    	catch (JSONException e) {
    		Log.e(TAG, "Error during archive loading", e);
    	}
		return null;
	}
	
	@Override
	protected List<Archive> loadAllArchives(String houseId) {
		List<Archive> archiveList = new ArrayList<Archive>();
		String count = "2147483047";
		String filterMode = "3";
		
		JSONObject params = new JSONObject();
		JSONArray jsonArray = null;
		
		try {				
			params.put("filterMode", filterMode);
			params.put("count", count);
			params.put("startDateTicks", calendarToTicks(Calendar.getInstance()));
			params.put("endDateTicks", calendarToTicks(Calendar.getInstance()));
			params.put("houseId", houseId);

			JSONResult result = callWebService("GetArchives", null, params, securityToken, false, archivesExecutor);
			if (result != null && result.jsonObject != null)
				jsonArray = result.jsonObject.getJSONArray("Archives");				
			
			if (jsonArray != null && jsonArray.length() > 0) {
				for (int i = 0 ; i < jsonArray.length() ; i++) {
					
					JSONObject archiveJson = jsonArray.getJSONObject(i);
					Archive archive = new Archive();
					archive.archiveId = archiveJson.getString("Id");
					archive.cameraURN = archiveJson.getString("CameraId");
					archive.archiveDate = ticksToCalendar(archiveJson.getLong("Date")).getTime();
					archiveList.add(archive);
				}
			}						
    	}
    	catch (JSONException e) {
    		Log.e(TAG, "Error during archive loading", e);
    	}
		return archiveList;
	}
	
	@Override
	public byte[] getSnapshot(BaseIdentifier identifier) {
    	Map<String, String> cameraStatus = null;
    	RequestStatusesData requestStatuses = new RequestStatusesData();
    	List<BaseIdentifier> ids = new ArrayList<BaseIdentifier>();
    	ids.add(identifier);
    	requestStatuses.identifiersByType.put(identifier.teItemType.name, ids);
    	requestStatuses.timestamp = 0;
		// The isEmpty test is always false here because one type was just added, so only the
		// active-connector test can skip the fetch.
		if (ServicesContext.getInstance().currentConnector == this
				&& !requestStatuses.identifiersByType.isEmpty()) {
			try {
				synchronized (statusCache) {
					cameraStatus = statusCache.get(identifier);
				}
				if (cameraStatus == null) {
					JSONObject json = parseRequestStatusesData(requestStatuses);
					JSONResult result = callWebService("GetStatuses", null, json, securityToken, true, archivesExecutor);
					if (result.isError() == false) {
						// This moves the shared delta date forward, so the next incremental status
						// request starts from this reply's Date.
						lastUptateTime = Long.parseLong(result.jsonObject.getString("Date"));
						JSONArray statuses = result.jsonObject.getJSONArray("Statuses");
						// Only the first type entry is read. Each of its state maps replaces
						// cameraStatus and is cached under the requested identifier, so with
						// several entries the last one wins.
						JSONObject status = statuses.getJSONObject(0);
						JSONArray statesList = status.getJSONArray("States");
						for (int j = 0; j < statesList.length(); j++) {
							JSONObject device = statesList.getJSONObject(j);
							JSONArray states = device.getJSONArray("States");
							Map<String, String> statesMap = new HashMap<String, String>();
							for (int k = 0; k < states.length(); k++) {
								JSONObject state = states.getJSONObject(k);
								statesMap.put(state.getString("StateName"), state.getString("StateValue"));
							}
							cameraStatus = statesMap;
							synchronized (statusCache) {
								statusCache.put(identifier, statesMap);
							}
						}
					}
				}
			}
			catch (JSONException e) {
				Log.e(TAG, "Error while rerieving items statuses", e);
			}
		}
		// The cast depends on the factory building a StatusCamera for this identifier's type.
		StatusCamera status = (StatusCamera) StatusObjectFactory.build(identifier, cameraStatus, getServerType(), null);
		return status.snapshot;
	}
	
	/**
	 * Retrieves the image associated to the archived snapshot.
	 * @param archiveId identifier of the archived snapshot.
	 * @return the bytes arrays of the image associated with the archived snapshot
	 * or null if no snapshot is found.
	 */
	@Override
	public byte[] getArchiveImage(String houseId, String archiveId) {
		JSONObject params = new JSONObject();
		JSONArray ids = new JSONArray();
		ids.put(archiveId);
		byte[] image = null;
		try {
			params.put("archiveIds", ids);
			params.put("houseId", houseId);
			// sameThread is true, so the download runs at once on the calling thread instead of
			// waiting on archivesExecutor.
			JSONResult result = callWebService("GetArchivesImages", null, params, securityToken, true, archivesExecutor);
			// A null result, or a reply without JSON, returns null without any parsing.
			if (result == null || result.jsonObject == null)
				return null;
			// Only one id is sent, so only the first Images entry is read; the literal string
			// "null" means no image and leaves the result null.
			JSONObject imageJson = result.jsonObject.getJSONArray("Images").getJSONObject(0);
			if (!imageJson.getString("Image").equals("null"))
				image = Base64.decode(imageJson.getString("Image"), Base64.DEFAULT);
		}
		catch (JSONException e) {
			Log.e(TAG, "Error during archive loading", e);
		}
		return image;
	}
	
	/**
	 * Removes the given archived snapshot
	 * @param archive the snapshot to remove.
	 */
	@Override
	public void removeArchive(String houseId, Archive archive) {
		JSONObject params = new JSONObject();
		JSONArray ids = new JSONArray();
		ids.put(archive.archiveId);
		try {
			params.put("modeEnum", "1");
			params.put("ids", ids);
			params.put("houseId", houseId);
			// The server's reply is not read, so the caller is not told whether the removal
			// worked.
			callWebService("RemoveArchivesByID", null, params, securityToken, false, archivesExecutor);
		}
		catch (JSONException e) {
			Log.e(TAG, "Error during archive removing", e);
		}
	}
	
	@Override
	public BaseIdentifier getSequenceIdForOccurence(SequenceOccurence occurence) {
		// A web occurrence carries the sequence id directly, so it is only wrapped as a SEQUENCE
		// identifier.
		return new BaseIdentifier(occurence.identifier, ItemTypeEnum.SEQUENCE);
	}

	/**
	 * Returns a subset of the programmed sequences occurences sorted by order of call.
	 * @param numberOfOccurence size of the list to returned.
	 * @param sequenceIdList the list of sequences to search for
	 * @return The next occurrences (size <= numberOfOccurence) of the sequences specified.
	 */
	@Override
	public List<SequenceOccurence> getNextSequenceOccurence(int numberOfOccurence,
			List<BaseIdentifier> sequenceIdList) {
		
		// Copies the cached statuses under the lock, then works on the copy without holding the
		// lock.
		Map<BaseIdentifier, Map<String, String>> infos 
			= new HashMap<BaseIdentifier, Map<String, String>>();
		synchronized (statusCache) {
			for (BaseIdentifier id : sequenceIdList) {
				infos.put(id, statusCache.get(id));
			}
		}
		
		List<SequenceOccurence> occurenceList = new ArrayList<SequenceOccurence>();
		for (Map.Entry<BaseIdentifier, Map<String, String>> data : infos.entrySet()) {
			// Sequences with no cached status are skipped, so a sequence that was never polled
			// gives no occurrence.
			if (data.getValue() == null)
				continue;
			SequenceModeEnum mode = SequenceModeEnum.getByRemoteName(data.getValue().get("Mode"));
			// Only AUTO sequences with a real NextLaunchDate count; the "01/01/0001 00:00:00" text
			// means no launch date, so those are skipped.
			if (mode == SequenceModeEnum.AUTO
					&& data.getValue().containsKey("NextLaunchDate")
					&& !data.getValue().get("NextLaunchDate").contains("01/01/0001 00:00:00")) {
				
				SequenceOccurence occurence = new SequenceOccurence();
				occurence.identifier = data.getKey().objectIdentifier;
				occurence.originalDate = StatusObjectFactory.parseCalendar(data.getValue().get("NextLaunchDate"));
				occurence.scheduledDate = occurence.originalDate;
				occurenceList.add(occurence);
			}
		}
		
		//Sort the list according to the scheduled date
		Collections.sort(occurenceList, new Comparator<SequenceOccurence>() {
			@Override
			public int compare(SequenceOccurence lhs, SequenceOccurence rhs){
				return lhs.scheduledDate.compareTo(rhs.scheduledDate);
			}
		});
		
		List<SequenceOccurence> realList;
		// Takes the earliest numberOfOccurence entries, and zero or a negative count gives an
		// empty list. Example: five occurrences with a count of 3 return the three earliest. When
		// no occurrence exists, the immutable Collections.emptyList is returned.
		if (occurenceList.size() > 0) {
			realList = new ArrayList<SequenceOccurence>();
			for (int i = 0;
					realList.size() < numberOfOccurence 
					&& i < occurenceList.size();
					i++) {
				
				realList.add(occurenceList.get(i));
			}
		}
		else {
			realList = Collections.emptyList();
		}
		return realList;
	}
	
	@Override
	public List<Notification> getNotifications() {
		// Notifications are not fetched from the web API; the immutable empty list is returned.
		return Collections.emptyList();
	}

	@Override
	public void sendNotificationResponse(String notificationId,
			NotificationButtonEnum clickedButton) {
	}
	
	@Override
	public List<TimeProgramItem> getTimeProgramItems() {
		return new ArrayList<TimeProgramItem>();
	}
	
	@Override
	public void sendProgramExceptionRequests(
			List<ProgramException> programExceptionActions,
			List<Integer> exceptionsIdsToDelete) {
		// Throws IllegalStateException on every call, so program exceptions cannot be sent through
		// this connector.
		throw new IllegalStateException("Not implemented");
	}
	
	@Override
	public byte[] getPresetImage(String houseId, Integer presetId) {
		return null;
	}

	@Override
	public List<MeasureHistoryHeader> getMeasureHistoryHeaders() {
		return null;
	}

	@Override
	public List<MeasureHistory> getMeasureHistory(
			MeasureHistoryHeader header) {
		return null;
	}

	@Override
	public MeasureConfiguration getMeasureConfiguration(int deviceUrn) {
		return null;
	}

	@Override
	public void setMeasureConfiguration(MeasureConfiguration configuration) {
		
	}
	
	@Override
	public List<Profile> getProfiles() {
		return Collections.emptyList();
	}
	
	@Override
	public Profile getProfile(int id) {
		return null;
	}
	
	@Override
	public EphemerideInfoData getEphemeridInfoData() {
		return null;
	}

	@Override
	public List<SubscriptionHistory> getSubscriptionTarifHistory(
			SparseArray<List<TariffChange>> tariffsHistory,
			Subscription subscription) {
		return null;
	}

	@Override
	public List<SubscriptionHistory> getSubscriptionTarifHistoryFast(
			SparseArray<List<TariffChange>> tariffsHistory,
			Subscription subscription, Long beginDate) {
		return null;
	}
	
	@Override
	public List<MeasureEnergyRawHistory> getMeasureEnergyHistory(MeasureHistoryHeader header) {
		return null;
	}

	@Override
    public HashMap<GatheringType, HashMap<MultiEnergySynthesis.EnergyTypeEnum, List<GatheringEnergy>>> getGatheringsHistoryDevicesByEnergyTypes() {
        return null;
    }

	@Override
	public boolean isEnergySynthesisCompatible() {
        return true;
	}

    @Override
    public String getMeasureVersions() {
        return null;
    }

    @Override
	public void preloadStatuses(final List<BaseIdentifier> priorityIdentifiers,
			final List<BaseIdentifier> allIdentifiers) {
		if (priorityIdentifiers != null && priorityIdentifiers.size() > 0) {
			getAutomationItemsStatus(priorityIdentifiers, true, false, GetStatuseModeEnum.INIT);
		}
		if (allIdentifiers != null && allIdentifiers.size() > 0) {
			getAutomationItemsStatus(allIdentifiers, true, false, GetStatuseModeEnum.CACHE);
		}
	}
	
	private void stopScanners() {
		// Stops each scanner and empties the list, so a second call does nothing.
		if (scanners != null && scanners.size() > 0) {
			for (WebStatusScanner scanner : scanners) {
				scanner.stop();
			}
			scanners.clear();
		}
	}
	
	/**
	 * Replaces the scanners with three: devices, groups and automation; energy meters; and IP and
	 * PTZ cameras. Each has its own name, number and type list for WebStatusScannerImpl.
	 */
	private void createScanners() {
		
		// Stopping first means a repeated login does not leave the previous scanners running.
		stopScanners();
		
		List<ItemTypeEnum> devices = new ArrayList<ItemTypeEnum>();
		devices.add(ItemTypeEnum.HOUSE_STATUS);
		devices.add(ItemTypeEnum.BINARY_LIGHT);
		devices.add(ItemTypeEnum.DIMMABLE_LIGHT);
		devices.add(ItemTypeEnum.RELATIVE_DIMMABLE_LIGHT);
		devices.add(ItemTypeEnum.RGB_LIGHT);
		devices.add(ItemTypeEnum.SHUTTER);
		devices.add(ItemTypeEnum.SHUTTER_BLIND);
		devices.add(ItemTypeEnum.EXTENDED_SHUTTER);
		devices.add(ItemTypeEnum.EXTENDED_SHUTTER_BLIND);
		devices.add(ItemTypeEnum.MIXED_SHUTTER);
		devices.add(ItemTypeEnum.MIXED_SHUTTER_BLIND);
		devices.add(ItemTypeEnum.OTHER_SHUTTER);
		devices.add(ItemTypeEnum.GROUP);
		devices.add(ItemTypeEnum.BINARY_OUTPUT);
		devices.add(ItemTypeEnum.OTHER_OUTPUT);
		devices.add(ItemTypeEnum.ALARM_CONTROL);
		devices.add(ItemTypeEnum.ALARM_SENSOR);
		devices.add(ItemTypeEnum.GLOBAL_ALARM_CONTROL);
		devices.add(ItemTypeEnum.ALARM_ZONE);
		devices.add(ItemTypeEnum.GENERIC_DEVICE);
		devices.add(ItemTypeEnum.AUDIO_ZONE);
		devices.add(ItemTypeEnum.PRIORITY);
		devices.add(ItemTypeEnum.TEMPERATURE_SENSOR);
		devices.add(ItemTypeEnum.THERMOSTAT);
		devices.add(ItemTypeEnum.HEATING_COOLING_THERMOSTAT);
		devices.add(ItemTypeEnum.MIXED_COMMAND_THERMOSTAT);
		devices.add(ItemTypeEnum.GENERIC_THERMOSTAT_DEVICE);
		devices.add(ItemTypeEnum.VENTILATION);
		devices.add(ItemTypeEnum.ECS_MODE_SELECTOR);
		devices.add(ItemTypeEnum.GLOBAL_MODE_SELECTOR);
		devices.add(ItemTypeEnum.WEATHER_COMFORT);
		devices.add(ItemTypeEnum.WEATHER_COMFORT_531);
		devices.add(ItemTypeEnum.BINARY_SENSOR);
		devices.add(ItemTypeEnum.CO2_SENSOR);
		devices.add(ItemTypeEnum.HUMIDITY_SENSOR);
		devices.add(ItemTypeEnum.LUMINOSITY_SENSOR);
		devices.add(ItemTypeEnum.RAIN_SENSOR);
		devices.add(ItemTypeEnum.WEATHER_STATION);
		devices.add(ItemTypeEnum.WIND_SPEED_SENSOR);
		devices.add(ItemTypeEnum.SEQUENCE);
		devices.add(ItemTypeEnum.PULSE_BUTTON);
		devices.add(ItemTypeEnum.PUSH_BUTTON);
		devices.add(ItemTypeEnum.DEAD_MAN_BUTTON);
		devices.add(ItemTypeEnum.SCENE);
		devices.add(ItemTypeEnum.ATC_THERMOSTAT);
		List<ItemTypeEnum> energy = new ArrayList<ItemTypeEnum>();
		energy.add(ItemTypeEnum.ELECTRICAL_ENERGY);
		energy.add(ItemTypeEnum.ELECTRICAL_POWER);
		energy.add(ItemTypeEnum.ELECTRICAL_TARIFF);
		energy.add(ItemTypeEnum.ELECTRIC_METER);
		energy.add(ItemTypeEnum.SUB_ELECTRIC_METER);
		energy.add(ItemTypeEnum.PULSE_ELECTRIC_METER);
		energy.add(ItemTypeEnum.PRODUCTION_ELECTRIC_METER);
		energy.add(ItemTypeEnum.WATER_METER);
		energy.add(ItemTypeEnum.GAS_METER);
		energy.add(ItemTypeEnum.MIXED_ELECTRIC_METER);
		List<ItemTypeEnum> cameras = new ArrayList<ItemTypeEnum>();
		cameras.add(ItemTypeEnum.IP_CAMERA);
		cameras.add(ItemTypeEnum.PTZ_CAMERA);
		
		// A type missing from all three lists is never polled by a scanner; its status loads only
		// on explicit requests.
		scanners.add(new WebStatusScannerImpl("Devices+Groups+Automatism", 
				5, devices));
		scanners.add(new WebStatusScannerImpl("Energy", 
				61, energy));
		scanners.add(new WebStatusScannerImpl("Cameras", 
				19, cameras));
	}
	
	@Override
	public void asyncScanStatuses(final List<ItemTypeEnum> types, final WebStatusScanner scanner) {
		
		List<BaseIdentifier> identifiersToRequest = new ArrayList<BaseIdentifier>();
		// The matching identifiers are copied under the lock, so the network call runs after the
		// lock is released.
		synchronized (listenedDeviceIds) {
			for (BaseIdentifier b : listenedDeviceIds) {
				if (types.contains(b.teItemType)) {
					identifiersToRequest.add(b);
				}
			}
		}
		if (identifiersToRequest.size() > 0) {
			getAutomationItemsStatus(identifiersToRequest, false, false, 1);
		}
		scanner.restart();
	}
}
