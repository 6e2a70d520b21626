/*
 * Shows one camera view with its name and a sliding control bar holding snapshot, archive and
 * fullscreen buttons. Tapping the view toggles the bar. Showing the bar arms a timer that hides it
 * again after five seconds, and a snapshot tap re-arms that timer. The buttons do nothing until
 * linkCamera attaches their handlers and sets the name label. Every touch is fed to a scale
 * detector before normal click handling, and a pinch-out triggers the fullscreen button's click.
 */
package com.welvera.android.domovea.tablet.ui.tablet.cameras;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.camera.CommandIPCamera;
import com.welvera.android.domovea.tablet.ui.common.cameras.view.CameraView;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.utils.list.ListHelper;

import java.util.List;

public class CameraBasicControlView extends LinearLayout {
	
	/**
	 * Delay before a shown bar hides itself. startBarTimer cancels any pending hide first, so each
	 * call gives a full 5000 ms from that moment.
	 */
	private static final int HIDE_BAR_DELAY_MS = 5000;
	
	private View controlBar;
	private ScaleGestureDetector gestureDetector;
	
	private Button snapshotButton;
	private Button archiveButton;
	private Button fullscreenButton;
	
	private CameraView cameraView;
	private TextView cameraName;
	
	/**
	 * The same instance is posted and removed, so removeCallbacks in stopBarTimer can find the
	 * pending hide and cancel it.
	 */
	private Runnable hideBarRunnable = new Runnable() {
		@Override
		public void run() {
			hideControlBar();
		}
	};
	
	/*--------------------------------------------------------------------------*/
	/*                             INIT CLASS                                   */
	/*--------------------------------------------------------------------------*/

	public CameraBasicControlView(Context context) {
		super(context);
		initView(context, null);
	}
	
	/**
	 * Constructor used by android to instantiate views. DO NOT REMOVE
	 */
	public CameraBasicControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}
	
	public CameraBasicControlView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	/*--------------------------------------------------------------------------*/
	/*                             PUBLIC METHODS                               */
	/*--------------------------------------------------------------------------*/

	public void linkCamera(final Camera camera, final List<Camera> cameraList, final CommandService commandService) {
		// After a snapshot the hide timer restarts, so the bar stays up another five seconds. The
		// command targets the identifier parsed from the linked camera.
		snapshotButton.setOnClickListener(new BackgroundOnClickListener(new Runnable() {

			@Override
			public void run() {
				startBarTimer();
				CommandIPCamera.takeSnapshot(commandService, BaseIdentifier.parse(camera));				
			}
		}));
		
		archiveButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// CameraArchivesActivity and CameraDetailActivity both read the camera back from
				// the "Camera" extra.
				Intent intent = new Intent();
				intent.setClass(getContext(), CameraArchivesActivity.class);
				intent.putExtra("Camera", camera);
				getContext().startActivity(intent);
			}
		});
		
		fullscreenButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getContext(), CameraDetailActivity.class);
				intent.putExtra("Camera", camera);
				// CameraDetailActivity reads this list back with getParcelableArrayList. When the
				// extra is absent, it falls back to the camera list from the items service.
				intent.putExtra("CameraList", ListHelper.toArrayList(cameraList));
				getContext().startActivity(intent);
			}
		});
		
		cameraName.setText(camera.objectName);
	}
	
	/**
	 * Inflates the layout as this view's only child and caches its parts. Lookups on this and on
	 * controlView search the same subtree, because controlView is the child. Every field here must
	 * be set before linkCamera or any bar method runs.
	 */
	private void initView(Context context, AttributeSet attrs) {
		final String inflater = Context.LAYOUT_INFLATER_SERVICE;
		LayoutInflater li = (LayoutInflater)context.getSystemService(inflater);
		// With a null parent, the inflater does not apply the XML root's layout parameters.
		// addView then gives the child default ones.
		View controlView = li.inflate(R.layout.tablet_camera_basic_control, null);
		addView(controlView);
		cameraView = (CameraView)findViewById(R.id.camera_view);
		cameraName = (TextView)findViewById(R.id.camera_name);
		controlBar = findViewById(R.id.control_bar);
		snapshotButton = (Button)controlView.findViewById(R.id.snapshot_button);
		archiveButton = (Button)controlView.findViewById(R.id.gotoarchives_button);
		fullscreenButton = (Button)controlView.findViewById(R.id.gotofullscreen_button);
		
		// Setting a click listener also makes the view clickable, which onTouchEvent relies on.
		// Hiding by tap cancels the pending timer, so the hide animation does not run a second
		// time on a bar that is already gone.
		this.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(controlBar.getVisibility() == View.VISIBLE) {
					hideControlBar();
					stopBarTimer();
				} else {
					showControlBar();
					startBarTimer();
				}
			}
		});
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		
		// The flag is reset at the start of each gesture, so one pinch opens the fullscreen screen
		// at most once, however many scale steps it produces.
		gestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			private boolean fullscreenOpened;

			@Override
			public boolean onScaleBegin(ScaleGestureDetector detector) {
				fullscreenOpened = false;
				return super.onScaleBegin(detector);
			}

			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Any pinch-out (scale factor above 1) goes through the fullscreen button, so it
				// opens the same camera and list extras as a tap would. Once per gesture.
				if (!fullscreenOpened && detector.getScaleFactor() > 1.0) {
					fullscreenOpened = true;
					fullscreenButton.performClick();
				}
				return super.onScale(detector);
			}
		});
	}
	
	public CameraView getCameraView() {
		return cameraView;
	}

	/*--------------------------------------------------------------------------*/
	/*                            PRIVATE METHODS                               */
	/*--------------------------------------------------------------------------*/
	
	private void showControlBar() {
		// The bar becomes visible before the animation starts so the slide is drawn. It moves from
		// one bar height below its place (Y offset 1.0 of itself) up to 0 over 250 ms.
		controlBar.setVisibility(VISIBLE);
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, 
				Animation.RELATIVE_TO_SELF, 0.0f, 
				Animation.RELATIVE_TO_SELF, 1.0f, 
				Animation.RELATIVE_TO_SELF, 0.0f); 
		anim.setDuration(250);
		controlBar.startAnimation(anim);
	}
	
	private void hideControlBar() {
		// The reverse slide, from its place down by its own height over 250 ms. Visibility is set
		// to GONE right after the animation starts.
		TranslateAnimation anim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, 
				Animation.RELATIVE_TO_SELF, 0.0f, 
				Animation.RELATIVE_TO_SELF, 0.0f, 
				Animation.RELATIVE_TO_SELF, 1.0f); 
		anim.setDuration(250);
		controlBar.startAnimation(anim);
		controlBar.setVisibility(GONE);
	}

	/**
	 * Stopping first leaves only one hide pending. Taps that call this at 0 s and again at 3 s
	 * hide the bar at 8 s, not at 5 s.
	 */
	private void startBarTimer() {
		stopBarTimer();
		postDelayed(hideBarRunnable, HIDE_BAR_DELAY_MS );
	}

	private void stopBarTimer() {
		removeCallbacks(hideBarRunnable);
	}

	/**
	 * Only archive and snapshot are disabled. Fullscreen and the bar toggle stay usable.
	 */
	public void disableButtons() {
		archiveButton.setEnabled(false);
		snapshotButton.setEnabled(false);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event, but its result is ignored. super still returns true for
		// this clickable view on ACTION_DOWN, so later events keep arriving and taps still reach
		// the click listener.
		gestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	/**
	 * false uses GONE rather than INVISIBLE, so the hidden button takes no space in the bar.
	 */
	public void setArchiveButtonVisible(boolean result) {
		if(result) {
			archiveButton.setVisibility(View.VISIBLE);
		} else {
			archiveButton.setVisibility(View.GONE);
		}
	}
}
