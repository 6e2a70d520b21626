/*
 * A frame layout that inflates a camera surface and a status image and passes playback control to
 * the surface. The status image shows a looping loading animation until the surface reports its
 * first frame, and a no-video image on error. Both surface callbacks are posted to the image so
 * view changes run on the UI thread. Display mode and surface Z-order come from XML attributes.
 * isInit records whether a source or error has been shown, and reset restores the loading state
 * only then before detaching any source.
 */
package com.welvera.android.domovea.tablet.ui.common.cameras.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.inputstream.CameraInputStream;

/**
 * CameraView provides a view to render Cameras feed.
 */
public class CameraView extends FrameLayout {

    /** Log tag. */
    private static final String TAG = CameraView.class.getSimpleName();

    private CameraSurface cameraSurface;

    private ImageView cameraState;

    private AnimationDrawable anim;

    /**
     * Set by setSource and showNoVideo; tells reset the status image may no longer show the
     * loading animation.
     */
    private boolean isInit = false;

    /**
     * Constructor
     * 
     * @param context
     */
    public CameraView(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Constructor
     * 
     * @param context
     * @param attrs
     */
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Constructor
     * 
     * @param context
     * @param attrs
     * @param defStyle
     */
    public CameraView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Initialize the camera view.
     * 
     * @param context
     * @param attributeSet
     */
    private void initView(Context context, AttributeSet attributeSet) {

        // In the layout editor nothing is inflated, so the child fields stay null.
        if (!isInEditMode()) {

            TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                    R.styleable.CameraView);
            // The display mode defaults to best fit.
            int displayMode = typedArray.getInt(R.styleable.CameraView_displayMode, CameraSurface.SIZE_BEST_FIT);
            // Defaults to false, leaving the surface in its normal Z-order.
            boolean fixPopupMask = typedArray.getBoolean(R.styleable.CameraView_fixPopupMask, false);

            // The attributes are read before recycling, since the TypedArray must not be used
            // afterwards.
            typedArray.recycle();

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates into this layout, so the surface and status image become children found
            // below.
            inflater.inflate(R.layout.common_support_view_camera_cameraview, this);

            cameraState = (ImageView) this.findViewById(R.id.camera_state);
            initCameraState();

            this.setFocusableInTouchMode(true);
            // Restarts the loading animation when focus returns while the status image is visible.
            this.setOnFocusChangeListener(new OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        if (cameraState.getVisibility() == View.VISIBLE
                                && anim != null) {
                            anim.start();
                        }
                    }
                }
            });

            this.cameraSurface = (CameraSurface) this
                    .findViewById(R.id.camera_surface);

            cameraSurface.setFixPopupMask(fixPopupMask);
            cameraSurface.setDisplayMode(displayMode);
            // The surface paints this colour behind frames, matching the status image background
            // set in initCameraState.
            cameraSurface.setBackgroundColor(getResources().getColor(
                    R.color.darkerGreyBackground));

            cameraSurface
                    .setCameraSurfaceListener(new CameraSurface.CameraSurfaceListener() {

                        @Override
                        public void playbackStarted() {
                            // Surface callbacks come from worker threads, so the view changes are
                            // posted to the UI thread.
                            cameraState.post(new Runnable() {

                                @Override
                                public void run() {
                                    cameraState.setVisibility(View.GONE);
                                    // Stopping the animation once hidden keeps it from running for
                                    // an invisible view.
                                    anim.stop();
                                }
                            });
                        }

                        @Override
                        public void playbackError() {
                            cameraState.post(new Runnable() {

                                @Override
                                public void run() {
                                    showNoVideo();
                                }
                            });

                        }
                    });
        }
    }

    /**
     * Set source for the player
     * 
     * @param source
     *            input stream
     */
    public void setSource(CameraInputStream source) {
        cameraSurface.setSource(source);
        // Marks the view so a later reset restores the loading state.
        isInit = true;
    }

    public void showNoVideo() {
        // Must run on the UI thread; the no-video image replaces the loading animation drawable.
        cameraState.setVisibility(View.VISIBLE);
        cameraState.setImageResource(R.drawable.stateindication_state_novideolistview);
        isInit = true;
    }

    /**
     * Stop the playback.
     */
    public void pausePlayback() {
        cameraSurface.pausePlayback();
    }

    /**
     * Resume the playback.
     */
    public void resumePlayback() {
        cameraSurface.resumePlayback();
    }

    public void reset() {
        // Restores the loading animation and resets playback only after a source or error was
        // shown.
        if (isInit) {
            cameraState.setVisibility(View.VISIBLE);
            initCameraState();
            cameraSurface.resetPlayback();
        }
        // Runs even without a prior source; detachSource does nothing when no stream is set.
        cameraSurface.detachSource();
    }

    public void destroy() {
        cameraSurface.destroy();
    }

    private void initCameraState() {
        cameraState.setBackgroundResource(R.color.darkerGreyBackground);
        cameraState.setImageResource(R.drawable.animation_camera);
        // The cast holds only while the animation_camera resource is an animation list.
        anim = ((AnimationDrawable) cameraState.getDrawable());
        anim.start();
    }
}
