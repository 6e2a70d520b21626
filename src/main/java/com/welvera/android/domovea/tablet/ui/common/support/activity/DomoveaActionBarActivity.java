/*
 * Action-bar activity that reads an optional parent name from the launch extras and toggles
 * action-bar parts (shadow overlay, master-detail button). It reports whether the current
 * connection is local from a private preferences file.
 */
package com.welvera.android.domovea.tablet.ui.common.support.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ActionBarActivity;
import com.welvera.android.domovea.tablet.ui.common.support.activity.actionbar.ButtonData;
import com.welvera.android.domovea.tablet.ui.common.support.view.CheckableButton;

/**
 * Activity with actionBar
 */
public abstract class DomoveaActionBarActivity extends ActionBarActivity {

	private static final String LOCAL_CONNECTION = "localConnection";
	private static final String CONN_PREFS = "CONN_PREFS";
	protected String parentName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// Stays null when the activity was started without extras or without this key.
			parentName = b.getString("parentName");
		}
	}

	@Override
	public CharSequence getActionBarTitle() {
		return getTitle();
	}

	/**
	 * Disabling shows the shadow overlay over the action bar; enabling hides it again.
	 */
	public void disableActionBar() {
		findViewById(R.id.actionbar_shadow_part).setVisibility(View.VISIBLE);
	}

	public void enableActionBar() {
		findViewById(R.id.actionbar_shadow_part).setVisibility(View.GONE);
	}

	/**
	 * The button's text and click listener both come from the given ButtonData before the part is
	 * made visible.
	 */
	public void enableMasterDetailPart(ButtonData buttonData) {
		View masterDetailPart = findViewById(R.id.actionbar_master_detail_part);
		Button masterDetailButton = (Button) findViewById(R.id.master_detail_button);
		masterDetailButton.setText(buttonData.getText());
		masterDetailButton.setOnClickListener(buttonData.getClickListener());

		masterDetailPart.setVisibility(View.VISIBLE);
	}

	public void setMasterDetailButtonCheckState(boolean isChecked) {
		CheckableButton masterDetailButton = (CheckableButton) findViewById(R.id.master_detail_button);
		masterDetailButton.setChecked(isChecked);
	}

	@Override
	public boolean isCurrentConnectionLocal() {
		SharedPreferences connPrefs = getSharedPreferences(CONN_PREFS,
				Context.MODE_PRIVATE);
		// When nothing has been stored yet, the connection counts as local.
		return connPrefs.getBoolean(LOCAL_CONNECTION, true);
	}
}
