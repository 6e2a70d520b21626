package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.abstr;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.connection.ConnectionService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.resource.ResourceService;
import com.welvera.android.domovea.tablet.services.settings.SettingsService;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.HistorySubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.ResourceSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ModelViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.SecurityNotificationsWorker;
import com.welvera.android.domovea.tablet.ui.common.favorites.SwipeAction;
import com.welvera.android.domovea.tablet.ui.common.support.tools.IntentHelper;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ResourceIdByNameResolver;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.CameraWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.DomoveaResourceWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;

import java.util.List;

/**
 * Default implementation of a {@link ModelViewBuilder}. Helps to not always implement all methods of {@link ModelViewBuilder}.
 * 
 */
public abstract class StandardModelViewBuilder<T> implements ModelViewBuilder {
	/**
	 * Tag for the warnings logged when a navigation or close runnable is missing.
	 */
	static final String TAG = StandardModelViewBuilder.class.getSimpleName();

	/**
	 * Data Object associated to this {@link ModelViewBuilder}. Set in the constructor.
	 */
	protected final T dataObject;
	/**
	 * Runnable to start to navigate to the detail screen related to the associated dataObject. Can be null if no runnable is to be set.
	 */
	protected final Runnable runToDetail;
	/**
	 * Swipe action of this data object. When not null, it will appear in the buttonSwipe in the cell part
	 */
	protected final SwipeAction runSwipeAction;
	/**
	 * Command service to use in this ViewBuilder
	 */
	protected final CommandService commandService;
	/**
	 * Items service to use in this ViewBuilder
	 */
	protected final ItemsService itemsService;	
	/**
	 * Status service to use in this ViewBuilder
	 */
	protected final StatusService statusService;
	/**
	 * Resource Service to use in this ViewBuilder
	 */
	protected final ResourceService resourceService;
	/**
	 * Service to use for reading & writing preferences
	 */
	protected final SettingsService settingsService;
	/**
	 * Dynamic status listener implementation to use in this ViewBuilder
	 */
	protected final StatusSubsetListenerImpl statusListener;
	/**
	 * Dynamic resource listener implementation to use in this ViewBuilder
	 */
	protected final ResourceSubsetListenerImpl resourceListener;
	/**
	 * Resource to access all resources used in this project
	 */
	protected final Resources resources;
	/**
	 * Bitmap worker for in-app images
	 */
	protected final InAppBitmapWorker imageWorker;
	/**
	 * Domovea resource worker for device images (icons)
	 */
	protected final DomoveaResourceWorker resourceWorker;
	/**
	 * Camera worker for device pictures
	 */
	protected final CameraWorker cameraWorker;
	/**
	 * Help to fetch a resource by its name
	 */
	protected final ResourceIdByNameResolver resourceIdByNameResolver;
	/**
	 * Fragment manager to show fragments in the activity context
	 */
	protected final FragmentManager fragmentManager;
	/**
	 * Worker to show notifications about the security when selecting or triggering security-related commands
	 */
	protected final SecurityNotificationsWorker notificationsWorker;
	/**
	 * Helper to start new activities
	 */
	protected final IntentHelper intentHelper;
	/**
	 * Connection service to use in this ViewBuilder
	 */
	protected final ConnectionService connectionService;
	/**
	 * List of directly containing groups for the current data object
	 */
	protected final List<Group> directParents;
	/**
	 * Are we on a tablet. Some view builder have to behave in different manner when on a phone or on a tablet
	 */
	protected final boolean isTablet;
	
	/**
	 * History service to use in this ViewBuilder
	 */
	protected final HistoryService historyService;
	/**
	 * History listener to use in this ViewBuilder
	 */
	protected final HistorySubsetListener historyListener;
	
	/**
	 * Server time service to use in this ViewBuilder
	 */
	protected final ServerTimeService serverTimeService;
	
	protected final AsyncTaskCleaner asyncTaskCleaner;
	protected final Context context;
	/**
	 * Used to execute on this list object the action to navigate to detail screen. JUST CALL IT see {@link #runToDetail}
	 */
	private void runToDetail() {
		// With no runnable from the args, a tap only logs a warning and nothing navigates.
		if (runToDetail != null) {
			runToDetail.run();
		} else {
			Log.w(TAG, "No runToDetail defined");
		}
	}
	/**
	 * Execute the detail closure runnable
	 */
	protected void closeDetail() {
		// Null until prepareDetailView has stored the runnable, so calling this earlier only logs
		// a warning.
		if (closeDetailRunnable != null) {
			closeDetailRunnable.run();
		} else {
			Log.w(TAG, "No closeDetail defined");
		}
	}
	/**
	 * Returns true if this view builder has a detail part. By default, each
	 * view builder has a detailed part.
	 * 
	 * @return true if the list entry has a detail part, false if not (in the last case, the detail arrow won't be displayed)
	 */
	@Deprecated
	protected boolean hasDetailPart() {
		// Because this returns true, every tap navigates to the detail screen, and the arrow is
		// shown unless hideDetailArrow says otherwise.
		return true;
	}
	/**
	 * Returns true if the detail arrow has to be hidden even when there is a detail part.
	 * <p>
	 * By default: <strong>show</strong> the detail arrow.
	 * <p>
	 * @return true to hide the arrow or false to leave it visible
	 */
	protected boolean hideDetailArrow() {
		return false;
	}
	/**
	 * Runnable to close the detail view of the associated object
	 */
	private Runnable closeDetailRunnable;
	/**
	 * Flag keeping the swipe button display status
	 */
	private boolean cellSwiped = false;
	//
	// Initialization
	//
	/**
	 * Creates a new {@link StandardModelViewBuilder}, taking the services and helpers from <var>args</var>.
	 * 
	 * @param dataObjToBuildView data object for which this view builder will build the view
	 * @param args the argument helper. <strong>May not be null !</strong>
	 */
	public StandardModelViewBuilder(T dataObjToBuildView, ViewBuilderArgs args) {
		// args must not be null: its resources are read below. The other values are taken as
		// given, so any of them may be null if args holds null.
		this.dataObject = dataObjToBuildView;
		this.runToDetail = args.runToDetail;
		this.runSwipeAction = args.runSwipeAction;
		this.commandService = args.commandService;
		this.itemsService = args.itemsService;
		this.statusService = args.statusService;
		this.resourceService = args.resourceService;
		this.settingsService = args.settingsService;
		this.statusListener = args.statusListener;
		this.resourceListener = args.resourceListener;
		this.resources = args.resources;
		this.imageWorker = args.imageWorker;
		this.resourceWorker = args.resourceWorker;
		this.cameraWorker = args.cameraWorker;
		this.resourceIdByNameResolver = args.resourceIdByNameResolver;
		this.fragmentManager = args.fragmentManager;
		this.notificationsWorker = args.notificationsWorker;
		this.intentHelper = args.intentHelper;
		this.connectionService = args.connectionService;
		this.directParents = args.directParents;
		// Read from a boolean resource, so the value follows the resource qualifiers of the
		// current configuration.
		this.isTablet = args.resources.getBoolean(R.bool.isTablet);
		this.historyService = args.historyService;
		this.historyListener = args.historyListener;
		this.serverTimeService = args.serverTimeService;
		this.asyncTaskCleaner = args.asyncTaskCleaner;
		this.context = args.context;
	}
	//
	// SELECTION AND SWIPE BUTTON
	//	
	/**
	 * Default implementation does nothing. Here, we do not manage selection at all
	 */
	@Override
	public void setSelected() {
		return;
	}
	/**
	 * Navigates to the detail part, if any. Never keeps a selection.
	 */
	@Override
	public boolean handleVisibleToggleSelection(View view, ListView lv) {
		/* manage detail part, if found */		
		if (hasDetailPart()) {
			// Navigation runs on every toggle, and returning false means the list never keeps this
			// row selected.
			runToDetail();
		}
		/* do no need selection at all */
		return false;
	}
	@Override
	public void handleVisibleUnselection(View view, ListView lv) {
		return;
	}
	@Override
	public void handleInvisibleUnselection() {
		return;
	}
	/**
	 * Only records the state; the view changes the next time prepareCellView applies it.
	 */
	@Override
	public void setCellSwiped() {
		cellSwiped = true;
	}
	/**
	 * To set and to animate the button swipe contained in the standard cell part layout. When <var>animate</var> is true
	 * this method animates the button visibility.
	 * 
	 * @param view the view to set the visibility to
	 * @param buttonSwipeVisibility true for {@link View#VISIBLE} or false for {@link View#GONE}
	 * @param animate true will animate, false will not animate the visiblity change of the button
	 */
	@Override
	public void setSwipeButtonVisibility(View view, boolean buttonSwipeVisibility, boolean animate) {
		// The flag is kept even when view is null, so the next bind of this entry restores the
		// swipe state.
		cellSwiped = buttonSwipeVisibility;
		if (view != null) {
			// The tag must be the holder set in prepareCellView; any other tag fails this cast.
			final DataObjectViewHolder holder = (DataObjectViewHolder) view.getTag();
			if (cellSwiped) {
				// then set visibility
				if (animate) {
					Animation anim = AnimationUtils.loadAnimation(holder.swipeButton.getContext(), R.anim.slide_in_right);
					holder.swipeButton.startAnimation(anim);
				}
				holder.swipeButton.setVisibility(View.VISIBLE);			
			} else {
				if (animate) {
					Animation anim = AnimationUtils.loadAnimation(holder.swipeButton.getContext(), R.anim.slide_out_right);
					// The button is hidden only when the animation ends, so the slide-out stays
					// visible; hiding it at once would cut the animation.
					anim.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {}
						@Override
						public void onAnimationRepeat(Animation animation) {}
						@Override
						public void onAnimationEnd(Animation animation) {
							holder.swipeButton.setVisibility(View.GONE);
						}
					});
					holder.swipeButton.startAnimation(anim);
				} else {
					holder.swipeButton.setVisibility(View.GONE);	
				}			
			}
		}
	}
	//
	// CELL VIEW
	//
	@Override
	public View prepareCellView(LayoutInflater inflater, View convertView, boolean firstEntry, boolean lastEntry) {
		DataObjectViewHolder holder;
		// A new row is inflated once and its holder is stored in the tag, so recycled rows skip
		// the view lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.tablet_devices_viewmodel_impl_standardcell, null);
			holder = new DataObjectViewHolder();
			
			holder.cellPartView = convertView.findViewById(R.id.cell_part);
			holder.arrowTransparentView = (ImageView) convertView.findViewById(R.id.arrow_image);
			holder.topDivider = convertView.findViewById(R.id.top_divider);
			holder.bottomDivider = convertView.findViewById(R.id.bottom_divider);
			holder.swipeButton = (Button) convertView.findViewById(R.id.button_swipe);
			
			convertView.setTag(holder);
		} else {
			holder = (DataObjectViewHolder) convertView.getTag();
		}
		// The returned view replaces the stored one, so the next recycle passes the subclass's
		// view back in.
		holder.cellPartView = prepareCellPartForCellView(holder.cellPartView);
		
		// manage swipe button
		if (runSwipeAction == null) {
			// Empty label when this entry has no swipe action.
			holder.swipeButton.setText("");
			holder.swipeButton.setOnClickListener(null);
		} else {
			holder.swipeButton.setText(runSwipeAction.buttonLabelId);
			// A new listener is set on every bind because a recycled row may have belonged to
			// another entry.
			holder.swipeButton.setOnClickListener(new BackgroundOnClickListener(runSwipeAction.action));
		}
		// Applies this entry's own swipe state without animation, since a recycled row may still
		// show another entry's state.
		setSwipeButtonVisibility(convertView, cellSwiped, false);
		
		/* first / last entries */
		if (firstEntry) {
			holder.topDivider.setVisibility(View.VISIBLE);
		} else {
			holder.topDivider.setVisibility(View.GONE);
		}
		if (lastEntry) {
			holder.bottomDivider.setVisibility(View.VISIBLE);
		} else {
			holder.bottomDivider.setVisibility(View.GONE);
		}

		/* visibility of the detail arrow */
		if (!hasDetailPart() || hideDetailArrow()) {
			holder.arrowTransparentView.setVisibility(View.GONE);
		} else {
			holder.arrowTransparentView.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}	
	
	/**
	 * Stores the close runnable so closeDetail can run it later. This base builds no detail view
	 * and returns null.
	 */
	@Override
	public View prepareDetailView(LayoutInflater inflater, ViewStub detailViewStub, Runnable requestCloseDetailRunnable) {
		// set the close detail runnable for the real view builders
		closeDetailRunnable = requestCloseDetailRunnable;
		return null;
	}
	
	/**
	 * Prepare the cell part of the list entry.
	 * 
	 * @param cellPart the cell part view of the entry
	 * @return View for the cell part in the list.
	 */
	protected abstract View prepareCellPartForCellView(View cellPart);
	/**
	 * Returns the view model type of the current view builder
	 * 
	 * @return the view model type of the current view builder, <strong>must NOT</strong> return the view model type of
	 * the header instead!!!
	 */
	@Override
	public abstract int getViewModelType();
	//
	// SHARED VIEW HOLDERS
	//
	/**
	 * Shared holder class for this view builder.
	 * <p>
	 * Designed to be used in inherit view builder implementations.
	 */
	public static class DataObjectViewHolder {
		/**
		 * Cell part of the viewmodel being prepared
		 */
		public View cellPartView;
		/**
		 * Detail arrow. Visible or gone.
		 */
		public ImageView arrowTransparentView;
		/**
		 * Top divider. Must be visible or gone.
		 */
		public View topDivider;
		/**
		 * Bottom divider. Must be visible or gone.
		 */
		public View bottomDivider;	
		/**
		 * Swipe button of the layout
		 */
		public Button swipeButton;
	}
}
