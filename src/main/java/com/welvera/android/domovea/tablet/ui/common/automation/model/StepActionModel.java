package com.welvera.android.domovea.tablet.ui.common.automation.model;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.timeprogram.dto.StepActionDto;

import java.util.List;

/**
 * One action row of a step: the action, its device, the device's groups, and whether it is the
 * last row of its step.
 */
public class StepActionModel {
	public StepActionDto stepActionDto;
	public DataObject dataObject;
	public List<Group> groupsParent;
	public boolean lastAction;
}
