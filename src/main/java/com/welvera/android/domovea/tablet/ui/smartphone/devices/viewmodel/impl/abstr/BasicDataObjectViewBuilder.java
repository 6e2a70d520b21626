package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;

/**
 * View loader for all simple object. It handle basic standard Welvera views that
 * seems to be reused everywhere: name, description, icon and an optional state part.
 * 
 */
public abstract class BasicDataObjectViewBuilder<T extends DataObject> extends ResourceDataObjectViewBuilder<T> {

	public BasicDataObjectViewBuilder(T dataObject, ViewBuilderArgs args) {
		super(dataObject, args);
	}

	/** This class is just used for typing purpose */
	public static class CellPartViewHolder {
		public TextView deviceName;
		public TextView deviceDescription;
		public ImageView image;
		//state part is an "always" visible part indicating status of the device
		//example can be like : on/off of a switch with barchart or text showing how many on/off
		public View statePart;
	}

	@Override
	protected View prepareCellPartForCellView(View alwaysPartView) {
		return prepareCellPartForCellView(alwaysPartView, true);
	}
	
	/**
	 * The cell layout id.
	 * <p>Can be changed independently of the class type to reuse an other layout.
	 * @return layout resource id
	 */
	protected int getCellLayoutResourceId() {
		return R.layout.smartphone_devices_viewmodel_impl_basicdataobjectviewmodel;
	}
	/**
	 * Fills the cell part (name, description, icon and optionally the state part).
	 * @param alwaysPartView
	 * @param loadState when <code>true</code>: will load the state part too.
	 * @return the filled cell part view
	 */
	protected final View prepareCellPartForCellView(View alwaysPartView, boolean loadState) {

		CellPartViewHolder viewHolder;

		// A ViewStub means this is the first call for this cell. Inflate the configured layout
		// once and keep the looked-up children as the view's tag. Later calls receive the inflated
		// view and reuse that holder.
		if (alwaysPartView instanceof ViewStub) {
			//create and cache view			
			ViewStub stub = (ViewStub) alwaysPartView;
			// The layout must be set before inflate(). An override of getCellLayoutResourceId()
			// only takes effect at this first inflation.
			stub.setLayoutResource(getCellLayoutResourceId());
			alwaysPartView = ((ViewStub) alwaysPartView).inflate();

			viewHolder = new CellPartViewHolder();
			viewHolder.deviceName = (TextView) alwaysPartView.findViewById(R.id.device_name);
			viewHolder.deviceDescription = (TextView) alwaysPartView.findViewById(R.id.device_description);
			
			viewHolder.image = (ImageView) alwaysPartView.findViewById(R.id.image);
			viewHolder.statePart = alwaysPartView.findViewById(R.id.state_part);
			alwaysPartView.setTag(viewHolder);
		} else {
			// Precondition: a view that is not a stub must be one inflated here earlier. Otherwise
			// its tag is not a CellPartViewHolder.
			viewHolder = (CellPartViewHolder) alwaysPartView.getTag();
		}
		
		// fill data
		

		viewHolder.deviceName.setText(dataObject.objectName);
		viewHolder.deviceDescription.setText(getDescription());
		loadDataObjectIcon(viewHolder.image);
		if (loadState) {
			View statePart = prepareStatePartForCellView(viewHolder.statePart);
			// A null result keeps the current state view. A non-null result replaces the cached
			// reference in the holder, so later calls are given the new view.
			if (statePart!=null) {
				viewHolder.statePart = statePart;
			}
		}
		// Returns the inflated view rather than the stub. Callers must store it in place of what
		// they passed in.
		return alwaysPartView;
	}
	
	/**
	 * By default there is no state part. Returning null leaves the holder's statePart unchanged.
	 */
	protected View prepareStatePartForCellView(View statePartView) {
		//do nothing
		return null;
	}
	

	@Override
	protected View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub stub) {
		return null;
	}
	
	
}
