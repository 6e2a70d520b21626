package com.welvera.android.domovea.tablet.services.configuration;

import android.database.sqlite.SQLiteDatabase;

import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.connector.common.Result;
import com.welvera.android.domovea.tablet.services.NotConnectedException;

/**
 * configuration service
 * 
 */
public interface ConfigurationService {

    /**
     * initialize database
     */
    void initDatabase();

    /**
     * load house configuration for a server
     * 
     * @param server
     * @param database
     * @return houseconfiguration load result
     * @throws NotConnectedException
     */
    Result loadHouseConfiguration(Server server, SQLiteDatabase database) throws NotConnectedException;

    /**
     * remove house configuration
     * 
     * @param server
     * @param database
     */
    void removeHouseConfiguration(Server server, SQLiteDatabase database);
}
