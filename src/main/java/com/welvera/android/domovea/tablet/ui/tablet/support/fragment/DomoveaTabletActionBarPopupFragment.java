package com.welvera.android.domovea.tablet.ui.tablet.support.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.tablet.devices.DomoveaTabletActionBarPopupFragmentController;
import com.welvera.android.domovea.tablet.ui.tablet.support.activity.MenuActivity;

/**
 * Popup opened from an action bar button of a tablet screen. It shows under the button whose
 * rectangle the controller gives, and a touch outside of it cancels it. The action bar is disabled
 * while it is shown.
 *
 * @param <C> the controller, given by the hosting activity
 * @param <A> the hosting activity
 */
public abstract class DomoveaTabletActionBarPopupFragment<C extends DomoveaTabletActionBarPopupFragmentController, A extends MenuActivity>
        extends DialogDomoveaFragment {

    /**
     * Set by {@link #initController(MenuActivity)} when the fragment is attached.
     */
    protected C controller;

    /**
     * Sets {@link #controller} from the hosting activity.
     */
    public abstract void initController(A activity);

    /**
     * Fills the popup: sets the content layout on the stub and inflates it.
     *
     * @return the inflated content
     */
    public abstract View prepareContent(LayoutInflater inflater, ViewStub viewStub);

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity type is the one the subclass declares; a popup shown from another screen
        // fails here with a ClassCastException.
        initController((A) activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DomoveaPopup);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are made in the dialog's context, and the stub inflates with the same inflater.
        FrameLayout popupFrame = new FrameLayout(inflater.getContext());
        popupFrame.setBackgroundResource(R.drawable.containers_popover_bg);

        ViewStub contentStub = new ViewStub(inflater.getContext());
        contentStub.setLayoutInflater(inflater);
        popupFrame.addView(contentStub, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        prepareContent(inflater, contentStub);

        return popupFrame;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The action bar is disabled while the popup is shown.
        ((MenuActivity) getActivity()).disableActionBar();
    }

    @Override
    public void onDestroyView() {
        ((MenuActivity) getActivity()).enableActionBar();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            placeUnderSource(dialog.getWindow());
        }
    }

    /**
     * Puts the popup just under the source rectangle: aligned on its left edge when the button is
     * in the left half of the screen, and on its right edge otherwise.
     */
    private void placeUnderSource(Window window) {
        Rect source = controller != null ? controller.getSource() : null;

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        if (source == null) {
            params.gravity = Gravity.CENTER;
            params.x = 0;
            params.y = 0;
        } else {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            if (source.centerX() < metrics.widthPixels / 2) {
                params.gravity = Gravity.TOP | Gravity.LEFT;
                params.x = source.left;
            } else {
                params.gravity = Gravity.TOP | Gravity.RIGHT;
                params.x = metrics.widthPixels - source.right;
            }
            params.y = source.bottom;
        }
        window.setAttributes(params);
    }
}
