/*
 * Renders a dashboard cell that summarises a group's energy use over a period. The cell has a
 * fixed state image and an expandable part with three columns (electric, water, gas), each showing
 * cost, consumption, a percentage trend, and a button that opens the energy screen for that type.
 * The expandable part is built once, when its ViewStub is first inflated. At that point the
 * columns are bound, their buttons disabled, and the retryable load task started. The task fills a
 * MultiEnergySynthesis in the background from the group, period and services captured in the
 * constructor. Back on the UI thread it fills only the columns whose energy type the group
 * measures, which also enables their buttons.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.dashboard.viewbuilder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.services.Manager;
import com.welvera.android.domovea.tablet.services.energy.EnergyService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.dashboard.helper.DashboardGroupHelper;
import com.welvera.android.domovea.tablet.ui.common.dashboard.model.DashboardEnergyModel;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.ViewBuilderArgs;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.TrendView;
import com.welvera.android.domovea.tablet.ui.common.measure.Period;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergyLoadingCancelledException;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergyLoadingCanceller;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.EnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.GatheringEnergyTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.ui.common.support.tools.UnitUtils;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.RetryableAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.ShowLoadingAsyncTask;
import com.welvera.android.domovea.tablet.ui.common.support.view.GreyedImageButton;
import com.welvera.android.domovea.tablet.ui.smartphone.devices.viewmodel.DataObjectViewBuilderTypeEnum;
import com.welvera.android.domovea.tablet.utils.UnitEnum;

public class EnergySynthesisCellViewBuilder extends DashboardCellViewBuilder<DashboardEnergyModel>
{
	
	/**
	 * Log tag, used when a load is cancelled.
	 */
	private static final String TAG = EnergySynthesisCellViewBuilder.class.getSimpleName();


	/**
	 * Holds the three columns of one inflated expandable part; the columns are created eagerly so
	 * initColumnView can be called on them at once.
	 */
	public class EnergyColumnHolder
	{
		public EnergyColumn electricColumn = new EnergyColumn();
		public EnergyColumn waterColumn = new EnergyColumn();
		public EnergyColumn gasColumn = new EnergyColumn();
	}
	
	/**
	 * View references for one energy column; initColumnView must run before setupButton or
	 * setDisplay, since both dereference these views.
	 */
	public class EnergyColumn
	{
		public GreyedImageButton energyButton;
		public TextView energyPrice;
		public TextView energyPower;
		private TrendView energyTrend;
		
		/**
		 * Looks up the four views by id inside container and casts them; an id missing from the
		 * inflated layout leaves its field null, because findViewById returns null when nothing
		 * matches.
		 */
		public void initColumnView(View container, int refGreyedButtonView, int refPriceView, int refPowerView, int refTrendView)
		{
			energyButton = (GreyedImageButton)container.findViewById(refGreyedButtonView);
			energyPrice = (TextView)container.findViewById(refPriceView);
			energyPower = (TextView)container.findViewById(refPowerView);
			energyTrend = (TrendView)container.findViewById(refTrendView);
		}
		
		/**
		 * Sets the button icon and runs the given runnable on every click.
		 */
		public void setupButton(int refDrawable, final Runnable runnable)
		{
			energyButton.setImageResource(refDrawable);
			energyButton.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v)
				{
					runnable.run();
				}
			});
		}

		/**
		 * Writes cost with the currency symbol appended and consumption with its unit. It then
		 * computes the trend as a percentage change from the previous period, or passes null when
		 * either consumption value is absent. This is the only place in this class that enables a
		 * column's button and makes its three values visible.
		 */
		public void setDisplay(EnergySynthesis usageGobalElectric)
		{
			energyPrice.setText(UnitUtils.formatValue(usageGobalElectric.getCost(), UnitEnum.CURRENCY) + UnitUtils.getCurrencySymbol());
			energyPower.setText(UnitUtils.formatUnit(usageGobalElectric.getConsumption().getValue(), usageGobalElectric.getConsumption().getUnit()));
			if (usageGobalElectric.getConsumption() != null && usageGobalElectric.getConsumption().getValue() != null && usageGobalElectric.getPreviousConsumption() != null
					&& usageGobalElectric.getPreviousConsumption().getValue() != null)
			{
				// Example: current 250 and previous 200 give (250 - 200) * 100 / 200 = 25.0;
				// current 150 gives -25.0.
				double trendValue = (usageGobalElectric.getConsumption().getValue() - usageGobalElectric.getPreviousConsumption().getValue()) * 100 / usageGobalElectric.getPreviousConsumption().getValue();
				energyTrend.setTrendValue(trendValue, UnitEnum.PERCENTAGE, false);
			}
			else
			{
				energyTrend.setTrendValue(null, UnitEnum.PERCENTAGE, false);
			}
			energyButton.setEnabled(true);
			energyPrice.setVisibility(View.VISIBLE);
			energyPower.setVisibility(View.VISIBLE);
			energyTrend.setVisibility(View.VISIBLE);
		}
		
	}

	/**
	 * Supplies a fresh LoadEnergySynthesisAsyncTask through instanciateTask, since an Android
	 * AsyncTask instance can execute only once.
	 */
	private class RetryableLoadEnergyAsyncTask extends RetryableAsyncTask<Void, LoadEnergySynthesisAsyncTask>
	{

		@Override
		protected LoadEnergySynthesisAsyncTask instanciateTask(Void... params)
		{
			return new LoadEnergySynthesisAsyncTask();
		}

	}

	protected class LoadEnergySynthesisAsyncTask extends ShowLoadingAsyncTask<Void, Void, MultiEnergySynthesis>
	{
		
		/**
		 * Lets the loader poll this task's cancelled flag so that it can stop early once the task
		 * is cancelled.
		 */
		private EnergyLoadingCanceller canceller = new EnergyLoadingCanceller()
		{
			
			@Override
			public boolean isLoadingCancelled()
			{
				return isCancelled();
			}
		};

		@Override
		protected void doPostExecuteWithError(Throwable result)
		{
			// Cancellation surfaces as EnergyLoadingCancelledException; it is only logged at debug
			// level instead of going through the default error handling.
			if(result instanceof EnergyLoadingCancelledException)
			{
				Log.d(TAG, "Loading canceled");
			}
			else
			{
				super.doPostExecuteWithError(result);
			}
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// Shows the loading dialog on the builder's context before the background work starts.
			handleLoadingDialog(EnergySynthesisCellViewBuilder.this.context, true, false);
		}
		
		@Override
		protected MultiEnergySynthesis doInBackgroundManaged(Void... arg0) throws Throwable
		{
			// Starts from an empty USAGES synthesis, which loadEnergySynthesisData fills in place
			// on the background thread using the outer builder's group, period and services.
			MultiEnergySynthesis multiEnergySynthesis = MultiEnergySynthesis.getEmptyInstance(GatheringEnergyTypeEnum.USAGES);
			
			multiEnergySynthesis.loadEnergySynthesisData(group, period, energyService, itemsService, historyService, serverTimeService, canceller);
			
			return multiEnergySynthesis;
		}
		
		@Override
		protected void doPostExecuteWithResult(MultiEnergySynthesis result)
		{
			// The base handling runs first; columnHolder is non-null here because
			// prepareExpandablePartForCellView creates it before starting the task.
			super.doPostExecuteWithResult(result);
			// A column is filled only when the group has energy and measured devices of that type;
			// other columns keep their disabled button. The lookup relies on the loader having put
			// an entry for that energy type in the map.
			boolean groupHasElectricalEnergy = group.hasEnergy() && group.hasElectricDevicesWithMeasure();
			if (groupHasElectricalEnergy)
			{
				EnergySynthesis usageGobalElectric = result.getUsageEnergyTypeEnumGatheringEnergySynthesisHashMap().get(MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC).getGlobal();
				columnHolder.electricColumn.setDisplay(usageGobalElectric);
			}
			boolean groupHasWaterEnergy = group.hasEnergy() && group.hasWaterDevicesWithMeasure();
			if (groupHasWaterEnergy)
			{
				EnergySynthesis usageGlobalWater = result.getUsageEnergyTypeEnumGatheringEnergySynthesisHashMap().get(MultiEnergySynthesis.EnergyTypeEnum.WATER).getGlobal();
				columnHolder.waterColumn.setDisplay(usageGlobalWater);
			}
			boolean groupHasGasEnergy = group.hasEnergy() && group.hasGasDevicesWithMeasure();
			if (groupHasGasEnergy)
			{
				EnergySynthesis usageGlobalGas = result.getUsageEnergyTypeEnumGatheringEnergySynthesisHashMap().get(MultiEnergySynthesis.EnergyTypeEnum.GAS).getGlobal();
				columnHolder.gasColumn.setDisplay(usageGlobalGas);
			}
		}

		@Override
		protected boolean mayInterruptIfRunning()
		{
			// Lets a cancel interrupt the background thread while it is still running.
			return true;
		}
	}

	/**
	 * One retryable wrapper per builder; the constructor registers it with asyncTaskCleaner when
	 * the base class provides one.
	 */
	private RetryableLoadEnergyAsyncTask loadEnergyAsyncTask = new RetryableLoadEnergyAsyncTask();
	private final EnergyService energyService;
	private final HistoryService historyService;
	/**
	 * Null until the expandable stub is first inflated.
	 */
	private EnergyColumnHolder columnHolder;

	/**
	 * Copied from the model at construction; read by the background load and by the button
	 * intents.
	 */
	private final Group group;
	private final Period period;

	private EnergySynthesisHelper helper;
	
	private ServerTimeService serverTimeService;

	public EnergySynthesisCellViewBuilder(DashboardEnergyModel dataObject, ViewBuilderArgs args, Manager manager)
	{
		super(dataObject, args);
		helper = new EnergySynthesisHelper(args.context);
		// Checked for null because the base class may not provide a cleaner.
		if(asyncTaskCleaner != null)
		{
		    asyncTaskCleaner.bind(loadEnergyAsyncTask);
		}
		this.energyService = manager.getBusinessService(EnergyService.class);
		this.historyService = manager.getBusinessService(HistoryService.class);
		// Services are fetched once here and read later from the background thread.
		serverTimeService = manager.getBusinessService(ServerTimeService.class);
		this.group = dataObject.group;
		this.period = dataObject.period;
	}

	@Override
	protected boolean hasExpandablePart()
	{
		return true;
	}

	@Override
    protected int getImageRessource() 
	{
        return R.drawable.o_dashboardenergy;
    }

	/**
	 * On the first call, inflates the stub and keeps a view holder in the view's tag; on later
	 * calls the holder is read back from the tag. Either way, the image is set to the energy trend
	 * icon.
	 */
	@Override
	protected View prepareStatePartForCellView(View statePart)
	{
		DashboardGroupHelper.ImageStatusPartViewHolder statePartViewHolder;
		if (statePart instanceof ViewStub)
		{
			((ViewStub) statePart).setLayoutResource(R.layout.smartphone_dashboard_viewbuilder_statepart_image);
			statePart = ((ViewStub) statePart).inflate();
			statePartViewHolder = new DashboardGroupHelper.ImageStatusPartViewHolder();
			statePartViewHolder.imageStatus = (ImageView) statePart.findViewById(R.id.status);
			statePart.setTag(statePartViewHolder);
		}
		else
		{
			statePartViewHolder = (DashboardGroupHelper.ImageStatusPartViewHolder) statePart.getTag();
		}
		statePartViewHolder.imageStatus.setImageResource(R.drawable.s_energytrend);
		return statePart;
	}

	@Override
	protected View prepareExpandablePartForCellView(View expandablePart)
	{
		// Only the first call, while the part is still a ViewStub, binds the columns, disables the
		// buttons and starts loading; later calls return the inflated view unchanged.
		if (expandablePart instanceof ViewStub)
		{
			((ViewStub) expandablePart).setLayoutResource(R.layout.smartphone_devices_viewmodel_impl_energy_expandablepart_viewmodel);
			expandablePart = ((ViewStub) expandablePart).inflate();
			columnHolder = new EnergyColumnHolder();
			
			// Column ids 1, 2 and 3 map to electric, water and gas in that order.
			columnHolder.electricColumn.initColumnView(expandablePart, R.id.button_1, R.id.price_1, R.id.power_1, R.id.trend_1);
			columnHolder.waterColumn.initColumnView(expandablePart, R.id.button_2, R.id.price_2, R.id.power_2, R.id.trend_2);
			columnHolder.gasColumn.initColumnView(expandablePart, R.id.button_3, R.id.price_3, R.id.power_3, R.id.trend_3);
			
			// Each button opens the energy screen for its own type and this builder's group.
			columnHolder.electricColumn.setupButton(R.drawable.b_electricity_small, new Runnable()
			{
				
				@Override
				public void run()
				{
					helper.gotToEnergyActivityWithEnergyType(MultiEnergySynthesis.EnergyTypeEnum.ELECTRIC, group);
				}
			});
			
			columnHolder.waterColumn.setupButton(R.drawable.b_water_small, new Runnable()
			{
				
				@Override
				public void run()
				{
					helper.gotToEnergyActivityWithEnergyType(MultiEnergySynthesis.EnergyTypeEnum.WATER, group);
				}
			});
			columnHolder.gasColumn.setupButton(R.drawable.b_gas_small, new Runnable()
			{
				
				@Override
				public void run()
				{
					helper.gotToEnergyActivityWithEnergyType(MultiEnergySynthesis.EnergyTypeEnum.GAS, group);
				}
			});

			// initialiser par défaut a disabled
			columnHolder.electricColumn.energyButton.setEnabled(false);
			columnHolder.waterColumn.energyButton.setEnabled(false);
			columnHolder.gasColumn.energyButton.setEnabled(false);
			
			// Started after the buttons are disabled, so only the columns filled from the result
			// end up enabled.
			loadEnergyAsyncTask.execute();
		}

		return expandablePart;
	}
	
	@Override
    public int getViewModelType() 
	{
        return DataObjectViewBuilderTypeEnum.ENERGY_VIEWMODEL_TYPE;
    }
	

	/**
	 * No detail view is built here: it logs at error level and returns null.
	 */
	@Override
	public View prepareDetailView(LayoutInflater inflater,
			ViewStub detailViewStub, Runnable detailListener)
	{
		Log.e("", "prepareDetailView called");		
		return null;
	}

}
