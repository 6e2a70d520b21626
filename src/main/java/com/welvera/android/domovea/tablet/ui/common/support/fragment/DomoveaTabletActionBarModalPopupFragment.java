package com.welvera.android.domovea.tablet.ui.common.support.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.devices.DomoveaTabletActionBarModalPopupFragmentController;
import com.welvera.android.domovea.tablet.ui.common.support.activity.DomoveaActionBarActivity;

/**
 * Modal popup: a dialog in the DomoveaModalPopup style whose frame (common_support_popup_modal_fragment)
 * holds the content that the subclass inflates in {@link #prepareContent(LayoutInflater, ViewStub)}.
 * While it is shown the host's action bar is disabled, and the controller, if any, is told when the
 * popup is shown and closed.
 */
public abstract class DomoveaTabletActionBarModalPopupFragment<T extends DomoveaTabletActionBarModalPopupFragmentController> extends DialogDomoveaFragment {

	protected T controller;

	public void setController(T controller) {
		this.controller = controller;
	}

	/**
	 * Inflates the popup's content in the stub and returns it.
	 */
	public abstract View prepareContent(LayoutInflater inflater, ViewStub contentStub);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, R.style.DomoveaModalPopup);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.common_support_popup_modal_fragment, container, false);
		prepareContent(inflater, (ViewStub) view.findViewById(R.id.stub));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() instanceof DomoveaActionBarActivity) {
			((DomoveaActionBarActivity) getActivity()).disableActionBar();
		}
		if (controller != null) {
			controller.onPopupShown();
		}
	}

	@Override
	public void onDestroyView() {
		if (getActivity() instanceof DomoveaActionBarActivity) {
			((DomoveaActionBarActivity) getActivity()).enableActionBar();
		}
		if (controller != null) {
			controller.onPopupClosed();
		}
		super.onDestroyView();
	}
}
