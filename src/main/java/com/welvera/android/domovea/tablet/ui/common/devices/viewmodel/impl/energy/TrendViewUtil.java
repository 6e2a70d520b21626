/*
 * Picks an arrow drawable for a trend value and formats a Measure as text, both through UnitUtils.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.Measure;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

import java.math.BigDecimal;

public class TrendViewUtil {

    public static int getTrendImage(Double trendValue, UnitEnum unitEnum, boolean isSolar){
        // A null trend counts as 0. Any other value is first converted to its displayable unit and
        // then rounded by preprocessValueBeforeFormat.
        trendValue= trendValue !=null ? UnitUtils.convertToDisplayableUnit(unitEnum, trendValue).getValue().doubleValue() : 0;
        BigDecimal value = UnitUtils.preprocessValueBeforeFormat(trendValue, unitEnum);

        // Returns 0, meaning no drawable resource, when preprocessing yields no value.
        if(value == null) {
            return 0;
        }

        // The bounds are strict: 2.5 gives an up arrow, while both 2 and -2 give the neutral icon.
        // A rise is green for solar and red otherwise, and a fall has the colors reversed.
        if (value.compareTo(BigDecimal.valueOf(2)) > 0) {
            return isSolar ? R.drawable.s_greentendency_up : R.drawable.s_redtendency_up;
        } else if (value.compareTo(BigDecimal.valueOf(-2)) < 0) {
            return isSolar ? R.drawable.s_redtendency_down : R.drawable.s_greentendency_down;
        } else {
            return R.drawable.s_withetendency;
        }
    }

    /**
     * Formats the measure's value with the measure's own unit.
     */
    public static String getTrendText(Measure tendency){
        return UnitUtils.formatUnit(tendency.getValue(), tendency.getUnit());
    }
}
