/*
 * Collects per-energy syntheses for one gathering type, keeping only entries that carry at least
 * one usable number. It also maintains two running sums, total and global, built by adding
 * syntheses one at a time. Each sum starts as a copy of the first synthesis added and is replaced
 * by a freshly summed synthesis on each later call. The list can be sorted by description or by
 * descending cost. The object is parcelled as type, list, total, global, in that fixed order, and
 * the private Parcel constructor reads it back in the same order.
 */
package com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvera.android.domovea.tablet.utils.NumericUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * DTO containing a list of energies synthesis.
 */
public class GatheringEnergySynthesis implements Parcelable {

    public static final Parcelable.Creator<GatheringEnergySynthesis> CREATOR = new Parcelable.Creator<GatheringEnergySynthesis>() {
        @Override
        public GatheringEnergySynthesis createFromParcel(Parcel source) {
            return new GatheringEnergySynthesis(source);
        }

        @Override
        public GatheringEnergySynthesis[] newArray(int size) {
            return new GatheringEnergySynthesis[size];
        }
    };

    /** The list of energies synthesis. */
    private List<EnergySynthesis> data;

    /** The gathering type. */
    private GatheringEnergyTypeEnum type;

    /**
     * Running sum filled by addEnergySynthesisToTotal; it stays null until the first call.
     */
    private EnergySynthesis total;

    /**
     * Running sum filled by addEnergySynthesisToGlobal; it stays null until the first call.
     */
    private EnergySynthesis global;

    public GatheringEnergySynthesis(GatheringEnergyTypeEnum type) {
        this.type = type;
    }

    /**
     * Add an energy synthesis to the list.
     *
     * @param energySynthesis The energy synthesis to add.
     */
    public void addEnergySynthesis(EnergySynthesis energySynthesis) {
        // The list is created lazily, sized from the type's maxElement. getData returns null until
        // this method has been called once, even if that call passes null.
        if (data == null) {
            data = new ArrayList<>(type.getMaxElement());
        }

        if (energySynthesis != null) {
            // An entry is kept if any of consumption, cost or trend is non-null and not NaN. For
            // example, a synthesis with NaN consumption but a cost of 3.5 is added. One with NaN
            // consumption, null cost and therefore a NaN trend is dropped.
            if ((energySynthesis.getConsumption().getValue() != null && !energySynthesis.getConsumption().getValue().isNaN())
                    || (energySynthesis.getCost() != null && !energySynthesis.getCost().isNaN())
                    || (energySynthesis.getTrend().getValue() != null && !energySynthesis.getTrend().getValue().isNaN())) {
                data.add(energySynthesis);
            }
        }
    }

    public EnergySynthesis getGlobal() {
        return global;
    }

    public EnergySynthesis getTotal() {
        return total;
    }

    public List<EnergySynthesis> getData() {
        return data;
    }

    public GatheringEnergyTypeEnum getType() {
        return type;
    }

    public void setGlobal(EnergySynthesis global) {
        this.global = global;
    }

    public void setTotal(EnergySynthesis total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.type);
        dest.writeList(this.data);
        dest.writeParcelable(this.total, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        dest.writeParcelable(this.global, 2);
    }

    private GatheringEnergySynthesis(Parcel in) {
        // The list is created here before reading, so a restored object holds a list rather than
        // null even when data was null at write time.
        this.data = new ArrayList<EnergySynthesis>();
        this.type = (GatheringEnergyTypeEnum) in.readSerializable();
        in.readList(this.data, EnergySynthesis.class.getClassLoader());
        this.total = in.readParcelable(EnergySynthesis.class.getClassLoader());
        this.global = in.readParcelable(EnergySynthesis.class.getClassLoader());
    }

    /**
     * Add an energy synthesis on total summary.
     *
     * @param synthesis The new energy synthesis to add.
     * @param unit      The unit of consumption.
     */
    public void addEnergySynthesisToTotal(EnergySynthesis synthesis, UnitEnum unit) {
        String descProvider = "totalgatheringSynthesis";
        if (getTotal() == null) {
            // The first synthesis seeds the total. Its cost is copied, both consumption values are
            // rewrapped in new Measure objects with the given unit, and its description is
            // replaced by the fixed key. Later calls merge into a new EnergySynthesis that
            // replaces the previous total.
            setTotal(new EnergySynthesis(descProvider, synthesis.getCost(),
                    new Measure(synthesis.getConsumption().getValue(), unit),
                    new Measure(synthesis.getPreviousConsumption().getValue(), unit)));
        } else {
            setTotal(addEnergySynthesis(getTotal(), synthesis, unit, descProvider));
        }
    }

    public void addEnergySynthesisToGlobal(EnergySynthesis synthesis, UnitEnum unit) {
        String descProvider = "globalgatheringSynthesis";
        if (getGlobal() == null) {
            // Uses the same seeding and merging as the total, but with its own key and field, so
            // the two sums never affect each other.
            setGlobal(new EnergySynthesis(descProvider, synthesis.getCost(),
                    new Measure(synthesis.getConsumption().getValue(), unit),
                    new Measure(synthesis.getPreviousConsumption().getValue(), unit)));
        } else {
            setGlobal(addEnergySynthesis(getGlobal(), synthesis, unit, descProvider));
        }
    }

    /**
     * Add two energies synthesis to return an energy synthesis that contains the sum of the two.
     *
     * @param a    First synthesis.
     * @param b    Second synthesis.
     * @param unit Unit of consumption.
     * @return The new energy synthesis that contains the sum of the two.
     */
    private EnergySynthesis addEnergySynthesis(EnergySynthesis a, EnergySynthesis b, UnitEnum unit, String descriptionKey) {
        // Cost, consumption and previous consumption are each combined with
        // NumericUtils.sumDoubleLikeSQL. The units of a and b are never read; both result Measures
        // take the unit passed in.
        Double cost = NumericUtils.sumDoubleLikeSQL(a.getCost(), b.getCost());
        Double consuption = NumericUtils.sumDoubleLikeSQL(a.getConsumption().getValue(), b.getConsumption().getValue());
        Double previousConsumption = NumericUtils.sumDoubleLikeSQL(a.getPreviousConsumption().getValue(),
                b.getPreviousConsumption().getValue());

        return new EnergySynthesis(descriptionKey, cost,
                new Measure(consuption, unit),
                new Measure(previousConsumption, unit));
    }

    /**
     * Order the energies synthesis by description.
     */
    public void orderDatasByDescription() {
        if (data != null && data.size() > 0) {
            // Sorts the list in place by the natural String order of the descriptions.
            Collections.sort(data, new Comparator<EnergySynthesis>() {
                @Override
                public int compare(EnergySynthesis lhs, EnergySynthesis rhs) {
                    return lhs.getDescription().compareTo(rhs.getDescription());
                }
            });
        }
    }

    /**
     * Order the energies synthesis by price.
     */
    public void orderDatasByPrice() {
        if (data != null && data.size() > 0) {
            Collections.sort(data, new Comparator<EnergySynthesis>() {
                @Override
                public int compare(EnergySynthesis lhs, EnergySynthesis rhs) {
                    // Highest cost comes first. Ties on cost, including two null costs, fall back
                    // to highest consumption first.
                    int comparison = compareDescending(lhs.getCost(), rhs.getCost());
                    if (comparison == 0) {
                        comparison = compareDescending(lhs.getConsumption().getValue(), rhs.getConsumption().getValue());
                    }
                    return comparison;
                }
            });
        }
    }

    /**
     * Compare two values in descending order, null values placed last.
     */
    private static int compareDescending(Double lhs, Double rhs) {
        // Nulls go after any value, and two nulls compare equal. Otherwise the arguments are
        // swapped in compareTo to reverse the order, so costs 5.0, null, 12.0 sort as 12.0, 5.0,
        // null.
        if (lhs == null) {
            return rhs == null ? 0 : 1;
        }
        if (rhs == null) {
            return -1;
        }
        return rhs.compareTo(lhs);
    }

}
