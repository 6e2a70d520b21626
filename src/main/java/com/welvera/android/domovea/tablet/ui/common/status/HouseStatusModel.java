/*
 * Plain holder for one house status row: its label, icon source, selection state and the command
 * to run when chosen.
 */
package com.welvera.android.domovea.tablet.ui.common.status;

import com.welvera.android.domovea.tablet.services.status.automation.HouseStatusEnum;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.IconUtils;

public class HouseStatusModel
{
    public String label;
    public String iconPath;
    public int defaultImageId;
    public Runnable command;
    public HouseStatusEnum houseStatus;
    public boolean disabled;
    public boolean isSelected;
    public IconUtils iconUtils;
}
