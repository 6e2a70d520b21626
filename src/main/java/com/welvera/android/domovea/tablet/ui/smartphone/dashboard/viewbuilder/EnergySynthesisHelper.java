/*
 * Opens the energy screen for one energy type and group. It builds an Intent for EnergyActivity
 * that carries the energy type under "energytypeintentkey" and the group under "groupkey", then
 * starts it from the context given at construction.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard.viewbuilder;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.support.view.GreyedImageButton;
import com.welvera.android.domovea.tablet.ui.smartphone.energy.EnergyActivity;

public class EnergySynthesisHelper
{
	/**
	 * The context used both to build and to start the intent; it must be able to start an
	 * activity.
	 */
	private Context context;

	private TextView electricCost;
	private TextView electricPower;
	private GreyedImageButton electricButton;
	private TextView waterCost;
	private TextView waterPower;
	private GreyedImageButton waterButton;
	private TextView gasCost;
	private TextView gasPower;
	private GreyedImageButton gasbutton;

	private TextView electricTrendText;
	private TextView waterTrendText;
	private TextView gasTrendText;
	
	private ImageView electricTrendImage;
	private ImageView waterTrendImage;
	private ImageView gasTrendImage;


	public EnergySynthesisHelper(Context ctx)
	{
		this.context = ctx;
	}

	/**
	 * The energy type is cast to Parcelable so that it goes in through the Parcelable overload of
	 * putExtra; an energy type that is not Parcelable fails the cast at runtime.
	 */
	public void gotToEnergyActivityWithEnergyType(MultiEnergySynthesis.EnergyTypeEnum energy, Group group)
	{
		Intent energySynthesisIntent = new Intent(context, EnergyActivity.class);
		energySynthesisIntent.putExtra("energytypeintentkey", (Parcelable) energy);
		energySynthesisIntent.putExtra("groupkey", group);
		context.startActivity(energySynthesisIntent);
	}
}
