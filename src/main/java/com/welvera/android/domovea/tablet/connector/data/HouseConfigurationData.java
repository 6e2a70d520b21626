/*
 * Result subtype carrying a house configuration: custom configuration text, configuration and
 * tariff version strings, and one list per business object kind (groups, devices, sequences,
 * cameras, tariffs, house statuses).
 */
package com.welvera.android.domovea.tablet.connector.data;

import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.HouseStatus;
import com.welvera.android.domovea.tablet.bo.Sequence;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.connector.common.Result;

import java.util.List;

/**
 * Business object holding the home configuration
 */
public class HouseConfigurationData extends Result {
    // common data
    public String customConfiguration;
    public String version;

    // tariff data
    public String tariffVersion;

    /**
     * No list is created here, so each stays null until code assigns it.
     */
    public List<Group> groupList;
    public List<Device> deviceList;
    public List<Sequence> sequenceList;
    public List<Camera> cameraList;
    public List<Tariff> tariffList;
    public List<HouseStatus> houseStatusList;
}
