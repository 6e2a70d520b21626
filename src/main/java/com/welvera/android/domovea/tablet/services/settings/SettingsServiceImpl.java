/*
 * Holds per-house settings and the active profile for the tablet client, reading and writing them
 * through SharedPreferences, the SQLite database and the server connector and house held in
 * ServicesContext. init must run after a connection is made. It gets the house's profiles, picks
 * one and passes it to loadProfile. loadProfile caches that profile in a field and rewrites
 * device, camera, sequence and group ordering in one transaction, following the profile's order
 * mode. Most getters then read the cached profile's properties. When no profile is loaded they
 * fall back to the server row's default columns or to fixed defaults. clear drops the cached
 * profile state.
 */
package com.welvera.android.domovea.tablet.services.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.Xml;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.Profile;
import com.welvera.android.domovea.tablet.bo.ProfilePropertyEnum;
import com.welvera.android.domovea.tablet.bo.RankedObject;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.common.CategoryEnum;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.persistence.DatabaseManager;
import com.welvera.android.domovea.tablet.persistence.dao.DataObjectTable;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.persistence.dao.ProfilePropertiesTable;
import com.welvera.android.domovea.tablet.persistence.dao.ServerTable;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.utils.VersionUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SettingsServiceImpl implements SettingsService {

	/**
	 * Used for the private preference file and for string resources in getAbout.
	 */
	private final Context context;

	private static final String PREF_NAME = "settings";
	private static final String AUTOCONNECT = "AUTOCONNECT";
	/**
	 * One-shot flag kept only in memory. bypassAutomaticConnectionOneTime sets it, and the next
	 * isAutomaticConnectionEnabled call consumes it.
	 */
	private boolean bypassAutoconnect;
	private final static String TAG = SettingsServiceImpl.class.getSimpleName();



	public SettingsServiceImpl(Context context) {

		this.context = context;

	}

	/**
	 * Opens the private preference file on each call; the only key stored there is AUTOCONNECT.
	 */
	private SharedPreferences getSharedPreferences() {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	@Override
	public SearchFilter getCurrentSearchFilter() {
		// A null current house means no connection, so the unfiltered value is returned.
		Server server = ServicesContext.getInstance().currentHouse;
		return (server != null) ? server.searchFilter : SearchFilter.ALL;
	}

	@Override
	public void saveSearchFilter(SearchFilter filter) {

		Server server = ServicesContext.getInstance().currentHouse;

		// Does nothing when not connected. The database row is written before the in-memory
		// Server, so a failed update leaves the cached filter unchanged.
		if (server != null) {
			try {
				SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
				ServerTable.updateSearchFilter(db, server.id, filter);
				server.searchFilter = filter;
			} finally {
				DatabaseManager.getInstance().closeDatabase();
			}
		}
	}

	@Override
	public boolean isAutomaticConnectionEnabled() {
		boolean result = false;
		// The first call after a bypass returns false and resets the flag. Example: bypass, then
		// call gives false; the next call returns the stored preference, default false.
		if (bypassAutoconnect) {
			bypassAutoconnect = false;
		} else {
			result = getSharedPreferences().getBoolean(AUTOCONNECT, false);
		}
		return result;
	}

	@Override
	public void setAutomaticConnectionEnable(boolean enable) {

		SharedPreferences prefs = getSharedPreferences();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(AUTOCONNECT, enable);
		// commit writes synchronously and returns a success flag, which is not checked here.
		editor.commit();
	}

	@Override
	public Integer getDefaultGroupId() throws NotConnectedException {

		Server server = ServicesContext.getInstance().currentHouse;
		Integer id;

		if (server == null) {
			throw new NotConnectedException();
		}

		// closeDatabase sits in finally so it always pairs with the openDatabase call, even if the
		// lookup throws.
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			id = getDefaultGroupId(server, db);
		} finally {
			DatabaseManager.getInstance().closeDatabase();
		}

		return id;
	}

	/**
	 * Takes the caller's database so init and loadProfile can use it inside their own transaction.
	 * Without a profile it returns the server's fkDefaultGroup. With a profile it resolves the
	 * DEFAULT_GROUP_ID property to a technical id. It falls back to fkDefaultGroup when that
	 * property is empty or resolves to nothing.
	 */
	private Integer getDefaultGroupId(Server server, SQLiteDatabase db)
			throws NotConnectedException {

		Integer id;

		if (profile == null) {
			id = server.fkDefaultGroup;
		} else {
			String unique = profile.properties
					.get(ProfilePropertyEnum.DEFAULT_GROUP_ID.ordinal());

			if (unique != null && unique.length() > 0) {

				// The lookup method depends on localServer: by identifier for local servers, by
				// unique id for the others.
				if (server.localServer) {

					id = DataObjectTable.getObjectIdByIdentifier(db,
							new BaseIdentifier(unique, ItemTypeEnum.GROUP),
							server.id);

				} else {
					id = DataObjectTable.getObjectIdByUniqueId(db,
							new BaseIdentifier(unique, ItemTypeEnum.GROUP),
							server.id);
				}

				if (id == null) {
					id = server.fkDefaultGroup;
				}

			} else {
				id = server.fkDefaultGroup;
			}
		}

		return id;
	}

	@Override
	public void setDefaultGroupId(Integer id) throws NotConnectedException {

		Server server = ServicesContext.getInstance().currentHouse;

		if (server == null) {
			throw new NotConnectedException();
		}

		// With a profile loaded the call is ignored, because the default group then comes from the
		// profile's property.
		if (profile == null) {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ServerTable.updateDefaultGroup(db, server, id);
			server.fkDefaultGroup = id;
			DatabaseManager.getInstance().closeDatabase();
		}
	}

	/**
	 * Without a profile returns fkDefaultThermostat. With a profile it resolves TEMPERATURE_ID by
	 * URN on local servers or by unique id otherwise. Unlike the default group, an empty property
	 * or failed lookup gives null rather than the server column.
	 */
	@Override
	public Integer getDefaultTemperatureSensorId()
			throws NotConnectedException {

		Server server = ServicesContext.getInstance().currentHouse;
		Integer id = null;

		if (server == null) {
			throw new NotConnectedException();
		}

		if (profile == null) {
			id = server.fkDefaultThermostat;
		} else {

			String unique = profile.properties
					.get(ProfilePropertyEnum.TEMPERATURE_ID.ordinal());

			if (unique != null && unique.length() > 0) {

				DataObject object = null;

				try {
					SQLiteDatabase db = DatabaseManager.getInstance()
							.openDatabase();
					if (server.localServer) {
						object = DataObjectTable.getByUrn(db, unique,
								4, server.id);
					} else {
						object = DataObjectTable.getByUniqueId(db, unique,
								4, server.id);
					}
				} finally {
					DatabaseManager.getInstance().closeDatabase();
				}

				if (object != null) {
					id = object.id;
				}
			}
		}

		return id;
	}

	/**
	 * Same resolution as the temperature sensor, using WEATHERSTATION_ID and
	 * fkDefaultWeatherStation; null when the profile property is empty or unresolved.
	 */
	@Override
	public Integer getDefaultWeatherStationId() throws NotConnectedException {

		Integer id = null;

		Server server = ServicesContext.getInstance().currentHouse;

		if (server == null) {
			throw new NotConnectedException();
		}

		if (profile == null) {
			id = server.fkDefaultWeatherStation;
		} else {

			String unique = profile.properties
					.get(ProfilePropertyEnum.WEATHERSTATION_ID.ordinal());

			if (unique != null && unique.length() > 0) {

				DataObject object = null;

				try {
					SQLiteDatabase db = DatabaseManager.getInstance()
							.openDatabase();
					if (server.localServer) {
						object = DataObjectTable.getByUrn(db, unique,
								4, server.id);
					} else {
						object = DataObjectTable.getByUniqueId(db, unique,
								4, server.id);
					}
				} finally {
					DatabaseManager.getInstance().closeDatabase();
				}

				if (object != null) {
					id = object.id;
				}
			}
		}

		return id;
	}

	@Override
	public void setDefaultTemperatureSensorId(Integer id)
			throws NotConnectedException {

		Server server = ServicesContext.getInstance().currentHouse;

		if (server == null) {
			throw new NotConnectedException();
		}

		// Like setDefaultGroupId, this only writes when no profile is loaded.
		if (profile == null) {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ServerTable.updateDefaultThermostat(db, server, id);
			server.fkDefaultThermostat = id;
			DatabaseManager.getInstance().closeDatabase();
		}
	}

	@Override
	public AboutInfos getAbout() {
		// Policy and client version come from resources. Server version and online state are
		// filled only when connected and otherwise keep the AboutInfos defaults.
		AboutInfos infos = new AboutInfos();
		infos.domoveaPolicy = context.getString(R.string.domovea_policy);
		infos.clientVersion = context.getString(R.string.client_version);

		Server server = ServicesContext.getInstance().currentHouse;

		if (server != null) {
			infos.serverVersion = server.serverVersion;
			infos.online = server.online;
		}

		return infos;
	}

	@Override
	public void bypassAutomaticConnectionOneTime() {
		bypassAutoconnect = true;
	}

	@Override
	public void cancelAutoconnectBypass() {
		bypassAutoconnect = false;
	}

	@Override
	public void clear() {
		profile = null;
		// Cleared in place, so a list previously returned by getAllProfile is the same object and
		// is emptied too.
		profileList.clear();
		authorizedGroupList = null;
	}

	/**
	 * Profiles known for the current house; replaced by init.
	 */
	private List<Profile> profileList = new ArrayList<Profile>();

	/**
	 * Active profile. Null means no profile, which makes the getters use their defaults.
	 */
	private Profile profile = null;

	/**
	 * Object ids of the default group and its ranked children when group protection is on; null
	 * means no restriction.
	 */
	private List<String> authorizedGroupList = null;

	@Override
	public void init() throws NotConnectedException {
		ServerConnector serverConnect = ServicesContext.getInstance().currentConnector;
		Server server = ServicesContext.getInstance().currentHouse;

		if (serverConnect == null) {
			throw new NotConnectedException();
		}

		// LOCAL_ICE servers supply profiles through the connector. They are copied into
		// ProfilePropertiesTable under this server id, replacing earlier rows in one transaction.
		// The other branch reads these rows back through the local server with the same URN.
		if (serverConnect.getServerType() == ServerType.LOCAL_ICE) {
			profileList = serverConnect.getProfiles();

			if (profileList != null) {
				SQLiteDatabase db = null;
				try {
					db = DatabaseManager.getInstance().openDatabase();
					db.beginTransaction();

					ProfilePropertiesTable.deleteByServer(db, server.id);

					for (Profile profile : profileList) {
						ProfilePropertiesTable.saveProfileProperties(db,
								server.id, profile);
					}

					db.setTransactionSuccessful();
				} finally {
					if (db != null) {
						db.endTransaction();
					}

					DatabaseManager.getInstance().closeDatabase();
				}
			}

			// No saved profile id: the default profile is fetched again from the connector by its
			// id. If there is none, loadProfile(null) applies the plain ordering.
			if (server.profileId == null) {
				Profile profile = getDefaultProfile();
				// Without a default profile (no profile on the server) no profile is loaded.
				if (profile != null) {
					profile = serverConnect.getProfile(profile.id);
				}
				loadProfile(profile);
			} else {
				// A saved id the server no longer returns falls back to the default profile, which
				// may be null.
				Profile profile = serverConnect.getProfile(server.profileId);
				if (profile == null) {
					profile = getDefaultProfile();
				}

				loadProfile(profile);
			}

		} else {
			SQLiteDatabase db = null;
			try {

				db = DatabaseManager.getInstance().openDatabase();
				db.beginTransaction();

				// Other server types read profiles from rows stored for the local server entry
				// with the same URN.
				Server localServer = ServerTable.getByUrn(db, server.serverUrn,
						true);

				if (localServer != null && localServer.profileId != null) {
					profileList = new ArrayList<Profile>(
							ProfilePropertiesTable.loadProfiles(db,
									localServer.id));

					if (!profileList.isEmpty()) {

						// This server's own saved profile id wins. Example: server.profileId null
						// and localServer.profileId 3 gives profile 3.
						int profileId = (server.profileId != null) ? server.profileId
								: localServer.profileId;
						profile = ProfilePropertiesTable.loadProfile(db,
								localServer.id, profileId);

						// Here ordering is handed to replicateOrders with both server ids instead
						// of following the profile's order mode as loadProfile does.
						DataObjectTable.replicateOrders(db, localServer.id,
								server.id);

						ServerTable.updateProfileId(db, server.id, profile.id);

						// Runs after the profile field is set, because it reads that profile's
						// properties.
						manageGroupProtection(server, db);

					} else {
						// A local entry with no stored profiles gets the same plain ordering as a
						// house without profiles.
						applyAlphabeticalOrder(server, db);
					}

				} else {
					applyAlphabeticalOrder(server, db);
				}

				// Everything above is committed together; if anything throws first, endTransaction
				// rolls it back.
				db.setTransactionSuccessful();

			} finally {
				if (db != null) {
					db.endTransaction();
				}

				DatabaseManager.getInstance().closeDatabase();
			}
		}
	}

	/**
	 * Saves all objects as DEVICE order, type 5 objects as CAMERA order and type 2 objects as
	 * SEQUENCE order, in the order getAllDataObjectLight returns them. It clears custom group
	 * order by passing null and finally recomputes menu order from the root group.
	 */
	private void applyAlphabeticalOrder(Server server, SQLiteDatabase db) {

		List<DataObjectLight> objList = DataObjectTable.getAllDataObjectLight(
				db, server.id);
		List<DataObjectLight> camList = new ArrayList<DataObjectLight>();
		List<DataObjectLight> seqList = new ArrayList<DataObjectLight>();

		for (DataObjectLight obj : objList) {
			if (obj.dataObjectType == 5) {
				camList.add(obj);
			} else if (obj.dataObjectType == 2) {
				seqList.add(obj);
			}
		}

		DataObjectTable.saveOrder(db, objList, server.id, DeviceOrderType.DEVICE);
		DataObjectTable.saveOrder(db, camList, server.id, DeviceOrderType.CAMERA);
		DataObjectTable.saveOrder(db, seqList, server.id, DeviceOrderType.SEQUENCE);

		DataObjectTable.saveGroupCustomOrder(db, server.id, null);

		// Runs last, after all order rows for this server are written.
		DataObjectTable.precalculateMenuOrder(db, server.fkRootGroup);

	}

	/**
	 * Returns the first profile whose IS_DEFAULT_PROFILE property is exactly "1"; null when none
	 * matches or the list is empty.
	 */
	private Profile getDefaultProfile() {
		for (Profile p : profileList) {
			if ("1".equals(p.properties
					.get(ProfilePropertyEnum.IS_DEFAULT_PROFILE.ordinal()))) {
				return p;
			}
		}
		return null;
	}

	@Override
	public boolean isProfileChangeEnabled() {
		return true;
	}

	/**
	 * Stores the profile before the connection check, so the field is set even if
	 * NotConnectedException follows. A non-null profile has its id saved and group protection
	 * applied. Ordering is then rewritten per ORDER_MODE_V2: "2" query order, "1" sorted, "4"
	 * custom XML. Any other value writes no ordering.
	 */
	private void loadProfile(Profile profile) throws NotConnectedException {

		this.profile = profile;

		Log.d(TAG, "Load profile start");

		Server server = ServicesContext.getInstance().currentHouse;
		SQLiteDatabase db = null;

		if (server == null) {
			throw new NotConnectedException();
		}

		try {

			db = DatabaseManager.getInstance().openDatabase();
			db.beginTransaction();

			if (profile != null) {

				ServerTable.updateProfileId(db, server.id, profile.id);

				manageGroupProtection(server, db);

				String order;
				if (profile != null) {
					order = profile.properties
							.get(ProfilePropertyEnum.ORDER_MODE_V2.ordinal());
				} else {
					order = "2";
				}

				// Loaded once. The camera (type 5) and sequence (type 2) sublists are split off
				// here and used by every order mode.
				List<DataObjectLight> objList = DataObjectTable
						.getAllDataObjectLight(db, server.id);
				List<DataObjectLight> camList = new ArrayList<DataObjectLight>();
				List<DataObjectLight> seqList = new ArrayList<DataObjectLight>();

				for (DataObjectLight obj : objList) {
					if (obj.dataObjectType == 5) {
						camList.add(obj);
					} else if (obj.dataObjectType == 2) {
						seqList.add(obj);
					}
				}

				// Mode "2" writes the same plain ordering as applyAlphabeticalOrder.
				if ("2".equals(order)) {

					DataObjectTable.saveOrder(db, objList, server.id,
							DeviceOrderType.DEVICE);
					DataObjectTable.saveOrder(db, camList, server.id,
							DeviceOrderType.CAMERA);
					DataObjectTable.saveOrder(db, seqList, server.id,
							DeviceOrderType.SEQUENCE);

					DataObjectTable.saveGroupCustomOrder(db, server.id, null);

					DataObjectTable.precalculateMenuOrder(db, server.fkRootGroup);

				} else 	if ("1".equals(order)) {

					// Only objList is sorted, so camList and seqList, split off earlier, keep
					// query order. Nulls go first. Objects of different types compare by category
					// order, with a null order counted as -1. Within one category, and for equal
					// types, they compare by name with null names first. Example: names "Lamp" and
					// "Blind" of the same type give "Blind" first; String.compareTo is
					// case-sensitive, so "a" sorts after "Z".
					Collections.sort(objList, new Comparator<DataObjectLight>() {

						@Override
						public int compare(DataObjectLight lhs,
								DataObjectLight rhs) {
							int result;

							if (lhs == null && rhs != null) {
								result = -1;
							} else if (lhs != null && rhs == null) {
								result = 1;
							} else if (lhs == null && rhs == null) {
								result = 0;
							} else {
								if (lhs.objectType != rhs.objectType) {

									// Relies on ItemTypeEnum.getById returning a value for every
									// objectType in the list.
									CategoryEnum lhsCat = ItemTypeEnum
											.getById(lhs.objectType).category;
									CategoryEnum rhsCat = ItemTypeEnum
											.getById(rhs.objectType).category;

									if (lhsCat != rhsCat) {
										Integer lhsOrder = (lhsCat.getOrder() == null) ? -1
												: lhsCat.getOrder();
										Integer rhsOrder = (rhsCat.getOrder() == null) ? -1
												: rhsCat.getOrder();
										result = lhsOrder.compareTo(rhsOrder);
									} else {
										result = (lhs.objectName == null || rhs.objectName == null)
												? (lhs.objectName == null ? (rhs.objectName == null ? 0 : -1) : 1)
												: lhs.objectName.compareTo(rhs.objectName);
									}

								} else {
									if (lhs.objectName == null
											&& rhs.objectName != null) {
										result = -1;
									} else if (lhs.objectName != null
											&& rhs.objectName == null) {
										result = 1;
									} else if (lhs.objectName == null
											&& rhs.objectName == null) {
										result = 0;
									} else {
										result = lhs.objectName
												.compareTo(rhs.objectName);
									}

								}
							}

							return result;
						}
					});

					DataObjectTable.saveOrder(db, objList, server.id,
							DeviceOrderType.DEVICE);
					DataObjectTable.saveOrder(db, camList, server.id,
							DeviceOrderType.CAMERA);
					DataObjectTable.saveOrder(db, seqList, server.id,
							DeviceOrderType.SEQUENCE);

					DataObjectTable.saveGroupCustomOrder(db, server.id, null);

					DataObjectTable.precalculateMenuOrder(db, server.fkRootGroup);

				} else if ("4".equals(order)) {

					String customSortString = profile.properties
							.get(ProfilePropertyEnum.CUSTOM_SORT.ordinal());

					// Device order is always the query order; the XML only reorders group
					// children, cameras and sequences.
					DataObjectTable.saveOrder(db, objList, server.id,
							DeviceOrderType.DEVICE);

					// Lookup from "<type>_<id>" keys to technical ids
					Map<String, Integer> technicalIdMap = new HashMap<String, Integer>();
					// Lookups below build keys as type + "_" + id, which must match getKey.
					// Example: a Device element with id "17" looks up "4_17".
					for (DataObjectLight obj : objList) {
						technicalIdMap.put(obj.getKey(), obj.id);
					}

					// Maps a group's technical id to its resolved child ids joined with ";".
					// Example: group 12 with children resolving to 31 and 40 gives "31;40;".
					Map<Integer, String> devicesCustomOrder = new HashMap<Integer, String>();
					List<Integer> camerasCustomOrder = new ArrayList<Integer>();
					List<Integer> sequencesCustomOrder = new ArrayList<Integer>();

					XmlPullParser parser = Xml.newPullParser();

					try {

						parser.setFeature(
								XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
						// A null property is parsed as empty input. The first nextTag then throws,
						// the exception is caught below, and the collections stay empty.
						parser.setInput(new ByteArrayInputStream(
								(customSortString == null ? "" : customSortString).getBytes()), "UTF-8");

						// The first nextTag reaches the root element; the second enters it, where
						// Groups must be the first child, followed by Cameras and Sequences.
						parser.nextTag();
						parser.nextTag();
						parser.require(XmlPullParser.START_TAG, null, "Groups");

						// Loops over each Group under Groups and stops at the Groups end tag.
						while (parser.nextTag() == XmlPullParser.START_TAG
								&& parser.getName().equals("Group")) {

							String unique = parser.getAttributeValue(null,
									"id");
							// The group itself is resolved with type 1, the same type used for
							// nested Group elements.
							Integer id = technicalIdMap.get(1 + "_" + unique);

							StringBuilder childrenOrder = new StringBuilder();

							// The depth is remembered so the inner loop runs until the parser
							// returns to this group's end tag. Each child is expected to be an
							// empty element: two nextTag calls move past its end tag to the next
							// sibling.
							int cpt = parser.getDepth();
							parser.nextTag();

							while (parser.getDepth() != cpt) {

								unique = parser.getAttributeValue(null,
										"id");

								// Element names other than the four listed leave type 0. The key
								// built from it is logged below if it is not found.
								int type = 0;
								String elementName = parser.getName();

								if (elementName.equals("Group")) {
									type = 1;
								} else if (elementName.equals("Camera")) {
									type = 5;
								} else if (elementName.equals("Device")) {
									type = 4;
								} else if (elementName.equals("Sequence")) {
									type = 2;
								}

								Integer value = technicalIdMap.get(type
										+ "_" + unique);

								// Unresolved children are logged and left out, so the string holds
								// only known ids.
								if (value != null) {
									childrenOrder.append(value).append(";");
								} else {
									Log.w(TAG, "unknown device id " + type
											+ "_" + unique);
								}

								parser.nextTag();

								parser.nextTag();
							}

							// A group whose own id is unknown, or with no resolved children, gets
							// no entry.
							if(childrenOrder.length() > 0 && id != null) {
								devicesCustomOrder.put(id,
										childrenOrder.toString());
							}
						}

						// After the loop the parser sits on the Groups end tag; nextTag moves to
						// Cameras.
						parser.nextTag();
						parser.require(XmlPullParser.START_TAG, null, "Cameras");
						parser.nextTag();

						// Stops at the first tag not named Camera, normally the Cameras end tag.
						// An empty Cameras element skips the loop.
						while (parser.getName().equals("Camera")) {
							String unique = parser.getAttributeValue(null, "id");

							Integer value = technicalIdMap.get(5
									+ "_" + unique);

							// Unknown cameras are dropped without logging, unlike sequences.
							if (value != null) {
								camerasCustomOrder
										.add(technicalIdMap
												.get(5
														+ "_" + unique));
							}

							parser.nextTag();
							parser.nextTag();
						}

						parser.nextTag();
						parser.require(XmlPullParser.START_TAG, null,
								"Sequences");
						parser.nextTag();

						while (parser.getName().equals("Sequence")) {
							String unique = parser.getAttributeValue(null, "id");

							Integer value = technicalIdMap
									.get(2 + "_" + unique);

							if (value != null) {
								sequencesCustomOrder.add(value);
							} else {
								Log.e(TAG, 2 + "_"
										+ unique + " not found");
							}

							parser.nextTag();
							parser.nextTag();
						}
					} catch (XmlPullParserException ex) {
						Log.e(TAG, "Error parsing custom order", ex);
					} catch (IOException ex) {
						Log.e(TAG, "Error parsing custom order", ex);
					}

					// Saved even when empty, then menu order is recomputed from the root group.
					DataObjectTable.saveGroupCustomOrder(db, server.id,
							devicesCustomOrder);
					DataObjectTable.precalculateMenuOrder(db, server.fkRootGroup);

					// With no resolved camera ids, cameras keep query order; sequences follow the
					// same rule below.
					if (camerasCustomOrder.size() > 0) {
						DataObjectTable.saveOrderFromId(db,
								camerasCustomOrder, server.id,
								DeviceOrderType.CAMERA);
					} else {
						DataObjectTable.saveOrder(db, camList, server.id,
								DeviceOrderType.CAMERA);
					}

					if (sequencesCustomOrder.size() > 0) {
						DataObjectTable.saveOrderFromId(db, sequencesCustomOrder,
								server.id, DeviceOrderType.SEQUENCE);
					} else {
						DataObjectTable.saveOrder(db, seqList, server.id,
								DeviceOrderType.SEQUENCE);
					}

				}

				db.setTransactionSuccessful();

				Log.d(TAG, "Load profile end");

			} else {
				// With a null profile only the plain ordering is written and committed.
				applyAlphabeticalOrder(server, db);

				db.setTransactionSuccessful();
			}

		} finally {
			// endTransaction rolls back unless setTransactionSuccessful was reached.
			if (db != null) {
				db.endTransaction();
			}

			DatabaseManager.getInstance().closeDatabase();

		}

	}

	/**
	 * When PROTECT_DEFAULT_GROUP is set and a default group resolves, the list holds that group's
	 * objectId plus the objectIds from getAllRankedGroupChildren. Otherwise the list becomes null,
	 * meaning no restriction.
	 */
	private void manageGroupProtection(Server server, SQLiteDatabase db)
			throws NotConnectedException {
		Integer defaultGroupId = getDefaultGroupId(server, db);
		if (parseBoolean(ProfilePropertyEnum.PROTECT_DEFAULT_GROUP)
				&& defaultGroupId != null) {
			authorizedGroupList = new ArrayList<String>();
			Group defaultgroup;
			try {
				db = DatabaseManager.getInstance().openDatabase();
				defaultgroup = DataObjectTable.getGroup(db, defaultGroupId);
			} finally {
				DatabaseManager.getInstance().closeDatabase();
			}

			if (defaultgroup != null) {
				authorizedGroupList.add(defaultgroup.objectId);
			}

			List<RankedObject<Group>> groupRankedList = DataObjectTable
					.getAllRankedGroupChildren(db,
							defaultGroupId, 1);
			for (RankedObject<Group> rankedGroup : groupRankedList) {
				authorizedGroupList.add(rankedGroup.object.objectId);
			}
		} else {
			authorizedGroupList = null;
		}
	}

	@Override
	public List<String> getAuthorizeGroupList() {
		// Returns the list itself, or null when protection is off.
		return authorizedGroupList;
	}

	@Override
	public boolean isConfirmationEnabled() {
		// Confirmations default to on when no profile is loaded or the property is absent.
		return parseBoolean(ProfilePropertyEnum.CONFIRMATIONS, true);
	}

	@Override
	public boolean isProtectSettingsEnabled() {
		Boolean result = parseBoolean(ProfilePropertyEnum.PROTECT_SETTINGS);
		return result == null ? false : result;
	}

	@Override
	public boolean isProtectGroupEnabled() {
		Boolean result = parseBoolean(ProfilePropertyEnum.PROTECT_DEFAULT_GROUP);
		return result == null ? false : result;
	}

	@Override
	public String getProtectionPassword() {
		return profile == null ? null : profile.properties
				.get(ProfilePropertyEnum.PASSWORD.ordinal());
	};

	@Override
	public boolean isDeviceConfigAllowed() {
		// Uses parseBool, so a missing ALLOW_SEQUENCE_EDITION property means false.
		return profile == null ? false : parseBool(profile.properties
				.get(ProfilePropertyEnum.ALLOW_SEQUENCE_EDITION.ordinal()));
	}

	/**
	 * Only exact "0" and "False" are false, and null is false; anything else is true. Example: "1"
	 * and lowercase "false" both give true.
	 */
	private static boolean parseBool(String v) {
		return v != null && !"0".equals(v) && !"False".equals(v);
	}

	@Override
	public boolean isProfileEnabled() throws NotConnectedException {
		return profile != null;
	}

	@Override
	public Profile getCurrentProfile() {
		return profile;
	}

	@Override
	public void chooseCurrentProfile(int profileId) throws NotConnectedException {
		ServerConnector serverConnect = ServicesContext.getInstance().currentConnector;

		if (serverConnect == null) {
			throw new NotConnectedException();
		}

		Profile profile = getProfile(profileId);

		if (profile == null) {
			profile = serverConnect.getProfile(profileId);
		}
		loadProfile(profile);
	}

	@Override
	public List<Profile> getAllProfile() {
		return profileList;
	}

	@Override
	public Profile getProfile(int profileId) {

		Iterator<Profile> it = profileList.iterator();

		while (it.hasNext()) {
			Profile profile = it.next();

			if (profile.id == profileId) {
				return profile;
			}

		}

		return null;
	}

	/**
	 * Returns null only when no profile is loaded. An absent property gives true, because null
	 * equals neither "0" nor "False"; this differs from parseBool.
	 */
	private Boolean parseBoolean(ProfilePropertyEnum enumId) {
		return (profile == null) ? null : !"0".equals(profile.properties
				.get(enumId.ordinal()))
				&& !"False".equals(profile.properties.get(enumId.ordinal()));
	}

	private boolean parseBoolean(ProfilePropertyEnum enumId, boolean defaultValue) {
		Boolean value = parseBoolean(enumId);
		return value != null ? value : defaultValue;
	}

	@Override
	public boolean showDashboardShortcut() {
		// The show* shortcuts are true without a profile or when the property is absent. They are
		// false only for "0" or "False".
		Boolean isAllowed = parseBoolean(ProfilePropertyEnum.DISPLAY_OVERVIEW_MENU_ITEM);

		return (isAllowed == null) ? true : isAllowed;
	}

	@Override
	public boolean showDevicesShortcut() {
		Boolean isAllowed = parseBoolean(ProfilePropertyEnum.DISPLAY_GROUPS_MENU_ITEM);

		return (isAllowed == null) ? true : isAllowed;
	}

	@Override
	public boolean showFavoritesShortcut() {
		Boolean isAllowed = parseBoolean(ProfilePropertyEnum.DISPLAY_FAVORITES_BUTTON_MODE);

		return (isAllowed == null) ? true : isAllowed;
	}

	@Override
	public boolean showAutomationsShortcut() {
		Boolean isAllowed = parseBoolean(ProfilePropertyEnum.DISPLAY_SEQUENCE_MENU_ITEM);

		return (isAllowed == null) ? true : isAllowed;
	}

	@Override
	public boolean showCamerasShortcut() {
		Boolean isAllowed = parseBoolean(ProfilePropertyEnum.DISPLAY_CAMERA_MENU_ITEM);

		return (isAllowed == null) ? true : isAllowed;
	}

	@Override
	public boolean showSecurityShortcut() {
		Boolean isAllowed = parseBoolean(ProfilePropertyEnum.DISPLAY_SECURITY_MENU_ITEM);

		return (isAllowed == null) ? true : isAllowed;
	}

	@Override
	public boolean showSettingsShortcut() {
		Boolean isAllowed = parseBoolean(ProfilePropertyEnum.DISPLAY_SETTINGS_MENU_ITEM);

		return (isAllowed == null) ? true : isAllowed;
	}

	@Override
	public boolean showEnergyMenu() {
		Boolean isAllowed = parseBoolean(ProfilePropertyEnum.DISPLAY_ENERGY_MENU_ITEM);

		return (isAllowed == null) ? true : isAllowed;
	}

	/**
	 * Needs the energy menu allowed, a loaded profile and a present
	 * DISPLAY_MULTIENERGY_ON_DASHBOARD property. A missing property gives false here, unlike the
	 * shortcut methods.
	 */
	@Override
	public boolean showMultienergyOnDashboard() {
		boolean menuIsAllowed = showEnergyMenu();

		boolean result = false;

		if (menuIsAllowed) {
			if (profile == null) {
				Log.e("ENERGY", "NULL");
			} else {
				if (profile.properties
						.get(ProfilePropertyEnum.DISPLAY_MULTIENERGY_ON_DASHBOARD
								.ordinal()) == null) {
					Log.e("ENERGY", "NO DATA");
				} else {
					Boolean isAllowed = parseBoolean(ProfilePropertyEnum.DISPLAY_MULTIENERGY_ON_DASHBOARD);

					if (isAllowed == null || isAllowed) {
						Log.e("ENERGY", "true");
						result = true;
					} else {
						Log.e("ENERGY", "false");
					}

				}

			}
		} else {
			Log.e("ENERGY", "NO menu");
		}

		return result;
	}

	@Override
	public int getDashboardCameraWidgetSwitchDelayInSeconds() {
		// Without a profile or property the delay is 20 seconds. A non-numeric value makes
		// Integer.parseInt throw NumberFormatException.
		if (profile != null) {
			String value = profile.properties
					.get(ProfilePropertyEnum.TIME_DISPLAY_FOR_WIDGET_ITEM.ordinal());

			if (value != null) {
				return Integer.parseInt(value);
			}
		}
		return 20;
	}

	/**
	 * Returns null without a profile, with an empty property or after a parse error before the
	 * list is created. Returns an empty list unless IsDisplayed reads "true", ignoring case.
	 * Otherwise it holds the Urn of every Camera start tag in the document. An error mid-way
	 * returns the list as filled so far.
	 */
	@Override
	public List<String> getDashboardCameraList() {

		List<String> result = null;

		if (profile != null) {

			String value = profile.properties
					.get(ProfilePropertyEnum.CAMERAS_DASHBOARD.ordinal());

			if (value != null && !value.equals("")) {

				ByteArrayInputStream stream = null;

				try {

					stream = new ByteArrayInputStream(value.getBytes());
					XmlPullParser xmlParser = Xml.newPullParser();
					xmlParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES,
							false);
					xmlParser.setInput(stream, "UTF-8");

					xmlParser.nextTag();
					xmlParser.require(XmlPullParser.START_TAG, null, "Cameras");

					Boolean isDisplayed = Boolean.parseBoolean(xmlParser
							.getAttributeValue(null, "IsDisplayed"));

					if (!isDisplayed) {
						result = Collections.<String>emptyList();
					} else {
						result = new ArrayList<String>();
						while (xmlParser.next() != XmlPullParser.END_DOCUMENT) {

							if (xmlParser.getEventType() == XmlPullParser.START_TAG
									&& xmlParser.getName().equals("Camera")) {
								String urn = xmlParser.getAttributeValue(null,
										"Urn");
								result.add(urn);
							}
						}
					}

				} catch (XmlPullParserException ex) {
					Log.e(TAG, "Parsing authorized dashboard camera list", ex);
				} catch (IOException ex) {
					Log.e(TAG, "Parsing authorized dashboard camera list", ex);
				} finally {
					if (stream != null) {
						try {
							stream.close();
						} catch (IOException ex) {
							Log.e(TAG,
									"Parsing authorized dashboard camera list",
									ex);
						}
					}
				}
			}
		}

		return result;
	}

	@Override
	public boolean preventScreenLock() {
		// Always false.
		return false;
	}

	@Override
	public boolean handleSecurityNotification() {
		// Notification handling defaults to on without a profile or when the property is absent.
		Boolean value = parseBoolean(ProfilePropertyEnum.DISPLAY_SECURITY_NOTIFICATIONS);
		return (value == null) ? true : value;
	}

	@Override
	public boolean handleDoorphoneNotification() {
		Boolean value = parseBoolean(ProfilePropertyEnum.DISPLAY_DOORPHONE_NOTIFICATIONS);
		return (value == null) ? true : value;
	}

	@Override
	public boolean handleSequenceNotification() {
		Boolean value = parseBoolean(ProfilePropertyEnum.DISPLAY_SEQUENCE_NOTIFICATIONS);
		return (value == null) ? true : value;
	}

	@Override
	public boolean showEnergyDeviceWithGauge() {
		// False only for a non-local server whose version VersionUtils.compare ranks below the
		// given version. It is true when not connected.
		boolean result = true;

		Server server = ServicesContext.getInstance().currentHouse;

		if (server != null && !server.localServer
				&& VersionUtils.compare(server.serverVersion, "3.4.0.0") < 0) {
			result = false;
		}

		return result;
	};

}
