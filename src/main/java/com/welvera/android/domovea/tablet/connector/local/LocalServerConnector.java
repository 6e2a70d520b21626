/*
 * Connects the tablet to a local home-automation server through a client session and translates
 * between the server's contract types and the app's business objects. connect creates the session,
 * registers a listener on each available servant and seeds the shared state: the device property
 * cache, the security status, the map from occurrence pattern ids to sequences and the list of
 * auto sequences. Server events are queued on two single-thread pools and merged into the parent's
 * statusCache before the status, time program, history, notification and connection listeners are
 * called. The request methods read configuration, statuses, archives, notifications, time
 * programs, profiles, measures, subscriptions and tariffs, mostly logging failures and returning
 * null or an empty result. connect must run before any request method, and disconnect closes the
 * session and resets the state through clear.
 */
package com.welvera.android.domovea.tablet.connector.local;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AResourceInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.CameraArchiveInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ChangeCodeMethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.CheckCodeMethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Criteria;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperty;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DevicePropertyV2;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ElectricalDeviceTariff;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ElectricalEnergyProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.EnergyGathering;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.EnergyHistoryData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ExtendedNotificationData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ExtendedNotificationResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Favorite;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetResourceInfoRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetTimeProgramItems;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationVersions;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationVersionsV3;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseStatusProgramsWithData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Instance;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Profile;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileExtension;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileItemOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramCalendar;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinition;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinitionOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SecurityStatusData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataV3;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataV4;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionDetails;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetAlarmGroupTargetDeviceAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Step;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Subscription;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SubscriptionV2;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgram;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Usage;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekHistory;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekModel;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;

import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.GatheringEnergy;
import com.welvera.android.domovea.tablet.bo.GatheringType;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.MeasureConfiguration;
import com.welvera.android.domovea.tablet.bo.MeasureHistory;
import com.welvera.android.domovea.tablet.bo.Preset;
import com.welvera.android.domovea.tablet.bo.ProfilePropertyEnum;
import com.welvera.android.domovea.tablet.bo.Sequence;
import com.welvera.android.domovea.tablet.bo.SubscriptionHistory;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.bo.TariffChange;
import com.welvera.android.domovea.tablet.bo.TariffHistory;
import com.welvera.android.domovea.tablet.connector.HostSettings;
import com.welvera.android.domovea.tablet.connector.LocalHostSettings;
import com.welvera.android.domovea.tablet.connector.MeasureEnergyRawHistory;
import com.welvera.android.domovea.tablet.connector.NextOccurenceResult;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.ServerUtils;
import com.welvera.android.domovea.tablet.connector.common.BooleanUtils;
import com.welvera.android.domovea.tablet.connector.common.ISO8601Util;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MeasureConfigurationXMLParser;
import com.welvera.android.domovea.tablet.connector.common.MeasureEnergyXMLParser;
import com.welvera.android.domovea.tablet.connector.common.MeasureXMLParser;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.common.Result;
import com.welvera.android.domovea.tablet.connector.common.ResultEnum;
import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.connector.common.StatusEnum;
import com.welvera.android.domovea.tablet.connector.common.SubscriptionTariffHistoryXMLParser;
import com.welvera.android.domovea.tablet.connector.common.TimeZoneInformation;
import com.welvera.android.domovea.tablet.connector.common.TimeZoneInformationXMLParser;
import com.welvera.android.domovea.tablet.connector.common.XmlUtil;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.connector.data.HouseConfigurationData;
import com.welvera.android.domovea.tablet.connector.data.HouseDataList;
import com.welvera.android.domovea.tablet.connector.data.HouseInfoData;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.command.Command;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandParam;
import com.welvera.android.domovea.tablet.services.command.CommandParameterType;
import com.welvera.android.domovea.tablet.services.command.MetadataCommand;
import com.welvera.android.domovea.tablet.services.command.response.ChangeCodeResult;
import com.welvera.android.domovea.tablet.services.command.response.CheckCodeResult;
import com.welvera.android.domovea.tablet.services.command.response.CommandResponse;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryHeader;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.notifications.NotificationButtonEnum;
import com.welvera.android.domovea.tablet.services.notifications.NotificationSeverityEnum;
import com.welvera.android.domovea.tablet.services.notifications.NotificationTypeEnum;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceModeEnum;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurenceStatusEnum;
import com.welvera.android.domovea.tablet.services.timeprogram.model.EphemerideInfoData;
import com.welvera.android.domovea.tablet.services.timeprogram.model.ModelParser;
import com.welvera.android.domovea.tablet.services.timeprogram.model.TargetTypeEnum;
import com.welvera.android.domovea.tablet.services.timeprogram.model.TimeProgramItem;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;
import com.welvera.android.domovea.tablet.utils.Md5Utils;
import com.welvera.android.domovea.tablet.utils.VersionUtils;
import com.welvera.open.client.ClientSession;
import com.welvera.open.client.CommunicationManager;
import com.welvera.open.client.IClientSessionEventListener;
import com.welvera.open.client.enumerations.ErrorCode;
import com.welvera.open.client.enumerations.EventingMode;
import com.welvera.open.client.enumerations.HouseStatus;
import com.welvera.open.client.enumerations.ProfileItemType;
import com.welvera.open.client.enumerations.SessionState;
import com.welvera.open.client.exceptions.AutomationsPropertiesException;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.DevicesPropertiesException;
import com.welvera.open.client.exceptions.GetHistoryItemDataException;
import com.welvera.open.client.exceptions.GetHistoryItemsException;
import com.welvera.open.client.exceptions.GetProfileItemsException;
import com.welvera.open.client.exceptions.GetResourceInfoListException;
import com.welvera.open.client.exceptions.GetSchedulationDefinitionsException;
import com.welvera.open.client.exceptions.GetScheduledObjectsException;
import com.welvera.open.client.exceptions.GetSequenceNotificationsException;
import com.welvera.open.client.serializer.SerializationException;
import com.welvera.open.client.servants.AutomationServantProxy;
import com.welvera.open.client.servants.HistoryServantEventAdapter;
import com.welvera.open.client.servants.HistoryServantProxy;
import com.welvera.open.client.servants.IAutomationServantEventListener;
import com.welvera.open.client.servants.IDataAccessServantEventListener;
import com.welvera.open.client.servants.IDeviceServantEventListener;
import com.welvera.open.client.servants.IProfileServantEventListener;
import com.welvera.open.client.servants.IResourceTransferServantEventListener;
import com.welvera.open.client.servants.ITimeProgramServantEventListener;
import com.welvera.open.client.servants.ProfileServantProxy;
import com.welvera.open.client.servants.ResourceTransferServantProxy;
import com.welvera.open.client.servants.ServerServantProxy;
import com.welvera.open.client.utils.DataZipper;
import com.welvera.open.client.utils.ISOParseException;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map.Entry;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.DataFormatException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Connector to the local server. connect opens a client session, registers listeners on the
 * available servants, and preloads the caches used to build status updates.
 * <p>
 * This connector talks to the local server through a ClientSession. It serves cached statuses to
 * the listener and sends commands as device or automation actions.
 * <p>
 * Class used to send GET/SET requests and receive device and house status
 * update. Use an internal cache for device status.
 * <p>
 * Local connector that reads subscriptions, tariffs and measure histories through the client
 * session, and turns server history-item notifications into listener events.
 */
public class LocalServerConnector extends ServerConnector {

	/** 
	 * Log tag
	 */
	private static final String TAG = LocalServerConnector.class.getSimpleName();

	/** Communication manager for the local server */
	private CommunicationManager comManager;
	/**
	 * Client session. The connection is opened when this session is created.
	 * While null, every request method does nothing and returns null or an empty result.
	 * getSnapshot is the exception and always throws.
	 */
	private ClientSession session;

	/** ExecutorService for handling server updates  */
	private ExecutorService statusUpdatePool;
	/** ExecutorService for handling time program updates */
	private ExecutorService timeProgramUpdatePool;
	
	/**
	 * Did we already sent the cloture signal to the activities?
	 */
	private boolean clotureRequested = false;

	/**
	 * Is disconnect already closing the session? Kept apart from clotureRequested, which the
	 * server's session closure also sets.
	 */
	private boolean disconnectRequested = false;
	
	/**
	 * Map of sequence identifiers by occurrence pattern identifier.
	 * Maps an occurrence's PatternId to its sequence identifier, and autoSequences holds the
	 * sequences whose occurrences are reported. An occurrence is kept only if its mapped
	 * identifier is in that list.
	 */
	private Map<String,BaseIdentifier> occurenceBySequence = new HashMap<String,BaseIdentifier>();
	/** The list of sequences currently auto */
	private List<BaseIdentifier> autoSequences = new ArrayList<BaseIdentifier>();
	/** Cache of the security status*/
	private Map<String,String> securityStatusCache = new HashMap<String, String>();
	
	/**
	 * Activate or not the profile management.
	 * 
	 *  'profileEnabled' is true when the profiles management is active on the server, false otherwise.
	 */
	private boolean profileEnabled = false;
	
	/**
	 * Manage MultiEnergy display or not.
	 * 
	 * True if the History servant is available and its API Version is >= 3.1.0.0,
	 * false otherwise.
	 */
	private boolean isMultiEnergyAvailable = false;
	
	/**
	 * An small internal cache of the device properties of all the device properties present
	 * on the server.
	 * Keyed by DeviceProperty Id. It holds the last known state of each property, so that an
	 * update can be compared field by field.
	 */
	private Map<Integer, HistoryItem> devicePropertyCache = new HashMap<Integer, HistoryItem>();
	
	/**
	 * Create a new {@link LocalServerConnector} instance.
	 * 
	 * @param connectTimeout
	 * 				TCP timeout in millis to connect to the server.
	 * 
	 * @param readTimeout
	 * 				Socket timeout in millis used when waiting for an answer.
	 */
	public LocalServerConnector(int connectTimeout, int readTimeout) {
		// The parent stores the timeouts; connect later reads connectTimeoutMs and readTimeoutMs,
		// which this class does not declare, to build the communication properties.
		super(connectTimeout, readTimeout);
	}
	
	/* (non-Javadoc)
	 * @see com.welvera.android.domovea.tablet.connector.ServerConnector#connect(com.welvera.android.domovea.tablet.connector.HostSettings)
	 */
	@Override
	public Result connect(HostSettings hostSettings) {
		// Stays a success result unless creating the session throws; listener or cache failures
		// later in this method are only logged and do not change it.
		Result result = new Result();

		// create thread pools
		if (statusUpdatePool != null) {
			// Pools from an earlier connect are shut down so they accept no new work; shutdown
			// does not interrupt tasks already queued, so those still finish.
			statusUpdatePool.shutdown();
		}
		if (timeProgramUpdatePool != null) {
			timeProgramUpdatePool.shutdown();
		}
		// With one thread per pool, tasks run one at a time in the order they were queued, so
		// status events reach statusCache in arrival order, and time program events do likewise.
		statusUpdatePool = Executors.newFixedThreadPool(1);
		timeProgramUpdatePool = Executors.newFixedThreadPool(1);
		
		// A second connect without disconnect closes the previous manager first; a failure to
		// close is only logged and the new connection goes ahead.
		if (comManager != null) {
			Log.w(TAG, "Connection to local server already opened. Closing...");
			try {
				comManager.close();
			} catch (CommunicationException e) {
				Log.e(TAG, "Problem while closing existing connection", e);
			}
		}
		// The cast requires local host settings; any other HostSettings subtype throws
		// ClassCastException here, outside the try.
		LocalHostSettings lhostSettings = (LocalHostSettings) hostSettings;
		try {
			// Creating the session opens the connection in real-time eventing mode; if it throws,
			// the method returns an error result before any listener is registered or any cache is
			// loaded.
			comManager = new CommunicationManager(Manager.getIceProperties(connectTimeoutMs, readTimeoutMs));
			session = comManager.createSession(lhostSettings.host, EventingMode.RealTime, false);
			// Multi-energy support is decided once per connection from the servant versions and is
			// later read through isEnergySynthesisCompatible by getMeasureVersions and the energy
			// gathering helpers.
			isMultiEnergyAvailable =isHistoryServantAvailable() && isHistoryServantMin_3_1_0_0();
			// Session-level listener: ping results adjust the server time, and session closure,
			// server shutdown and configuration changes are forwarded to the connection listener.
			session.addEventListener(new IClientSessionEventListener() {

				@Override
				public void onSessionStateChanged(ClientSession session,
						SessionState state) {
				}

				@Override
				public void onPingCompleted(ClientSession session,
						SessionDetails details) {
					// Each ping carries the server time; it is parsed as ISO 8601 and forwarded so
					// the app can adjust its clock, and a parse error only skips this one
					// adjustment.
					if (serverTimeListener != null) {
						try {
							Calendar serverDate = ISO8601Util.parseDateISO8601(details.ServerTime);
							serverTimeListener.dateAdjustementReceived(serverDate);
						} catch (Exception e) {
							Log.e(TAG, "Error during onPingCompleted", e);
						}
					}
				}

				@Override
				public void onSessionClosed(ClientSession session) {
					Log.i(TAG, "Session closed from the server");

					// clotureRequested makes the connection-lost signal fire at most once per
					// session; disconnect sets it beforehand so a deliberate close does not report
					// a lost connection.
					if (!clotureRequested && connectionListener != null) {
						clotureRequested = true;
						connectionListener.fireConnectionLose();
					}
				}

				@Override
				public void onServerEventsRaised(ClientSession session, ServerEvent[] events) {
				}

				@Override
				public void onServerClosing(ClientSession session) {
					Log.i(TAG, "Server closing");
					// Unlike onSessionClosed this leaves clotureRequested unset, so a closure that
					// follows can still raise connection lost.
					if (!clotureRequested && connectionListener != null) {
						connectionListener.fireServerClosing();
					}
				}

				@Override
				public void onHouseConfigurationChanged(ClientSession session, Element element) {
					// The hash is built the same way as customConfiguration in
					// getHouseConfiguration, so listeners can compare the new configuration with
					// the one they loaded.
					Log.w(TAG, "Conf changed");
					if (connectionListener != null) {
						// If hashing fails the listener is still notified, with an empty hash.
						String hash = "";
						try {
							hash = generateConfigurationHash(element);
						} catch (Exception e) {
							Log.e(TAG, "hash error", e);
						}
						connectionListener.fireConfigurationChanged(hash);
					}
				}
			});
			
		} catch (CommunicationException e) {
			Log.e(TAG, "Connection error", e);
			
			// Authentication failures are reported as bad credentials so the caller can tell them
			// apart from every other connection error.
			if (e.getErrorCode()==ErrorCode.AuthenticationFailed) {
				result = Result.createErrorResult(ResultEnum.teResult_BAD_CREDENTIALS, Result.class);
			} else {
				result = Result.createErrorResult(ResultEnum.teResult_ERROR, Result.class);
			}
			
			return result;
		}
		// Data access configuration changes are forwarded with a null hash, unlike the
		// session-level event, which computes one.
		session.getDataAccessServant().addEventListener(new IDataAccessServantEventListener() {
			@Override
			public void onHouseConfigurationChanged(HouseConfigurationVersionsV3 houseConfigurationVersionsV3) {
				connectionListener.fireConfigurationChanged(null);
			}
		});
		// Device servant events are not handled on the callback thread; they are queued on
		// statusUpdatePool so they run one after another.
		session.getDeviceServant().addEventListener(new IDeviceServantEventListener() {
			
			@Override
			public void onSecurityStatusChanged(final SecurityStatusData status) {
				// The security status is sent as a pseudo-device under SECURITY_STATUS_IDENTIFIER,
				// with IsBlocked as 1 or 0 and NumberOfAttempts as a decimal string.
				executeStatusUpdate(new Runnable() {
					@Override
					public void run() {
						DeviceProperties properties = new DeviceProperties();
						// Id and type come from the shared identifier, so dispatchDeviceStatus
						// builds an identifier with the same object id and item type when it looks
						// the status up.
						properties.DeviceId = BaseIdentifier.SECURITY_STATUS_IDENTIFIER.objectIdentifier;
						properties.DeviceType = BaseIdentifier.SECURITY_STATUS_IDENTIFIER.teItemType.localId;
						properties.Metadata = Collections.emptyMap();
						properties.Properties = new HashMap<String, String>();
						properties.Properties.put("IsBlocked", status.IsBlocked ? "1" : "0");
						properties.Properties.put("NumberOfAttempts", Integer.toString(status.NumberOfAttempts));
						
						// The map is replaced, not merged; loadAutomationItemsStatus later serves
						// this map for the security status identifier and copies it into alarm
						// statuses.
						securityStatusCache = properties.Properties;
						// The listener gets the merged status only if the security identifier is
						// listened to; otherwise it is told with a null status.
						dispatchDeviceStatus(new DeviceProperties[] {properties});
						
						// Alarm zone and global alarm control statuses carry the security fields
						// too, so each cached entry of those types is updated and collected, and
						// the listener is called after the lock is released.
						List<Entry<BaseIdentifier, Map<String, String>>> toNotify = new ArrayList<Entry<BaseIdentifier, Map<String, String>>>();
						synchronized (statusCache) {
							for (Entry<BaseIdentifier, Map<String, String>> entry : statusCache.entrySet()) {
								if ( (entry.getKey().teItemType == ItemTypeEnum.ALARM_ZONE)
										|| (entry.getKey().teItemType == ItemTypeEnum.GLOBAL_ALARM_CONTROL)){
									entry.getValue().putAll(securityStatusCache);
									toNotify.add(entry);
								}
							}
						}
						
						for (Entry<BaseIdentifier, Map<String, String>> entry : toNotify) {
							if (statusListener!=null) {
								statusListener.statusChanged(entry.getKey(), entry.getValue(), getServerType(), true, null);
							}	
						}		
					}
				});
			}
			
			@Override
			public void onDevicePropertiesChanged(final DeviceProperties[] deviceProperties) {
				executeStatusUpdate(new Runnable() {
					@Override
					public void run() {
						// Device updates are merged and sent in the order the server raised them,
						// since every task shares the single status thread.
						dispatchDeviceStatus(deviceProperties);
					}
				});
			}
		});
		// Automation events update sequence and house status entries in statusCache and keep
		// autoSequences in step with each sequence's mode.
		session.getAutomationServant().addEventListener(new IAutomationServantEventListener() {
			
			@Override
			public void onScheduledInstancesChanged(final Instance[] instances) {
				executeStatusUpdate(new Runnable() {
					@Override
					public void run() {
						// Each instance is matched to its sequence through occurenceBySequence,
						// then to a slot among the flattened Instance keys written by
						// loadSequenceStatuses; e.g. with InstanceNumber 3 the slots 0 to 2 are
						// searched and the first with the same pattern id and original date gets
						// the new scheduled date and state.
						synchronized (statusCache) {
							for (Instance instance : instances) {
								BaseIdentifier identifier = occurenceBySequence.get(instance.PatternId);
								// An unknown pattern id gives a null identifier, and a sequence
								// missing from the cache is skipped without any notification.
								Map<String,String> propertyMap = statusCache.get(identifier);
								if (propertyMap != null) {
									for (int i=0; i<Integer.parseInt(propertyMap.get("InstanceNumber")); i++) {
										if (propertyMap.get("InstancePatternId"+i).equals(instance.PatternId)) {
											if (propertyMap.get("InstanceOriginalDate"+i).equals(instance.OriginalDate)) {
												propertyMap.put("InstanceOriginalDate"+i, instance.OriginalDate);
												propertyMap.put("InstanceScheduledDate"+i, instance.ScheduledDate);
												propertyMap.put("InstanceState"+i, Integer.toString(instance.State));
												break;
											}
										}
									}
									if (statusListener!=null) {
										statusListener.statusChanged(identifier, propertyMap, getServerType(), true, null);
									}
								}
							}
						}
						// The listener is told once per batch that the next occurrences may have
						// changed, even when no cached entry matched.
						if  (statusListener!=null) {
							statusListener.nextSequenceOccurenceChanged();
						}	
					}
				});
			}
			
			@Override
			public void onSchedulationDefinitionsChanged(final SchedulationDefinitionOperation[] schedulationDefinitions) {
				executeStatusUpdate(new Runnable() {
					@Override
					public void run() {
						// Only definitions of Type 2 are treated as sequences; their statuses are
						// reloaded from the server rather than patched from the event.
						List<BaseIdentifier> sequenceIdentifiers = new ArrayList<BaseIdentifier>();
						for (SchedulationDefinitionOperation definition : schedulationDefinitions) {
							if (definition.Definition.Type==2) {
								BaseIdentifier identifier = new BaseIdentifier();
								identifier.objectIdentifier = Integer.toString(definition.Definition.Id); 
								identifier.teItemType = ItemTypeEnum.SEQUENCE;
								sequenceIdentifiers.add(identifier);
							}
						}
						// Loaded before the statusCache lock is taken, so the server calls do not
						// hold up other users of the cache.
						Map<BaseIdentifier, Map<String, String>> result = loadSequenceStatuses(sequenceIdentifiers);
						synchronized(statusCache) {
							for (Entry<BaseIdentifier, Map<String, String>> entry : result.entrySet()) {
								if (statusListener!=null) {
									// Results are cached only while a status listener is set, so
									// without one nothing from this reload is kept.
									statusCache.put(entry.getKey(), entry.getValue());
									statusListener.statusChanged(entry.getKey(), entry.getValue(), getServerType(), true, null);
								}
							}
						}
						// autoSequences follows the reloaded SequenceMode: a sequence leaving AUTO
						// is removed and one entering AUTO is added, each change triggering a
						// next-occurrence refresh; sequences whose mode did not change raise
						// nothing.
						for (Entry<BaseIdentifier, Map<String, String>> entry : result.entrySet()) {
							if (statusListener!=null) {
								if (autoSequences.contains(entry.getKey()) && !SequenceModeEnum.AUTO.localName.equals(entry.getValue().get("SequenceMode"))) {
									autoSequences.remove(entry.getKey());
									statusListener.nextSequenceOccurenceChanged();
								} else if (!autoSequences.contains(entry.getKey()) && SequenceModeEnum.AUTO.localName.equals(entry.getValue().get("SequenceMode"))) {
									autoSequences.add(entry.getKey());
									statusListener.nextSequenceOccurenceChanged();
								}
							}
						}
					}
				});
			}
			
			@Override
			public void onNotificationRaised(final ExtendedNotificationData[] notifications) {
				// Notifications are converted on the callback thread, not the pool; entries with
				// an unknown type come back null and are left out, and one whose date does not
				// parse is dropped without stopping the others.
				if (notificationListener!=null) {
					List<Notification> toSend = new ArrayList<Notification>();
					for (ExtendedNotificationData raw : notifications) {
						try {
							Notification notification = parseNotification(raw);
							if (notification != null) {
								toSend.add(notification);
							}
						} catch (ISOParseException e) {
							// drop this notification
						}
					}
					// The listener receives the list even when every entry was dropped and it is
					// empty.
					notificationListener.fireNotificationRaised(toSend);
				}
			}
			
			@Override
			public void onNotificationDone(String[] ids) {
				if (notificationListener!=null) {
					// Each completed notification id is forwarded on its own.
					for (String s : ids) {
						notificationListener.fireNotificationDone(s);
					}
				}
			}
			
			@Override
			public void onHouseStatusChanged(HouseStatus houseStatus) {
			}
			
			@Override
			public void onAutomationItemsPropertiesChanged(final AutomationProperties[] properties) {
				// Types 0 and 2 are handled as sequences and type 1 as the house status; only
				// entries already in statusCache are merged and sent.
				executeStatusUpdate(new Runnable() {
					@Override
					public void run() {
						synchronized(statusCache) {
							for (AutomationProperties property : properties) {
								if ( (property.Type == 0) || (property.Type == 2) ) {
									BaseIdentifier identifier = new BaseIdentifier();
									identifier.objectIdentifier = Integer.toString(property.Id);
									identifier.teItemType = ItemTypeEnum.SEQUENCE;
									if (statusListener!=null) {
										Map<String, String> currentProperties = statusCache.get(identifier);
										if (currentProperties!=null) {
											// putAll keeps the instance keys written by
											// loadSequenceStatuses while updating the sequence's
											// other properties.
											currentProperties.putAll(property.Properties);
											statusListener.statusChanged(identifier, currentProperties, getServerType(), true, null);
										}	
									}
									// The next-occurrence refresh is queued again on the same
									// single-thread pool, so it runs after this whole batch has
									// been merged into the cache.
									if (autoSequences.contains(identifier) && !SequenceModeEnum.AUTO.localName.equals(property.Properties.get("SequenceMode"))) {
										autoSequences.remove(identifier);
										if (statusListener!=null) {
											executeStatusUpdate(new Runnable() {
												@Override
												public void run() {
													statusListener.nextSequenceOccurenceChanged();
												}
											});
										}	
									} else if (!autoSequences.contains(identifier)  && SequenceModeEnum.AUTO.localName.equals(property.Properties.get("SequenceMode"))) {
										autoSequences.add(identifier);
										if (statusListener!=null) {
											executeStatusUpdate(new Runnable() {
												@Override
												public void run() {
													statusListener.nextSequenceOccurenceChanged();
												}
											});
										}		
									}									
								} else if (property.Type == 1) {
									if (statusListener!=null) {
										// The house status is looked up under a HOUSE_STATUS
										// identifier with a null object id.
										BaseIdentifier identifier = new BaseIdentifier();
										identifier.teItemType = ItemTypeEnum.HOUSE_STATUS;
										identifier.objectIdentifier = null;
				
										Map<String, String> currentProperties = statusCache.get(identifier);
										if (currentProperties!=null) {
											currentProperties.putAll(property.Properties);
											statusListener.statusChanged(identifier, currentProperties, getServerType(), true, null);
										}	
									}
								}
							}
						}	
					}
				});
			}
		});
		
		// Optional servants are detected by name in this map; a servant missing from it gets no
		// listener and the features that use it are skipped.
		Map<String, String> servantApiVersions = session.getServantVersions().ServantVersions;

		// Each time program event is converted by ModelParser on timeProgramUpdatePool, and a
		// next-occurrence refresh is queued separately on statusUpdatePool, since a schedule
		// change can move the next occurrences.
		if (servantApiVersions.containsKey("TimeProgramServant")) {
			session.getTimeProgramServant().addEventListener(new ITimeProgramServantEventListener() {

				@Override
				public void onWeekHistoriesAdded(WeekHistory[] weekHistories) {
					Log.w(TAG, "remove me");
				}

				@Override
				public void onWeekHistoriesRemoved(WeekHistory[] weekHistories) {
					Log.w(TAG, "remove me");
				}

				@Override
				public void onWeekModelsAdded(final WeekModel[] weekModels) {
					// A parse error drops the event for the time program listener only; the
					// occurrence refresh below is still queued.
					if (timeProgramListener != null) {
						executeTimeProgramUpdate(new Runnable() {
							@Override
							public void run() {
								try {
									timeProgramListener.onWeekModelsAdded(ModelParser.parseWeekModelList(weekModels));
								} catch (ISOParseException e) {
									Log.e(TAG, "Parsing exception", e);
								}
							}
						});
					}
					if (statusListener != null) {
						executeStatusUpdate(new Runnable() {
							@Override
							public void run() {
								statusListener.nextSequenceOccurenceChanged();
							}
						});
					}
				}

				@Override
				public void onWeekModelsRemoved(final WeekModel[] weekModels) {
					if (timeProgramListener != null) {
						executeTimeProgramUpdate(new Runnable() {
							@Override
							public void run() {
								try {
									timeProgramListener.onWeekModelsRemoved(ModelParser.parseWeekModelList(weekModels));
								} catch (ISOParseException e) {
									Log.e(TAG, "Parsing exception", e);
								}
							}
						});
					}
					if (statusListener != null) {
						executeStatusUpdate(new Runnable() {
							@Override
							public void run() {
								statusListener.nextSequenceOccurenceChanged();
							}
						});
					}
				}

				@Override
				public void onWeekModelsUpdated(final WeekModel[] weekModels) {
					if (timeProgramListener != null) {
						executeTimeProgramUpdate(new Runnable() {
							@Override
							public void run() {
								try {
									timeProgramListener.onWeekModelsUpdated(ModelParser.parseWeekModelList(weekModels));
								} catch (ISOParseException e) {
									Log.e(TAG, "Parsing exception", e);
								}
							}
						});
					}
					if (statusListener != null) {
						executeStatusUpdate(new Runnable() {
							@Override
							public void run() {
								statusListener.nextSequenceOccurenceChanged();
							}
						});
					}
					// Week model updates also mark the configuration changed, with a null hash, on
					// the callback thread.
					if (connectionListener !=null) {
						connectionListener.fireConfigurationChanged(null);
					}
				}

				@Override
				public void onTimeProgramsAdded(final TimeProgram[] timePrograms) {
					if (timeProgramListener != null) {
						executeTimeProgramUpdate(new Runnable() {
							@Override
							public void run() {
								try {
									timeProgramListener.onTimeProgramsAdded(ModelParser.parseTimeProgramList(timePrograms));
								} catch (ISOParseException e) {
									Log.e(TAG, "Parsing exception", e);
								}
							}
						});
					}
					if (statusListener != null) {
						executeStatusUpdate(new Runnable() {
							@Override
							public void run() {
								statusListener.nextSequenceOccurenceChanged();
							}
						});
					}
				}

				@Override
				public void onTimeProgramsRemoved(final TimeProgram[] timePrograms) {
					if (timeProgramListener != null) {
						executeTimeProgramUpdate(new Runnable() {
							@Override
							public void run() {
								try {
									timeProgramListener.onTimeProgramsRemoved(ModelParser.parseTimeProgramList(timePrograms));
								} catch (ISOParseException e) {
									Log.e(TAG, "Parsing exception", e);
								}
							}
						});
					}
					if (statusListener != null) {
						executeStatusUpdate(new Runnable() {
							@Override
							public void run() {
								statusListener.nextSequenceOccurenceChanged();
							}
						});
					}
				}

				@Override
				public void onTimeProgramsUpdated(final TimeProgram[] timePrograms) {
					if (timeProgramListener != null) {
						executeTimeProgramUpdate(new Runnable() {
							@Override
							public void run() {
								try {
									timeProgramListener.onTimeProgramsUpdated(ModelParser.parseTimeProgramList(timePrograms));
								} catch (ISOParseException e) {
									Log.e(TAG, "Parsing exception", e);
								}
							}
						});
					}
					if (statusListener != null) {
						executeStatusUpdate(new Runnable() {
							@Override
							public void run() {
								statusListener.nextSequenceOccurenceChanged();
							}
						});
					}
				}

				@Override
				public void onStepsPlayed(Step[] steps) {

				}

				@Override
				public void onStepsAdded(final Step[] steps) {
					if (timeProgramListener != null) {
						executeTimeProgramUpdate(new Runnable() {
							@Override
							public void run() {
								try {
									timeProgramListener.onStepsAdded(ModelParser.parseStepList(steps));
								} catch (ISOParseException e) {
									Log.e(TAG, "Parsing exception", e);
								}
							}
						});
					}
					if (statusListener != null) {
						executeStatusUpdate(new Runnable() {
							@Override
							public void run() {
								statusListener.nextSequenceOccurenceChanged();
							}
						});
					}
				}

				@Override
				public void onStepsRemoved(final Step[] steps) {
					if (timeProgramListener != null) {
						executeTimeProgramUpdate(new Runnable() {
							@Override
							public void run() {
								try {
									timeProgramListener.onStepsRemoved(ModelParser.parseStepList(steps));
								} catch (ISOParseException e) {
									Log.e(TAG, "Parsing exception", e);
								}
							}
						});
					}
					if (statusListener != null) {
						executeStatusUpdate(new Runnable() {
							@Override
							public void run() {
								statusListener.nextSequenceOccurenceChanged();
							}
						});
					}
				}

				@Override
				public void onStepsUpdated(final Step[] steps) {

					if (timeProgramListener != null) {
						executeTimeProgramUpdate(new Runnable() {
							@Override
							public void run() {
								try {
									timeProgramListener.onStepsUpdated(ModelParser.parseStepList(steps));
								} catch (ISOParseException e) {
									Log.e(TAG, "Parsing exception", e);
								}
							}
						});
					}
					if (statusListener != null) {
						executeStatusUpdate(new Runnable() {
							@Override
							public void run() {
								statusListener.nextSequenceOccurenceChanged();
							}
						});
					}
					// Step updates, like week model updates, also mark the configuration changed
					// with a null hash.
					if (connectionListener != null) {
						connectionListener.fireConfigurationChanged(null);
					}
				}

				@Override
				public void onProgramExceptionsAdded(final ProgramException[] progamExceptions) {
					if (timeProgramListener != null) {
						executeTimeProgramUpdate(new Runnable() {
							@Override
							public void run() {
								try {
									timeProgramListener.onProgramExceptionsAdded(ModelParser.parseProgramExceptionList(progamExceptions));
								} catch (ISOParseException e) {
									Log.e(TAG, "Parsing exception", e);
								}
							}
						});
					}
					if (statusListener != null) {
						executeStatusUpdate(new Runnable() {
							@Override
							public void run() {
								statusListener.nextSequenceOccurenceChanged();
							}
						});
					}
				}

				@Override
				public void onProgramExceptionsRemoved(final ProgramException[] progamExceptions) {
					if (timeProgramListener != null) {
						executeTimeProgramUpdate(new Runnable() {
							@Override
							public void run() {
								try {
									timeProgramListener.onProgramExceptionsRemoved(ModelParser.parseProgramExceptionList(progamExceptions));
								} catch (ISOParseException e) {
									Log.e(TAG, "Parsing exception", e);
								}
							}
						});
					}
					if (statusListener != null) {
						executeStatusUpdate(new Runnable() {
							@Override
							public void run() {
								statusListener.nextSequenceOccurenceChanged();
							}
						});
					}
				}

				@Override
				public void onProgramExceptionsUpdated(final ProgramException[] progamExceptions) {
					if (timeProgramListener != null) {
						executeTimeProgramUpdate(new Runnable() {
							@Override
							public void run() {
								try {
									// An update is delivered as a removal of the parsed exceptions
									// followed by their addition, so the listener replaces each
									// one.
									timeProgramListener.onProgramExceptionsRemoved(ModelParser.parseProgramExceptionList(progamExceptions));
									timeProgramListener.onProgramExceptionsAdded(ModelParser.parseProgramExceptionList(progamExceptions));
								} catch (ISOParseException e) {
									Log.e(TAG, "Parsing exception", e);
								}
							}
						});
					}
					if (statusListener != null) {
						executeStatusUpdate(new Runnable() {
							@Override
							public void run() {
								statusListener.nextSequenceOccurenceChanged();
							}
						});
					}
				}

				@Override
				public void onProgramCalendarsUpdated(final ProgramCalendar[] programCalendars) {
					if (timeProgramListener != null) {
						executeTimeProgramUpdate(new Runnable() {
							@Override
							public void run() {
								try {
									timeProgramListener.onProgramCalendarsUpdated(ModelParser.parseProgramCalendarList(programCalendars));
								} catch (ISOParseException e) {
									Log.e(TAG, "Parsing exception", e);
								}
							}
						});
					}
					if (statusListener != null) {
						executeStatusUpdate(new Runnable() {
							@Override
							public void run() {
								statusListener.nextSequenceOccurenceChanged();
							}
						});
					}
				}

				@Override
				public void onHouseStatusProgramsAdded(final HouseStatusProgramsWithData[] houseStatusPrograms) {
					if (timeProgramListener != null) {
						executeTimeProgramUpdate(new Runnable() {
							@Override
							public void run() {
								// House status program parsing declares no ISOParseException, so
								// these tasks need no catch of their own; any error is logged by
								// executeTimeProgramUpdate.
								timeProgramListener
										.onHouseStatusProgramsAdded(ModelParser.parseHouseStatusProgramList(houseStatusPrograms));
							}
						});
					}
					if (statusListener != null) {
						executeStatusUpdate(new Runnable() {
							@Override
							public void run() {
								statusListener.nextSequenceOccurenceChanged();
							}
						});
					}
				}

				@Override
				public void onHouseStatusProgramsRemoved(final HouseStatusProgramsWithData[] houseStatusPrograms) {
					if (timeProgramListener != null) {
						executeTimeProgramUpdate(new Runnable() {
							@Override
							public void run() {
								timeProgramListener.onHouseStatusProgramsRemoved(ModelParser
										.parseHouseStatusProgramList(houseStatusPrograms));
							}
						});
					}
					if (statusListener != null) {
						executeStatusUpdate(new Runnable() {
							@Override
							public void run() {
								statusListener.nextSequenceOccurenceChanged();
							}
						});
					}
				}

				@Override
				public void onHouseStatusProgramsUpdated(final HouseStatusProgramsWithData[] houseStatusPrograms) {
					if (timeProgramListener != null) {
						executeTimeProgramUpdate(new Runnable() {
							@Override
							public void run() {
								timeProgramListener.onHouseStatusProgramsUpdated(ModelParser
										.parseHouseStatusProgramList(houseStatusPrograms));
							}
						});
					}
					if (statusListener != null) {
						executeStatusUpdate(new Runnable() {
							@Override
							public void run() {
								statusListener.nextSequenceOccurenceChanged();
							}
						});
					}
				}
			});
		}
		
		// Only camera archive resources are tracked; additions and deletions update the archive
		// cache kept by the parent, and only while an archive listener is set.
		session.getResourceTransferServant().addEventListener(new IResourceTransferServantEventListener() {
			
			@Override
			public void onResourcesUpdated(AResourceInfo[] infos) {
			}
			
			@Override
			public void onResourcesDeleted(AResourceInfo[] infos) {
				if (archiveListener != null) {
					for (AResourceInfo info:infos) {
						// Resources of any other kind are ignored.
						if (info instanceof CameraArchiveInfo) {
							try {
								// The removed archive is rebuilt with only its id, date and camera
								// URN, which is what removeArchiveFromCache receives.
								Archive archive = new Archive();
								archive.archiveId = info.Id;
								// The creation date must be ISO 8601; its parsed value becomes the
								// archive's Date.
								archive.archiveDate = ISO8601Util.parseDateISO8601(info.CreationDate).getTime();
								archive.cameraURN = ((CameraArchiveInfo) info).CameraURN;
								removeArchiveFromCache(archive);
							} catch (Exception e) {
								Log.e(TAG, "Error while parsing archive info", e);
							}	
						}
					}
				}			
			}
			
			@Override
			public void onResourcesAdded(AResourceInfo[] infos) {
				if (archiveListener != null) {
					for (AResourceInfo info:infos) {
						if (info instanceof CameraArchiveInfo) {
							try {
								Archive archive = new Archive();
								archive.archiveId = info.Id;
								archive.archiveDate = ISO8601Util.parseDateISO8601(info.CreationDate).getTime();
								archive.cameraURN = ((CameraArchiveInfo) info).CameraURN;
								
								// extract only useful information
								AResourceInfo savedInfo = new AResourceInfo();
								// Only the name, size and URL of the resource are kept on the
								// cached archive.
								savedInfo.ResourceName = info.ResourceName;
								savedInfo.ResourceSize = info.ResourceSize;
								savedInfo.ResourceUrl = info.ResourceUrl;
								archive.resourceInfo = savedInfo;
								addArchiveToCache(archive);
							} catch (Exception e) {
								Log.e(TAG, "Error while parsing archive info", e);
							}	
						}
					}
				}					
			}
		});
		
		// listen to history items change
		devicePropertyCache.clear();
		// The property cache is rebuilt on each connect from all history items, so
		// handleOnHistoryItemsChanged compares later updates against the state at connection time.
		if (servantApiVersions.containsKey("HistoryServant")) {			
			session.getHistoryServant().addEventListener(new HistoryServantEventAdapter() {
				
				@Override
				public void onHistoryItemsChanged(final HistoryItemOperation[] historyItems) {
					executeStatusUpdate(new Runnable() {
						@Override
						public void run() {
							handleOnHistoryItemsChanged(historyItems);
						}
					});
				}
				
				@Override
				public void onHistoryItemsDataChanged(HistoryItemData[] historyItemDatas) {
					// do nothing
				}
			});
			
			// load all device properties.
			try {
				// Only DeviceProperty items are cached, keyed by Id; if this call fails the cache
				// stays empty, so every later property update counts as a change.
				HistoryItem[] allItems = session.getHistoryServant().getAllHistoryItems(false);
				for (HistoryItem item : allItems) {
					if (item instanceof DeviceProperty) {
						devicePropertyCache.put(item.Id, item);
					}
				}
				
			} catch (CommunicationException e) {
				Log.e(TAG, "Error", e);
			} catch (GetHistoryItemsException e) {
				Log.e(TAG, "Error", e);
			}
		}

		// get initial security status
		try {
			// The initial security status seeds securityStatusCache in the same form as the change
			// event, so alarm statuses can be completed before any change arrives; on failure the
			// map stays as it was.
			SecurityStatusData securityStatus = session.getDeviceServant().getSecurityStatus();
			Map<String,String> parameters = new HashMap<String, String>();
			parameters.put("IsBlocked", securityStatus.IsBlocked ? "1" : "0");
			parameters.put("NumberOfAttempts", Integer.toString(securityStatus.NumberOfAttempts));
			securityStatusCache = parameters;			
		} catch (CommunicationException e) {
			Log.e(TAG, "Error getting security status");
		} catch (CommunicationActionException e) {
			Log.e(TAG, "Error getting security status");
		} catch (Exception e) {
			Log.e(TAG, "Unknown exception", e);
		}

		// handle sequence mode and sequence occurence
		
		if (VersionUtils.compare(servantApiVersions.get("AutomationServant"), "3.0.0.0")<0) {
			try {
				AutomationServantProxy automationServantProxy = session.getAutomationServant();
				for (AutomationProperties properties :automationServantProxy.getAllAutomationsProperties()) {
					if ( (properties.Type == 0 ) || (properties.Type == 2) ) { // groups with sequence mode
						// Only one instance is requested per item, and its pattern id is mapped to
						// the item's sequence identifier.
						for (Instance instance : automationServantProxy.getSequenceInstancesById(properties.Id, 1)) {
							occurenceBySequence.put(instance.PatternId, new BaseIdentifier(Integer.toString(properties.Id), ItemTypeEnum.SEQUENCE));
						}		
					}		
				}
			} catch (CommunicationException e) {
				Log.e(TAG, "Error getting schedulation definitions", e);
			} catch (AutomationsPropertiesException e) {
				Log.e(TAG, "Error getting schedulation definitions", e);
			} catch (SerializationException e) {
				Log.e(TAG, "Error getting schedulation definitions", e);
			} catch (GetScheduledObjectsException e) {
				Log.e(TAG, "Error getting schedulation definitions", e);
			}
		} else {
			try {
				for (SchedulationDefinition definition : session.getAutomationServant().getAllSequenceSchedulationDefinitions()) {
					// The trigger id is stored as the key that instance PatternId values are later
					// looked up by.
					occurenceBySequence.put(definition.Trigger.Id, new BaseIdentifier(Integer.toString(definition.Id), ItemTypeEnum.SEQUENCE));
				}
			} catch (CommunicationException e) {
				Log.e(TAG, "Error getting schedulation definitions", e);
			} catch (GetSchedulationDefinitionsException e) {
				Log.e(TAG, "Error getting schedulation definitions", e);
			}
		}
		// Distinct sequence ids are gathered from the map values; e.g. three pattern ids mapped to
		// sequences 4, 4 and 9 give an array holding 4 and 9, in set order.
		Set<BaseIdentifier> temp = new HashSet<BaseIdentifier>(occurenceBySequence.values());
		int[] ids = new int[temp.size()];
		int position = 0;
		for (BaseIdentifier id : temp) {
			ids[position] = Integer.parseInt(id.objectIdentifier);
			position++;
		}
		// Cleared and refilled with each of those sequences whose SequenceMode is AUTO;
		// getNextSequenceOccurence keeps only occurrences of sequences in this list.
		autoSequences.clear();
		try {
			for (AutomationProperties properties :session.getAutomationServant().getAutomationsProperties(ids, false)) {
				if (SequenceModeEnum.AUTO.localName.equals(properties.Properties.get("SequenceMode"))) {
					autoSequences.add(new BaseIdentifier(Integer.toString(properties.Id), ItemTypeEnum.SEQUENCE));
				}	
			}
		} catch (CommunicationException e) {
			Log.e(TAG, "Error getting schedulation definitions", e);
		} catch (AutomationsPropertiesException e) {
			Log.e(TAG, "Error getting schedulation definitions", e);
		}

		// listen to profiles changes if available
		if (servantApiVersions.containsKey("ProfileServant")) {
			// profileEnabled gates getProfiles and getProfile.
			profileEnabled = true;
			session.getProfileServant().addEventListener(new IProfileServantEventListener() {
				
				@Override
				public void onProfileItemsChanged(ProfileItemOperation[] profileItemOperations) {
					// Favorites and other items are ignored; the listener receives the ids of
					// changed profiles, at most once per batch and only when at least one profile
					// changed.
					boolean profileHasChanged = false;
					List<Integer> modifiedProfileIds = new ArrayList<Integer>();
					for (ProfileItemOperation op : profileItemOperations) {
						if (op.Item instanceof Favorite) {
							// favorites are ignored
						} else if (op.Item instanceof Profile) {
							profileHasChanged = true;
							modifiedProfileIds.add(op.Item.Id);
						}
					}
					if (profileHasChanged && connectionListener != null) {
						connectionListener.fireProfileChanged(modifiedProfileIds);
					}
				}
			});
		}
		// Failures after the session was created are only logged, so a success result can come
		// with empty caches.
		return result;
	}

    @Override
    public void disconnect() {
        Log.d(TAG, "disconnect called");
        // disconnectRequested keeps repeated calls from closing twice; both flags are set before
        // closing so the session's onSessionClosed callback does not report a lost connection.
        if (!disconnectRequested) {
            if (comManager != null) {
                disconnectRequested = true;
                clotureRequested = true;
                // Multi-energy support stays off until the next connect computes it again.
                isMultiEnergyAvailable = false;
                try {
                    // Closing the manager may raise onSessionClosed; the flags set above keep it
                    // from reporting a lost connection.
                    comManager.close();
                } catch (Exception e) {
                    Log.e(TAG, "Abnormal exception during local session closing", e);
                } finally {
                    /* clean state */
                    clear();
                }
            }
        }
    }

    @Override
    protected void clear() {
        // Both flags are reset so the next connect starts fresh.
        clotureRequested = false;
        disconnectRequested = false;
        session = null;
        comManager = null;
        // A fresh map is installed, so statuses built later do not receive the old session's
        // security fields.
        securityStatusCache = new HashMap<>();
        // With the pools shut down, executeStatusUpdate and executeTimeProgramUpdate drop any
        // event that still arrives.
        statusUpdatePool.shutdown();
        timeProgramUpdatePool.shutdown();
        super.clear();
    }

    @Override
    public HouseDataList getHouses() {
        // The local connector returns a non-null result with an empty house list.
        HouseDataList result = new HouseDataList();
        result.datas = Collections.emptyList();
        return result;
    }

    /**
     * Builds a canonical text from the configuration and hashes it; start and end events of the
     * listed tags and the ConfigurationVersion attribute are left out of that text, so they do not
     * feed the hash, which is stored as customConfiguration and sent with configuration change
     * events.
     */
    private String generateConfigurationHash(Element element) throws Exception {
        // ignored tags node
        List<String> ignoredTags = new ArrayList<>();
        ignoredTags.add("MetadataProperties");
        ignoredTags.add("MetaDataProperty");
        ignoredTags.add("Versions");
        ignoredTags.add("Version");
        ignoredTags.add("Tariffs");
        ignoredTags.add("Tariff");

        // ignored attribute
        List<String> ignoredAttr = new ArrayList<>();
        ignoredAttr.add("ConfigurationVersion");
        StringBuilder sb = new StringBuilder();
        // The element's whole owner document is serialized, not only the element, and then read
        // again with a pull parser.
        String confStr = this.getStringFromDocument(element.getOwnerDocument());
        // Namespace processing is off, so tag names are compared as written, prefixes included.
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(new StringReader(confStr));
        // isTextOk lets only the first text event after a recorded start tag into the text; e.g.
        // an element A with attribute x="1" and text hi gives the line "Start tag A    x=1    hi"
        // followed by "End tag A".
        boolean isTextOk = false;
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_DOCUMENT) {
                sb.append("Start document");
                sb.append("\n");
            } else if (parser.getEventType() == XmlPullParser.START_TAG && !ignoredTags.contains(parser.getName())) {
                sb.append("Start tag " + parser.getName());
                sb.append("    ");
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    if (!ignoredAttr.contains(parser.getAttributeName(i))) {
                        sb.append(parser.getAttributeName(i));
                        sb.append("=");
                        sb.append(parser.getAttributeValue(i));
                        sb.append("    ");
                    }
                }
                isTextOk = true;
            } else if (parser.getEventType() == XmlPullParser.END_TAG && !ignoredTags.contains(parser.getName())) {
                sb.append("End tag " + parser.getName());
                sb.append("\n");
                isTextOk = false;
            } else if (parser.getEventType() == XmlPullParser.TEXT && isTextOk) {
                sb.append(parser.getText());
                sb.append("\n");
                isTextOk = false;
            }
        }
        // The canonical text is hashed with MD5, so equal texts give equal hashes.
        return Md5Utils.md5(sb.toString());
    }

    /**
     * Serializes a DOM document to a string with a default Transformer; returns null, after
     * printing the stack trace, if the transformation fails.
     */
    public String getStringFromDocument(Document doc) {
        String xml = null;
        try {
            DOMSource domSource = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer transformer = tf.newTransformer();
            transformer.transform(domSource, result);
            xml = writer.toString();
        } catch (TransformerException ex) {
            ex.printStackTrace();
        }
        return xml;
    }

    /**
     * Builds the house model from the server's configuration XML: tariffs, groups, house statuses,
     * sequences, cameras and devices, each linked to the groups that list it. Any failure,
     * including a missing section, is logged and gives null rather than a partial result.
     */
    @Override
    public HouseConfigurationData getHouseConfiguration(String houseId) {
        try {
            HouseConfigurationData data = new HouseConfigurationData();
            Element conf = session.getHouseConfiguration();
            conf.getFirstChild().getNodeValue();
            // The hash and the ConfigurationVersion attribute let callers detect a changed
            // configuration.
            data.customConfiguration = generateConfigurationHash(conf);
            data.version = conf.getAttribute("ConfigurationVersion");
            int i;

            // Utilitaire
            Map<String, List<String>> parentIdByDeviceUrn = new HashMap<>();
            Map<String, List<String>> parentIdByCameraUrn = new HashMap<>();
            Map<String, List<String>> parentIdBySequenceId = new HashMap<>();
            // Enabled measure properties per device URN are fetched up front so each device can
            // receive its measure property ids as metadata below.
            Map<String, List<DeviceProperty>> deviceWithMeasureURNList = getDevicesWithMeasureURNList();

            /* Tariffs version */
            NodeList versions = conf.getElementsByTagName("Version");
            if (versions != null && versions.getLength() > 0) {
                for (i = 0; i < versions.getLength(); i++) {
                    Element versionElt = (Element) versions.item(i);
                    if (versionElt.getAttribute("ElementType").equals("Tariff")) {
                        data.tariffVersion = versionElt.getTextContent();
                        break;
                    }
                }

            }

            /* Tariffs */
            NodeList tariffs = conf.getElementsByTagName("Tariff");
            if (tariffs != null && tariffs.getLength() > 0) {
                data.tariffList = new ArrayList<>();
                for (i = 0; i < tariffs.getLength(); i++) {
                    Element tariffElt = (Element) tariffs.item(i);
                    Tariff tariff = new Tariff();
                    tariff.cost = Double.parseDouble(XmlUtil.getAttribute(tariffElt, "Cost"));
                    tariff.tariffId = Integer.parseInt(XmlUtil.getAttribute(tariffElt, "Id"));
                    tariff.name = XmlUtil.getAttribute(tariffElt, "Name");
                    data.tariffList.add(tariff);
                }
            }

            /* Groups */
            NodeList groups = conf.getElementsByTagName("Group");
            if (groups != null && groups.getLength() > 0) {
                data.groupList = new ArrayList<>();
                for (int groupIndex = 0; groupIndex < groups.getLength(); groupIndex++) {
                    Element groupElt = (Element) groups.item(groupIndex);
                    Group group = new Group();
                    group.objectDescription = XmlUtil.getAttribute(groupElt, "Description");
                    group.iconPath = XmlUtil.getAttribute(groupElt, "IconId");
                    group.objectId = XmlUtil.getAttribute(groupElt, "Id");
                    group.objectType = ItemTypeEnum.GROUP.id;
                    group.objectName = XmlUtil.getAttribute(groupElt, "Name");
                    // A group has exactly one parent, taken from its ParentId attribute; a group
                    // without ParentId has none, which makes it a root.
                    String parentId = XmlUtil.getAttribute(groupElt, "ParentId");
                    group.parentsId = parentId == null ? Collections.<String>emptyList() : Collections.singletonList(parentId);

                    // Each group is expected to have Devices, Cameras and Sequences children; a
                    // missing one throws here and the whole read returns null.
                    Element devices = (Element) groupElt.getElementsByTagName("Devices").item(0);
                    NodeList deviceList = devices.getElementsByTagName("DeviceURN");
                    int j;
                    for (j = 0; j < deviceList.getLength(); j++) {
                        Element device = (Element) deviceList.item(j);
                        // The member's URN is the text of the DeviceURN element.
                        String deviceURN = device.getFirstChild().getNodeValue();

                        if (!parentIdByDeviceUrn.containsKey(deviceURN)) {
                            parentIdByDeviceUrn.put(deviceURN, new ArrayList<>());
                        }
                        parentIdByDeviceUrn.get(deviceURN).add(group.objectId);
                    }

                    Element cameras = (Element) groupElt.getElementsByTagName("Cameras").item(0);
                    NodeList cameraList = cameras.getElementsByTagName("CameraURN");

                    for (j = 0; j < cameraList.getLength(); j++) {
                        Element camera = (Element) cameraList.item(j);
                        String cameraURN = camera.getFirstChild().getNodeValue();

                        if (!parentIdByCameraUrn.containsKey(cameraURN)) {
                            parentIdByCameraUrn.put(cameraURN, new ArrayList<>());
                        }
                        parentIdByCameraUrn.get(cameraURN).add(group.objectId);
                    }

                    Element sequences = (Element) groupElt.getElementsByTagName("Sequences").item(0);
                    NodeList sequenceList = sequences.getElementsByTagName("SequenceID");

                    for (j = 0; j < sequenceList.getLength(); j++) {
                        Element sequence = (Element) sequenceList.item(j);
                        String sequenceURN = sequence.getFirstChild().getNodeValue();

                        if (!parentIdBySequenceId.containsKey(sequenceURN)) {
                            parentIdBySequenceId.put(sequenceURN, new ArrayList<>());
                        }
                        parentIdBySequenceId.get(sequenceURN).add(group.objectId);
                    }
                    data.groupList.add(group);
                }
            }

            /* House status */
            data.houseStatusList = new ArrayList<>();
            // getChildrenByName looks only at direct children of the root, because groups also
            // contain Sequences, Cameras and Devices elements that getElementsByTagName would find
            // first.
            Element statuses = getChildrenByName(conf, "HouseStatuses").get(0);
            NodeList statusList = statuses.getElementsByTagName("HouseStatus");
            int index;
            for (index = 0; index < statusList.getLength(); index++) {
                Element status = (Element) statusList.item(index);
                com.welvera.android.domovea.tablet.bo.HouseStatus houseStatus = new com.welvera.android.domovea.tablet.bo.HouseStatus();
                houseStatus.objectId = XmlUtil.getAttribute(status, "Id");
                houseStatus.objectName = XmlUtil.getAttribute(status, "Name");
                houseStatus.objectType = ItemTypeEnum.HOUSE_STATUS.id;
                houseStatus.iconPath = XmlUtil.getAttribute(status, "IconId");
                houseStatus.objectDescription = XmlUtil.getAttribute(status, "Description");
                // Rights are set to 7 for every house status, sequence, camera and device read
                // here.
                houseStatus.rights = 7;
                data.houseStatusList.add(houseStatus);
            }

            /* Sequences */
            data.sequenceList = new ArrayList<>();
            Element sequences = getChildrenByName(conf, "Sequences").get(0);
            NodeList sequenceList = sequences.getElementsByTagName("Sequence");
            for (index = 0; index < sequenceList.getLength(); index++) {
                Element sequenceElt = (Element) sequenceList.item(index);
                Sequence sequence = new Sequence();
                sequence.objectDescription = XmlUtil.getAttribute(sequenceElt, "Description");
                sequence.iconPath = XmlUtil.getAttribute(sequenceElt, "IconId");
                sequence.objectId = XmlUtil.getAttribute(sequenceElt, "Id");
                sequence.objectType = ItemTypeEnum.SEQUENCE.id;
                sequence.objectName = XmlUtil.getAttribute(sequenceElt, "Name");
                // A sequence in no group gets a null parentsId, not an empty list as a root group
                // does.
                sequence.parentsId = parentIdBySequenceId.get(sequence.objectId);
                sequence.rights = 7;
                data.sequenceList.add(sequence);
            }

            /* Cameras */
            data.cameraList = new ArrayList<>();
            Element cameras = getChildrenByName(conf, "Cameras").get(0);
            NodeList cameraList = cameras.getElementsByTagName("Camera");
            for (index = 0; index < cameraList.getLength(); index++) {
                Element cameraElt = (Element) cameraList.item(index);
                Camera camera = new Camera();
                // The camera's type comes from its BasicType attribute and its id is its URN,
                // which the group maps are keyed by.
                camera.objectType = ItemTypeEnum.getByName(XmlUtil.getAttribute(cameraElt, "BasicType")).id;
                camera.objectDescription = XmlUtil.getAttribute(cameraElt, "Description");
                camera.iconPath = XmlUtil.getAttribute(cameraElt, "IconId");
                // These flags are true only for the exact lowercase string true.
                camera.pan = "true".equals(XmlUtil.getAttribute(cameraElt, "IsPanEnabled"));
                camera.tilt = "true".equals(XmlUtil.getAttribute(cameraElt, "IsTiltEnabled"));
                camera.zoom = "true".equals(XmlUtil.getAttribute(cameraElt, "IsZoomEnabled"));
                camera.presetEnabled = "true".equals(XmlUtil.getAttribute(cameraElt, "IsPresetEnabled"));
                camera.objectName = XmlUtil.getAttribute(cameraElt, "Name");
                camera.objectId = XmlUtil.getAttribute(cameraElt, "Urn");
                camera.parentsId = parentIdByCameraUrn.get(camera.objectId);
                camera.rights = 7;

                try {
                    // Stream URLs, credentials and door phone settings come from the camera's
                    // device properties, not the XML; if that call fails the camera is still added
                    // with only its XML fields.
                    Map<String, String> properties = session.getDeviceServant().getDeviceProperties(camera.objectId, false).Properties;
                    camera.stillImageStream = properties.get(MetadataEnum.URN_STILLIMAGE.localName);
                    camera.mjpegStream = properties.get(MetadataEnum.URN_VIDEO.localName);
                    camera.cameraLogin = properties.get(MetadataEnum.CAMERA_LOGIN.localName);
                    camera.cameraPassword = properties.get(MetadataEnum.CAMERA_PASSWORD.localName);

                    // Pan, tilt and zoom stay enabled only when both the XML attribute and the
                    // device property allow them.
                    camera.pan = camera.pan && BooleanUtils.parseBoolean(properties.get(MetadataEnum.PAN_ENABLED.localName));
                    camera.tilt = camera.tilt && BooleanUtils.parseBoolean(properties.get(MetadataEnum.TILT_ENABLED.localName));
                    camera.zoom = camera.zoom && BooleanUtils.parseBoolean(properties.get(MetadataEnum.ZOOM_ENABLED.localName));

                    // An empty camera login or password is stored as null
                    if ((camera.cameraLogin != null) && (camera.cameraLogin.length() == 0)) {
                        camera.cameraLogin = null;
                    }

                    if ((camera.cameraPassword != null) && (camera.cameraPassword.length() == 0)) {
                        camera.cameraPassword = null;
                    }

                    // "1" means that the camera is a door phone
                    boolean isDoorPhone =
                            "1".equals(properties.get(MetadataEnum.IS_DOOR_PHONE.localName));

                    if (isDoorPhone) {
                        camera.pulseButtonUrn = properties.get(MetadataEnum.PULSE_BUTTON_URN.localName);
                        // An empty string is stored as null
                        if ((camera.pulseButtonUrn != null) && (camera.pulseButtonUrn.length() == 0)) {
                            camera.pulseButtonUrn = null;
                        }

                        camera.lightUrn = properties.get(MetadataEnum.LIGHT_URN.localName);
                        // An empty string is stored as null
                        if ((camera.lightUrn != null) && (camera.lightUrn.length() == 0)) {
                            camera.lightUrn = null;
                        }
                        // Display flags are true only for the value 1.
                        camera.displayPulseButton = "1".equals(properties.get(MetadataEnum.DISPLAY_PULSE_BUTTON.localName));
                        camera.displayLightButton = "1".equals(properties.get(MetadataEnum.DISPLAY_LIGHT_BUTTON.localName));
                        camera.jumpDelay = properties.get(MetadataEnum.JUMP_DELAY.localName);
                    }

                } catch (CommunicationActionException e) {
                    Log.e(TAG, "Error getting camera properties " + camera.objectName, e);
                }

                /* Presets */
                List<Preset> presets = new ArrayList<>();
                NodeList presetList = cameraElt.getElementsByTagName("CameraPreset");
                // Every CameraPreset under the camera element becomes a preset with its numeric Id
                // and its Name.
                for (int j = 0; j < presetList.getLength(); j++) {
                    Element elt = (Element) presetList.item(j);
                    Preset preset = new Preset();
                    preset.presetId = Integer.parseInt(XmlUtil.getAttribute(elt, "Id"));
                    preset.presetName = XmlUtil.getAttribute(elt, "Name");
                    presets.add(preset);
                }
                camera.presetList = presets;
                data.cameraList.add(camera);
            }
            /* Devices */
            data.deviceList = new ArrayList<>();
            Element devices = getChildrenByName(conf, "Devices").get(0);
            NodeList deviceList = devices.getElementsByTagName("Device");
            for (index = 0; index < deviceList.getLength(); index++) {
                Element deviceElt = (Element) deviceList.item(index);
                Device device = new Device();
                // Devices whose BasicType has no ItemTypeEnum are skipped with a warning rather
                // than failing the read.
                ItemTypeEnum objectType = ItemTypeEnum.getByName(deviceElt.getAttribute("BasicType"));
                if (objectType == null) {
                    Log.w(TAG, "Unknown type : " + deviceElt.getAttribute("BasicType"));
                } else {
                    device.objectType = objectType.id;
                    device.objectDescription = XmlUtil.getAttribute(deviceElt, "Description");
                    device.iconPath = XmlUtil.getAttribute(deviceElt, "IconId");
                    device.objectName = XmlUtil.getAttribute(deviceElt, "Name");
                    device.objectId = XmlUtil.getAttribute(deviceElt, "Urn");
                    device.parentsId = parentIdByDeviceUrn.get(device.objectId);
                    device.rights = 7;
                    data.deviceList.add(device);

                    // Each enabled measure property is stored in metadata under its measure type's
                    // metadata id, with the property id as value; e.g. a measure property of Id 12
                    // puts "12" under that type's key.
                    if (deviceWithMeasureURNList.containsKey(device.objectId)) {
                        for (DeviceProperty property : deviceWithMeasureURNList.get(device.objectId)) {
                            MeasureHistoryType type = MeasureHistoryType.getById(property.PropertyDataType);
                            device.metadata.put(type.metadata.id, Integer.toString(property.Id));
                        }
                    }

                    // Known metadata names are copied from the MetaDataProperty attribute;
                    // GroupAggregationExclusion is also turned into excludedFromGroup, which is
                    // true only for the exact value True.
                    NodeList metadatas = deviceElt.getElementsByTagName("MetaDataProperty");
                    for (int j = 0; j < metadatas.getLength(); j++) {
                        Element metadata = (Element) metadatas.item(j);
                        MetadataEnum metadataEnum = MetadataEnum.getByLocalName(metadata.getAttribute("Name"));
                        if (metadataEnum != null) {
                            device.metadata.put(metadataEnum.id, metadata.getAttribute("MetaDataProperty"));
                        }

                        if (metadata.getAttribute("Name").equals("GroupAggregationExclusion")) {
                            device.excludedFromGroup = metadata.getAttribute("MetaDataProperty").equals("True");
                        }
                    }
                }
            }
            return data;
        } catch (CommunicationException e) {
            Log.e(TAG, "Error while loading server configuration", e);
        } catch (CommunicationActionException e) {
            Log.e(TAG, "Error while loading server configuration", e);
        } catch (Exception e) {
            Log.e(TAG, "Unknown exception", e);
        }
        return null;
    }

    @Override
    public String getMeasureVersions() {
        String measureVersions = null;
        // Returns null when energy synthesis is not supported or the history items cannot be
        // read. Otherwise it returns an MD5 over the enabled measures.
        if (isEnergySynthesisCompatible()) {
            StringBuilder sb = new StringBuilder();

            HistoryItem[] historyItems = getAllEnergyHistory();
            if (historyItems == null) {
                return measureVersions;
            }
            // Only enabled DeviceProperty items count, each as Id:Name; e.g. enabled properties 4
            // Power and 7 Index hash the text "4:Power;7:Index;", so enabling, disabling or
            // renaming a measure changes the result.
            for (HistoryItem historyItem : historyItems) {

                if (historyItem instanceof DeviceProperty) {

                    DeviceProperty property = (DeviceProperty) historyItem;

                    if (property.IsMeasureEnabled) {
                        sb.append(historyItem.Id)
                                .append(":")
                                .append(historyItem.Name)
                                .append(";");
                    }
                }
            }

            measureVersions = Md5Utils.md5(sb.toString());
        }
        return measureVersions;
    }

    /**
     * Combines server info and configuration versions into a HouseInfoData; newer info versions
     * add location and time zone data, older ones get fixed defaults. Any failure gives null.
     */
    @Override
    public HouseInfoData getHouseInfo(String houseUniqueIdentifier) {
        ServerInfoData infos = null;
        HouseConfigurationVersions houseConfigurationVersion = null;

        try {
            infos = session.getServerServant().getServerInfo();
            houseConfigurationVersion = session.getHouseConfigurationVersions();

            HouseInfoData houseInfoData = new HouseInfoData();
            houseInfoData.currencySymbol = infos.CurrencySymbol;
            houseInfoData.versionServer = infos.Version;
            // A local connection is never remote, and it is reported online once both calls have
            // succeeded.
            houseInfoData.remoteAccess = false;
            houseInfoData.versionConfiguration = houseConfigurationVersion.HouseConfigurationVersion;
            houseInfoData.isOnline = true;
            houseInfoData.serverUrn = infos.ServerUrn;
            // The OS type is derived by ServerUtils from the platform identifier and OS version.
            houseInfoData.osServer = ServerUtils.getOSType(infos.PlatformIdentifier, infos.OSVersion);

            if (infos instanceof ServerInfoDataV3) {
                houseInfoData.latitude = Double.toString(((ServerInfoDataV3) infos).Latitude);
                houseInfoData.longitude = Double.toString(((ServerInfoDataV3) infos).Longitude);
                houseInfoData.utcOffset = ((ServerInfoDataV3) infos).UtcOffset;
            } else {
                // Lat long init with Paris
                houseInfoData.latitude = "48.85341";
                houseInfoData.longitude = "2.3488";
                houseInfoData.utcOffset = 0;
            }

            // Time zone fields are reset first, so a server without V4 info, or with fewer than
            // two entries, yields empty years and zero deltas.
            houseInfoData.timeZoneInformationYear1 = "";
            houseInfoData.timeZoneInformationStartSummerYear1 = null;
            houseInfoData.timeZoneInformationEndSummerYear1 = null;
            houseInfoData.timeZoneInformationDeltaYear1 = 0;
            houseInfoData.timeZoneInformationYear2 = "";
            houseInfoData.timeZoneInformationStartSummerYear2 = null;
            houseInfoData.timeZoneInformationEndSummerYear2 = null;
            houseInfoData.timeZoneInformationDeltaYear2 = 0;
            if (infos instanceof ServerInfoDataV4) {
                // Parse TimeZoneInformation
                List<TimeZoneInformation> timeZoneInformations = TimeZoneInformationXMLParser.parse(((ServerInfoDataV4) infos).TimeZoneInformation);
                // Only the first two entries are used; fewer than two leaves the defaults set
                // above.
                if (timeZoneInformations.size() > 1) {
                    if (timeZoneInformations.size() > 2) {
                        Log.w(TAG, "Parsing TimeZoneInformation has more than 2 time zone, only 2 are used.");
                    }
                    TimeZoneInformation timeZoneInformation = timeZoneInformations.get(0);
                    houseInfoData.timeZoneInformationYear1 = timeZoneInformation.timeZoneInformationYear;
                    houseInfoData.timeZoneInformationStartSummerYear1 = timeZoneInformation.timeZoneInformationStartSummer;
                    houseInfoData.timeZoneInformationEndSummerYear1 = timeZoneInformation.timeZoneInformationEndSummer;
                    houseInfoData.timeZoneInformationDeltaYear1 = timeZoneInformation.timeZoneInformationDelta;

                    timeZoneInformation = timeZoneInformations.get(1);
                    houseInfoData.timeZoneInformationYear2 = timeZoneInformation.timeZoneInformationYear;
                    houseInfoData.timeZoneInformationStartSummerYear2 = timeZoneInformation.timeZoneInformationStartSummer;
                    houseInfoData.timeZoneInformationEndSummerYear2 = timeZoneInformation.timeZoneInformationEndSummer;
                    houseInfoData.timeZoneInformationDeltaYear2 = timeZoneInformation.timeZoneInformationDelta;
                } else {
                    Log.e(TAG, "Error in parsing TimeZoneInformation, count of TimeZoneInformation must be greater than 2");
                }
            }

            return houseInfoData;
        } catch (CommunicationException e1) {
            Log.e(TAG, "Error while getting local server infos", e1);
        } catch (CommunicationActionException e1) {
            Log.e(TAG, "Error while getting local server infos", e1);
        } catch (Exception e1) {
            Log.w(TAG, "Unknown exception", e1);
        }
        return null;
    }

    /**
     * Cached statuses are sent at once; the rest are fetched only for ids the app listens to,
     * grouped by kind so each kind takes one server call, then cached and sent. Ids that are
     * neither cached nor listened to are ignored, and nothing happens without a session.
     */
    @Override
    public void loadAutomationItemsStatus(List<BaseIdentifier> ids) {
        if (session != null) {
            List<BaseIdentifier> deviceIdsToLoad = new ArrayList<BaseIdentifier>();
            List<BaseIdentifier> sequenceIdsToLoad = new ArrayList<BaseIdentifier>();
            boolean houseStatusIdsToLoadSecurityStatus = false;
            // Only one house status id is kept; if several are passed the last one wins.
            BaseIdentifier houseStatusIdsToLoad = null;
            synchronized (statusCache) {
                for (BaseIdentifier id : ids) {
                    if (statusCache.containsKey(id)) {
                        // Send all already cached values
                        statusListener.statusChanged(id, statusCache.get(id), getServerType(), true, null);
                    } else if (listenedDeviceIds.contains(id)) {
                        // Only get status for listened devices not already in cache
                        if (id.teItemType == ItemTypeEnum.SEQUENCE)
                            sequenceIdsToLoad.add(id);
                        else if (id.teItemType == ItemTypeEnum.HOUSE_STATUS) {
                            houseStatusIdsToLoad = id;
                        } else if (id == BaseIdentifier.SECURITY_STATUS_IDENTIFIER) {
                            // The security status is matched by reference to the shared identifier
                            // and is answered from securityStatusCache without a server call.
                            houseStatusIdsToLoadSecurityStatus = true;
                        } else {
                            deviceIdsToLoad.add(id);
                        }
                    }
                }
            }

            // Each loader returns a new map, so their results are merged here before the cache
            // lock is taken.
            Map<BaseIdentifier, Map<String, String>> status = loadDeviceStatuses(deviceIdsToLoad);
            status.putAll(loadSequenceStatuses(sequenceIdsToLoad));
            status.putAll(loadHouseStatus(houseStatusIdsToLoad));
            if (houseStatusIdsToLoadSecurityStatus) {
                status.put(BaseIdentifier.SECURITY_STATUS_IDENTIFIER, securityStatusCache);
            }

            synchronized (statusCache) {
                for (Map.Entry<BaseIdentifier, Map<String, String>> item : status.entrySet()) {
                    // Add securityStatus if necessary
                    if (item.getKey().teItemType.id == ItemTypeEnum.ALARM_ZONE.id
                            || item.getKey().teItemType.id == ItemTypeEnum.GLOBAL_ALARM_CONTROL.id) {
                        // Alarm zones and global alarm controls also get the current security
                        // fields merged into their status.
                        item.getValue().putAll(securityStatusCache);
                    }
                    if (statusListener != null) {
                        // Without a status listener, loaded values are neither cached nor sent.
                        statusCache.put(item.getKey(), item.getValue());
                        statusListener.statusChanged(item.getKey(), item.getValue(), getServerType(), true, null);
                    }
                }
            }
        }
    }

    /**
     * Fetches properties for the given devices in one call and keys each result by DeviceId and
     * the type mapped from DeviceType. Duplicates are removed first, which
     * parseBaseIdentifierToStringArray needs since it places each id at its indexOf position. A
     * failure gives an empty map.
     */
    private Map<BaseIdentifier, Map<String, String>> loadDeviceStatuses(List<BaseIdentifier> ids) {
        Map<BaseIdentifier, Map<String, String>> result = new HashMap<BaseIdentifier, Map<String, String>>();

        Set<BaseIdentifier> set = new HashSet<BaseIdentifier>(ids);
        ids = new ArrayList<BaseIdentifier>(set);

        if (!ids.isEmpty()) {
            try {
                DeviceProperties[] deviceProperties = session.getDeviceServant().getDevicesProperties(
                        parseBaseIdentifierToStringArray(ids), false);
                for (DeviceProperties deviceProperty : deviceProperties) {
                    BaseIdentifier id = new BaseIdentifier();
                    id.objectIdentifier = deviceProperty.DeviceId;
                    id.teItemType = ItemTypeEnum.getByLocalId(deviceProperty.DeviceType);

                    // If some EnergyProperties, also load extra properties
                    Map<String, String> properties = deviceProperty.Properties;
                    // Electrical energy devices also get flattened tariff and history keys;
                    // passing null as the current status means the counts are always written.
                    if (deviceProperty instanceof ElectricalEnergyProperties) {
                        properties.putAll(extractElectricalEnergyProperties((ElectricalEnergyProperties) deviceProperty, null));
                    }
                    result.put(id, properties);
                }
            } catch (CommunicationException e) {
                Log.e(TAG, "Error while getting devices properties", e);
            } catch (DevicesPropertiesException e) {
                Log.e(TAG, "Error while getting devices properties", e);
            } catch (Exception e) {
                Log.e(TAG, "Unknown exception", e);
            }
        }

        return result;
    }

    /**
     * Same pattern for sequences, plus up to 5 next instances per sequence flattened into
     * InstanceNumber and indexed InstancePatternId, InstanceOriginalDate, InstanceScheduledDate
     * and InstanceState keys, which onScheduledInstancesChanged later updates in place.
     */
    private Map<BaseIdentifier, Map<String, String>> loadSequenceStatuses(List<BaseIdentifier> ids) {
        Map<BaseIdentifier, Map<String, String>> result = new HashMap<BaseIdentifier, Map<String, String>>();

        Set<BaseIdentifier> set = new HashSet<BaseIdentifier>(ids);
        ids = new ArrayList<BaseIdentifier>(set);

        if (!ids.isEmpty()) {
            try {
                Log.d(TAG, "Load sequences start");
                AutomationProperties[] sequenceProperties = session.getAutomationServant().getAutomationsProperties(
                        parseBaseIdentifierToIntArray(ids), false);
                Log.d(TAG, "Load sequences end");
                Log.d(TAG, "Parse sequences start");
                for (AutomationProperties sequenceProperty : sequenceProperties) {
                    BaseIdentifier id = new BaseIdentifier();
                    id.objectIdentifier = Integer.toString(sequenceProperty.Id);
                    id.teItemType = ItemTypeEnum.SEQUENCE;

                    // One extra server call per sequence; e.g. a sequence with 2 instances gets
                    // InstanceNumber 2 and keys suffixed 0 and 1.
                    Instance[] sequenceInstances = session.getAutomationServant().getSequenceInstancesById(sequenceProperty.Id, 5);
                    sequenceProperty.Properties.put("InstanceNumber", Integer.toString(sequenceInstances.length));
                    for (int index = 0; index < sequenceInstances.length; index++) {
                        sequenceProperty.Properties.put("InstancePatternId" + index, sequenceInstances[index].PatternId);
                        sequenceProperty.Properties.put("InstanceOriginalDate" + index, sequenceInstances[index].OriginalDate);
                        sequenceProperty.Properties.put("InstanceScheduledDate" + index, sequenceInstances[index].ScheduledDate);
                        sequenceProperty.Properties.put("InstanceState" + index, Integer.toString(sequenceInstances[index].State));
                    }

                    result.put(id, sequenceProperty.Properties);
                }
                Log.d(TAG, "Parse sequences end");
            } catch (CommunicationException e) {
                Log.e(TAG, "Error while getting sequence properties", e);
            } catch (AutomationsPropertiesException e) {
                Log.e(TAG, "Error while getting sequence properties", e);
            } catch (SerializationException e) {
                Log.e(TAG, "Error while getting sequence properties", e);
            } catch (GetScheduledObjectsException e) {
                Log.e(TAG, "Error while getting sequence properties", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }

        return result;
    }

    /**
     * Asks for automation properties with an empty id array and the flag set to true; each
     * returned entry is stored under the same identifier, so the last one returned is kept. A null
     * identifier skips the call.
     */
    private Map<BaseIdentifier, Map<String, String>> loadHouseStatus(BaseIdentifier houseStatusBaseIdentifier) {
        Map<BaseIdentifier, Map<String, String>> result = new HashMap<BaseIdentifier, Map<String, String>>();

        if (houseStatusBaseIdentifier != null) {
            try {
                AutomationProperties[] sequenceProperties = session.getAutomationServant().getAutomationsProperties(
                        new int[]{}, true);
                for (AutomationProperties sequenceProperty : sequenceProperties) {
                    result.put(houseStatusBaseIdentifier, sequenceProperty.Properties);
                }
            } catch (CommunicationException e) {
                Log.e(TAG, "Error while getting sequence properties", e);
            } catch (AutomationsPropertiesException e) {
                Log.e(TAG, "Error while getting sequence properties", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }

        return result;
    }

    /**
     * Resends only entries already cached; ids missing from statusCache produce nothing and
     * nothing is loaded.
     */
    @Override
    public void resendAutomationItemsStatus(List<BaseIdentifier> ids) {
        synchronized (statusCache) {
            for (Map.Entry<BaseIdentifier, Map<String, String>> item : statusCache.entrySet()) {
                if (ids.contains(item.getKey())) {
                    statusListener.statusChanged(item.getKey(), item.getValue(), getServerType(), true, null);
                }
            }
        }
    }

    /**
     * Positions come from indexOf, so the elements must be distinct, as the HashSet step in the
     * loaders ensures; e.g. [a, b] gives the array {a.objectIdentifier, b.objectIdentifier}.
     */
    private static String[] parseBaseIdentifierToStringArray(List<BaseIdentifier> ids) {
        String[] result = new String[ids.size()];

        for (BaseIdentifier id : ids) {
            result[ids.indexOf(id)] = id.objectIdentifier;
        }

        return result;
    }

    /**
     * Same as the string variant with each objectIdentifier parsed as an int; a non-numeric id
     * throws NumberFormatException.
     */
    private static int[] parseBaseIdentifierToIntArray(List<BaseIdentifier> ids) {
        int[] result = new int[ids.size()];

        for (BaseIdentifier id : ids) {
            result[ids.indexOf(id)] = Integer.parseInt(id.objectIdentifier);
        }

        return result;
    }

    /**
     * Occurrence updates and the three sequence or house status commands go to the automation
     * servant; every other command is sent as a device action.
     */
    @Override
    public CommandResponse sendCommand(Command command) {
        if (command.teCommand == CommandEnum.SEQUENCE_OCCURENCE_UPDATE) {
            return sendOccurenceUpdate(command);
        } else if (command.teCommand == CommandEnum.SEQUENCE_EXECUTESEQUENCEACTION
                || command.teCommand == CommandEnum.SEQUENCE_SETMODE
                || command.teCommand == CommandEnum.HOMESTATUS_SETVALUE) {
            return sendSequenceAction(command);
        }
        return sendDeviceAction(command);
    }

    @SuppressLint("UseSparseArrays")
    private CommandResponse sendSequenceAction(Command command) {
        // Only the first parameter is sent, as the local name of its status enum, under index 0.
        Map<Integer, String> params = new HashMap<Integer, String>();
        params.put(0, ((StatusEnum) command.params.get(0).commandParameterValue).getLocalName());
        // A null object id, as for the house status, is sent as automation id 0.
        AutomationAction action = new AutomationAction(
                command.baseIdentifier.objectIdentifier == null ? 0 : Integer.parseInt(command.baseIdentifier.objectIdentifier),
                command.teCommand.localCommandName,
                params);
        try {
            session.getAutomationServant().sendAction(action);
            // Success only means the call did not throw; no result is read back.
            return new CommandResponse(true);
        } catch (CommunicationException e) {
            Log.e(TAG, "Error while sending sequence command to local server", e);
        } catch (CommunicationActionException e) {
            Log.e(TAG, "Error while sending sequence command to local server", e);
        } catch (Exception e) {
            Log.w(TAG, "Unknown exception", e);
        }
        return new CommandResponse(false);
    }

    @SuppressLint("UseSparseArrays")
    private CommandResponse sendOccurenceUpdate(Command command) {
        // Only a parameter of type SEQUENCE_OCCURENCE leads to a server call; any other gives a
        // failed response.
        SequenceOccurence occurence = (SequenceOccurence) command.params.get(0).commandParameterValue;
        if (command.params.get(0).teCommandParameterType == CommandParameterType.teCommandParameterType_SEQUENCE_OCCURENCE) {
            Instance instance = new Instance();
            instance.PatternId = occurence.identifier;
            instance.OriginalDate = ISO8601Util.getDateISO8601(occurence.originalDate);
            instance.ScheduledDate = ISO8601Util.getDateISO8601(occurence.scheduledDate);
            // The state sent is the status's local name parsed as an integer.
            instance.State = Integer.parseInt(occurence.getStatus().localName);

            try {
                session.getAutomationServant().setScheduledInstanceState(instance);
                return new CommandResponse(true);
            } catch (CommunicationException e) {
                Log.e(TAG, "Error while updating sequence instance", e);
            } catch (CommunicationActionException e) {
                Log.e(TAG, "Error while updating sequence instance", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
        return new CommandResponse(false);
    }

    @SuppressLint("UseSparseArrays")
    private CommandResponse sendDeviceAction(Command command) {
        // Parameters are keyed by their position in command.params and turned into strings:
        // booleans into 1 or 0 with null kept as null, enums into their local name, numbers
        // through toString; other types are left out of the map.
        Map<Integer, String> commandParams = new HashMap<Integer, String>();
        for (CommandParam param : command.params) {
            int index = command.params.indexOf(param);

            switch (param.teCommandParameterType) {
                case teCommandParameterType_BOOL:
                    if (param.commandParameterValue != null) {
                        commandParams.put(index, (Boolean) param.commandParameterValue ? "1" : "0");
                    } else {
                        commandParams.put(index, null);
                    }
                    break;
                case teCommandParameterType_ENUM:
                    StatusEnum statusEnum = (StatusEnum) param.commandParameterValue;
                    commandParams.put(index, statusEnum.getLocalName());
                    break;
                case teCommandParameterType_INT:
                    commandParams.put(index, ((Integer) param.commandParameterValue).toString());
                    break;
                case teCommandParameterType_DOUBLE:
                    commandParams.put(index, ((Double) param.commandParameterValue).toString());
                    break;
                case teCommandParameterType_STRING:
                    commandParams.put(index, (String) param.commandParameterValue);
                    break;
                default:
                    break;
            }
        }

        DeviceAction action = null;

        // Before DeviceServant 3.0.1.0, a target mode on a group is sent to the grouped HVAC device.
        if (command.baseIdentifier.teItemType == ItemTypeEnum.GROUP) {
            if (command.teCommand == CommandEnum.THERMOSTAT_SETTARGETMODE) {
                if (VersionUtils.compare(session.getServantVersions().ServantVersions.get("DeviceServant"), "3.0.1.0") < 0) {
                    // A copy is redirected, so the caller's identifier keeps pointing at the group.
                    command.baseIdentifier = new BaseIdentifier(command.baseIdentifier.objectIdentifier, command.baseIdentifier.teItemType);
                    command.baseIdentifier.teItemType = ItemTypeEnum.HEATING_COOLING_THERMOSTAT;
                    command.baseIdentifier.objectIdentifier = "GroupedHVACDevice";
                }
            }
        }

        // Alarm group targets send parameter 0 as the group string and parameters 1 to 4 as
        // booleans keyed by their index; null values are left out, e.g. true, null, false, null
        // give {1: true, 3: false}.
        if (command.teCommand == CommandEnum.ALARMCONTROL_SETALARMGROUPTARGET) {
            Map<Integer, Boolean> states = new HashMap<Integer, Boolean>();
            for (int i = 1; i < 5; i++) {
                if (command.params.get(i).commandParameterValue != null) {
                    states.put(i, (Boolean) command.params.get(i).commandParameterValue);
                }
            }
            action = new SetAlarmGroupTargetDeviceAction(command.baseIdentifier.objectIdentifier, command.teCommand.localCommandName, commandParams, (String) command.params.get(0).commandParameterValue, states);
        } else if (command.teCommand == CommandEnum.SET_METADATA) {
            // Metadata commands replace all parameters with the metadata's local name at 0 and its
            // value at 1; with no metadata the converted parameters are sent as they are.
            if (command instanceof MetadataCommand) {
                MetadataCommand metadataCommand = (MetadataCommand) command;
                if (metadataCommand.metadata != null) {
                    commandParams.clear();
                    commandParams.put(0, metadataCommand.metadata.localName);
                    commandParams.put(1, metadataCommand.value);
                }
                action = new DeviceAction(command.baseIdentifier.objectIdentifier, command.teCommand.localCommandName, commandParams);
            }
        } else {
            action = new DeviceAction(command.baseIdentifier.objectIdentifier, command.teCommand.localCommandName, commandParams);
        }

        try {
            MethodResult result = session.getDeviceServant().sendAction(action);
            // The response is built from the identifier after any redirection above.
            return parseResult(command.baseIdentifier, result);
        } catch (CommunicationException e) {
            Log.e(TAG, "Error while sending command to local server", e);
        } catch (CommunicationActionException e) {
            Log.e(TAG, "Error while sending command to local server", e);
        } catch (Exception e) {
            Log.e(TAG, "Unknown exception", e);
        }

        return new CommandResponse(false);
    }

    @Override
    public ServerType getServerType() {
        // Tags every status this connector sends to listeners as coming from the local server.
        return ServerType.LOCAL_ICE;
    }

    /**
     * Every completed action is reported as success; check-code and change-code results are
     * wrapped in their typed responses so callers can read the validity or the change outcome.
     */
    private CommandResponse parseResult(BaseIdentifier deviceId,
            MethodResult result) {
        CommandResponse response = new CommandResponse(true);
        if (result instanceof CheckCodeMethodResult) {
            CheckCodeResult checkResult = new CheckCodeResult(true);
            checkResult.isValid = ((CheckCodeMethodResult) result).IsValid;
            response = checkResult;
        } else if (result instanceof ChangeCodeMethodResult) {
            ChangeCodeResult checkResult = new ChangeCodeResult(true);
            checkResult.result = ((ChangeCodeMethodResult) result).ChangeCodeResult;
            response = checkResult;
        }
        return response;
    }

    /**
     * Merges device property updates into statusCache for listened devices and sends the merged
     * map; unlisted devices are reported with a null status and the false flag. Nothing is sent or
     * cached while no status listener is set, and null entries are skipped.
     */
    private void dispatchDeviceStatus(DeviceProperties[] deviceProperties) {
        synchronized (statusCache) {
            if (statusListener != null) {
                for (DeviceProperties props : deviceProperties) {
                    if (props != null) {
                        BaseIdentifier id = new BaseIdentifier();
                        id.objectIdentifier = props.DeviceId;
                        id.teItemType = ItemTypeEnum.getByLocalId(props.DeviceType);
                        if (listenedDeviceIds.contains(id)) {
                            // Updates are merged into the existing map, so properties absent from
                            // this update keep their last value.
                            if (statusCache.get(id) == null) {
                                statusCache.put(id,
                                        new HashMap<String, String>());
                            }

                            // Copy all known properties
                            statusCache.get(id).putAll(props.Properties);
                            // Add extended electrical device data
                            if (props instanceof ElectricalEnergyProperties) {
                                // The current cached map is passed so tariff and history counts
                                // can only grow.
                                statusCache.get(id).putAll(
                                        extractElectricalEnergyProperties(
                                                (ElectricalEnergyProperties) props,
                                                statusCache.get(id)));
                            }

                            // The listener gets the whole cached map, not just this update, along
                            // with the update's metadata.
                            statusListener.statusChanged(id,
                                    statusCache.get(id), getServerType(), true,
                                    props.Metadata);
                        } else {
                            statusListener.statusChanged(id, null,
                                    getServerType(), false, props.Metadata);
                        }
                    }
                }
            }
        }
    }

    /**
     * Flattens tariff and energy history arrays into indexed keys; counts are written only when
     * larger than the cached ones, e.g. a cached TariffNumber of 3 and an update with 2 tariffs
     * rewrites EnergyTariff0 and EnergyTariff1 but keeps TariffNumber 3 and the index 2 values
     * already in the cache.
     */
    private Map<String, String> extractElectricalEnergyProperties(
            ElectricalEnergyProperties props, Map<String, String> currentStatus) {
        Map<String, String> result = new HashMap<String, String>();
        if (props.TariffEnergyList != null) {
            for (int i = 0; i < props.TariffEnergyList.length; i++) {
                ElectricalDeviceTariff tariff = props.TariffEnergyList[i];
                result.put("EnergyTariff" + i, Double.toString(tariff.Energy));
                result.put("DomoveaTariffId" + i,
                        Integer.toString(tariff.DomoveaTariffId));
                result.put("TariffId" + i, Integer.toString(tariff.TariffId));
                result.put("IsDomoveaTariff" + i,
                        Boolean.toString(tariff.IsDomoveaTariff));
            }

            // Only raise the known tariff count, never lower it
            if (currentStatus == null
                    || !currentStatus.containsKey("TariffNumber")
                    || currentStatus.get("TariffNumber") == null
                    || Integer.parseInt(currentStatus.get("TariffNumber")) < props.TariffEnergyList.length) {
                result.put("TariffNumber",
                        Integer.toString(props.TariffEnergyList.length));
            }

        }
        if (props.EnergyHistories != null) {
            for (int i = 0; i < props.EnergyHistories.length; i++) {
                EnergyHistoryData data = props.EnergyHistories[i];
                result.put("Cost" + i, Double.toString(data.Cost));
                result.put("Energy" + i, Double.toString(data.Energy));
                result.put("Date" + i, data.Date);
            }

            // Only raise the known history count, never lower it
            if (currentStatus == null
                    || !currentStatus.containsKey("HistoryNumber")
                    || currentStatus.get("HistoryNumber") == null
                    || Integer.parseInt(currentStatus.get("HistoryNumber")) < props.EnergyHistories.length) {
                result.put("HistoryNumber",
                        Integer.toString(props.EnergyHistories.length));
            }
        }
        return result;
    }

    /**
     * Returns direct children with the given name, in document order; each matching node is cast
     * to Element.
     */
    private List<Element> getChildrenByName(Element parent, String tagName) {
        NodeList list = parent.getChildNodes();
        List<Element> resultList = new ArrayList<Element>();
        for (int i = 0; i < list.getLength(); i++) {
            if (list.item(i).getNodeName().equals(tagName)) {
                resultList.add((Element) list.item(i));
            }
        }
        return resultList;
    }

    /**
     * Looks up the icon resource by GUID and decodes the first match into a Bitmap; a null session
     * or id, no match, or any failure gives null.
     */
    @Override
    public Bitmap getIcon(String iconId) {
        Bitmap icon = null;
        if (session != null && iconId != null) {
            String iconGuid;
            // The extension after the last dot is dropped, e.g. abc.png is searched as abc, and an
            // id without a dot is used whole.
            int index = iconId.lastIndexOf(".");
            if (index != -1) {
                iconGuid = iconId.substring(0, index);
            } else {
                iconGuid = iconId;
            }
            Criteria iconIdCriteria = new Criteria("ResourceGuid", iconGuid);
            GetResourceInfoRequest infoRequest = new GetResourceInfoRequest(
                    new Criteria[] { iconIdCriteria }, 1);
            try {
                ResourceTransferServantProxy transfertServant = session
                        .getResourceTransferServant();
                AResourceInfo[] infoResults = transfertServant
                        .getResourceInfoList(new GetResourceInfoRequest[] { infoRequest });
                // Only the first matching resource is downloaded.
                if (infoResults.length > 0) {
                    ResourceData data = transfertServant
                            .getResource(infoResults[0]);
                    // Decodes TotalSize bytes from the start of Data; BitmapFactory returns null
                    // if they are not an image.
                    icon = BitmapFactory.decodeByteArray(data.Data, 0,
                            data.TotalSize);
                }
            } catch (CommunicationException e) {
                Log.w(TAG, "Error during icon retrieving", e);
            } catch (GetResourceInfoListException e) {
                Log.w(TAG, "Error during icon retrieving", e);
            } catch (CommunicationActionException e) {
                Log.w(TAG, "Error during icon retrieving", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
        return icon;
    }

    @Override
    public void removeArchive(String houseId, Archive archive) {
        // Deletes the server resource described by the archive's resourceInfo; errors are only
        // logged and the archive cache is not touched here.
        if (session != null && archive != null) {
            AResourceInfo info = archive.resourceInfo;
            ResourceTransferServantProxy transfertServant = session
                    .getResourceTransferServant();
            try {
                transfertServant.deleteResource(info);
            } catch (CommunicationException e) {
                Log.w(TAG, "Error during archive deleting", e);
            } catch (CommunicationActionException e) {
                Log.w(TAG, "Error during archive deleting", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
    }

    /**
     * Fetches the raw bytes of the first resource matching the archive id, or null when there is
     * none or the call fails.
     */
    @Override
    public byte[] getArchiveImage(String houseId, String archiveId) {
        byte[] image = null;
        if (session != null && archiveId != null) {
            Criteria iconIdCriteria = new Criteria("ArchiveId", archiveId);
            GetResourceInfoRequest infoRequest = new GetResourceInfoRequest(
                    new Criteria[] { iconIdCriteria }, 0);
            try {
                ResourceTransferServantProxy transfertServant = session
                        .getResourceTransferServant();
                AResourceInfo[] infoResults = transfertServant
                        .getResourceInfoList(new GetResourceInfoRequest[] { infoRequest });
                if (infoResults.length > 0) {
                    ResourceData data = transfertServant
                            .getResource(infoResults[0]);
                    image = data.Data;
                }
            } catch (CommunicationException e) {
                Log.w(TAG, "Error during icon retrieving", e);
            } catch (GetResourceInfoListException e) {
                Log.w(TAG, "Error during icon retrieving", e);
            } catch (CommunicationActionException e) {
                Log.w(TAG, "Error during icon retrieving", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
        return image;
    }

    /**
     * Lists the camera's archives; with a start date only archives strictly after the start and
     * strictly before the end are kept, so endDateTicks must then be set too.
     */
    @Override
    public List<Archive> getArchives(String houseId, BaseIdentifier cameraId,
            Calendar startDateTicks, Calendar endDateTicks) {
        List<Archive> archiveList = new ArrayList<Archive>();
        if (session != null) {
            List<Criteria> criteriaList = new ArrayList<Criteria>();
            // Archives are filtered by camera URN on the server and by date here.
            criteriaList.add(new Criteria("CameraUrn", cameraId.objectIdentifier));
            GetResourceInfoRequest infoRequest = new GetResourceInfoRequest(
                    criteriaList.toArray(new Criteria[0]), 0);
            try {
                ResourceTransferServantProxy transfertServant = session
                        .getResourceTransferServant();
                AResourceInfo[] infoResults = transfertServant
                        .getResourceInfoList(new GetResourceInfoRequest[] { infoRequest });
                for (AResourceInfo info : infoResults) {
                    // Each result is cast to CameraArchiveInfo; a resource of another kind throws
                    // and ends the listing with the archives gathered so far.
                    CameraArchiveInfo archInfo = (CameraArchiveInfo) info;
                    Archive archive = new Archive();
                    try {
                        archive.archiveDate = ISO8601Util.parseDateISO8601(
                                archInfo.CreationDate).getTime();
                        archive.archiveId = archInfo.Id;
                        archive.cameraURN = archInfo.CameraURN;
                        archive.notificationId = archInfo.NotificationId;
                        archive.resourceInfo = info;
                        if (startDateTicks != null) {
                            if (archive.archiveDate.after(startDateTicks
                                    .getTime())
                                    && archive.archiveDate.before(endDateTicks
                                            .getTime())) {
                                archiveList.add(archive);
                            }
                        } else {
                            archiveList.add(archive);
                        }
                    } catch (ISOParseException e) {
                        // Archives with an unparsable date are skipped
                    }
                }
            } catch (CommunicationException e) {
                Log.e(TAG, "Error during archive list retrieving", e);
            } catch (GetResourceInfoListException e) {
                Log.e(TAG, "Error during archive list retrieving", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
        return archiveList;
    }

    /**
     * Returns the first camera archive whose NotificationId equals the given one, or null when
     * none matches or the lookup fails.
     */
    @Override
    public Archive getArchive(String houseId, BaseIdentifier cameraId,
            String notificationId) {
        if (session != null) {
            List<Criteria> criteriaList = new ArrayList<Criteria>();
            criteriaList.add(new Criteria("CameraUrn", cameraId.objectIdentifier));
            GetResourceInfoRequest infoRequest = new GetResourceInfoRequest(
                    criteriaList.toArray(new Criteria[0]), 0);
            try {
                ResourceTransferServantProxy transfertServant = session
                        .getResourceTransferServant();
                AResourceInfo[] infoResults = transfertServant
                        .getResourceInfoList(new GetResourceInfoRequest[] { infoRequest });
                for (AResourceInfo info : infoResults) {
                    CameraArchiveInfo archInfo = (CameraArchiveInfo) info;
                    if (archInfo.NotificationId.equals(notificationId)) {
                        Archive archive = new Archive();
                        try {
                            archive.archiveDate = ISO8601Util
                                    .parseDateISO8601(archInfo.CreationDate)
                                    .getTime();
                            archive.archiveId = archInfo.Id;
                            archive.cameraURN = archInfo.CameraURN;
                            archive.notificationId = archInfo.NotificationId;
                            archive.resourceInfo = info;
                            return archive;
                        } catch (ISOParseException e) {
                            return archive;
                        }
                    }
                }
            } catch (CommunicationException e) {
                Log.e(TAG, "Error during archive list retrieving", e);
            } catch (GetResourceInfoListException e) {
                Log.e(TAG, "Error during archive list retrieving", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
        return null;
    }

    /**
     * Loads every resource, with no criteria, as archives for the parent's cache; the result stays
     * an empty immutable list unless the server answers.
     */
    @Override
    protected List<Archive> loadAllArchives(String houseId) {
        List<Archive> result = Collections.emptyList();
        if (session != null) {
            GetResourceInfoRequest infoRequest = new GetResourceInfoRequest(
                    new Criteria[0], 0);
            try {
                ResourceTransferServantProxy transfertServant = session
                        .getResourceTransferServant();
                AResourceInfo[] infoResults = transfertServant
                        .getResourceInfoList(new GetResourceInfoRequest[] { infoRequest });
                result = new ArrayList<Archive>();
                for (AResourceInfo info : infoResults) {
                    CameraArchiveInfo archInfo = (CameraArchiveInfo) info;
                    Archive archive = new Archive();
                    try {
                        archive.archiveDate = ISO8601Util.parseDateISO8601(
                                archInfo.CreationDate).getTime();
                        archive.archiveId = archInfo.Id;
                        archive.cameraURN = archInfo.CameraURN;
                        archive.notificationId = archInfo.NotificationId;
                        archive.resourceInfo = info;
                        result.add(archive);
                    } catch (ISOParseException e) {
                        // Archives with an unparsable date are skipped
                    }
                }
            } catch (CommunicationException e) {
                Log.e(TAG, "Error during archive list retrieving", e);
            } catch (GetResourceInfoListException e) {
                Log.e(TAG, "Error during archive list retrieving", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
        return result;
    }

    @Override
	public byte[] getSnapshot(BaseIdentifier id) {
		throw new IllegalAccessError();
	}

    /**
     * Fetches pending sequence notifications and converts them; unknown types are dropped, and a
     * date parse error stops the loop, keeping the notifications converted before it.
     */
    @Override
    public List<Notification> getNotifications() {
        List<Notification> notificationsList = new ArrayList<Notification>();
        if (session != null) {
            ExtendedNotificationData[] notificationsData;
            try {
                notificationsData = session.getAutomationServant()
                        .getSequenceNotifications();
                for (ExtendedNotificationData data : notificationsData) {
                    Notification notif = parseNotification(data);
                    if (notif != null) {
                        notificationsList.add(notif);
                    }

                }
            } catch (CommunicationException e) {
                Log.w(TAG, "Error during notification list retrieving", e);
            } catch (GetSequenceNotificationsException e) {
                Log.w(TAG, "Error during notification list retrieving", e);
            } catch (ISOParseException e) {
                Log.w(TAG, "Error during notification list retrieving", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
        return notificationsList;
    }

    /**
     * Converts one server notification and returns null when its type id is unknown. A non-empty
     * Destination other than 0 sets lapsedDate: all but its last 7 characters are parsed as
     * seconds added to the notification date, e.g. a ten-character Destination starting with 300
     * gives a lapsed date 300 seconds after date.
     */
    private static Notification parseNotification(
            ExtendedNotificationData data) throws ISOParseException {
        Notification notif = new Notification();
        notif.notificationType = NotificationTypeEnum
                .getById(data.NotificationType);
        if (notif.notificationType == null) {
            notif = null;
        } else {
            notif.cameraUrn = data.CameraID;
            notif.date = ISO8601Util.parseDateISO8601(data.Date).getTime();
            notif.message = data.Message;
            for (int buttonId : data.NotificationButtons) {
                notif.notificationButtons.add(NotificationButtonEnum
                        .getById(buttonId));
            }
            notif.notificationId = data.NotificationId;
            notif.notificationSeverity = NotificationSeverityEnum
                    .getById(data.NotificationSeverity);
            notif.title = data.Title;
            if (data.Destination.length() > 0
                    && !data.Destination.equals("0")) {
                int validTime = Integer.parseInt(data.Destination.substring(0,
                        data.Destination.length() - 7));
                Calendar cal = Calendar.getInstance();
                cal.setTime(notif.date);
                cal.add(Calendar.SECOND, validTime);
                notif.lapsedDate = cal.getTime();
            }
        }
        return notif;
    }

    /**
     * Sends the clicked button's id as the response to one notification; failures are only logged.
     */
    @Override
    public void sendNotificationResponse(String notificationId,
            NotificationButtonEnum clickedButton) {
        if (session != null) {
            ExtendedNotificationResponse response = new ExtendedNotificationResponse();
            response.NotificationId = notificationId;
            response.ResponseButton = clickedButton.id;
            try {
                session.getAutomationServant()
                        .sendExtendedNotificationsResponse(
                                new ExtendedNotificationResponse[] { response });
            } catch (CommunicationException e) {
                Log.w(TAG, "Error during notification response", e);
            } catch (CommunicationActionException e) {
                Log.w(TAG, "Error during notification response", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
    }

    /**
     * Adds the given exceptions and deletes the listed ids in one servant call, after copying the
     * id list into an int array.
     */
    @Override
    public void sendProgramExceptionRequests(
            List<com.welvera.android.domovea.tablet.services.timeprogram.model.ProgramException> programExceptionActions,
            List<Integer> exceptionsIdsToDelete) {
        if (session != null) {
            
            ProgramException[] programExceptions = ModelParser.formatProgramExceptionList(programExceptionActions);
            int[] toBeDeleted = new int[exceptionsIdsToDelete.size()];
            for (int i=0; i< exceptionsIdsToDelete.size(); i++){
                toBeDeleted[i] = exceptionsIdsToDelete.get(i);
            }
            
            try {
                session.getTimeProgramServant().addAndRemoveExceptions(programExceptions, toBeDeleted);
            } catch (CommunicationException e) {
                Log.w(TAG, "Error during notification response", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
    }

    /**
     * Returns null with no session, no time program servant, or on failure. One request object is
     * reused with its Type changed for each of the six target types, with empty criteria, and the
     * results are concatenated in that order.
     */
    @Override
    public List<TimeProgramItem> getTimeProgramItems() {
        if (session != null) {
            if (!session.getServantVersions().ServantVersions.containsKey("TimeProgramServant")) {
                return null;
            }

            GetTimeProgramItems request;
            try {
                request = new GetTimeProgramItems();
                request.Criterias = new Criteria[0];

                List<TimeProgramItem> list = new ArrayList<TimeProgramItem>();
                for (TargetTypeEnum reqType : new TargetTypeEnum[] {TargetTypeEnum.TIME_PROGRAM, TargetTypeEnum.STEP, TargetTypeEnum.WEEK_MODEL, TargetTypeEnum.PROGRAM_EXCEPTION, TargetTypeEnum.PROGRAM_CALENDAR, TargetTypeEnum.HOUSE_STATUS }) {
                    request.Type = reqType.id;
                    GetTimeProgramItems[] sendingRequests = new GetTimeProgramItems[] { request};
                    list.addAll(ModelParser.parseTimeProgramItems(session.getTimeProgramServant().getTimeProgramItems(sendingRequests)));
                }
                    
                return list;
            } catch (CommunicationException e) {
                Log.w(TAG, "Error during notification response", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
        return null;
    }

    /**
     * Fetches the first resource matching the preset id, or null with no session, no id, no match
     * or on failure.
     */
    @Override
    public byte[] getPresetImage(String houseId, Integer presetId) {
        byte[] image = null;
        if (session != null) {
            if (presetId != null) {
                Criteria iconIdCriteria = new Criteria("PresetId", presetId.toString());
                GetResourceInfoRequest infoRequest = new GetResourceInfoRequest(new Criteria[] { iconIdCriteria },
                        3);
                try {
                    ResourceTransferServantProxy transfertServant = session.getResourceTransferServant();
                    AResourceInfo[] infoResults = transfertServant.getResourceInfoList(new GetResourceInfoRequest[] { infoRequest });
                    if (infoResults.length > 0) {
                        ResourceData data = transfertServant.getResource(infoResults[0]);
                        image = data.Data;
                    }
                } catch (CommunicationException e) {
                    Log.w(TAG, "Error during icon retrieving", e);
                } catch (GetResourceInfoListException e) {
                    Log.w(TAG, "Error during icon retrieving", e);
                } catch (CommunicationActionException e) {
                    Log.w(TAG, "Error during icon retrieving", e);
                } catch (Exception e) {
                    Log.w(TAG, "Unknown exception", e);
                }
            }
        }
        return image;
    }
    
    /**
     * Groups enabled measure properties by device URN; without a history servant, or when the call
     * fails, the map is empty.
     */
    @Override
    public Map<String, List<DeviceProperty>> getDevicesWithMeasureURNList() {
        Map<String, List<DeviceProperty>> result;
        if (!session.getServantVersions().ServantVersions.containsKey("HistoryServant")) {
            result = new HashMap<String, List<DeviceProperty>>();
        } else {
            result = new HashMap<String, List<DeviceProperty>>();
            try {
                DeviceProperty[] properties = session.getHistoryServant().getAllDeviceProperties(false);
                for (DeviceProperty property : properties) {
                    if (property.IsMeasureEnabled) {
                        if (!result.containsKey(property.DeviceUrn)) {
                            result.put(property.DeviceUrn, new ArrayList<DeviceProperty>());
                        }
                        result.get(property.DeviceUrn).add(property);
                    }
                }
            } catch (CommunicationException e) {
                Log.e(TAG, "Error while getting device properties list", e);
            } catch (GetHistoryItemsException e) {
                Log.e(TAG, "Error while getting device properties list", e);
            }
        }
        return result;
    }

    /**
     * Parses one history's measure data, then stamps each entry with the header's type; a failure
     * returns null.
     */
    @Override
    public List<MeasureHistory> getMeasureHistory(MeasureHistoryHeader header) {
        List<MeasureHistory> result = null;
        try {
            String resultXML = session.getHistoryServant().getMeasureHistoryData(header.id);
            // The parser receives the current house id from ServicesContext along with the history
            // id and device URN.
            result = MeasureXMLParser.parse(resultXML, ServicesContext.getInstance().currentHouse.id,
                    header.id, header.deviceUrn);
        } catch (GetHistoryItemDataException e) {
            Log.e(TAG, "Error getting measure history", e);
        } catch (CommunicationException e) {
            Log.e(TAG, "Error getting measure history", e);
        } catch (XmlPullParserException e) {
            Log.e(TAG, "Error getting measure history", e);
        } catch (IOException e) {
            Log.e(TAG, "Error getting measure history", e);
        }
        
        if (result != null) {
            for(MeasureHistory history:result) {
                history.type = header.type;
            }
        }
        
        return result;
    }

    /**
     * Builds one header per measure history of each device property, ordered by Id so each header
     * ends where the next begins; a property without any usable history still gets a single
     * header. Without a history servant the list is empty.
     */
    @Override
    public List<MeasureHistoryHeader> getMeasureHistoryHeaders() {
        List<MeasureHistoryHeader> result;
        if (!session.getServantVersions().ServantVersions.containsKey("HistoryServant")) {
            result = Collections.emptyList();
        } else {
            result = new ArrayList<MeasureHistoryHeader>();
            HistoryServantProxy historyServant = session.getHistoryServant();
            try {
                DeviceProperty[] properties = historyServant.getAllDeviceProperties(false);
                SparseArray<List<Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory>> measureMap = new SparseArray<List<Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory>>();
                Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory[] measureHistories = historyServant
                        .getAllMeasureHistories();

                for (Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory measure : measureHistories) {
                    if (measureMap.get(measure.DevicePropertyId) == null) {
                        measureMap.put(measure.DevicePropertyId,
                                new ArrayList<Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory>());
                    }
                    measureMap.get(measure.DevicePropertyId).add(measure);
                }

                for (DeviceProperty property : properties) {
                    List<MeasureHistoryHeader> tempResult = new ArrayList<MeasureHistoryHeader>();
                    if (measureMap.get(property.Id) != null) {
                        List<Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory> tempList = measureMap
                                .get(property.Id);
                        Collections.sort(tempList,
                                new Comparator<Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory>() {

                                    @Override
                                    public int compare(
                                            Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory lhs,
                                            Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory rhs) {
                                        // Ascending Id order; e.g. Ids 9, 2 and 5 sort to 2, 5, 9,
                                        // and header 2 ends at the start date of header 5.
                                        return lhs.Id - rhs.Id;
                                    }
                                });
                        for (Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory measure : tempList) {
                            try {
                                MeasureHistoryHeader header = new MeasureHistoryHeader(measure, property);
                                if (!tempResult.isEmpty()) {
                                    MeasureHistoryHeader previousHeader = tempResult.get(tempResult.size() - 1);
                                    previousHeader.setEndDate(header.startDate);
                                }
                                tempResult.add(header);
                            } catch (ISOParseException e) {
                                Log.e(TAG, "Measure history ignored", e);
                            }
                        }
                    }
                    if(tempResult.size()==0) {
                        tempResult.add(new MeasureHistoryHeader(property));
                    }
                    result.addAll(tempResult);

                }
            } catch (CommunicationException e) {
                Log.e(TAG, "Error getting measure history", e);
            } catch (GetHistoryItemsException e) {
                Log.e(TAG, "Error getting measure history", e);
            }
        }
        return result;
    }

    @Override
    public MeasureConfiguration getMeasureConfiguration(int propId) {
        // A new, empty configuration is returned when the server sends nothing or an error occurs.
        MeasureConfiguration result = new MeasureConfiguration();
        HistoryServantProxy historyServant = session.getHistoryServant();
        try {
            String property = historyServant.getDevicePropertyMeasureReferenceModes(propId);
            if (property != null && property.length() > 0) {
                result = MeasureConfigurationXMLParser.parse(property.getBytes(), propId);
            }
        } catch (CommunicationException e) {
            Log.e(TAG, "Error getting measure history", e);
        } catch (XmlPullParserException e) {
            Log.e(TAG, "Error parsing measure configuration", e);
        } catch (ParseException e) {
            Log.e(TAG, "Error parsing measure configuration", e);
        } catch (IOException e) {
            Log.e(TAG, "Error parsing measure configuration", e);
        } catch (NumberFormatException e) {
            Log.e(TAG, "Error parsing measure configuration", e);
        } catch (GetHistoryItemDataException e) {
            Log.e(TAG, "Error parsing measure configuration", e);
        }
        return result;
    }

    /**
     * Serializes the configuration to XML and stores it under configuration.id; errors are only
     * logged.
     */
    @Override
    public void setMeasureConfiguration(MeasureConfiguration configuration) {
        HistoryServantProxy historyServant = session.getHistoryServant();
        try {
            String xml = MeasureConfigurationXMLParser.parse(configuration);
            Log.d(TAG, xml);
            historyServant.setDevicePropertyMeasureReferenceModes(configuration.id, xml);
        } catch (CommunicationException e) {
            Log.e(TAG, "Error saving measure configuration", e);
        } catch (CommunicationActionException e) {
            Log.e(TAG, "Error saving measure configuration", e);
        }
    }

    /**
     * Loads up to loadingPoolSize instances and keeps, in server order, those of auto sequences
     * that are not skipped and have a real original date, stopping at numberOfOccurence.
     * loadedOccurences counts every loaded instance so the caller can tell whether the pool was
     * full. Null without a session.
     */
    private NextOccurenceResult getNextSequenceOccurence(int numberOfOccurence, int loadingPoolSize) {
        NextOccurenceResult result = new NextOccurenceResult();
        if (session == null) {
            result = null;
        } else {

            try {

                Instance[] instances = session.getAutomationServant().getSequenceInstances(loadingPoolSize);

                result.loadedOccurences = instances.length;

                for (Instance instance : instances) {
                    SequenceOccurence occurence = new SequenceOccurence();

                    occurence.setStatus(SequenceOccurenceStatusEnum.getByLocalId(Integer.toString(instance.State)));
                    occurence.identifier = instance.PatternId;

                    // An instance whose pattern id maps to no sequence gives null, which
                    // autoSequences never holds, so it is dropped.
                    if (occurence.skipped || !autoSequences.contains(occurenceBySequence.get(occurence.identifier)))
                        continue;

                    // Instances whose original date is the placeholder date string are left out; a
                    // scheduled date that is null or the placeholder falls back to the original
                    // date.
                    if (!instance.OriginalDate.contains("9999-12-31T23:59:59")) {
                        occurence.originalDate = ISO8601Util.parseDateISO8601(instance.OriginalDate);
                        if (instance.ScheduledDate == null || instance.ScheduledDate.contains("9999-12-31T23:59:59")) {
                            occurence.scheduledDate = occurence.originalDate;
                        } else {
                            occurence.scheduledDate = ISO8601Util.parseDateISO8601(instance.ScheduledDate);
                        }
                        result.occurences.add(occurence);

                        if (result.occurences.size() == numberOfOccurence) {
                            break;
                        }
                    }
                }
            } catch (SerializationException e) {
                Log.e(TAG, "Error getting next occurences", e);
            } catch (CommunicationException e) {
                Log.e(TAG, "Error getting next occurences", e);
            } catch (GetScheduledObjectsException e) {
                Log.e(TAG, "Error getting next occurences", e);
            } catch (ISOParseException e) {
                Log.e(TAG, "Error getting next occurences", e);
            }
        }
        return result;
    }

    @Override
    public BaseIdentifier getSequenceIdForOccurence(SequenceOccurence occurence) {
        // Reads the pattern-to-sequence map built at connect; an unknown pattern id gives null.
        return occurenceBySequence.get(occurence.identifier);
    }

    /**
     * Starts with 100 instances; if fewer than requested were kept although all 100 were loaded,
     * reloads with 100000. E.g. asking for 5 when only 3 of the first 100 belong to auto sequences
     * triggers the larger load; the result is then sorted by scheduled date, earliest first.
     */
    @Override
    public List<SequenceOccurence> getNextSequenceOccurence(int numberOfOccurence, List<BaseIdentifier> sequenceIdList) {
        NextOccurenceResult result = getNextSequenceOccurence(numberOfOccurence, 100);
        if (result == null) {
            return new ArrayList<SequenceOccurence>();
        }

        if (result.occurences.size() < numberOfOccurence && result.loadedOccurences >= 100) {
            // We're probably missing some event, we need to reload with bigger list
            result = getNextSequenceOccurence(numberOfOccurence, 100000);
        }

        Collections.sort(result.occurences, new Comparator<SequenceOccurence>() {

            @Override
            public int compare(SequenceOccurence lhs, SequenceOccurence rhs) {
                return lhs.scheduledDate.compareTo(rhs.scheduledDate);
            }
        });

        return result.occurences;
    }

    /**
     * Empty list unless a session exists and the profile servant was found at connect; mapProfile
     * makes one more server call per profile.
     */
    @Override
    public List<com.welvera.android.domovea.tablet.bo.Profile> getProfiles() {
        List<com.welvera.android.domovea.tablet.bo.Profile> result = new ArrayList<com.welvera.android.domovea.tablet.bo.Profile>();

        if (session != null && profileEnabled) {
            ProfileServantProxy profileServant = session.getProfileServant();
            try {

                Profile[] profileArray = profileServant.getAllProfiles();

                for (Profile profileLib : profileArray) {
                    com.welvera.android.domovea.tablet.bo.Profile profile = mapProfile(profileLib);

                    result.add(profile);
                }

            } catch (CommunicationException e) {
                Log.e(TAG, "Error loading profiles", e);
            } catch (GetProfileItemsException e) {
                Log.e(TAG, "Error loading profiles", e);
            }
        }
        return result;
    }

    /**
     * Copies known properties keyed by the ordinal of their ProfilePropertyEnum, logging unknown
     * names, then overlays values from the first type 4 extension that parses, so extension values
     * win over base properties with the same key.
     */
    private com.welvera.android.domovea.tablet.bo.Profile mapProfile(Profile profileLib) {
        com.welvera.android.domovea.tablet.bo.Profile profile = new com.welvera.android.domovea.tablet.bo.Profile();

        profile.id = profileLib.Id;

        for (Map.Entry<String, String> entry : profileLib.Properties.entrySet()) {
            ProfilePropertyEnum propEnum = ProfilePropertyEnum.getByName(entry.getKey());
            if (propEnum != null) {
                profile.properties.put(propEnum.ordinal(), entry.getValue());
            } else {
                Log.e(TAG, entry.getKey());
            }
        }

        try {
            ProfileExtension[] extensions = session.getProfileServant().getProfileExtensionsByProfileId(
                    profileLib.Id);

            for (ProfileExtension extension : extensions) {
                // Type 4 holds the custom order configuration
                if (extension.Type == 4) {
                    final String data = extension.Configuration;
                    XmlPullParser parser = Xml.newPullParser();
                    try {
                        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                        parser.setInput(new ByteArrayInputStream(data.getBytes()), "UTF-8");
                        // Two nextTag calls move from the document start past the root to its
                        // first child; the loop reads each add element's key and value, then steps
                        // over its end tag to the next sibling, stopping at the first element not
                        // named add.
                        parser.nextTag();
                        parser.nextTag();

                        while (parser.getName().equals("add")) {
                            String key = parser.getAttributeValue(null, "key");
                            ProfilePropertyEnum prop = ProfilePropertyEnum.getByName(key);
                            if (prop != null) {
                                profile.properties.put(prop.ordinal(),
                                        parser.getAttributeValue(null, "value"));
                            }
                            parser.nextTag();
                            parser.nextTag();
                        }
                        // Stops after the first extension parsed without error; a parse error
                        // moves on to the next extension.
                        break;
                    } catch (XmlPullParserException e) {
                        Log.e(TAG, "Error parsing custom order", e);
                    } catch (IOException e) {
                        Log.e(TAG, "Error parsing custom order", e);
                    }
                }
            }

        } catch (CommunicationException e) {
            Log.e(TAG, "Error loading profiles", e);
        } catch (GetProfileItemsException e) {
            Log.e(TAG, "Error loading profiles", e);
        } catch (SerializationException e) {
            Log.e(TAG, "Error loading profiles", e);
        }
        return profile;
    }

    /**
     * Queries a single profile by Id; no match gives null, as do a missing session and disabled
     * profiles.
     */
    @Override
    public com.welvera.android.domovea.tablet.bo.Profile getProfile(int id) {
        com.welvera.android.domovea.tablet.bo.Profile profile = null;
        if (session != null && profileEnabled) {
            session.getProfileServant();

            try {
                final Criteria[] criteria = { new Criteria("Id", Integer.toString(id)), };
                GetProfileItemsRequest request = new GetProfileItemsRequest(new GetProfileItem[] { new GetProfileItem(
                        criteria, true, ProfileItemType.Profile.getValue()), });

                ProfileItem[] profileItems = session.getProfileServant().getProfileItems(request);

                if (profileItems.length == 0) {
                    profile = null;
                } else {
                    Profile profileLib = (Profile) profileItems[0];

                    profile = mapProfile(profileLib);
                }

            } catch (GetProfileItemsException e) {
                Log.e(TAG, "Error loading profiles", e);
            } catch (CommunicationException e) {
                Log.e(TAG, "Error loading profiles", e);
            }
        }
        return profile;
    }

    /**
     * Converts the server's ephemeris into parsed calendars; a parse error returns the object with
     * the fields set before it, and a call failure returns null.
     */
    @Override
    public EphemerideInfoData getEphemeridInfoData() {
        EphemerideInfoData ephemerideInfoData = null;
        if (session != null) {
            ServerServantProxy serverServant = session.getServerServant();

            try {
                Welvera.Open.Common.CommunicationLayer.ContractsV2.EphemerideInfoData ephV2Data = serverServant.getEphemerideInfo();

                ephemerideInfoData = new EphemerideInfoData();

                try {
                    ephemerideInfoData.date = ISO8601Util.parseDateISO8601(ephV2Data.Date);
                    ephemerideInfoData.midnightTime = ISO8601Util.parseDateISO8601(ephV2Data.MidnightTime);
                    ephemerideInfoData.noonTime = ISO8601Util.parseDateISO8601(ephV2Data.NoonTime);
                    ephemerideInfoData.sunriseTime = ISO8601Util.parseDateISO8601(ephV2Data.SunriseTime);
                    ephemerideInfoData.sunsetTime = ISO8601Util.parseDateISO8601(ephV2Data.SunsetTime);
                } catch (ISOParseException e) {
                    Log.e(TAG, "Error while parsing ephemeride info", e);
                }
            } catch (CommunicationException e) {
                Log.e(TAG, "Error loading ephemeride info", e);
            } catch (CommunicationActionException e) {
                Log.e(TAG, "Error loading ephemeride info", e);
            }
        }
        return ephemerideInfoData;
    }

    /**
     * Null for a null date or the placeholder date string, otherwise the parsed calendar.
     */
    private Calendar extractDate(final String date) throws ISOParseException {
        return date != null && !date.contains("9999-12-31T23:59:59") ? ISO8601Util.parseDateISO8601(date)
                : null;
    }

	// Operation codes: 0 = created, 1 = deleted, 2 = updated
	private void handleOnHistoryItemsChanged(HistoryItemOperation[] itemOperations) {

		// Nothing is processed unless both the connection and history listeners are set. A
		// property creation or deletion, or an update that counts as a change, fires one
		// configuration change and returns, so the remaining operations of the batch are not
		// looked at.
		if (connectionListener != null && historyListener != null) {
			for (HistoryItemOperation operation : itemOperations) {
				if (operation.Item instanceof DeviceProperty) {
					if (operation.Operation == 0 || operation.Operation == 1) {
						connectionListener.fireConfigurationChanged(null);
						return;
					} else if (operation.Operation == 2) {
						boolean propChanged = false;
						DeviceProperty property = (DeviceProperty) operation.Item;
						// A missing cached entry counts as a change, and for a V2 update the cached
						// entry must be V2. Only the measure flag, subscription, usage and
						// energy-gathering fields count as a change.
						DeviceProperty oldProperty = (DeviceProperty) devicePropertyCache.get(property.Id);
						// The cache is updated before comparing, so the next update is compared
						// with this one.
						devicePropertyCache.put(property.Id, property);
						if (oldProperty == null) {
							propChanged = true;
						} else if (oldProperty.IsMeasureEnabled != property.IsMeasureEnabled) {
							propChanged = true;
						} else if (oldProperty.SubscriptionId != property.SubscriptionId) {
							propChanged = true;
						} else if (property instanceof DevicePropertyV2) {
							DevicePropertyV2 propertyV2 = (DevicePropertyV2) property;
							DevicePropertyV2 oldPropertyV2 = (DevicePropertyV2) oldProperty;
							if (oldPropertyV2.UsageId != propertyV2.UsageId) {
								propChanged = true;
							} else if (oldPropertyV2.EnergyGatheringId != propertyV2.EnergyGatheringId) {
								propChanged = true;
							}

						}
						if (propChanged) {
							connectionListener.fireConfigurationChanged(null);
							return;
						}

					}

				}
				// Measure history creation or deletion notifies the history listener; updates are
				// ignored.
				if (operation.Item instanceof Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory) {
					if (operation.Operation == 0 || operation.Operation == 1) {

						historyListener.onMeasureHistoryChange();
					}
				}
				// Only subscription updates are forwarded; creation and deletion do nothing here.
				if (operation.Item instanceof Subscription) {
					if (operation.Operation == 0 || operation.Operation == 1) {

					} else if (operation.Operation == 2) {
						historyListener.onSubscriptionModified((Subscription) operation.Item);
					}

				}

				// Each tariff operation notifies the history listener and then marks the
				// configuration changed without returning, so later operations in the batch are
				// still handled.
				if (operation.Item instanceof Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff) {
					if (operation.Operation == 0) {

						historyListener.onTarifCreated((Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff) operation.Item);
						if (connectionListener != null)
							connectionListener.fireConfigurationChanged(null);
					} else if (operation.Operation == 1) {

						historyListener.onTarifDeleted((Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff) operation.Item);
						if (connectionListener != null)
							connectionListener.fireConfigurationChanged(null);
					} else if (operation.Operation == 2) {

						historyListener.onTariffChange((Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff) operation.Item);
						if (connectionListener != null)
							connectionListener.fireConfigurationChanged(null);
					}
				}

			}
		}
	}

	/**
	 * Queues work on the time program pool; tasks arriving before connect or after clear are
	 * dropped without notice. Any Throwable from the task is caught and logged inside it.
	 */
	private void executeTimeProgramUpdate(final Runnable operation) {
		if (timeProgramUpdatePool == null || timeProgramUpdatePool.isShutdown() || timeProgramUpdatePool.isTerminated())
			return;

		timeProgramUpdatePool.execute(new Runnable() {

			@Override
			public void run() {
				try {
					operation.run();
				} catch (Throwable error) {
					Log.e(TAG, "Unexpected error occurred while executeStatusUpdate. Cause: " + error, error);
				}
			}
		});

	}

	/**
	 * Queues work on the single status thread, keeping events in arrival order; tasks arriving
	 * before connect or after clear are dropped, and any Throwable is caught and logged inside the
	 * task.
	 */
	private void executeStatusUpdate(final Runnable operation) {
		if (statusUpdatePool == null || statusUpdatePool.isShutdown() || statusUpdatePool.isTerminated())
			return;

		statusUpdatePool.execute(new Runnable() {

			@Override
			public void run() {
				try {
					operation.run();
				} catch (Throwable error) {
					Log.e(TAG, "Unexpected error occurred while executeStatusUpdate. Cause: " + error, error);
				}
			}
		});

	}

	/**
	 * Splits a subscription's tariff history into time slices with costs. Each parsed entry ends
	 * one second before the next entry on the same day, or at 999999999 otherwise, is split at the
	 * tariff changes inside its range, and takes the price of the last change at or before its own
	 * timestamp.
	 */
	@Override
	public List<SubscriptionHistory> getSubscriptionTarifHistory(SparseArray<List<TariffChange>> tariffHistory, Subscription subscription) {

		List<SubscriptionHistory> subscriptionHistories = new ArrayList<SubscriptionHistory>();
		try {
			String resultXML = session.getHistoryServant().getSubscriptionTariffHistory(subscription.Id);
			if (resultXML != null && resultXML.length() > 0) {
				List<SubscriptionHistory> temp = null;

				temp = SubscriptionTariffHistoryXMLParser.parse(resultXML, ServicesContext.getInstance().currentHouse.id, 1);

				SubscriptionHistory previousSubscription = null;
				for (SubscriptionHistory subscriptionHistory : temp) {
					subscriptionHistory.typeId = subscription.SubscriptionType;

					if (previousSubscription != null) {
						if (subscriptionHistory.day == previousSubscription.day && subscriptionHistory.month == previousSubscription.month
								&& subscriptionHistory.year == previousSubscription.year) {
							// Entries on the same day as the next one end just before it;
							// otherwise 999999999 lies past every second of a day, so any tariff
							// change later that day still falls inside the entry's range.
							previousSubscription.secondSinceMidnightEnd = subscriptionHistory.secondSinceMidnight - 1;
						} else {
							previousSubscription.secondSinceMidnightEnd = 999999999;
						}
						subscriptionHistories.addAll(generateAdditionalSubscriptionHistoryIfNeeded(previousSubscription, tariffHistory.get(previousSubscription.tarifId)));

					}
					// tariffHistory is keyed by tariff id; the cost is the price of the last
					// change not after the entry's timestamp, defaulting to the first change, e.g.
					// changes at timestamps 100 (0.10) and 200 (0.20) give 0.20 for an entry at
					// 250 and 0.10 for one at 50.
					List<TariffChange> tariffChangeList = tariffHistory.get(subscriptionHistory.tarifId);
					if (tariffChangeList != null && tariffChangeList.size() > 0) {
						TariffChange previousValue = tariffChangeList.get(0);
						for (TariffChange value : tariffChangeList) {
							if (value.timestamp > subscriptionHistory.getTimestamp())
								break;
							previousValue = value;
						}
						subscriptionHistory.cost = previousValue.price;
					}
					previousSubscription = subscriptionHistory;
					subscriptionHistories.add(subscriptionHistory);
				}
				Calendar.getInstance().set(Calendar.YEAR, 3000);
				// The last entry has no successor, so it is left open to the end of its day and
				// split as well.
				if (previousSubscription != null) {
					previousSubscription.secondSinceMidnightEnd = 999999999;
					subscriptionHistories.addAll(generateAdditionalSubscriptionHistoryIfNeeded(previousSubscription, tariffHistory.get(previousSubscription.tarifId)));
				}
			}
		} catch (GetHistoryItemDataException e) {
			Log.e(TAG, "Error getting subscription tarif history", e);
		} catch (CommunicationException e) {
			Log.e(TAG, "Error getting subscription tarif history", e);
		} catch (XmlPullParserException e) {
			Log.e(TAG, "Error getting subscription tarif history", e);
		} catch (IOException e) {
			Log.e(TAG, "Error getting subscription tarif history", e);
		}

		return subscriptionHistories;
	}

	/**
	 * Same slicing as getSubscriptionTarifHistory, but reads the zipped history carried on the
	 * subscription instead of asking the server; data that cannot be unzipped yields an empty
	 * string and an empty result.
	 */
	@Override
	public List<SubscriptionHistory> getSubscriptionTarifHistoryFast(SparseArray<List<TariffChange>> tariffHistory, Subscription subscription, Long beginDate) {

		List<SubscriptionHistory> subscriptionHistories = new ArrayList<SubscriptionHistory>();
		try {

			byte[] unzipped = new byte[0];
			try {
				unzipped = DataZipper.UnzipData(subscription.TariffChangesHistory);
			} catch (DataFormatException e1) {
				Log.e(TAG, "Error getting subscription tarif history", e1);
			}
			String resultXML = new String(unzipped, "UTF8");

			if (resultXML != null && resultXML.length() > 0) {
				List<SubscriptionHistory> temp = null;

				temp = SubscriptionTariffHistoryXMLParser.parse(resultXML, ServicesContext.getInstance().currentHouse.id, 1);

				SubscriptionHistory previousSubscription = null;
				for (SubscriptionHistory subscriptionHistory : temp) {
					subscriptionHistory.typeId = subscription.SubscriptionType;

					if (previousSubscription != null) {
						if (subscriptionHistory.day == previousSubscription.day && subscriptionHistory.month == previousSubscription.month
								&& subscriptionHistory.year == previousSubscription.year) {
							previousSubscription.secondSinceMidnightEnd = subscriptionHistory.secondSinceMidnight - 1;
						} else {
							previousSubscription.secondSinceMidnightEnd = 999999999;
						}
						subscriptionHistories.addAll(generateAdditionalSubscriptionHistoryIfNeeded(previousSubscription, tariffHistory.get(previousSubscription.tarifId)));

					}
					List<TariffChange> tariffChangeList = tariffHistory.get(subscriptionHistory.tarifId);
					if (tariffChangeList != null && tariffChangeList.size() > 0) {
						TariffChange previousValue = tariffChangeList.get(0);
						for (TariffChange value : tariffChangeList) {
							if (value.timestamp > subscriptionHistory.getTimestamp())
								break;
							previousValue = value;
						}
						subscriptionHistory.cost = previousValue.price;
					}
					previousSubscription = subscriptionHistory;
					subscriptionHistories.add(subscriptionHistory);
				}
				Calendar.getInstance().set(Calendar.YEAR, 3000);
				if (previousSubscription != null) {
					previousSubscription.secondSinceMidnightEnd = 999999999;
					subscriptionHistories.addAll(generateAdditionalSubscriptionHistoryIfNeeded(previousSubscription, tariffHistory.get(previousSubscription.tarifId)));
				}
			}
		} catch (IOException e) {
			Log.e(TAG, "Error getting subscription tarif history", e);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}

		return subscriptionHistories;
	}

	/**
	 * Splits an entry at each tariff change inside its range; the entry keeps the part before the
	 * first change, and each clone runs from one change to the next at that change's price. E.g.
	 * an entry from 0 with changes at 28800 (0.20) and 72000 (0.10) becomes 0 to 28799, a clone
	 * 28800 to 71999 at 0.20 and a clone from 72000 at 0.10, whose end is not set here.
	 */
	private List<SubscriptionHistory> generateAdditionalSubscriptionHistoryIfNeeded(SubscriptionHistory subscription, List<TariffChange> allTariffList) {
		List<SubscriptionHistory> result = new ArrayList<SubscriptionHistory>();
		List<TariffChange> tariffList = getTariffListBetweenDate(subscription, allTariffList);
		if (tariffList.size() > 0) {

			for (int i = 1; i < tariffList.size(); i++) {
				SubscriptionHistory newHisto = subscription.clone();
				newHisto.secondSinceMidnight = tariffList.get(i - 1).secondSinceMidnight;
				newHisto.secondSinceMidnightEnd = tariffList.get(i).secondSinceMidnight - 1;
				newHisto.cost = tariffList.get(i - 1).price;
				result.add(newHisto);
			}
			SubscriptionHistory newHisto = subscription.clone();
			newHisto.secondSinceMidnight = tariffList.get(tariffList.size() - 1).secondSinceMidnight;
			newHisto.cost = tariffList.get(tariffList.size() - 1).price;
			result.add(newHisto);
			subscription.secondSinceMidnightEnd = tariffList.get(0).secondSinceMidnight - 1;
		}
		return result;

	}

	/**
	 * Keeps changes on the same calendar day whose second lies in [start, end), in list order; a
	 * null list gives an empty one.
	 */
	private List<TariffChange> getTariffListBetweenDate(SubscriptionHistory subscriptionHistory, List<TariffChange> allTariffList) {
		List<TariffChange> result = new ArrayList<TariffChange>();
		if (allTariffList != null) {
			for (TariffChange tariff : allTariffList) {
				if (tariff.day == subscriptionHistory.day && tariff.month == subscriptionHistory.month && tariff.year == subscriptionHistory.year && tariff.secondSinceMidnight >= subscriptionHistory.secondSinceMidnight
						&& tariff.secondSinceMidnight < subscriptionHistory.secondSinceMidnightEnd) {
					result.add(tariff);
				}
			}
		}
		return result;
	}

	/**
	 * Like getMeasureHistory, but parsed into raw energy entries carrying the header's type; null
	 * on failure.
	 */
	@Override
	public List<MeasureEnergyRawHistory> getMeasureEnergyHistory(MeasureHistoryHeader header) {
		List<MeasureEnergyRawHistory> result = null;
		try {
			String resultXML = session.getHistoryServant().getMeasureHistoryData(header.id);
			result = MeasureEnergyXMLParser.parse(resultXML, ServicesContext.getInstance().currentHouse.id, header.id, header.deviceUrn, header.type);
		} catch (GetHistoryItemDataException e) {
			Log.e(TAG, "Error getting measure history", e);
		} catch (CommunicationException e) {
			Log.e(TAG, "Error getting measure history", e);
		} catch (XmlPullParserException e) {
			Log.e(TAG, "Error getting measure history", e);
		} catch (IOException e) {
			Log.e(TAG, "Error getting measure history", e);
		}

		return result;
	}

	/**
	 * Keeps only results that are Subscription instances; a failure gives an empty list.
	 */
	@Override
	public List<Subscription> getAllSubscription(boolean includeData) {
		List<Subscription> result = new ArrayList<Subscription>();
		try {
			SubscriptionV2[] allSubscriptions = session.getHistoryServant().getAllSubscriptions(includeData);
			for (HistoryItem item : allSubscriptions) {
				if (item instanceof Subscription) {
					result.add((Subscription) item);
				}
			}
		} catch (GetHistoryItemsException e) {
			Log.e(TAG, "Error getting subscriptions", e);
		} catch (CommunicationException e) {
			Log.e(TAG, "Error getting subscriptions", e);
		}
		return result;
	}

	/**
	 * Returns an empty history on any failure; otherwise parseTariffHistory fills it from the
	 * server's XML.
	 */
	@Override
	public TariffHistory getTariffChanges(int tariffId) {
		TariffHistory tariffHistory = new TariffHistory();
		try {
			String tariffData;

			tariffData = session.getHistoryServant().getTariffHistoryData(tariffId);
			tariffHistory = parseTariffHistory(tariffHistory, tariffData);
		} catch (XmlPullParserException e) {
			Log.e(TAG, "Error getting tariff changes", e);
		} catch (IOException e) {
			Log.e(TAG, "Error getting tariff changes", e);
		} catch (ParseException e) {
			Log.e(TAG, "Error getting tariff changes", e);
		} catch (GetHistoryItemDataException e) {
			Log.e(TAG, "Error getting tariff changes", e);
		} catch (CommunicationException e) {
			Log.e(TAG, "Error getting tariff changes", e);
		}
		return tariffHistory;
	}

	// Each <D d="dd/MM/yyyy"> element holds "seconds|price" pairs separated by ';'
	private TariffHistory parseTariffHistory(TariffHistory tariffHistory, String tariffData) throws XmlPullParserException, ParseException, IOException {
		// Day attributes are read day first, then month, then year.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		XmlPullParser parser = Xml.newPullParser();
		// version is the MD5 of the raw XML, so any change in the stored history changes it.
		tariffHistory.version = Md5Utils.md5(tariffData);
		parser.setInput(new StringReader(tariffData));
		int eventType = parser.getEventType();
		Date currentDate = null;
		Calendar cal = Calendar.getInstance();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_TAG && parser.getName().equals("D")) {
				// Each D start tag sets the current day; the text that follows is split into
				// changes.
				currentDate = sdf.parse(parser.getAttributeValue(null, "d"));
				cal.setTime(currentDate);
			} else if (eventType == XmlPullParser.TEXT && currentDate != null) {
				String[] changeParts = parser.getText().split(";");
				for (String s : changeParts) {
					String[] infos = s.split("\\|");
					if (infos.length > 1) {
						TariffChange change = new TariffChange();
						change.year = cal.get(Calendar.YEAR);
						// month comes from Calendar.MONTH and is counted from 0.
						change.month = cal.get(Calendar.MONTH);
						change.day = cal.get(Calendar.DATE);
						change.secondSinceMidnight = Integer.parseInt(infos[0]);
						// E.g. text 0|0.15;43200|0.18 inside one day gives changes at seconds 0
						// and 43200 priced 0.15 and 0.18, with timestamps at that day's midnight
						// plus 0 and plus 43200000 ms; pieces without a separator are skipped.
						change.timestamp = currentDate.getTime() + (Integer.parseInt(infos[0]) * 1000);
						change.price = Double.parseDouble(infos[1]);
						tariffHistory.tariffChanges.add(change);
					}
				}
			}

			else if (eventType == XmlPullParser.END_TAG) {
				// Any end tag clears the day, so text outside a D element is ignored.
				currentDate = null;
			}
			eventType = parser.next();
		}
		return tariffHistory;
	}

	/**
	 * Rewrites the tariff's history XML so newCost applies from applicationDate on, then saves the
	 * cost and the new history. The stored XML is copied event by event until the new D entry is
	 * written: before the first entry dated after applicationDate when an earlier entry exists, in
	 * place of an entry on the same day, or else just before the closing CC tag. After insertion,
	 * later D entries and other start tags are no longer copied, while non-D closing tags still
	 * are.
	 */
	@Override
	public void setTariffChanges(int tariffId, double newCost, Calendar applicationDate){
		try{

			String tariffHistory = this.session.getHistoryServant().getTariffHistoryData(tariffId);

			StringBuilder sb = new StringBuilder();
			// The output starts with its own UTF-16 declaration; the parser does not report the
			// input's declaration as an event, so it is not copied.
			sb.append("<?xml version=\"1.0\" encoding=\"utf-16\"?>\n");

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			if(tariffHistory != null && tariffHistory.length() > 0){

				XmlPullParser parser = Xml.newPullParser();

				parser.setInput(new StringReader(tariffHistory));

				int eventType = parser.getEventType();

				Calendar previousLineTime = null;

				while (eventType != XmlPullParser.END_DOCUMENT) {
					if(eventType == XmlPullParser.START_TAG){

						if(parser.getName().equals("D") && applicationDate != null){

							Calendar currentLineTime = Calendar.getInstance();
							// The first attribute of each D element is parsed as its day.
							currentLineTime.setTime(sdf.parse(parser.getAttributeValue(0)));

							// Inserting between two entries needs the previous one before
							// applicationDate and the current one after it; e.g. entries on day 1
							// and day 10 with an application date on day 5 put the new entry
							// between them.
							if(previousLineTime != null && previousLineTime.before(applicationDate) && currentLineTime.after(applicationDate)){
								sb.append("<D d=").append('"');
								sb.append(sdf.format(applicationDate.getTime()));
								sb.append('"').append(">");
								sb.append("0|").append(Double.toString(newCost));

								sb.append("</D>");
								applicationDate = null;
							}
							else if(CalendarUtils.sameDay(currentLineTime, applicationDate)){
								sb.append("<D d=").append('"');
								sb.append(sdf.format(applicationDate.getTime()));
								sb.append('"').append(">");
								sb.append("0|").append(Double.toString(newCost));

								sb.append("</D>");
								applicationDate = null;
							}
							else{
								// Only entries copied unchanged become the previous entry for the
								// next comparison.
								previousLineTime = currentLineTime;

								sb.append("<");
								sb.append(parser.getName());
								for(int i = 0; i < parser.getAttributeCount(); ++i){
									sb.append(" ");
									sb.append(parser.getAttributeName(i));
									sb.append("=");
									sb.append('"');
									sb.append(parser.getAttributeValue(i));
									sb.append('"');
								}
								sb.append(">");
							}

						}
						else if(applicationDate != null){
							// Other start tags, such as T and CC, are copied with their attributes
							// until the new entry has been written.
							sb.append("<");
							sb.append(parser.getName());
							for(int i = 0; i < parser.getAttributeCount(); ++i){
								sb.append(" ");
								sb.append(parser.getAttributeName(i));
								sb.append("=");
								sb.append('"');
								sb.append(parser.getAttributeValue(i));
								sb.append('"');
							}
							sb.append(">");
						}
					}
					else if(eventType == XmlPullParser.TEXT &&
							(applicationDate != null || !parser.getText().contains("|"))){
						// Text is copied while the insertion is pending; afterwards only text
						// without a | separator, such as whitespace, is kept.
						sb.append(parser.getText());
					}
					else if(eventType == XmlPullParser.END_TAG){

						// Reaching the end of CC with the entry still pending appends it as the
						// last entry.
						if(parser.getName().equals("CC") && applicationDate != null){
							sb.append("  <D d=").append('"');
							sb.append(sdf.format(applicationDate.getTime()));
							sb.append('"').append(">");
							sb.append("0|").append(Double.toString(newCost));

							sb.append("</D>");
							applicationDate = null;
						}

						// After insertion, D end tags are dropped to match their skipped start
						// tags.
						if(applicationDate != null || !parser.getName().equals("D")){
							sb.append("</");
							sb.append(parser.getName());
							sb.append(">");
						}
					}
					eventType = parser.next();

				}
			}
			else{
				// With no stored history a new T element is built holding one CC with the single
				// new entry.
				sb.append("<T id=").append('"').append(tariffId).append('"').append(">");
				sb.append("<CC>");
				sb.append("<D d=").append('"');
				sb.append(sdf.format(applicationDate.getTime()));
				sb.append('"').append(">");
				sb.append("0|").append(Double.toString(newCost));

				sb.append("</D>");
				sb.append("</CC>").append("</T>");
			}


			Log.e("COST SAVE CONF XML", Double.toString(newCost));
			Log.e("COST SAVE CONF XML", sb.toString());

			// The current cost is saved before the rewritten history.
			this.session.getHistoryServant().setTariffCost(tariffId, newCost);

			this.session.getHistoryServant().setTariffHistoryData(tariffId, sb.toString());

		} catch (IOException e) {
			Log.e(LocalServerConnector.TAG, "Error udpdating tariff", e);
		} catch (XmlPullParserException e) {
			Log.e(LocalServerConnector.TAG, "Error udpdating tariff", e);
		} catch (ParseException e) {
			Log.e(LocalServerConnector.TAG, "Error udpdating tariff", e);
		} catch (CommunicationException e) {
			Log.e(LocalServerConnector.TAG, "Error udpdating tariff", e);
		} catch (CommunicationActionException e) {
			Log.e(LocalServerConnector.TAG, "Error udpdating tariff", e);
		} catch (GetHistoryItemsException e) {
			Log.e(LocalServerConnector.TAG, "Error udpdating tariff", e);
		} catch (SerializationException e) {
			Log.e(LocalServerConnector.TAG, "Error udpdating tariff", e);
		} catch (GetHistoryItemDataException e) {
			Log.e(LocalServerConnector.TAG, "Error udpdating tariff", e);
		}

	}

	/**
	 * Maps only the subscription's used tariffs; a failure gives an empty list.
	 */
	@Override
	public List<Tariff> getTariffsBySubscriptionId(int subscriptionId) {
		List<Tariff> tariffList = new ArrayList<Tariff>();

		try {
			final Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff[] serverTariffList = this.session.getHistoryServant().getTariffsBySubscriptionId(subscriptionId, false);

			if(serverTariffList != null) {
				for(final Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff serverTariff : serverTariffList) {
					if(serverTariff.IsUsed){
						final Tariff tariff = new Tariff();
						tariff.tariffId = serverTariff.Id;
						tariff.cost = serverTariff.Cost;
						tariff.deviceTariffId = serverTariff.DeviceTariffId;

						tariffList.add(tariff);
					}
				}
			}
		} catch (CommunicationException e) {
			Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
		} catch (GetHistoryItemsException e) {
			Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
		} catch (SerializationException e) {
			Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
		}
		return tariffList;
	}

	/**
	 * Loads all tariffs and keeps the used ones, each with its subscription id and its unzipped,
	 * parsed history.
	 */
	@Override
	public List<Tariff> getTariffs() {

		List<Tariff> tariffList = new ArrayList<Tariff>();

		try {
			final Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff[] serverTariffList = this.session.getHistoryServant().getAllTariffs(true);

			if(serverTariffList != null) {
				for(final Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff serverTariff : serverTariffList) {
					if(serverTariff.IsUsed){
						final Tariff tariff = new Tariff();
						tariff.tariffId = serverTariff.Id;
						tariff.cost = serverTariff.Cost;
						tariff.deviceTariffId = serverTariff.DeviceTariffId;
						tariff.history = parseTariffHistory(serverTariff.History);
						tariff.subscriptionId = serverTariff.SubscriptionId;

						tariffList.add(tariff);
					}
				}
			}
		} catch (CommunicationException e) {
			Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
		} catch (GetHistoryItemsException e) {
			Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
		}
		return tariffList;
	}


	/**
	 * Unzips and parses one tariff history; an empty array gives an empty history, and a failure
	 * leaves it with the changes parsed before it.
	 */
	private TariffHistory parseTariffHistory(byte[] history)
	{
		TariffHistory tariffHistory = new TariffHistory();

		if (history.length > 0)
		{
			try {
				byte[] by = DataZipper.UnzipData(history);

				String historyStr;
				historyStr = new String(by, "UTF8");

				parseTariffHistory(tariffHistory, historyStr);

			} catch (DataFormatException e) {
				Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
			} catch (IOException e) {
				Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
			} catch (XmlPullParserException e) {
				Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
			} catch (ParseException e) {
				Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
			}
		}

		return tariffHistory;
	}

	@Override
	public boolean isEnergySynthesisCompatible() {
		// Returns the value computed in connect and reset by disconnect.
		return isMultiEnergyAvailable;
	}

	/**
	 * True when the session lists a history servant; needs an open session.
	 */
	private boolean isHistoryServantAvailable(){
		return this.session.getServantVersions().ServantVersions.containsKey("HistoryServant");
	}

	private boolean isHistoryServantMin_3_1_0_0(){
		return VersionUtils.compare(this.session.getServantVersions().ServantVersions.get("HistoryServant"),
				"3.1.0.0") >= 0;
	}

	/**
	 * Lists energy usages as gatherings with id, name and energy type; empty when multi-energy is
	 * not available or the call fails.
	 */
	private List<GatheringEnergy> getAllEnergyUsage() {
		List<GatheringEnergy> energyUsages = new ArrayList<GatheringEnergy>();

		if (isEnergySynthesisCompatible()) {
			HistoryServantProxy historyServantProxy = this.session.getHistoryServant();
			try {
				Usage[] usages = historyServantProxy.getAllUsages();

				for (int i = 0; i < usages.length; ++i) {
					Usage usage = usages[i];

					energyUsages.add(new GatheringEnergy(usage.Id, usage.Name, usage.EnergyType));
				}
			}  catch (CommunicationException e) {
				Log.e(TAG, "Communication error on getAllUsages on historyServantProxy");
			} catch (GetHistoryItemsException e) {
				Log.e(TAG, "GethistoryItemsException on getAllUsages on historyServantProxy");
			}
		}

		return energyUsages;
	}

	/**
	 * Same as getAllEnergyUsage for energy gatherings; a failure silently gives an empty list.
	 */
	private List<GatheringEnergy> getAllEnergyRegroupement() {
		List<GatheringEnergy> energyGatherings = new ArrayList<GatheringEnergy>();

		if (isEnergySynthesisCompatible()) {
			HistoryServantProxy historyServantProxy = this.session.getHistoryServant();

			try {
				EnergyGathering[] gatherings = historyServantProxy.getAllEnergyGathering();

				for (int i=0 ; i<gatherings.length ; i++) {
					EnergyGathering gathering = gatherings[i];

					energyGatherings.add(new GatheringEnergy(gathering.Id, gathering.Name, gathering.EnergyType));
				}

			} catch (CommunicationException | GetHistoryItemsException e) {
				// nothing to do
			}
		}

		return energyGatherings;
	}

	/**
	 * All V2 history items, or null when the call fails.
	 */
	private HistoryItem[] getAllEnergyHistory() {
		HistoryServantProxy historyServantProxy = this.session.getHistoryServant();

		HistoryItem [] items = null;
		try {
			items = historyServantProxy.getAllHistoryItemsV2(false);
		} catch (CommunicationException e) {
			Log.e(TAG, "CommunicationException on getAllEnergyHistory");
		} catch (GetHistoryItemsException e) {
			Log.e(TAG, "GetHistoryItemException on getAllEnergyHistory");
		}

		return items;
	}

	/**
	 * Permet de retourner un tableau associatif de plusieurs catégories de HistoryItem
	 * utilisée notamment après appel de la getAllEnergyHistory
	 */
	private HashMap<Class, SparseArray> getAllHistoryItems() {
		// Device properties, measure histories and tariffs are keyed by arrival index 0, 1, 2 and
		// so on, while subscriptions are keyed by their Id, which
		// getGatheringsHistoryDevicesByEnergyTypes relies on when looking up a property's
		// SubscriptionId.
		HistoryItem [] items = getAllEnergyHistory();

		HashMap<Class, SparseArray> results = new HashMap<>();

		//Création de l'ensemble des listes perçues dans la liste des HistoryItems
		SparseArray<DevicePropertyV2> devicesProperties = new SparseArray<>();
		SparseArray<Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory> measureHistories = new SparseArray<>();
		SparseArray<SubscriptionV2> subscriptions = new SparseArray<>();
		SparseArray<Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff> tariffs = new SparseArray<>();

		//Répartition de items par catégories de données
		if (items != null) {
			for (int i=0 ; i<items.length ; i++) {
				HistoryItem item = items[i];

				if (item instanceof DeviceProperty) {
					devicesProperties.put(devicesProperties.size() , (DevicePropertyV2) item);
				} else if (item instanceof Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory) {
					measureHistories.put(measureHistories.size() , (Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory) item);
				} else if (item instanceof Subscription) {
					subscriptions.put(item.Id , (SubscriptionV2) item);
				} else if (item instanceof Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff) {
					tariffs.put(tariffs.size() , (Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff) item);
				}
			}
		}

		//Création de la table d'association entre le type de données et le tableau associé
		results.put(DeviceProperty.class , devicesProperties);
		results.put(Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory.class , measureHistories);
		results.put(SubscriptionV2.class , subscriptions);
		results.put(Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff.class , tariffs);

		return results;
	}

	/**
	 * Builds the multi-energy view: usages and gatherings from the server, each given the ids and
	 * URNs of the device properties that reference them, split by production or consumption, then
	 * grouped per gathering type by energy type with empty groups removed.
	 */
	@Override
	public HashMap<GatheringType, HashMap<MultiEnergySynthesis.EnergyTypeEnum, List<GatheringEnergy>>> getGatheringsHistoryDevicesByEnergyTypes()
	{
		SparseArray<GatheringEnergy> energyByUsageID = new SparseArray<GatheringEnergy>();
		SparseArray<GatheringEnergy> energyByRegroupID = new SparseArray<GatheringEnergy>();

		List<GatheringEnergy> energyUsages = getAllEnergyUsage();
		List<GatheringEnergy> energyRegroupements = getAllEnergyRegroupement();

		//Maj des tableaux de lignes de synynthes d'usages et regroupements
		for (GatheringEnergy usage : energyUsages) {
			energyByUsageID.put(usage.gatheringId, usage);
		}

		for (GatheringEnergy regroup : energyRegroupements) {
			energyByRegroupID.put(regroup.gatheringId, regroup);
		}

		HashMap<Class,SparseArray> results = getAllHistoryItems();

		SparseArray<DevicePropertyV2> devicesProperties = results.get(DeviceProperty.class);
		SparseArray<SubscriptionV2> subscriptionSparseArray = results.get(SubscriptionV2.class);

		// The index loop works because device properties were stored under keys 0 to size minus 1.
		for (int i=0 ; i<devicesProperties.size() ; i++) {
			DevicePropertyV2 property = devicesProperties.get(i);

			// A property whose usage or gathering id matches no loaded entry is left out of that
			// side.
			GatheringEnergy usage = energyByUsageID.get(property.UsageId);
			GatheringEnergy regroupement = energyByRegroupID.get(property.EnergyGatheringId);

			if (usage != null) {
				usage.devicesIds.add(property.Id);
				usage.devicesUrns.add(property.DeviceUrn);

				// The subscription is looked up by id; the property counts as production when its
				// subscription says so or its measure type is electrical production, which selects
				// mode 1, otherwise mode 0.
				SubscriptionV2 sub = subscriptionSparseArray.get(property.SubscriptionId);

				//Production si la subscription ou le type de mesure l'indique
				boolean isProduction = sub.IsProduction || MeasureHistoryType.getById(property.PropertyDataType) == MeasureHistoryType.ELECTRICAL_PRODUCTION;

				final GatheringEnergy.EnergyMode energyMode = GatheringEnergy.EnergyMode.getEnergyModeById(isProduction ? 1 :0);
				List<String> usageDevicesUrnList = usage.devicesUrnsHashByMeasureType.get(energyMode);

				if (usageDevicesUrnList != null) {
					usageDevicesUrnList.add(property.DeviceUrn);
				} else {
					usage.devicesUrnsHashByMeasureType.put(energyMode, new ArrayList<String>());
					usage.devicesUrnsHashByMeasureType.get(energyMode).add(property.DeviceUrn);
				}
			}

			if (regroupement != null) {
				regroupement.devicesIds.add(property.Id);
				regroupement.devicesUrns.add(property.DeviceUrn);

				// Same production split as for usages.
				SubscriptionV2 sub = subscriptionSparseArray.get(property.SubscriptionId);

				//Production si la subscription ou le type de mesure l'indique
				boolean isProduction = sub.IsProduction || MeasureHistoryType.getById(property.PropertyDataType) == MeasureHistoryType.ELECTRICAL_PRODUCTION;

				final GatheringEnergy.EnergyMode energyMode = GatheringEnergy.EnergyMode.getEnergyModeById(isProduction ? 1 :0);
				List<String> regroupDevicesUrnList = regroupement.devicesUrnsHashByMeasureType.get(energyMode);

				if (regroupDevicesUrnList != null) {
					regroupDevicesUrnList.add(property.DeviceUrn);
				} else {
					regroupement.devicesUrnsHashByMeasureType.put(energyMode, new ArrayList<String>());
					regroupement.devicesUrnsHashByMeasureType.get(energyMode).add(property.DeviceUrn);
				}
			}
		}

		HashMap<GatheringType, HashMap<MultiEnergySynthesis.EnergyTypeEnum, List<GatheringEnergy>>> usagesRegroupsByEnergyType = new HashMap<>();

		//On place pour chaque type de lignes, des hashmaps classées par EnergyType
		usagesRegroupsByEnergyType.put(GatheringType.USAGE , new HashMap<MultiEnergySynthesis.EnergyTypeEnum, List<GatheringEnergy>>());
		usagesRegroupsByEnergyType.put(GatheringType.REGROUP, new HashMap<MultiEnergySynthesis.EnergyTypeEnum, List<GatheringEnergy>>());

		//Phase de remplissage des classes d'association entre types de lignes et EnergyTypes
		for (GatheringEnergy gathering : energyUsages) {
			// Usages are grouped by energy type in list order; e.g. two usages of one energy type
			// and one of another give lists of two and one.
			List<GatheringEnergy> energyTypeList = usagesRegroupsByEnergyType.get(GatheringType.USAGE).get(gathering.energyType);

			if (energyTypeList == null) {
				energyTypeList = new ArrayList<>();

				usagesRegroupsByEnergyType.get(GatheringType.USAGE).put(gathering.energyType , energyTypeList);
			}

			energyTypeList.add(gathering);
		}

		for (GatheringEnergy gatheringEnergy : energyRegroupements) {
			List<GatheringEnergy> energyTypeList = usagesRegroupsByEnergyType.get(GatheringType.REGROUP).get(gatheringEnergy.energyType);

			if (energyTypeList == null) {
				energyTypeList = new ArrayList<>();

				usagesRegroupsByEnergyType.get(GatheringType.REGROUP).put(gatheringEnergy.energyType, energyTypeList);
			}

			energyTypeList.add(gatheringEnergy);
		}

		//Suppression des lignes d'EnergyType contenant 0 lignes
		for (GatheringType gatheringType : GatheringType.values()) {
			for (MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum : MultiEnergySynthesis.EnergyTypeEnum.values()) {

				// Only energy types with at least one gathering remain in the result.
				List<GatheringEnergy> gatheringEnergyList = usagesRegroupsByEnergyType.get(gatheringType).get(energyTypeEnum);

				if (gatheringEnergyList == null || gatheringEnergyList.size() == 0) {
					usagesRegroupsByEnergyType.get(gatheringType).remove(energyTypeEnum);
				}
			}
		}

		return usagesRegroupsByEnergyType;
	}

    /**
     * This connector loads statuses on request through loadAutomationItemsStatus, so there is
     * nothing to preload.
     */
    @Override
    public void preloadStatuses(final List<BaseIdentifier> priorityIdentifiers, List<BaseIdentifier> allIdentifiers) {
        // No statuses here.
    }
}
