/*
 * Holds one gathering of energy devices: its id, name and energy type, the devices it covers by id
 * and by URN, and those URNs grouped by measuring mode. It also carries consumption, cost and
 * previous consumption figures. The constructor starts every list and the map empty, and converts
 * the server energy type code through EnergyTypeEnum.getByServerId.
 */
package com.welvera.android.domovea.tablet.bo;

import android.util.SparseArray;

import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GatheringEnergy {
    public int gatheringId;

    public String name;

    public MultiEnergySynthesis.EnergyTypeEnum energyType;

    public List<Integer> devicesIds;

    public List<String> devicesUrns;

    public HashMap<EnergyMode, List<String>> devicesUrnsHashByMeasureType;

    /**
     * Stays NaN until set; test it with isNaN, since NaN never equals itself.
     */
    public Double consumption = Double.NaN;

    public Double cost = Double.NaN;

    public Double previousConsumption = Double.NaN;

    public GatheringEnergy(int gatheringId, String name, int energyType) {
        this.gatheringId = gatheringId;
        this.name = name;
        this.energyType = MultiEnergySynthesis.EnergyTypeEnum.getByServerId(energyType);
        this.devicesIds = new ArrayList<Integer>();
        this.devicesUrns = new ArrayList<String>();
        this.devicesUrnsHashByMeasureType = new HashMap<EnergyMode, List<String>>();
    }

    public enum EnergyMode {
        CONSOMMATIONMODE,
        PRODUCTIONMODE;
        /**
         * A mode's id is its ordinal, so CONSOMMATIONMODE is 0 and PRODUCTIONMODE is 1; reordering
         * the constants changes the ids, and any other id returns null.
         */
        private static SparseArray<EnergyMode> byGatheringMode = new SparseArray<EnergyMode>();

        static {
            for (EnergyMode item : EnergyMode.values()) {
                byGatheringMode.put(item.ordinal(), item);
            }
        }

        public static EnergyMode getEnergyModeById(int id) {
            return byGatheringMode.get(id);
        }
    }
}
