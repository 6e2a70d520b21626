/*
 * Builds and refreshes list cells and detail views for one data object, leaving what goes in each
 * part to subclasses through the abstract and overridable prepare methods. The constructor copies
 * its collaborators out of ViewBuilderArgs into final fields for subclasses to use.
 * prepareCellView inflates or reuses a cell whose DataObjectViewHolder lives in the view tag, then
 * applies the selected and cellSwiped flags, which are the only mutable state. The selection
 * handlers flip the flag, recolor the background and either expand or collapse the expandable part
 * with margin animations or go straight to the detail view. prepareDetailView inflates a separate
 * layout and falls back to the cell fillers when the detail-specific ones return null.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.abstr;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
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
import com.welvera.android.domovea.tablet.ui.common.support.view.animation.MarginExpandAnimation;

import java.util.List;

/**
 * T is unbounded here; ResourceDataObjectViewBuilder narrows it to DataObject.
 */
public abstract class StandardModelViewBuilder<T> implements ModelViewBuilder {
	
	
	static final String TAG = StandardModelViewBuilder.class.getSimpleName();
	protected final T dataObject;
	protected final Runnable runToDetail;
	protected final SwipeAction runSwipeAction;
	protected final CommandService commandService;
	protected final ItemsService itemsService;
	
	protected final StatusService statusService;	
	protected final ResourceService resourceService;
	protected final StatusSubsetListenerImpl statusListener;
	
	protected final Resources resources;
	protected final InAppBitmapWorker imageWorker;
	protected final DomoveaResourceWorker resourceWorker;
	protected final CameraWorker cameraWorker;
	protected final ResourceIdByNameResolver resourceIdByNameResolver;
	protected final FragmentManager fragmentManager;
	protected final SecurityNotificationsWorker notificationsWorker;
	protected final IntentHelper intentHelper;
	protected final ConnectionService connectionService;
	/**
	 * Passed to the data object when ResourceDataObjectViewBuilder computes its description.
	 */
	protected final List<Group> directParents;
	protected final HistoryService historyService;
	protected final ServerTimeService serverTimeService;
	protected final HistorySubsetListener historyListener;
	protected final AsyncTaskCleaner asyncTaskCleaner;
	protected final Context context;
	protected final SettingsService settingsService;
	
	/**
	 * Duration of the margin animation that opens or closes the expandable part; on expand, the
	 * arrow fade of ARROW_FADE_DURATION_MS starts only after this animation ends.
	 */
	public static final int CELL_EXPAND_DURATION_MS = 300;
	public static final int ARROW_FADE_DURATION_MS = 200;
			

	/**
	 * These flags belong to the builder, not to the recycled view, so prepareCellView reapplies
	 * them to whatever cell it is given and a reused cell shows the state of the object it now
	 * displays.
	 */
	private boolean selected = false;
	private boolean cellSwiped = false;
	
	
	
	
	
	/**
	 * Each field is read from args once; a field of args reassigned later is not seen by this
	 * builder.
	 */
	public StandardModelViewBuilder(T dataObject, ViewBuilderArgs args) {
		this.dataObject = dataObject;
		this.runToDetail = args.runToDetail;
		this.runSwipeAction = args.runSwipeAction;
		this.commandService = args.commandService;
		this.itemsService = args.itemsService;
		this.statusService = args.statusService;
		this.resourceService = args.resourceService;
		this.statusListener = args.statusListener;
		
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
		this.historyService = args.historyService;
		this.serverTimeService = args.serverTimeService;
		this.historyListener = args.historyListener;
		this.asyncTaskCleaner = args.asyncTaskCleaner;
		this.context = args.context;
		this.settingsService = args.settingsService;
		
	}
	/**
	 * ViewHolder for the cell views for faster update.
	 */
	public static class DataObjectViewHolder {
		public View alwaysVisiblePartView;
		public View expandablePartView;
		public ImageView arrowTransparentView;
		public View topDivider;
		public View bottomDivider;
		public Button swipeButton;
	}
	
	@Override
	public abstract int getViewModelType();

	@Override
	public View prepareCellView(LayoutInflater layoutInflater, View cell, boolean isFirstHierarchy, boolean isLastHierarchy) {


		DataObjectViewHolder viewHolder;

		// A null cell means there is nothing to recycle: the expandable cell layout is inflated
		// and its child views are looked up once and cached in the tag. A recycled cell must carry
		// a DataObjectViewHolder tag, or the cast fails.
		if (cell == null) {
			cell = layoutInflater.inflate(R.layout.smartphone_devices_viewmodel_impl_standardexpandablecell, null);
			viewHolder = new DataObjectViewHolder();
			viewHolder.alwaysVisiblePartView = cell.findViewById(R.id.always_visible_part);
			viewHolder.expandablePartView = cell.findViewById(R.id.expandable_part);
			viewHolder.arrowTransparentView = (ImageView) cell.findViewById(R.id.arrow_image);
			viewHolder.topDivider = cell.findViewById(R.id.top_divider);
			viewHolder.bottomDivider = cell.findViewById(R.id.bottom_divider);
			viewHolder.swipeButton = (Button) cell.findViewById(R.id.button_swipe);
			cell.setTag(viewHolder);
		} else {
			viewHolder = (DataObjectViewHolder) cell.getTag();
		}

		// On first use the always-visible part is a ViewStub that the subclass inflates; the
		// returned view is stored back in the holder so later binds reuse it instead of inflating
		// again.
		viewHolder.alwaysVisiblePartView = prepareCellPartForCellView(viewHolder.alwaysVisiblePartView);

		
		
		// Without a swipe action the recycled button is blanked and its listener removed, so no
		// label or action from a previous object remains.
		if (runSwipeAction==null) {
			viewHolder.swipeButton.setText("");
			viewHolder.swipeButton.setOnClickListener(null);
		} else {
			viewHolder.swipeButton.setText(runSwipeAction.buttonLabelId);
			viewHolder.swipeButton.setOnClickListener(new BackgroundOnClickListener(runSwipeAction.action));
			
		}
		if (hasExpandablePart()) {
			// selected is passed as both init and show: an unselected cell is collapsed without
			// filling its content, while a selected one is filled and shown fully open.
			handleExpandablePartViewLazyLoading(cell, viewHolder, selected, selected);
		} else {
			// Cells without an expandable part never show the arrow overlay.
			viewHolder.arrowTransparentView.setVisibility(View.GONE);
		}
		
		setBackgroundForSelectedState(cell);
		// Reapplies the stored swipe state without animation; this also writes cellSwiped back
		// with its own value.
		setSwipeButtonVisibility(cell, cellSwiped, false);
		
		// Dividers are shown only at the first and last positions of a hierarchy level.
		if (isFirstHierarchy) {
			viewHolder.topDivider.setVisibility(View.VISIBLE);
		} else {
			viewHolder.topDivider.setVisibility(View.GONE);
		}

		if (isLastHierarchy) {
			viewHolder.bottomDivider.setVisibility(View.VISIBLE);
		} else {
			viewHolder.bottomDivider.setVisibility(View.GONE);
		}
		
		

		return cell;
	}

	protected abstract View prepareCellPartForCellView(View alwaysPartView);
	protected abstract View prepareExpandablePartForCellView(View expandablePartView);
	protected abstract boolean hasExpandablePart();

	/**
	 * 
	 * @param cell
	 * @param viewHolder
	 * @param init whether we must fill the extended view with content before display it (laziness)
	 * @param selected whether we must show the element.
	 */
	private void handleExpandablePartViewLazyLoading(View cell, final DataObjectViewHolder viewHolder, boolean init, boolean selected) {
		// in fact we fully fill view ONLY WHEN NECESSARY. So when we must show it or it will be show quickly after.
		// so we must fill data at first filling of extended part (for starting animation it must be
		// calculated and drawn, so if we delay filling inside animation, it will hook on ui thread
		// while it runs
		if (init) {
			// The subclass may inflate the stub here; the holder keeps the returned view so the
			// instanceof check below sees the real view.
			viewHolder.expandablePartView = prepareExpandablePartForCellView(viewHolder.expandablePartView);

			// Both parts are measured with the cell's current size so the arrow overlay can cover
			// their combined height, for example a 60 px cell part plus a 120 px expandable part
			// gives a 180 px arrow.
			viewHolder.alwaysVisiblePartView.measure(cell.getWidth(), cell.getHeight());
			viewHolder.expandablePartView.measure(cell.getWidth(), cell.getHeight());
			// put binding for arrow: must be here after view size is calculated
			// and inserted in arrowTransparentView
			int height = viewHolder.alwaysVisiblePartView.getMeasuredHeight() + viewHolder.expandablePartView.getMeasuredHeight();
			viewHolder.arrowTransparentView.getLayoutParams().height = height;
			// A click on the arrow goes through runToDetail(), which checks showDetailPart and the
			// runnable before navigating.
			viewHolder.arrowTransparentView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					runToDetail();
				}
			});
		}

		// toggle visibility
		if (!(viewHolder.expandablePartView instanceof ViewStub)) {
			// Reached only once the expandable part is a real view; an unfilled stub is left
			// untouched.
			viewHolder.expandablePartView.setVisibility(View.VISIBLE);// ensure
																		// it
																		// is
																		// visible!
			if (selected) { // put it to right place (inside window. maybe edge
							// will be ok when animation animation ends but
							// anyway)
				ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) viewHolder.expandablePartView.getLayoutParams();
				// A zero bottom margin shows the part at its full height.
				margin.bottomMargin = 0;
			} else { // for animation just collapse view
				ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) viewHolder.expandablePartView.getLayoutParams();
				viewHolder.expandablePartView.measure(cell.getWidth(), cell.getHeight());
				// The part is re-measured and gets a negative bottom margin of its own height, for
				// example -120 for a 120 px part, which pulls it fully under the cell.
				margin.bottomMargin = -viewHolder.expandablePartView.getMeasuredHeight();
			}
			viewHolder.expandablePartView.requestLayout();
		}

		// disable clickable arrow(for perfect transparency effect) when
		// necessary
		if (selected) {
			// The arrow appears only when there is a detail to go to; with a null runToDetail its
			// visibility is left as it was.
			if (runToDetail!=null) {
				viewHolder.arrowTransparentView.setVisibility(View.VISIBLE);
			}
		} else {
			viewHolder.arrowTransparentView.setVisibility(View.GONE);
		}

	}

	/**
	 * Called after selected has been changed, so selected here is the target state: true expands,
	 * false collapses.
	 */
	private void changeExpandablePartVisibility(View cell, final ListView parent) {
		final DataObjectViewHolder viewHolder = (DataObjectViewHolder) cell.getTag();
		// On expand the content is filled first and then laid out collapsed, since show is passed
		// as !selected, which is false here, so the part starts hidden before its expand animation
		// runs.
		if (selected) {
			// fill the content before displaying it (laziness)
			handleExpandablePartViewLazyLoading(cell, viewHolder, true, !selected);
			// do animation fade with arrow
			final Animation arrowAnimation = new AlphaAnimation(0, 1);
			arrowAnimation.setInterpolator(new AccelerateInterpolator());
			arrowAnimation.setDuration(ARROW_FADE_DURATION_MS);
			MarginExpandAnimation animation = new MarginExpandAnimation(viewHolder.expandablePartView, CELL_EXPAND_DURATION_MS, true, parent);
			animation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					// empty
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					// empty
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// The arrow fades in only after the expansion ends, and only when a detail
					// target exists.
					if (runToDetail!=null) {
						viewHolder.arrowTransparentView.setVisibility(View.VISIBLE);
						viewHolder.arrowTransparentView.startAnimation(arrowAnimation);
					}
				}
			});
			viewHolder.expandablePartView.requestLayout();
			viewHolder.expandablePartView.startAnimation(animation);
		} else {
			// On collapse the arrow fade-out is started and the arrow is set GONE in the same
			// step, without waiting for the fade.
			if (runToDetail!=null) {
				Animation arrowAnimation = new AlphaAnimation(1, 0);
				arrowAnimation.setInterpolator(new AccelerateInterpolator());
				arrowAnimation.setDuration(ARROW_FADE_DURATION_MS);
				viewHolder.arrowTransparentView.startAnimation(arrowAnimation);
				viewHolder.arrowTransparentView.setVisibility(View.GONE);
			}
			MarginExpandAnimation animation = new MarginExpandAnimation(viewHolder.expandablePartView, CELL_EXPAND_DURATION_MS, false, parent);
			viewHolder.expandablePartView.startAnimation(animation);
		}
	}

	@Override
	public View prepareDetailView(LayoutInflater inflater, ViewStub stub,
			final Runnable closeDetail) {

		// The detail layout holds three stubs, for the cell part, the expandable part and the
		// detail part, each filled below.
		stub.setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_standarddetailview);
		View detailView = stub.inflate();

		ViewStub cellPartStub = (ViewStub) detailView.findViewById(R.id.cell_part);
		View cellPartView = prepareCellPartForDetailView(cellPartStub);
		if (cellPartView==null) {
			//if subclasses do not override cell part we set it the same as in cell view
			prepareCellPartForCellView(cellPartStub);
		}
		ViewStub expandablePartStub = (ViewStub) detailView.findViewById(R.id.expandable_part);
		View expandablePartView = prepareExpandablePartForDetailView(expandablePartStub);
		if (expandablePartView==null) {
			//if subclasses do not override expandable part we set it the same as in cell view
			prepareExpandablePartForCellView(expandablePartStub);
		}
		
		ViewStub detailPartStub = (ViewStub) detailView.findViewById(R.id.detail_part);
		// The detail part's return value is ignored; the caller gets the root of the inflated
		// detail layout.
		prepareDetailPartForDetailView(inflater, detailPartStub);
		
		return detailView;
	}
	
	protected View prepareCellPartForDetailView(ViewStub stub) {
		//if not overridden use cell part of cell
		//if you prefer others size, override this method
		return null;
	}
	
	protected View prepareExpandablePartForDetailView(ViewStub stub) {
		//if not overridden use expandable part of cell
		//if you prefer others size, override this method
		return null;
	}
	
	protected abstract View prepareDetailPartForDetailView(LayoutInflater inflater, ViewStub stub);
	
	
	
	/**
	 * Navigates only when showDetailPart allows it and a runnable is set; otherwise it just logs a
	 * warning, so a subclass returning false turns arrow clicks and cell clicks into no-ops.
	 */
	private void runToDetail() {
		if (showDetailPart() && runToDetail!=null) {
			runToDetail.run();
		} else {
			Log.w(TAG, "No runToDetail defined");
		}
	}

	/**
	 * Subclasses may return false to keep cells from opening the detail view.
	 */
	protected boolean showDetailPart() {
		return true;
	}
	
	
	
	

	@Override
	public void setSelected() {
		// Only the flag is set; the cell shows it the next time prepareCellView binds it.
		selected = true;
	}

	@Override
	public void setCellSwiped() {
		// Only the flag is set; prepareCellView shows the button without animation on the next
		// bind.
		cellSwiped = true;
	}

	@Override
	public boolean handleVisibleToggleSelection(View cell, ListView parent) {
		// Without an expandable part a click always marks the cell selected, tries to open the
		// detail view and returns true; otherwise it toggles selection, animates the part and
		// returns the new state.
		if (!hasExpandablePart()) {
			selected = true;
			setBackgroundForSelectedState(cell);
			runToDetail();
		} else {
			// The flip must come before changeExpandablePartVisibility, which reads selected as
			// the target state.
			selected = selected ? false : true;
			setBackgroundForSelectedState(cell);
			changeExpandablePartVisibility(cell, parent);
		}
		return selected;
	}

	@Override
	public void handleVisibleUnselection(View cell, ListView parent) {
		// The collapse animation runs even if the cell was already unselected.
		selected = false;
		setBackgroundForSelectedState(cell);
		if (hasExpandablePart()) {
			changeExpandablePartVisibility(cell, parent);
		}
	}

	@Override
	public void handleInvisibleUnselection() {
		// For a cell that is off screen only the flag is cleared; prepareCellView applies it when
		// the cell is next bound.
		selected = false;
	}

	@Override
	public void setSwipeButtonVisibility(View cell, boolean show, boolean withAnim) {
		//we memorise state
		this.cellSwiped = show;
		// A null cell only updates the stored flag, which prepareCellView applies later.
		if (cell!=null) {
			final DataObjectViewHolder holder = (DataObjectViewHolder) cell.getTag();
			if (show) {
				if (withAnim) {
					Animation animIn = AnimationUtils.loadAnimation(holder.swipeButton.getContext(), R.anim.slide_in_right);
					holder.swipeButton.startAnimation(animIn);
				}
				holder.swipeButton.setVisibility(View.VISIBLE);
			} else {
				if (withAnim) {
					Animation animOut = AnimationUtils.loadAnimation(holder.swipeButton.getContext(), R.anim.slide_out_right);
					// When hiding with animation, the button is set GONE only when the slide-out
					// ends, so the animation stays visible while it plays.
					animOut.setAnimationListener(new Animation.AnimationListener() {
						
						@Override
						public void onAnimationStart(Animation animation) {
							//empty			
						}
						
						@Override
						public void onAnimationRepeat(Animation animation) {
							//empty					
						}
						
						@Override
						public void onAnimationEnd(Animation animation) {
							holder.swipeButton.setVisibility(View.GONE);	
						}
					});
					holder.swipeButton.startAnimation(animOut);
				} else {
					holder.swipeButton.setVisibility(View.GONE);
				}
			}
		}
	}

	private void setBackgroundForSelectedState(View cell) {
		if (selected) {
			cell.setBackgroundResource(R.color.greyBackground);
		} else {
			cell.setBackgroundResource(R.color.darkBackground);
		}
	}
	
	

}
