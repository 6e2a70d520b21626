/*
 * Builds and manages the smartphone list row for a camera. The row shows a screenshot, an animated
 * state icon, the name, a description computed from the camera's direct parent groups, an optional
 * swipe-action button and top and bottom dividers. Rows are recycled: a null cellView is inflated
 * and its children cached in a CameraViewHolder tag, otherwise the tag is reused. The selected and
 * cellSwiped flags live on the builder, not on the view, so each prepareCellView restyles the row
 * from them. The selection and swipe callbacks update the flags and, when a view is passed, its
 * look. Selecting a row runs runToDetail, while prepareDetailView always throws.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.impl.cameras;

import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ModelViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.favorites.SwipeAction;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.CameraWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.CameraWorkerImpl;

import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import java.util.List;

public class CameraViewBuilder implements ModelViewBuilder {

    /**
     * Only the needed values are copied from args. runToDetail and runSwipeAction may be null: a
     * missing swipe action empties the button in prepareCellView, and a missing runToDetail is
     * logged in runToDetail().
     */
    public CameraViewBuilder(final Camera dataObject, final ViewBuilderArgs args) {

        this.dataObject = dataObject;
        this.runToDetail = args.runToDetail;
        this.runSwipeAction = args.runSwipeAction;
        this.cameraWorker = args.cameraWorker;
        this.resources = args.resources;
        this.directParents = args.directParents;

    }

    static final String TAG = CameraViewBuilder.class.getSimpleName();

    public static class CameraViewHolder {

        public ImageView cameraImage;
        public ImageView cameraState;
        public TextView deviceName;
        public TextView deviceDescription;
        public View topDivider, bottomDivider;
        public Button swipeButton;
    }

    @Override
    public int getViewModelType() {
        return DataObjectViewBuilderTypeEnum.CAMERA_VIEWMODEL_TYPE;
    }


    /**
     * Kept across rebinds and drives the row background: grey when selected, dark otherwise.
     */
    private boolean selected = false;

    /**
     * Whether the swipe button is shown. It is reapplied without animation on each bind, so a
     * recycled row matches this camera's state.
     */
    private boolean cellSwiped = false;

    private final Camera dataObject;

    private final Runnable runToDetail;

    private final SwipeAction runSwipeAction;

    private final CameraWorker cameraWorker;

    private final Resources resources;

    private final List<Group> directParents;

    @Override
    public View prepareCellView(final LayoutInflater inflater, View cellView,
            final boolean first, final boolean last) {

        CameraViewHolder holder;

        if (cellView == null) {
            cellView = inflater.inflate(
                    R.layout.smartphone_devices_viewmodel_impl_camera_cell,
                    null);
            holder = new CameraViewHolder();
            holder.cameraImage = (ImageView) cellView
                    .findViewById(R.id.camera_image);
            holder.cameraState = (ImageView) cellView
                    .findViewById(R.id.camera_state);
            holder.deviceName = (TextView) cellView
                    .findViewById(R.id.device_name);
            holder.deviceDescription = (TextView) cellView
                    .findViewById(R.id.device_description);
            holder.topDivider = cellView.findViewById(R.id.top_divider);
            holder.bottomDivider = cellView.findViewById(R.id.bottom_divider);
            holder.swipeButton = (Button) cellView.findViewById(R.id.button_swipe);
            cellView.setTag(holder);
        } else {
            holder = (CameraViewHolder) cellView.getTag();
        }

        // The icon is reset to the animation drawable on every bind, so the getDrawable cast below
        // returns that resource's drawable.
        holder.cameraState.setImageResource(R.drawable.animation_camera);
        final AnimationDrawable animation = (AnimationDrawable) holder.cameraState.getDrawable();
        // The animation can only be started once the drawable is attached, so defer it
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                animation.start();
            }
        });
        
        // The screenshot is requested at the list's width and height dimensions and loaded by the
        // camera worker into cameraImage.
        this.cameraWorker.loadScreenshot(new CameraWorkerImpl.CameraAndTarget(dataObject,
                resources.getDimensionPixelSize(R.dimen.camera_screenshoot_list_width),
                resources.getDimensionPixelSize(R.dimen.camera_screenshoot_list_height)),
                holder.cameraImage);

        holder.deviceName.setText(dataObject.objectName);

        holder.deviceDescription
                .setText(this.dataObject.getDescription(directParents));

        // Both the label and the listener are cleared. Otherwise a recycled row would keep the
        // swipe action of the camera it showed before.
        if (runSwipeAction == null) {
            holder.swipeButton.setText("");
            holder.swipeButton.setOnClickListener(null);
        } else {
            holder.swipeButton.setText(runSwipeAction.buttonLabelId);
            // The click runs the swipe action wrapped in a BackgroundOnClickListener.
            holder.swipeButton.setOnClickListener(new BackgroundOnClickListener(
                    runSwipeAction.action));
        }

        // A recycled view may have belonged to another builder, so the background and swipe state
        // are rebuilt from this builder's flags.
        setBackgroundForSelectedState(cellView);
        // The animated flag is false so that rebinding while scrolling does not replay the slide
        // animation.
        setSwipeButtonVisibility(cellView, cellSwiped, false);

        // Dividers are shown only at the list's edges: the top one for the first row and the
        // bottom one for the last row.
        if (first) {
            holder.topDivider.setVisibility(View.VISIBLE);
        } else {
            holder.topDivider.setVisibility(View.GONE);
        }

        if (last) {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            holder.bottomDivider.setVisibility(View.GONE);
        }

        return cellView;
    }

    @Override
    public View prepareDetailView(final LayoutInflater inflater,
            final ViewStub detailView, final Runnable closeDetail) {
        // Cameras have no detail view, so any call here is rejected with an exception.
        throw new UnsupportedOperationException(
                "cameras do not have a detail view");
    }

    @Override
    public void setSelected() {
        selected = true;
    }

    @Override
    public void setCellSwiped() {
        cellSwiped = true;
    }

    /**
     * Marks the row selected, repaints it and opens the detail through runToDetail. The method
     * always returns true.
     */
    @Override
    public boolean handleVisibleToggleSelection(final View cellView, ListView listView) {
        selected = true;
        setBackgroundForSelectedState(cellView);

        runToDetail();

        return selected;
    }

    @Override
    public void handleVisibleUnselection(final View cellView, ListView listView) {
        selected = false;
        setBackgroundForSelectedState(cellView);
    }

    @Override
    public void handleInvisibleUnselection() {
        // The row is off screen, so only the flag changes. Its background is fixed on the next
        // prepareCellView.
        selected = false;
    }

    @Override
    public void setSwipeButtonVisibility(final View cellView,
            final boolean visible, final boolean animated) {
        // The flag is updated even when cellView is null, so the next bind shows the right state.
        this.cellSwiped = visible;

        if (cellView != null) {
            final CameraViewHolder holder = ((CameraViewHolder) cellView
                    .getTag());
            if (visible) {
                if (animated) {
                    // When shown, the slide-in animation starts and the button becomes visible at
                    // once.
                    final Animation swipeButtonAnim = AnimationUtils
                            .loadAnimation(holder.swipeButton.getContext(),
                                    R.anim.slide_in_right);
                    holder.swipeButton.startAnimation(swipeButtonAnim);
                }
                holder.swipeButton.setVisibility(View.VISIBLE);
            } else {
                if (animated) {
                    final Animation swipeButtonAnim = AnimationUtils
                            .loadAnimation(holder.swipeButton.getContext(),
                                    R.anim.slide_out_right);
                    // When hidden with animation, the button stays visible during the slide-out
                    // and is set to GONE only when the animation ends. Hiding it first would cut
                    // the animation off.
                    swipeButtonAnim
                            .setAnimationListener(new Animation.AnimationListener() {

                                @Override
                                public void onAnimationStart(
                                        final Animation animation) {
                                }

                                @Override
                                public void onAnimationRepeat(
                                        final Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(
                                        final Animation animation) {
                                    holder.swipeButton
                                            .setVisibility(View.GONE);
                                }
                            });
                    holder.swipeButton.startAnimation(swipeButtonAnim);
                } else {
                    // Without animation the button is hidden at once, which is the path used
                    // during rebinding.
                    holder.swipeButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The background follows the selected flag alone, so callers set the flag first and then call
     * this.
     */
    private void setBackgroundForSelectedState(final View cellView) {
        if (selected) {
            cellView.setBackgroundResource(R.color.greyBackground);
        } else {
            cellView.setBackgroundResource(R.color.darkBackground);
        }
    }

    /**
     * A missing detail callback is only logged, so selecting the row then does nothing beyond the
     * repaint.
     */
    private void runToDetail() {
        if (this.runToDetail != null) {
            this.runToDetail.run();
        } else {
            Log.e(TAG, "No runToDetail defined");
        }

    }

}
