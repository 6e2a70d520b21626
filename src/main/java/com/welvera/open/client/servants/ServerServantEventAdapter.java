package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.EphemerideInfoData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataV5;

import com.welvera.open.client.enumerations.FieldBusConnectionState;

/**
 * The Class ServerServantEventAdapter.
 */
public abstract class ServerServantEventAdapter implements IServerServantEventListener {

    /* (non-Javadoc)
     * @see com.welvera.open.client.servants.IServerServantEventListener#
     * onEphemerideChanged(Welvera.Open.Common.CommunicationLayer.ContractsV2.EphemerideInfoData)
     */
    @Override
    public void onEphemerideChanged(final EphemerideInfoData info) {
    }

    /* (non-Javadoc)
     * @see com.welvera.open.client.servants.IServerServantEventListener#
     * onMediaCouplerStateChanged(com.welvera.open.client.enumerations.FieldBusConnectionState)
     */
    @Override
    public void onMediaCouplerStateChanged(final FieldBusConnectionState state) {
    }

    /* (non-Javadoc)
     * @see com.welvera.open.client.servants.IServerServantEventListener#onServerInfoDataChanged(Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataV5)
     */
    @Override
    public void onServerInfoDataChanged(final ServerInfoDataV5 info) {
    }

}
