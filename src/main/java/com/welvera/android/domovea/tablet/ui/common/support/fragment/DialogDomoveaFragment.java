package com.welvera.android.domovea.tablet.ui.common.support.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A fragment that shows its view in a dialog window, like the support DialogFragment, but that
 * belongs to the binded fragment chain: the Manager is bound to it (onManagerReady), and the
 * BindedDomoveaFragments nested in it are bound in turn.
 * <p></p>
 * Shown through {@link #show(FragmentManager, String)}, it builds its dialog in
 * {@link #onCreateDialog(Bundle)} and puts the view of onCreateView in it. Added to a container,
 * it behaves as a plain fragment.
 */
public abstract class DialogDomoveaFragment extends SecurityNotificationListenerDomoveaFragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

	/** Basic dialog. */
	public static final int STYLE_NORMAL = 0;
	/** No title area. */
	public static final int STYLE_NO_TITLE = 1;
	/** No frame and no title: the content is drawn alone. */
	public static final int STYLE_NO_FRAME = 2;
	/** Like STYLE_NO_FRAME, and the dialog takes no input. */
	public static final int STYLE_NO_INPUT = 3;

	private static final String SAVED_DIALOG_STATE_TAG = "android:savedDialogState";
	private static final String SAVED_STYLE = "android:style";
	private static final String SAVED_THEME = "android:theme";
	private static final String SAVED_CANCELABLE = "android:cancelable";
	private static final String SAVED_SHOWS_DIALOG = "android:showsDialog";

	private int mStyle = STYLE_NORMAL;
	private int mTheme = 0;
	private boolean mCancelable = true;
	private boolean mShowsDialog = true;

	private Dialog mDialog;
	private boolean mViewDestroyed;
	private boolean mDismissed;
	private boolean mShownByMe;

	/**
	 * Sets the style and theme of the dialog; call it before the dialog is created (in onCreate at
	 * the latest). A theme of 0 keeps the default one.
	 */
	public void setStyle(int style, int theme) {
		mStyle = style;
		if (mStyle == STYLE_NO_FRAME || mStyle == STYLE_NO_INPUT) {
			mTheme = android.R.style.Theme_Panel;
		}
		if (theme != 0) {
			mTheme = theme;
		}
	}

	/**
	 * Adds the fragment to the manager and shows its dialog.
	 */
	public void show(FragmentManager manager, String tag) {
		mDismissed = false;
		mShownByMe = true;
		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		ft.commit();
	}

	/**
	 * Dismisses the dialog and removes the fragment.
	 */
	public void dismiss() {
		dismissInternal(false);
	}

	private void dismissInternal(boolean allowStateLoss) {
		if (mDismissed) {
			return;
		}
		mDismissed = true;
		mShownByMe = false;
		if (mDialog != null) {
			mDialog.dismiss();
			mDialog = null;
		}
		mViewDestroyed = true;
		FragmentManager fragmentManager = getFragmentManager();
		if (fragmentManager != null) {
			FragmentTransaction ft = fragmentManager.beginTransaction();
			ft.remove(this);
			if (allowStateLoss) {
				ft.commitAllowingStateLoss();
			} else {
				ft.commit();
			}
		}
	}

	public Dialog getDialog() {
		return mDialog;
	}

	public int getTheme() {
		return mTheme;
	}

	/**
	 * Whether the dialog can be cancelled with the back key (and a touch outside).
	 */
	public void setCancelable(boolean cancelable) {
		mCancelable = cancelable;
		if (mDialog != null) {
			mDialog.setCancelable(cancelable);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (!mShownByMe) {
			// Restored by the system, so not dismissed.
			mDismissed = false;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (!mShownByMe && !mDismissed) {
			// Removed by someone else than dismiss().
			mDismissed = true;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Added to a container, the fragment shows its view in place.
		mShowsDialog = getId() == 0;
		if (savedInstanceState != null) {
			mStyle = savedInstanceState.getInt(SAVED_STYLE, STYLE_NORMAL);
			mTheme = savedInstanceState.getInt(SAVED_THEME, 0);
			mCancelable = savedInstanceState.getBoolean(SAVED_CANCELABLE, true);
			mShowsDialog = savedInstanceState.getBoolean(SAVED_SHOWS_DIALOG, mShowsDialog);
		}
	}

	/**
	 * Creates the dialog before onCreateView, and hands back the inflater of its context.
	 */
	@Override
	public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
		if (!mShowsDialog) {
			return super.getLayoutInflater(savedInstanceState);
		}
		mDialog = onCreateDialog(savedInstanceState);
		switch (mStyle) {
			case STYLE_NO_INPUT:
				mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
				// fall through
			case STYLE_NO_FRAME:
			case STYLE_NO_TITLE:
				mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				break;
			default:
				break;
		}
		return (LayoutInflater) mDialog.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Builds the dialog that shows the view; by default a plain Dialog with {@link #getTheme()}.
	 */
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new Dialog(getActivity(), getTheme());
	}

	@Override
	public void onCancel(DialogInterface dialog) {
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (!mViewDestroyed) {
			// The dialog went away by itself (cancel, back key): remove the fragment too.
			dismissInternal(true);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!mShowsDialog) {
			return;
		}
		View view = getView();
		if (view != null) {
			if (view.getParent() != null) {
				throw new IllegalStateException("DialogDomoveaFragment can not be attached to a container view");
			}
			mDialog.setContentView(view);
		}
		mDialog.setOwnerActivity(getActivity());
		mDialog.setCancelable(mCancelable);
		mDialog.setOnCancelListener(this);
		mDialog.setOnDismissListener(this);
		if (savedInstanceState != null) {
			Bundle dialogState = savedInstanceState.getBundle(SAVED_DIALOG_STATE_TAG);
			if (dialogState != null) {
				mDialog.onRestoreInstanceState(dialogState);
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (mDialog != null) {
			mViewDestroyed = false;
			mDialog.show();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mDialog != null) {
			Bundle dialogState = mDialog.onSaveInstanceState();
			if (dialogState != null) {
				outState.putBundle(SAVED_DIALOG_STATE_TAG, dialogState);
			}
		}
		if (mStyle != STYLE_NORMAL) {
			outState.putInt(SAVED_STYLE, mStyle);
		}
		if (mTheme != 0) {
			outState.putInt(SAVED_THEME, mTheme);
		}
		if (!mCancelable) {
			outState.putBoolean(SAVED_CANCELABLE, mCancelable);
		}
		if (!mShowsDialog) {
			outState.putBoolean(SAVED_SHOWS_DIALOG, mShowsDialog);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mDialog != null) {
			mDialog.hide();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mDialog != null) {
			// Set first, so that onDismiss does not remove the fragment again.
			mViewDestroyed = true;
			mDialog.dismiss();
			mDialog = null;
		}
	}
}
