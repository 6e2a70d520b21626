/*
 * Builds the smartphone cell view for a Group, with a state part and no expandable part. The
 * constructor builds a GroupViewBuilderHelper from the services, status listener, image worker and
 * resources held by the base class, and prepareStatePartForCellView hands its work to that helper.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.group;

import android.view.View;

import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.group.GroupViewBuilderHelper;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.BasicDataObjectViewBuilder;

/**
 * The Class GroupViewBuilder.
 */
public class GroupViewBuilder extends BasicDataObjectViewBuilder<Group>{

	/** The Constant TAG. */
	private static final String TAG = GroupViewBuilder.class.getSimpleName();
	
	private final GroupViewBuilderHelper groupViewBuilderHelper;
	/**
	 * Instantiates a new group view builder.
	 *
	 * @param dataObject the data object
	 * @param args the arguments
	 */
	public GroupViewBuilder(final Group dataObject, ViewBuilderArgs args){
		super(dataObject, args);
		// The helper takes the base class's commandService, statusService, statusListener,
		// imageWorker and resources, so the state part works from the same objects as the rest of
		// the cell.
		groupViewBuilderHelper = new GroupViewBuilderHelper(dataObject, commandService, statusService, statusListener, imageWorker, resources);
	}
	

	@Override
	protected String getDescription() {
		return dataObject.objectDescription;
	}

	@Override
	protected boolean hasExpandablePart() {
		// With no expandable part, prepareExpandablePartForCellView returns null.
		return false;
	}
	
	@Override
	protected View prepareExpandablePartForCellView(View contentView) {
		return null;
	}

	@Override
	protected View prepareStatePartForCellView(View contentView) {
		return groupViewBuilderHelper.prepareStatePartForCellView(contentView);
	}

	@Override
	public int getViewModelType() {
		return DataObjectViewBuilderTypeEnum.GROUP_VIEWMODEL_TYPE;
	}

}
