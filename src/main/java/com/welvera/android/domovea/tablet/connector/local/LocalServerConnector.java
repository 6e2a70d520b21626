package com.welvera.android.domovea.tablet.connector.local;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AResourceInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AutomationProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.CameraArchiveInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperty;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ExtendedNotificationData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Favorite;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationVersionsV3;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseStatusProgramsWithData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Instance;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Profile;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileItemOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramCalendar;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinition;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SchedulationDefinitionOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SecurityStatusData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SessionDetails;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Step;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgram;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekHistory;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekModel;
import android.util.Log;

import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.connector.HostSettings;
import com.welvera.android.domovea.tablet.connector.LocalHostSettings;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.common.ISO8601Util;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.Result;
import com.welvera.android.domovea.tablet.connector.common.ResultEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceModeEnum;
import com.welvera.android.domovea.tablet.services.timeprogram.model.ModelParser;
import com.welvera.android.domovea.tablet.utils.VersionUtils;
import com.welvera.open.client.ClientSession;
import com.welvera.open.client.CommunicationManager;
import com.welvera.open.client.IClientSessionEventListener;
import com.welvera.open.client.enumerations.ErrorCode;
import com.welvera.open.client.enumerations.EventingMode;
import com.welvera.open.client.enumerations.HouseStatus;
import com.welvera.open.client.enumerations.SessionState;
import com.welvera.open.client.exceptions.AutomationsPropertiesException;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.GetHistoryItemsException;
import com.welvera.open.client.exceptions.GetSchedulationDefinitionsException;
import com.welvera.open.client.exceptions.GetScheduledObjectsException;
import com.welvera.open.client.serializer.SerializationException;
import com.welvera.open.client.servants.AutomationServantProxy;
import com.welvera.open.client.servants.HistoryServantEventAdapter;
import com.welvera.open.client.servants.IAutomationServantEventListener;
import com.welvera.open.client.servants.IDataAccessServantEventListener;
import com.welvera.open.client.servants.IDeviceServantEventListener;
import com.welvera.open.client.servants.IProfileServantEventListener;
import com.welvera.open.client.servants.IResourceTransferServantEventListener;
import com.welvera.open.client.servants.ITimeProgramServantEventListener;
import com.welvera.open.client.utils.ISOParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.w3c.dom.Element;

/**
 * Connector to the local server. connect opens a client session, registers listeners on the
 * available servants, and preloads the caches used to build status updates.
 */
public class LocalServerConnector extends ServerConnector {

	/** 
	 * Log tag
	 */
	private static final String TAG = LocalServerConnector.class.getSimpleName();

	/** Communication manager for the local server */
	private CommunicationManager comManager;
	/** Client session. The connection is opened when this session is created */
	private ClientSession session;

	/** ExecutorService for handling server updates  */
	private ExecutorService statusUpdatePool;
	/** ExecutorService for handling time program updates */
	private ExecutorService timeProgramUpdatePool;
	
	/**
	 * Did we already sent the cloture signal to the activities?
	 */
	private boolean clotureRequested = false;
	
	/** Map of sequence identifiers by occurrence pattern identifier */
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
		super(connectTimeout, readTimeout);
	}
	
	/* (non-Javadoc)
	 * @see com.welvera.android.domovea.tablet.connector.ServerConnector#connect(com.welvera.android.domovea.tablet.connector.HostSettings)
	 */
	@Override
	public Result connect(HostSettings hostSettings) {
		Result result = new Result();

		// create thread pools
		statusUpdatePool = Executors.newFixedThreadPool(1);
		timeProgramUpdatePool = Executors.newFixedThreadPool(1);
		
		// A manager left over from an earlier connect is closed before being replaced. A failure
		// to close is only logged and does not stop the new connection.
		if (comManager != null) {
			Log.w(TAG, "Connection to local server already opened. Closing...");
			try {
				comManager.close();
			} catch (CommunicationException e) {
				Log.e(TAG, "Problem while closing existing connection", e);
			}
		}
		// hostSettings must be a LocalHostSettings; any other type throws ClassCastException here.
		LocalHostSettings lhostSettings = (LocalHostSettings) hostSettings;
		try {
			comManager = new CommunicationManager(Manager.getIceProperties(connectTimeoutMs, readTimeoutMs));
			session = comManager.createSession(lhostSettings.host, EventingMode.RealTime, false);
			// The multi-energy flag is recomputed on every connect, before any listener is
			// registered.
			isMultiEnergyAvailable =isHistoryServantAvailable() && isHistoryServantMin_3_1_0_0();
			session.addEventListener(new IClientSessionEventListener() {

				@Override
				public void onSessionStateChanged(ClientSession session,
						SessionState state) {
				}

				@Override
				public void onPingCompleted(ClientSession session,
						SessionDetails details) {
					// The server time from each ping is forwarded so the listener can adjust its
					// clock. A parse failure skips that adjustment and is only logged.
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

					// Once clotureRequested is set, later session closures do not fire
					// fireConnectionLose again.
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
					// Server closing does not set clotureRequested, so a session close that
					// follows still reports the connection loss.
					if (!clotureRequested && connectionListener != null) {
						connectionListener.fireServerClosing();
					}
				}

				@Override
				public void onHouseConfigurationChanged(ClientSession session, Element element) {
					Log.w(TAG, "Conf changed");
					if (connectionListener != null) {
						// If hashing fails, the listener is still notified, with an empty hash.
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
			
			// Authentication failure maps to BAD_CREDENTIALS and every other communication error
			// to ERROR. No servant listener is registered on this early return.
			if (e.getErrorCode()==ErrorCode.AuthenticationFailed) {
				result = Result.createErrorResult(ResultEnum.teResult_BAD_CREDENTIALS, Result.class);
			} else {
				result = Result.createErrorResult(ResultEnum.teResult_ERROR, Result.class);
			}
			
			return result;
		}
		session.getDataAccessServant().addEventListener(new IDataAccessServantEventListener() {
			@Override
			public void onHouseConfigurationChanged(HouseConfigurationVersionsV3 houseConfigurationVersionsV3) {
				// Configuration changes from the data access servant are reported with a null
				// hash, unlike session-level changes, which carry a computed hash.
				connectionListener.fireConfigurationChanged(null);
			}
		});
		session.getDeviceServant().addEventListener(new IDeviceServantEventListener() {
			
			@Override
			public void onSecurityStatusChanged(final SecurityStatusData status) {
				executeStatusUpdate(new Runnable() {
					@Override
					public void run() {
						// The security status is dispatched as a synthetic device property set
						// under the fixed security status identifier. IsBlocked is encoded as "1"
						// or "0".
						DeviceProperties properties = new DeviceProperties();
						properties.DeviceId = BaseIdentifier.SECURITY_STATUS_IDENTIFIER.objectIdentifier;
						properties.DeviceType = BaseIdentifier.SECURITY_STATUS_IDENTIFIER.teItemType.localId;
						properties.Metadata = Collections.emptyMap();
						properties.Properties = new HashMap<String, String>();
						properties.Properties.put("IsBlocked", status.IsBlocked ? "1" : "0");
						properties.Properties.put("NumberOfAttempts", Integer.toString(status.NumberOfAttempts));
						
						// This cache now points to the same map object that is dispatched. Its
						// keys are merged into every alarm zone and global alarm control entry
						// just below.
						securityStatusCache = properties.Properties;
						dispatchDeviceStatus(new DeviceProperties[] {properties});
						
						// Matching entries are collected while holding the statusCache lock, and
						// listeners are called only after it is released. This keeps listener code
						// from running while the lock is held.
						List<Entry<BaseIdentifier, Map<String, String>>> toNotify = new ArrayList<Entry<BaseIdentifier, Map<String, String>>>();
						synchronized (statusCache) {
							for (Entry<BaseIdentifier, Map<String, String>> entry : statusCache.entrySet()) {
								if ( (entry.getKey().teItemType == ItemTypeEnum.ALARM_ZONE)
										|| (entry.getKey().teItemType == ItemTypeEnum.GLOBAL_ALARM_CONTROL)){
									// Only ALARM_ZONE and GLOBAL_ALARM_CONTROL entries carry the
									// security keys; other item types never receive them.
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
						dispatchDeviceStatus(deviceProperties);
					}
				});
			}
		});
		session.getAutomationServant().addEventListener(new IAutomationServantEventListener() {
			
			@Override
			public void onScheduledInstancesChanged(final Instance[] instances) {
				executeStatusUpdate(new Runnable() {
					@Override
					public void run() {
						synchronized (statusCache) {
							for (Instance instance : instances) {
								BaseIdentifier identifier = occurenceBySequence.get(instance.PatternId);
								Map<String,String> propertyMap = statusCache.get(identifier);
								if (propertyMap != null) {
									// Instance slots are flattened into numbered keys 0 to
									// InstanceNumber-1; with InstanceNumber "2" the keys are
									// InstancePatternId0/1, InstanceOriginalDate0/1,
									// InstanceScheduledDate0/1 and InstanceState0/1. Only the
									// first slot whose pattern id and original date both match is
									// updated, and the scan stops there.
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
									// The listener is told about every instance that has a cached
									// map, even when no slot matched and nothing was written.
									if (statusListener!=null) {
										statusListener.statusChanged(identifier, propertyMap, getServerType(), true, null);
									}
								}
							}
						}
						// The next-occurrence refresh fires once per batch, whether or not any
						// instance was found in the cache.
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
						List<BaseIdentifier> sequenceIdentifiers = new ArrayList<BaseIdentifier>();
						for (SchedulationDefinitionOperation definition : schedulationDefinitions) {
							// Only definitions whose Type is 2 are turned into SEQUENCE
							// identifiers and reloaded; all others are ignored.
							if (definition.Definition.Type==2) {
								BaseIdentifier identifier = new BaseIdentifier();
								identifier.objectIdentifier = Integer.toString(definition.Definition.Id); 
								identifier.teItemType = ItemTypeEnum.SEQUENCE;
								sequenceIdentifiers.add(identifier);
							}
						}
						// Statuses are loaded before the statusCache lock is taken, so the lock is
						// held only while results are stored and dispatched.
						Map<BaseIdentifier, Map<String, String>> result = loadSequenceStatuses(sequenceIdentifiers);
						synchronized(statusCache) {
							for (Entry<BaseIdentifier, Map<String, String>> entry : result.entrySet()) {
								if (statusListener!=null) {
									statusCache.put(entry.getKey(), entry.getValue());
									statusListener.statusChanged(entry.getKey(), entry.getValue(), getServerType(), true, null);
								}
							}
						}
						// autoSequences holds the sequences currently in AUTO mode. A switch into
						// or out of AUTO updates the list and fires one next-occurrence refresh;
						// an unchanged mode fires nothing.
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
				// Notifications that fail ISO date parsing, or that parse to null, are dropped.
				// The listener still receives one list per batch, and that list may be empty.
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
					notificationListener.fireNotificationRaised(toSend);
				}
			}
			
			@Override
			public void onNotificationDone(String[] ids) {
				if (notificationListener!=null) {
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
				executeStatusUpdate(new Runnable() {
					@Override
					public void run() {
						synchronized(statusCache) {
							for (AutomationProperties property : properties) {
								// Types 0 and 2 are handled as SEQUENCE items and Type 1 as the
								// house status; any other type is ignored.
								if ( (property.Type == 0) || (property.Type == 2) ) {
									BaseIdentifier identifier = new BaseIdentifier();
									identifier.objectIdentifier = Integer.toString(property.Id);
									identifier.teItemType = ItemTypeEnum.SEQUENCE;
									if (statusListener!=null) {
										Map<String, String> currentProperties = statusCache.get(identifier);
										if (currentProperties!=null) {
											currentProperties.putAll(property.Properties);
											statusListener.statusChanged(identifier, currentProperties, getServerType(), true, null);
										}	
									}
									if (autoSequences.contains(identifier) && !SequenceModeEnum.AUTO.localName.equals(property.Properties.get("SequenceMode"))) {
										autoSequences.remove(identifier);
										if (statusListener!=null) {
											// The refresh is posted as a separate status update
											// instead of being called inside the synchronized
											// block.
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
										BaseIdentifier identifier = new BaseIdentifier();
										identifier.teItemType = ItemTypeEnum.HOUSE_STATUS;
										// The house status entry is keyed with a null object
										// identifier, so the lookup must use exactly that form.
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
		
		// The servant versions reported by the server decide which optional servants get
		// listeners: TimeProgramServant, HistoryServant and ProfileServant.
		Map<String, String> servantApiVersions = session.getServantVersions().ServantVersions;

		if (servantApiVersions.containsKey("TimeProgramServant")) {
			// Each time program event delivers the parsed model on the time program pool and a
			// next-occurrence refresh on the status pool. A parse error drops only the model
			// delivery, not the refresh.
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
					// Week model updates also report a configuration change, with a null hash.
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
					// Step updates, like week model updates, also report a configuration change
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
									// An update is sent as a removal followed by an addition of
									// the same exceptions. The order matters: reversing it would
									// leave the listener without the updated entries.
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
					if (statusListener != null) {
						if (timeProgramListener != null) {
							executeTimeProgramUpdate(new Runnable() {
								@Override
								public void run() {
									timeProgramListener
											.onHouseStatusProgramsAdded(ModelParser.parseHouseStatusProgramList(houseStatusPrograms));
								}
							});
						}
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
		
		session.getResourceTransferServant().addEventListener(new IResourceTransferServantEventListener() {
			
			@Override
			public void onResourcesUpdated(AResourceInfo[] infos) {
			}
			
			@Override
			public void onResourcesDeleted(AResourceInfo[] infos) {
				// Archive events are processed only when an archive listener is registered, and
				// only for CameraArchiveInfo resources. An archive whose creation date fails to
				// parse is skipped while the others are still handled.
				if (archiveListener != null) {
					for (AResourceInfo info:infos) {
						if (info instanceof CameraArchiveInfo) {
							try {
								Archive archive = new Archive();
								archive.archiveId = info.Id;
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
								// The cached archive keeps only the resource name, size and URL;
								// every other field of the received info is left out.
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
		// The device property cache is emptied just above, so entries from a previous connection
		// do not survive. It is refilled only when the history servant is present.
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
				// Only DeviceProperty items are cached, keyed by their Id. On failure the cache
				// stays empty and the connection continues.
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
			// If this call fails, securityStatusCache keeps whatever map it held before, and
			// connect still succeeds.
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
					occurenceBySequence.put(definition.Trigger.Id, new BaseIdentifier(Integer.toString(definition.Id), ItemTypeEnum.SEQUENCE));
				}
			} catch (CommunicationException e) {
				Log.e(TAG, "Error getting schedulation definitions", e);
			} catch (GetSchedulationDefinitionsException e) {
				Log.e(TAG, "Error getting schedulation definitions", e);
			}
		}
		// Several pattern ids can map to the same sequence, so the set removes duplicate sequences
		// before the id array is built. For example, patterns A and B mapped to sequence 5 and
		// pattern C mapped to 7 give two ids, 5 and 7, in set iteration order.
		Set<BaseIdentifier> temp = new HashSet<BaseIdentifier>(occurenceBySequence.values());
		int[] ids = new int[temp.size()];
		int position = 0;
		for (BaseIdentifier id : temp) {
			// objectIdentifier is always built with Integer.toString just above, so parsing it
			// back cannot fail here.
			ids[position] = Integer.parseInt(id.objectIdentifier);
			position++;
		}
		try {
			// Only sequences whose SequenceMode equals the AUTO local name are recorded as auto at
			// start-up. If this call fails, the list is simply left without them.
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
			// Profile management is switched on only when the server reports a ProfileServant.
			profileEnabled = true;
			session.getProfileServant().addEventListener(new IProfileServantEventListener() {
				
				@Override
				public void onProfileItemsChanged(ProfileItemOperation[] profileItemOperations) {
					// Favorites never trigger a notification. Profile ids are listed in operation
					// order, and the same id appears again if a profile occurs in several
					// operations.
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
		// Once the session is open, this result is returned even if a later initial load failed;
		// those failures are only logged.
		return result;
	}

}
