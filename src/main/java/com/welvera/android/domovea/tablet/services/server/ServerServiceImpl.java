/*
 * Keeps the tablet's list of servers (houses) and their users in the local SQLite database, and
 * syncs that list with the current connector held in ServicesContext. Most methods open the
 * database through DatabaseManager and close it in a finally block, even when the work throws.
 * removeServer, selectHouse and changePosition run their writes in one transaction, so table rows
 * and house configuration commit or roll back together. syncHouses and selectHouse need a
 * connector and a user already set in ServicesContext, and selectHouse writes the refreshed server
 * and user back into that shared context. A server given no user is attached to a default local
 * user, which is created the first time it is needed.
 */
package com.welvera.android.domovea.tablet.services.server;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.bo.User;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.common.Result;
import com.welvera.android.domovea.tablet.connector.common.ResultEnum;
import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.connector.data.HouseData;
import com.welvera.android.domovea.tablet.connector.data.HouseInfoData;
import com.welvera.android.domovea.tablet.persistence.DatabaseManager;
import com.welvera.android.domovea.tablet.persistence.dao.ServerTable;
import com.welvera.android.domovea.tablet.persistence.dao.UserTable;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.ServerAlreadyExistException;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.configuration.ConfigurationService;
import com.welvera.android.domovea.tablet.services.settings.SearchFilter;
import com.welvera.android.domovea.tablet.services.timeprogram.model.EphemerideInfoData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ServerServiceImpl implements ServerService {

    private static final String TAG = ServerServiceImpl.class.getSimpleName();
    private final Context context;
    /**
     * Used to load or remove a house's configuration with the caller's database handle, so that
     * work joins the caller's open transaction.
     */
    private final ConfigurationService configService;

    public ServerServiceImpl(final Context context, ConfigurationService configService) {
        super();
        this.context = context;
        this.configService = configService;
    }

    @Override
    public List<Server> getServerList() {
        List<Server> resultList;
        try {
            // The list is read inside try so that the finally block closes the database whether or
            // not the query throws.
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            resultList = ServerTable.getList(db, true);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
        return resultList;
    }

    @Override
    public Server createServer(final String hostName, final String netbiosName, final String friendlyName, final User user, String serverUUID,
                               final Date lastUpdate, final boolean local) throws ServerAlreadyExistException {
        Server server = null;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            // The lookup is scoped by friendly name, the local flag and the user. Only a local
            // server rejects a duplicate; a remote server with the same friendly name falls
            // through to the UUID check or to a new insert.
            Server existingServer = ServerTable.getByFriendlyName(db, friendlyName, local, user);
            if (existingServer != null && local) {
                throw new ServerAlreadyExistException();
            }
            // We didn't create server with same name, so get it by UUID
            if (serverUUID != null) {
                // A UUID match wins over creating a row. The existing row is overwritten with
                // every argument and keeps its id, ordering, search filter and online flag as
                // loaded.
                Server serverByGUID = ServerTable.getByGUID(db, serverUUID, user);
                if (serverByGUID != null) {
                    // A server with the same UUID already exists: consider it as the true one and update it
                    serverByGUID.hostName = hostName;
                    serverByGUID.netbiosName = netbiosName;
                    serverByGUID.friendlyName = friendlyName;
                    // A null user resolves to the default local user, which may insert that user's
                    // row first.
                    serverByGUID.fkUser = user != null ? user.id : getDefaultLocalUser(db).id;
                    serverByGUID.serverGUID = serverUUID;
                    serverByGUID.lastDataUpdate = lastUpdate;
                    serverByGUID.localServer = local;
                    ServerTable.update(db, serverByGUID);
                    return serverByGUID;
                }
            }
            // A new row is stamped with the current time. The lastUpdate argument only reaches the
            // UUID-match branch above.
            Date currentDate = new Date(System.currentTimeMillis());
            server = new Server();
            server.friendlyName = friendlyName;
            server.hostName = hostName;
            server.netbiosName = netbiosName;
            server.localServer = local;
            server.lastDataUpdate = currentDate;
            server.serverGUID = serverUUID;
            server.searchFilter = SearchFilter.ALL;
            if (user != null) {
                server.fkUser = user.id;
            } else {
                // no user given: attach the server to the default local user
                User defaultUser = getDefaultLocalUser(db);
                server.fkUser = defaultUser.id;
            }
            // A remote server keeps the Server default for online here. syncHouses sets online on
            // the returned object afterwards.
            if (local) {
                // when create a local one, it should be online
                server.online = true;
            }
            // New servers go after the highest ordering in the table. For example, if the max is
            // 4, this server gets 5.
            server.ordering = ServerTable.maxOrdering(db) + 1;
            ServerTable.insert(db, server);
            return server;
        } finally {
            // This also runs on the early return after the UUID update and when
            // ServerAlreadyExistException is thrown.
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    @Override
    public void updateServer(Server server) {
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            // The whole object is written as given; nothing is reloaded or merged first.
            ServerTable.update(db, server);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    @Override
    public void removeServer(final Server server) {
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getInstance().openDatabase();
            // The server row and its house configuration are deleted together. If
            // removeHouseConfiguration throws, setTransactionSuccessful is skipped and
            // endTransaction rolls back the row delete too.
            db.beginTransaction();
            ServerTable.delete(db, server.id);
            configService.removeHouseConfiguration(server, db);
            db.setTransactionSuccessful();
        } finally {
            // db is still null when openDatabase itself threw, and then there is no transaction to
            // end.
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    @Override
    public void saveRemoteConfiguration(final String login, final String password, final boolean savePassword) {
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            // if exists, modify it
            User user = UserTable.getByName(db, login);
            if (user != null) {
                // The password is stored only when savePassword is set; otherwise the stored value
                // is cleared to null.
                if (savePassword) {
                    user.userPassword = password;
                } else {
                    user.userPassword = null;
                }
                user.savePassword = savePassword;
                user.valid = true;
                // The reset runs before this user is written, so whatever it changes is applied
                // first and this user's row is written last.
                UserTable.resetValidRemoteUser(db);
                UserTable.update(db, user);
            } else {
                user = new User();
                user.userName = login;
                user.valid = false;
                user.savePassword = savePassword;
                user.userPassword = savePassword ? password : null;
                // valid ends up true for a new user as well, because this assignment follows the
                // earlier false.
                user.valid = true;
                UserTable.resetValidRemoteUser(db);
                UserTable.save(db, user);
            }
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    @Override
    public boolean hasRemoteConfiguration() {
        User user;
        boolean result;

        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            user = UserTable.getValidUser(db);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }

        // True only when UserTable.getValidUser found a row.
        result = user != null;
        return result;
    }

    @Override
    public User getRemoteUser() {
        User user;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            user = UserTable.getValidUser(db);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
        // May be null when no valid remote user is stored; getRemoteHouses checks for that case.
        return user;
    }

    /**
     * Callers pass a database they already opened. The fixed user name is the only key, and the
     * user is created on first lookup if absent.
     */
    private User getDefaultLocalUser(final SQLiteDatabase db) {
        // load default user
        User localUser = UserTable.getByName(db, "LocalDefaultUser");
        if (localUser == null) {
            localUser = createDefaultLocalUser(db);
        }
        return localUser;
    }

    @Override
    public User getLocalUser() {
        User localUser;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            localUser = getDefaultLocalUser(db);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
        return localUser;
    }

    /**
     * Only the user name is set before saving; every other field keeps the User default.
     */
    private User createDefaultLocalUser(final SQLiteDatabase db) {
        User localUser;// default user doesn't exist
        localUser = new User();
        localUser.userName = "LocalDefaultUser";
        UserTable.save(db, localUser);
        return localUser;
    }


    @Override
    public List<Server> syncHouses() throws NotConnectedException {
        List<Server> houseList = new ArrayList<Server>();

        // Both values come from the shared context, so a connection must already have set them.
        ServerConnector connector = ServicesContext.getInstance().currentConnector;
        User user = ServicesContext.getInstance().currentUser;

        if (connector == null || user == null) {
            throw new NotConnectedException();
        }

        // The houses are fetched from the connector before the database is opened, so a connector
        // failure leaves the database untouched.
        List<HouseData> housesData = connector.getHouses().datas;

        // Only a WEB connector changes the database. Any other server type returns an empty list.
        if (connector.getServerType() == ServerType.WEB) {
            try {
                SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
                // check if houses data still exits
                // if not, we delete them
                List<Server> registeredServers = ServerTable.getRemoteListByUser(db, user);
                for (Server registerdServer : registeredServers) {
                    boolean toDetete = true;
                    for (HouseData house : housesData) {
                        // A registered remote server survives only when one house matches on all
                        // three values. For example, a house renamed from A to B no longer
                        // matches, so its row is removed here and a new row is created below.
                        if (registerdServer.hostName.equals(house.houseName) &&
                                registerdServer.friendlyName.equals(house.houseName) &&
                                registerdServer.serverGUID.equals(house.houseId)) {
                            toDetete = false;
                            break;
                        }
                    }
                    if (toDetete) {
                        // removeServer opens its own transaction on the database and deletes the
                        // house configuration along with the row.
                        removeServer(registerdServer);
                    }

                }
                // update or add houses in db
                for (HouseData house : housesData) {
                    Server server = ServerTable.getByHouse(db, house.houseName, house.houseId, user);
                    if (server == null) {
                        try {
                            // local is false, so createServer's duplicate-name check cannot throw
                            // here. If the house id already belongs to a row, that row is updated
                            // instead of inserted.
                            server = createServer(house.houseName, null, house.houseName, user, house.houseId, new Date(System.currentTimeMillis()), false);
                        } catch (ServerAlreadyExistException e) {
                            Log.e(TAG, "Server already exists", e);
                        }
                    }
                    // online is set only on the returned object and is not written to the database
                    // here.
                    server.online = house.online;
                    houseList.add(server);
                }
            } finally {
                DatabaseManager.getInstance().closeDatabase();
            }
        }
        return houseList;
    }

    @Override
    public List<Server> getRemoteHouses() {
        SQLiteDatabase db;
        User user = getRemoteUser();
        // An empty list is returned without opening the database when no valid remote user exists.
        List<Server> houseList = Collections.emptyList();
        if (user == null) {
            return houseList;
        }
        try {
            db = DatabaseManager.getInstance().openDatabase();
            // Servers are listed by the stored remote user's id, not by the user in
            // ServicesContext.
            houseList = ServerTable.getListByUser(db, user.id);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
        return houseList;
    }

    /**
     * Select a server/house
     * Load its configuration from database, or from remote server if it hasn't already
     * been loaded
     */
    @Override
    public Result selectHouse(Server server) throws NotConnectedException {
        // ERROR is the result unless the transaction reaches a success result below.
        Result result = new Result(ResultEnum.teResult_ERROR);
        SQLiteDatabase db = null;
        ServerConnector connector = ServicesContext.getInstance().currentConnector;
        User user = ServicesContext.getInstance().currentUser;

        boolean configUpdated = false;
        if (connector == null || server == null || user == null) {
            throw new NotConnectedException();
        }
        // get house information for local server or web server
        HouseInfoData infos = connector.getHouseInfo(server.serverGUID);
        // The old versions come from the caller's object before the row is reloaded, so the
        // comparison is against what the caller held.
        String oldVersion = server.houseConfigurationVersion;
        String oldMeasureVersion = server.measureVersion;
        // When the connector returns no house info, the database is never opened and ERROR is
        // returned.
        if (infos != null) {
            try {
                db = DatabaseManager.getInstance().openDatabase();
                // The server update, the user update and any configuration reload commit as one
                // unit.
                db.beginTransaction();
                // update lastConnectionDate
                Date currentDate = new Date(System.currentTimeMillis());
                // get a managed server
                server = ServerTable.getById(db, server.id);
                server.cameraUrl = infos.cameraUrl;
                server.currencySymbol = infos.currencySymbol;
                server.online = infos.isOnline;
                server.remoteAccess = infos.remoteAccess;
                server.latitude = infos.latitude;
                server.longitude = infos.longitude;
                server.houseConfigurationVersion = infos.versionConfiguration;
                server.webServiceVersion = infos.versionWS;
                server.serverVersion = infos.versionServer;
                server.serverUrn = infos.serverUrn;
                if (server.firstConnectionDate == null) {
                    server.firstConnectionDate = currentDate;
                }
                server.lastConnectionDate = currentDate;
                // set utcOffset
                server.utcOffset = infos.utcOffset;
                server.timeZoneInformationYear1 = infos.timeZoneInformationYear1;
                server.timeZoneInformationStartSummerYear1 = infos.timeZoneInformationStartSummerYear1;
                server.timeZoneInformationEndSummerYear1 = infos.timeZoneInformationEndSummerYear1;
                server.timeZoneInformationDeltaYear1 = infos.timeZoneInformationDeltaYear1;

                server.timeZoneInformationYear2 = infos.timeZoneInformationYear2;
                server.timeZoneInformationStartSummerYear2 = infos.timeZoneInformationStartSummerYear2;
                server.timeZoneInformationEndSummerYear2 = infos.timeZoneInformationEndSummerYear2;
                server.timeZoneInformationDeltaYear2 = infos.timeZoneInformationDeltaYear2;

                // get measure versions from connector
                server.measureVersion = connector.getMeasureVersions();
                ServerTable.update(db, server);
                // The shared context is updated before the commit. If a later step throws, the
                // context still holds this server although the transaction rolls back.
                ServicesContext.getInstance().currentHouse = server;
                // update current user
                user = UserTable.get(db, user.id);
                user.fkLastConnectedServer = server.id;
                UserTable.update(db, user);
                ServicesContext.getInstance().currentUser = user;
                // update local database
                // - if first connection to this house
                // - if version are different
                // Load configuration from remote when measure version changed and we use a local connector
                if (oldVersion == null ||
                        !oldVersion.equals(server.houseConfigurationVersion)) {
                    configService.loadHouseConfiguration(server, db);
                    configUpdated = true;
                } else {
                    if (oldMeasureVersion == null || !oldMeasureVersion.equals(server.measureVersion)) {
                        if (connector.getServerType().equals(ServerType.LOCAL_ICE)) {
                            configService.loadHouseConfiguration(server, db);
                            configUpdated = true;
                        }
                    }
                }
                if (configUpdated) {
                    result = new Result(ResultEnum.teResult_NOERROR_CONF_UPDATED);
                } else {
                    result = new Result(ResultEnum.teResult_NOERROR);
                }
                // This is reached only when every step above succeeded; otherwise endTransaction
                // rolls everything back.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                // Any exception becomes an ERROR result instead of propagating, including a
                // failure inside loadHouseConfiguration.
                Log.e(TAG, "Error while loading configuration", e);
                result = new Result(ResultEnum.teResult_ERROR);
            } finally {
                if (db != null) {
                    db.endTransaction();
                }
                DatabaseManager.getInstance().closeDatabase();
            }
        } else {
            result = new Result(ResultEnum.teResult_ERROR);
        }
        return result;
    }

    /**
     * Forget remote password
     */
    @Override
    public Result deleteRemotePassword(int userId) {
        Result result = new Result(ResultEnum.teResult_ERROR);
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            // If cleanPassword throws, the exception propagates after the database is closed and
            // no Result is returned.
            UserTable.cleanPassword(db, userId);
            result = new Result(ResultEnum.teResult_NOERROR);

        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
        return result;
    }

    @Override
    public Server getById(int idSelectedServer) {
        Server selectedServer;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            // Whatever ServerTable.getById returns for this id is passed back unchanged.
            selectedServer = ServerTable.getById(db, idSelectedServer);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
        return selectedServer;
    }

    @Override
    public Server getLastConnectedHouse(boolean localServer) {
        // localServer selects between the most recent local server and the most recent remote one.
        Server server;
        try {
            SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
            // get the last connected server
            server = ServerTable.getMostRecent(db, localServer);
        } finally {
            DatabaseManager.getInstance().closeDatabase();
        }
        return server;
    }

    @Override
    public void changePosition(final Server server, int oldPosition, int newPosition) {
        SQLiteDatabase db = null;

        try {
            db = DatabaseManager.getInstance().openDatabase();
            db.beginTransaction();
            // unset old position
            ServerTable.fillOrderPosition(db, server.fkUser, oldPosition);
            //set new position
            ServerTable.freeOrderPosition(db, server.fkUser, newPosition);
            ServerTable.updatePosition(db, server.id, newPosition);
            db.setTransactionSuccessful();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.getInstance().closeDatabase();
        }
    }

    @Override
    public EphemerideInfoData getEphemeridInfoData() throws NotConnectedException {
        // Only a connector is required here, not a user, and no database access happens.
        ServerConnector connector = ServicesContext.getInstance().currentConnector;
        if (connector == null) {
            throw new NotConnectedException();
        }
        return connector.getEphemeridInfoData();
    }
}
