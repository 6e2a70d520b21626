package com.welvera.android.domovea.tablet.ui.smartphone.automation;

import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.model.WeekModel;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.ChooseFragment;

import java.util.List;

/**
 * Fragment that shows a list of the week model
 * and allow the choice of one of these models
 */
public class ChooseWeekModelFragment extends ChooseFragment {

    private ChooseWeekModelAction chooseWeekModelAction;

    /**
     * Builds a new instance of {@link ChooseWeekModelFragment}
     * @return {@link ChooseWeekModelFragment}
     */
    public static ChooseWeekModelFragment newInstance() {
        return new ChooseWeekModelFragment();
    }

    /**
     * Sets the action that will be executed when the user
     * choose a weekModel from the list
     * @param chooseWeekModelAction {@link ChooseWeekModelAction}
     */
    public void setChooseWeekModelAction(final ChooseWeekModelAction chooseWeekModelAction) {
        // The caller's action is wrapped so that choosing a model also closes this fragment. This
        // must be called before onManagerReady, because the adapter reads the field only once.
        this.chooseWeekModelAction = new ChooseWeekModelAction() {

            @Override
            public void run(WeekModel weekTemplate) {
                // Executes the action
                chooseWeekModelAction.run(weekTemplate);
                // Close fragment
                closeFragment();
            }
        };
    }

    @Override
    protected void onManagerReady() {
        TimeProgramService timeProgramService =
                manager.getBusinessService(TimeProgramService.class);
        List<WeekModel> weekModelList = timeProgramService.getWeekModelList();

        // Order and build list
        WeekModel.orderWeekList(weekModelList);
        // The adapter captures chooseWeekModelAction as it is at this moment. Later calls to
        // setChooseWeekModelAction do not reach it.
        ChooseWeekModelAdapter chooseWeekModelAdapter = new ChooseWeekModelAdapter(
                ctx, weekModelList, chooseWeekModelAction);
        listView.setAdapter(chooseWeekModelAdapter);
        // Listens the user action
        listView.setOnItemClickListener(chooseWeekModelAdapter);
    }
}
