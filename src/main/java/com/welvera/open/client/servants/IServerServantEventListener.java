package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.EphemerideInfoData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataV5;

import com.welvera.open.client.enumerations.FieldBusConnectionState;

import java.util.EventListener;

/**
 * Receives server-level notifications: ephemeride changes, media coupler connection state changes
 * and new server info.
 */
public interface IServerServantEventListener extends EventListener {
    /**
    * Fired when the ephemerids have changed
    */
    void onEphemerideChanged(EphemerideInfoData ephemeride);

    /**
    * Fired when the state of the media coupler has changed
    */
    void onMediaCouplerStateChanged(FieldBusConnectionState state);

    /**
    * Fired when the server info have changed
    */
    void onServerInfoDataChanged(ServerInfoDataV5 serverInfo);
}
