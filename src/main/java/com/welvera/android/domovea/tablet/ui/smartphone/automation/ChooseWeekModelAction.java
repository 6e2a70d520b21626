package com.welvera.android.domovea.tablet.ui.smartphone.automation;

import com.welvera.android.domovea.tablet.services.timeprogram.model.WeekModel;

/**
 * Action run when a week model is chosen
 * 
 * @see ChooseWeekModelAdapter
 */
public interface ChooseWeekModelAction {
    
    /**
     * Executes this week model choice
     * @param weekModel {@link WeekModel}
     */
    public void run(WeekModel weekModel);
}
