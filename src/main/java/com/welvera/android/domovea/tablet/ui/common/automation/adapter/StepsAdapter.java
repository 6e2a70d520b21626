/*
 * Shows a time program's steps as one flat list of rows and keeps that list in step with a
 * horizontal hour timeline. setStepModelList loads the data objects and parent groups that the
 * step actions point at. It then flattens each step into a step row, followed by category header
 * rows, each followed by that category's action rows. Timeline changes arrive through
 * onHourChanged and scroll the list to the matching step. User scrolling arrives through the
 * scroll callbacks and scrolls the timeline back, and the shared currentStepSelection keeps the
 * two from chasing each other.
 */
package com.welvera.android.domovea.tablet.ui.common.automation.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.DataObject.Key;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.connector.common.CategoryEnum;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.timeprogram.TimeProgramService;
import com.welvera.android.domovea.tablet.services.timeprogram.dto.StepActionDto;
import com.welvera.android.domovea.tablet.services.timeprogram.dto.StepDto;
import com.welvera.android.domovea.tablet.ui.common.automation.dataSource.StepLevelMode;
import com.welvera.android.domovea.tablet.ui.common.automation.listener.TimeLineHourListener;
import com.welvera.android.domovea.tablet.ui.common.automation.model.StepActionModel;
import com.welvera.android.domovea.tablet.ui.common.automation.model.StepCategoryModel;
import com.welvera.android.domovea.tablet.ui.common.automation.navigation.AutomationStepAction;
import com.welvera.android.domovea.tablet.ui.common.automation.utils.LocalizationUtils;
import com.welvera.android.domovea.tablet.ui.common.automation.view.AutomationStepActionViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.automation.view.AutomationStepViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.automation.view.HorizontalHourListView;
import com.welvera.android.domovea.tablet.ui.common.support.adapter.DomoveaAdapter;
import com.welvera.android.domovea.tablet.ui.common.support.view.EndSpacedListView;
import com.welvera.android.domovea.tablet.utils.text.TextHelper;
import com.welvera.open.client.utils.TimeSpan;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StepsAdapter extends DomoveaAdapter implements TimeLineHourListener, OnScrollListener {

    private static final String TAG = StepsAdapter.class.getSimpleName();
    private final ListView listView;
    private final HorizontalHourListView hourView;
    private final ItemsService itemsService;
    private final AutomationStepAction automationStepAction;
    private final TimeProgramService timeProgramService;
    private final StepLevelMode stepLevelMode;
    private final Calendar currentCalendar;
    /**
     * Data objects referenced by the current steps' actions, keyed by id and type; rebuilt on each
     * setStepModelList.
     */
    private final Map<Key, DataObject> dataObjectMap = new HashMap<Key, DataObject>();
    /**
     * Direct parent groups for each loaded data object; replaced wholesale in
     * prepareDataObjectMap.
     */
    private Map<DataObject, List<Group>> dataObjectParentMap;
    /**
     * Steps in the order given; currentStepSelection indexes this list, while modelList holds the
     * flattened rows.
     */
    private final List<StepDto> stepModelList = new ArrayList<StepDto>();
    /**
     * Index into stepModelList of the step the timeline and list are currently aligned on.
     */
    private int currentStepSelection = 0;
    private int currentScrollState = OnScrollListener.SCROLL_STATE_IDLE;
    /**
     * True while a scroll gesture that began with touch is in progress; cleared when scrolling
     * goes idle.
     */
    private boolean userAction = false;
    /**
     * Flattened rows, each a StepDto, a CategoryEnum header or a StepActionModel.
     */
    private List<Object> modelList = new ArrayList<Object>();
    /**
     * Row count of the step being flattened (the step itself, plus headers, plus actions); after
     * prepareModel it holds the last step's count.
     */
    private int lastStepEltNumber;
    /**
     * Positions of the last step's rows still waiting to be measured in getView.
     */
    private List<Integer> lastElementsPositions = new ArrayList<Integer>();
    /**
     * Running sum of measured heights of the last step's rows.
     */
    private int lastElementsHeight = 0;

    /**
     * Both services are looked up once from the manager and kept for the adapter's lifetime.
     */
    public StepsAdapter(final Manager manager, final Context ctx, final ListView listView, final HorizontalHourListView hourView,
            final AutomationStepAction automationStepAction, final StepLevelMode stepLevelMode, final Calendar currentCalendar) {
        super(ctx);
        this.listView = listView;
        this.hourView = hourView;
        this.itemsService = manager.getBusinessService(ItemsService.class);
        this.automationStepAction = automationStepAction;
        this.timeProgramService = manager.getBusinessService(TimeProgramService.class);
        this.stepLevelMode = stepLevelMode;
        this.currentCalendar = currentCalendar;
    }

    /**
     * Caches the views of a category header row so that a reused view is rebound without another
     * findViewById.
     */
    public class CategoryViewHolder {
        public CategoryEnum category;
        public ImageView iconImageView;
        public TextView categoryName;
    }

    @Override
    public int getCount() {
        return this.modelList.size();
    }

    @Override
    public Object getItem(final int position) {
        return this.modelList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    /**
     * One view type for each of the three row kinds, matching getItemViewType.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(final int position) {
        final Object dto = this.modelList.get(position);
        // Values 0, 1 and 2 are step, category header and action rows; -1 is the adapter ignore
        // type, which none of the types prepareModel adds ever produce.
        return dto instanceof StepDto ? 0 : dto instanceof CategoryEnum ? 1 : dto instanceof StepActionModel ? 2 : -1;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup viewGroup) {
        final Object dto = this.modelList.get(position);
        if (dto instanceof StepDto) {
            final StepDto step = (StepDto) dto;
            final AutomationStepViewBuilder automationStepViewBuilder =
                    new AutomationStepViewBuilder(this.ctx, step, this.automationStepAction, step.getMode());
            convertView = automationStepViewBuilder.prepareStepView(this.inflater, convertView, this.stepLevelMode, this.currentCalendar);
        } else if (dto instanceof CategoryEnum) {
            final CategoryEnum category = (CategoryEnum) dto;
            final CategoryViewHolder holder;
            // A reused view is trusted only if its tag is a category holder; otherwise a fresh
            // header layout is inflated.
            if (convertView != null && convertView.getTag() instanceof CategoryViewHolder) {
                holder = (CategoryViewHolder) convertView.getTag();
            } else {
                holder = new CategoryViewHolder();
                convertView = LayoutInflater.from(this.ctx).inflate(R.layout.common_automation_view_automationcategoryview, null);
                holder.iconImageView = (ImageView) convertView.findViewById(R.id.stepCategoryIcon);
                holder.categoryName = (TextView) convertView.findViewById(R.id.stepCategoryName);
                convertView.setTag(holder);
            }
            // When the reused header already shows this category, the icon and text are left as
            // they are.
            if (category != holder.category) {
                holder.category = category;
                holder.iconImageView.setImageDrawable(this.ctx.getResources().getDrawable(category.getGreyIconResId().intValue()));
                holder.categoryName.setText(this.ctx.getResources().getString(category.getNameResourceId()));
            }
        } else if (dto instanceof StepActionModel) {
            final StepActionModel actionModel = (StepActionModel) dto;
            final AutomationStepActionViewBuilder automationStepViewBuilder =
                    new AutomationStepActionViewBuilder(this.timeProgramService, this.ctx, this.currentCalendar, actionModel, this.stepLevelMode);
            convertView = automationStepViewBuilder.prepareStepView(convertView);
        }
        // Each of the last step's rows is measured once, on first display, and its height is added
        // to the total. Once every pending position is gone, the summed height goes to the list as
        // its last-cell height. This lets the last step scroll up to the top of the list.
        if (this.lastElementsPositions.contains(position)) {
            this.lastElementsPositions.remove(new Integer(position));
            // Measuring with unspecified specs (0, 0) gives the row's natural height rather than
            // one bounded by the parent.
            convertView.measure(0, 0);
            this.lastElementsHeight += convertView.getMeasuredHeight();
            if (this.lastElementsPositions.size() == 0) {
                ((EndSpacedListView) this.listView).updateLastCellHeight(this.lastElementsHeight);
            }
        }
        return convertView;
    }

    public void setStepModelList(final List<StepDto> stepModelList) {
        // The old rows are dropped before the new steps are copied in, so repeated calls never
        // accumulate entries.
        this.stepModelList.clear();
        this.modelList.clear();
        this.stepModelList.addAll(stepModelList);
        prepareDataObjectMap();
        prepareModel();
        notifyDataSetChanged();
        // Until getView has measured the real rows, the end spacing is first set to a full list
        // height.
        if (getCount() > 0 && this.listView instanceof EndSpacedListView) {
            ((EndSpacedListView) this.listView).updateLastCellHeight(this.listView.getHeight());
        }
        if (this.hourView != null) {
            // With steps present, row 0 is the first step, so the timeline jumps to that step's
            // time and selection resets to index 0; otherwise the timeline goes to midnight.
            if (stepModelList.size() > 0) {
                adjustTimeLineAndSelection(0, 0);
            } else {
                this.hourView.scrollToTime(0, 0);
            }
        }
    }

    private void prepareDataObjectMap() {
        this.dataObjectMap.clear();
        if (this.dataObjectParentMap != null) {
            this.dataObjectParentMap.clear();
        }
        // Keys are deduplicated through List.contains, which relies on Key equality, so a data
        // object used by several actions is requested only once.
        final List<Key> keys = new ArrayList<Key>();
        for (final StepDto step : this.stepModelList) {
            for (final StepActionDto stepAction : step.stepActionDtoList) {
                final Key key = new Key(stepAction.dataObjectId, stepAction.dataObjectType);
                if (!keys.contains(key)) {
                    keys.add(key);
                }
            }
        }
        this.dataObjectMap.putAll(this.itemsService.getDataObjectByKeys(keys));
        // Parents are fetched in a single call for all loaded data objects; the boolean argument
        // is passed through as given.
        this.dataObjectParentMap = new HashMap<DataObject, List<Group>>(this.itemsService.getDirectParents(new ArrayList<DataObject>(this.dataObjectMap
                .values()), true));
    }

    private void prepareModel() {
        for (final StepDto step : this.stepModelList) {
            this.modelList.add(step);
            // Counting restarts at 1 for each step, for the step row itself; each category then
            // adds its header plus its actions.
            this.lastStepEltNumber = 1;
            final List<StepCategoryModel> categoryModels = getStepActionByCategory(step.stepActionDtoList, this.dataObjectMap);
            for (final StepCategoryModel stepCategoryModel : categoryModels) {
                this.modelList.add(stepCategoryModel.category);
                this.modelList.addAll(stepCategoryModel.stepActionDtos);
                this.lastStepEltNumber += stepCategoryModel.stepActionDtos.size() + 1;
            }
            // The final row added for this step is flagged as its last action when it is an action
            // row; a step with no shown actions ends on its own row and gets no flag.
            final Object lastElt = this.modelList.get(this.modelList.size() - 1);
            if (lastElt instanceof StepActionModel) {
                ((StepActionModel) lastElt).lastAction = true;
            }
        }
        // Only list mode with an end-spaced list needs the tail measurement. The positions are
        // counted back from the end of modelList. For example, with 10 rows and a last step
        // spanning 4 rows, positions 9, 8, 7 and 6 are queued for getView.
        if (this.stepLevelMode == StepLevelMode.LIST && this.listView instanceof EndSpacedListView) {
            this.lastElementsHeight = 0;
            this.lastElementsPositions.clear();
            while (this.lastElementsPositions.size() < this.lastStepEltNumber) {
                this.lastElementsPositions.add(this.modelList.size() - 1 - this.lastElementsPositions.size());
            }
        }
    }

    @Override
    public void onHourChanged(final int hour, final int minute, final boolean up) {
        int index = -1;
        final TimeSpan target = new TimeSpan(hour, minute, 0);
        // Moving up, index ends on the last step of the leading run that is strictly before the
        // target. For example, with steps at 08:00, 12:00 and 18:00 and a target of 13:00, index
        // goes -1, 0, 1 and stops at the 18:00 step, giving 1. A target before every step leaves
        // -1, and nothing scrolls.
        if (up) {
            for (final StepDto tmp : this.stepModelList) {
                if (target.compareTo(tmp.timeSpan) > 0) {
                    index++;
                } else {
                    break;
                }
            }
        } else {
            // Moving down, the walk goes from the end and index ends on the first step of the
            // trailing run at or after the target. With the same steps and 13:00, index goes 3, 2
            // and stops at 12:00, giving 2. A target after every step leaves 3, which is out of
            // range.
            index = this.stepModelList.size();
            final List<StepDto> reverseList = new ArrayList<StepDto>(this.stepModelList);
            Collections.reverse(reverseList);
            for (final StepDto tmp : reverseList) {
                if (target.compareTo(tmp.timeSpan) <= 0) {
                    index -= 1;
                } else {
                    break;
                }
            }

        }
        if (index >= 0 && index < this.stepModelList.size()) {
            // A selection already past the found step in the direction of travel is kept, so small
            // timeline moves do not pull the list backwards.
            if (up && this.currentStepSelection < index || !up && this.currentStepSelection > index) {
                // The end-spaced list places the step row at the top; a plain ListView only
                // scrolls it into view.
                if (this.listView instanceof EndSpacedListView) {
                    ((EndSpacedListView) this.listView).smoothScrollToPositionFromTop(this.modelList.indexOf(this.stepModelList.get(index)), 0);
                } else {
                    this.listView.smoothScrollToPosition(this.modelList.indexOf(this.stepModelList.get(index)));
                }
                this.currentStepSelection = index;
            }
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        this.currentScrollState = scrollState;
        if (this.currentScrollState == SCROLL_STATE_IDLE) {
            this.userAction = false;
            Log.v(TAG, "user scroll list end");
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // By operator precedence, a touch scroll always counts, but a fling counts only when a
        // touch scroll earlier in the same gesture set userAction. Scrolling started by
        // onHourChanged therefore does not move the timeline back.
        if (this.currentScrollState == SCROLL_STATE_TOUCH_SCROLL || this.currentScrollState == SCROLL_STATE_FLING && this.userAction) {
            if (!this.userAction) {
                Log.v(TAG, "user scroll list start");
            }
            this.userAction = true;
            final View child = view.getChildAt(0);
            // The timeline is synced only when the top visible row is a step row; header and
            // action rows at the top leave it alone.
            if (child != null && firstVisibleItem < this.modelList.size() && this.modelList.get(firstVisibleItem) instanceof StepDto) {
                final int currentSelection = this.modelList.indexOf(this.stepModelList.get(this.currentStepSelection));
                if (currentSelection < firstVisibleItem) {
                    adjustTimeLineAndSelection(firstVisibleItem, firstVisibleItem);
                } else if (currentSelection > firstVisibleItem) {
                    adjustTimeLineAndSelection(firstVisibleItem, firstVisibleItem);
                } else {
                    // When the top step is already the selection, a resync happens only when the
                    // list is scrolled fully to its top.
                    if (firstVisibleItem == 0 && child.getTop() == 0) {
                        adjustTimeLineAndSelection(firstVisibleItem, firstVisibleItem);
                    }
                }
            }
        }
    }

    private void adjustTimeLineAndSelection(final int referenceItem, final int selectionItem) {
        // The position must hold a StepDto, and hourView must be set; the timeline moves to that
        // step's hours and minutes.
        final StepDto stepDto = (StepDto) this.modelList.get(referenceItem);
        this.hourView.scrollToTime(stepDto.timeSpan.getHours(), stepDto.timeSpan.getMinutes());
        // The selection is stored as an index into stepModelList, not as a row position.
        this.currentStepSelection = this.stepModelList.indexOf(this.modelList.get(selectionItem));
    }

    /**
     * Groups actions into categories through their data object's item type, then orders both the
     * categories and the actions within each one.
     */
    private List<StepCategoryModel> getStepActionByCategory(final List<StepActionDto> stepActionDtoList, final Map<Key, DataObject> dataObjectMap) {
        final HashMap<CategoryEnum, List<StepActionModel>> categories = new HashMap<CategoryEnum, List<StepActionModel>>();
        for (final StepActionDto stepAction : stepActionDtoList) {
            final DataObject dataObject = dataObjectMap.get(new Key(stepAction.dataObjectId, stepAction.dataObjectType));
            // Actions whose data object was not returned by the items service are logged and left
            // out of the rows.
            if (dataObject != null) {
                final ItemTypeEnum type = ItemTypeEnum.getById(dataObject.objectType);
                final CategoryEnum category = type.category;
                List<StepActionModel> steps = categories.get(category);
                if (steps == null) {
                    steps = new ArrayList<StepActionModel>();
                    categories.put(category, steps);
                }
                final StepActionModel stepActionModel = new StepActionModel();
                stepActionModel.stepActionDto = stepAction;
                stepActionModel.dataObject = dataObject;
                final List<Group> groupParents = this.dataObjectParentMap.get(dataObject);
                if (groupParents != null) {
                    // The parent group list is ordered in place before being attached, so the map
                    // entry is also left sorted.
                    Group.orderGroupList(groupParents);
                    stepActionModel.groupsParent = groupParents;
                }
                steps.add(stepActionModel);
            } else {
                Log.e(TAG, "DataObject not found in map - id : " + stepAction.dataObjectId);
            }
        }

        // Categories with no action order are dropped, together with their actions. The rest are
        // sorted by action order, which also fixes the otherwise undefined HashMap key order.
        final List<CategoryEnum> categoriesList = new ArrayList<CategoryEnum>();
        for (final CategoryEnum cat : categories.keySet()) {
            if (cat.getActionOrder() != null) {
                categoriesList.add(cat);
            }
        }
        Collections.sort(categoriesList, new Comparator<CategoryEnum>() {
            @Override
            public int compare(final CategoryEnum lhs, final CategoryEnum rhs) {
                return lhs.getActionOrder().compareTo(rhs.getActionOrder());
            }
        });

        final List<StepCategoryModel> models = new ArrayList<StepCategoryModel>();
        for (final CategoryEnum category : categoriesList) {
            final List<StepActionModel> steps = categories.get(category);
            final StepCategoryModel model = new StepCategoryModel();
            model.category = category;
            model.stepActionDtos = steps;
            Collections.sort(model.stepActionDtos, new Comparator<StepActionModel>() {

                @Override
                public int compare(final StepActionModel stepActionModel, final StepActionModel stepActionModel2) {
                    // Actions sort by normalized object name. Ties are broken by the normalized
                    // localized command text, which is computed on each tied comparison.
                    int compareDataObject =
                            TextHelper.normalize(stepActionModel.dataObject.objectName).compareTo(
                                    TextHelper.normalize(stepActionModel2.dataObject.objectName));
                    if (compareDataObject == 0) {
                        final String nameModel1 =
                                TextHelper.normalize(LocalizationUtils.getLocalizedCommand(StepsAdapter.this.ctx, stepActionModel.dataObject,
                                        stepActionModel.stepActionDto.method, stepActionModel.stepActionDto.param));
                        final String nameModel2 =
                                TextHelper.normalize(LocalizationUtils.getLocalizedCommand(StepsAdapter.this.ctx, stepActionModel2.dataObject,
                                        stepActionModel2.stepActionDto.method, stepActionModel2.stepActionDto.param));
                        compareDataObject = nameModel1.compareTo(nameModel2);
                    }
                    return compareDataObject;
                }
            });
            models.add(model);
        }
        return models;

    }

}
