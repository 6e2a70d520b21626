package com.welvera.android.domovea.tablet.ui.common.automation.navigation;

import com.welvera.android.domovea.tablet.services.timeprogram.dto.StepDto;

/**
 * Run when the user derogates or activates a step.
 */
public interface AutomationStepAction {
	void run(StepDto stepDto);
}
