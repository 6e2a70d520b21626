/*
 * Checks whether a DataObject's rights bitfield includes a given RightEnum bit.
 */
package com.welvera.android.domovea.tablet.ui.common.support.rights;

import com.welvera.android.domovea.tablet.bo.DataObject;

public class RightsUtils {

    public static boolean hasCommandRight(DataObject dataObject) {
        return hasRight(dataObject.rights, RightEnum.COMMAND);
    }

    public static boolean hasScheduleRight(DataObject dataObject) {
        return hasRight(dataObject.rights, RightEnum.SCHEDULE);
    }

    public static boolean hasSnapshotRight(DataObject dataObject) {
        return hasRight(dataObject.rights, RightEnum.SNAPSHOT);
    }

    /**
     * Tests that every bit of the right's mask is set; for example rights 5 grants COMMAND (1&5=1)
     * and SNAPSHOT but not SCHEDULE (2&5=0).
     */
    private static boolean hasRight(int rights, RightEnum right) {
        if (rights == 7) {
            return true; //everything
        } else if (rights == 0) {
            return false; //nothing
        } else {
            return (right.getMask() & rights) == right.getMask();
        }
    }
}
