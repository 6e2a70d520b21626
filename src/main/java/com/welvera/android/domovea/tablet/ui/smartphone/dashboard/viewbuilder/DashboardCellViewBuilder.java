/*
 * Base for dashboard cell builders that turn a ViewStub into the shared basic data-object cell
 * layout and cache its views in a CellPartViewHolder kept as the view's tag. It fills the name,
 * description and image from the model. Subclasses supply the image resource and may supply a
 * state part through prepareStatePartForCellView. They may also set helper to adjust the
 * description status afterwards.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard.viewbuilder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr.StandardModelViewBuilder;

public abstract class DashboardCellViewBuilder<T extends DashboardModel> extends StandardModelViewBuilder<DashboardModel> {
	
	/**
	 * Nothing in this class assigns helper; while it stays null, the description text set from the
	 * model is left as is.
	 */
	protected DashboardHelper helper;

	/**
	 * Reassigned on each prepareCellPartForCellView call, so it points at the holder of the most
	 * recently prepared cell.
	 */
	protected CellPartViewHolder cellPartViewHolder;
	
	public DashboardCellViewBuilder(DashboardModel dataObject,
			ViewBuilderArgs viewBuilderArgs) {
		super(dataObject, viewBuilderArgs);
	}

	public static class CellPartViewHolder
	{
		public ImageView image;
		public TextView deviceName;
		public View statePart;
		
		/**
		 * Created eagerly so that the holder's textStatus can be assigned right after inflation
		 * without a null check.
		 */
		public DashboardHelper.DescriptionStatusViewHolder descriptionStatusViewHolder = new DashboardHelper.DescriptionStatusViewHolder();
	}
	
    @Override
    protected View prepareCellPartForCellView(View cellPart) {
    	// The default path always tries to fill the state part.
    	return prepareCellPartForCellView(cellPart, true);
    }
    
    /**
     * The first call gets a ViewStub, inflates it and tags the result with a new holder. Later
     * calls must pass that inflated view, whose tag holds a CellPartViewHolder, or the cast or the
     * field reads fail.
     */
    protected final View prepareCellPartForCellView(View cellPart, boolean fillOnAnyCase)
    {
        if(cellPart instanceof ViewStub)
        {
        	((ViewStub) cellPart).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_basicdataobjectviewmodel);
        	cellPart = ((ViewStub) cellPart).inflate();
        	cellPartViewHolder = new CellPartViewHolder();

        	cellPartViewHolder.deviceName = (TextView) cellPart.findViewById(R.id.device_name);
        	cellPartViewHolder.descriptionStatusViewHolder.textStatus = (TextView) cellPart.findViewById(R.id.device_description);
        	cellPartViewHolder.image = (ImageView) cellPart.findViewById(R.id.image);
        	cellPartViewHolder.statePart = cellPart.findViewById(R.id.state_part);

        	cellPart.setTag(cellPartViewHolder);
        }
        else
        {
        	cellPartViewHolder = (CellPartViewHolder) cellPart.getTag();
        }

        cellPartViewHolder.deviceName.setText(dataObject.objectName);
        cellPartViewHolder.descriptionStatusViewHolder.textStatus.setText(dataObject.objectDescription);
        // The image resource id comes from the subclass through getImageRessource and is loaded
        // through the shared imageWorker.
        imageWorker.loadImage(getImageRessource(), cellPartViewHolder.image);

    	// With fillOnAnyCase false, the state part is left untouched. A null return from the
    	// subclass keeps the current state view in the holder.
    	if(fillOnAnyCase) {
	        View statePart = prepareStatePartForCellView(cellPartViewHolder.statePart);
	        if(statePart != null)
	        {
	        	cellPartViewHolder.statePart = statePart;
	        }
    	}
    	
    	// The helper runs last so that it works on a description view already filled from the
    	// model.
    	if (helper != null) {
    		helper.handleDescriptionStatus(cellPartViewHolder.descriptionStatusViewHolder);
    	}
        
        return cellPart;
    }
    
    /**
     * Returning null means there is no state part of its own, so the holder keeps the view found
     * at inflation.
     */
    protected View prepareStatePartForCellView(View statePart) {
    	return null;
    }

	@Override
    protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub detailPart) {
        return null;
    }
    
    protected abstract int getImageRessource();
}
