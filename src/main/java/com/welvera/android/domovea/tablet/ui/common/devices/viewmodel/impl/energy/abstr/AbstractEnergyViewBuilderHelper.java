/*
 * Builds the cell and detail views for an energy device and keeps them in step with device
 * statuses. Each prepare or inflate method either inflates a ViewStub and stores a new view holder
 * in the view's tag, or reuses the holder tagged on a recycled view. It then binds
 * StatusHandlerPattern instances to the status or history service so the holder is updated as
 * statuses arrive. Subclasses supply the command layout, the holders and most handlers through the
 * abstract hooks. inflateTariffPartInDetailPart has to run before handleTariffInDetailView,
 * because the latter only acts on the tariffPartViewHolder field set by the former.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.abstr;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.Subscription;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SubscriptionV2;

import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.history.HistoryService;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.energy.StatusElectricalDeviceTariff;
import com.welvera.android.domovea.tablet.services.time.ServerTimeService;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.HistorySubsetListener;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.EnergyViewBuilder;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.TariffView;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.energy.TrendView;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.StatusHandlerPattern;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.task.AsyncTaskCleaner;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class AbstractEnergyViewBuilderHelper {

	/**
	 * Views for the energy status part of a cell; the subclass fills it in
	 * createEnergyStatusPartviewHolder.
	 */
	public class EnergyStatusPartViewHolder{
		public View energyTypeView;
		public Layout layoutEnergyInstantConso;
		public View layout1;
		public View layout2;
		public TextView energyTypeValueText; 
		public TextView energyInstantCostValueText; 
		public TextView energyInstantConsoValueText;
		public View energyInstantConsoView;
	}
	
	public class TrendPartViewHolder{
		public TrendView trendView;
	}
	
	public class TariffPartViewHolder{
		public TariffView tariff;
		public TextView statusText; 
	}

	/**
	 * The prepare and inflate methods set these holders, so they hold nothing until those methods
	 * have run for this helper.
	 */
	protected EnergyStatusPartViewHolder energyStatusPartViewHolder;
	protected TrendPartViewHolder trendPartViewHolder;
	protected TariffPartViewHolder tariffPartViewHolder;


	protected final Device dataObject;
	protected final ServerTimeService serverTimeService;
	protected final CommandService commandService;
	protected final StatusService statusService;
	protected final StatusSubsetListenerImpl statusListener;
	protected final InAppBitmapWorker imageWorker;
	protected final Resources resources;
	protected final HistoryService historyService;
	
	protected HistorySubsetListener historyListener;
	private StatusPartViewHolder statusPartViewHolder;
	protected List<StatusElectricalDeviceTariff> tariffs;
	

	protected AsyncTaskCleaner asyncTaskCleaner;
	protected Context context;
	/**
	 * Set once in the constructor; getMeasureType uses it to choose between consumption and
	 * production history.
	 */
	protected boolean isProductionSubscription;
	protected String totalEnergyStringValue;

	public AbstractEnergyViewBuilderHelper(Device dataObject,
			CommandService commandService, StatusService statusService,
			StatusSubsetListenerImpl listener, InAppBitmapWorker imageWorker,
			Resources resources, HistoryService historyService, ServerTimeService serverTimeService,
			HistorySubsetListener historyListener, AsyncTaskCleaner asyncTaskCleaner,Context context) {
		this.dataObject = dataObject;
		this.serverTimeService = serverTimeService;
		this.commandService = commandService;
		this.statusService = statusService;
		this.statusListener = listener;
		this.imageWorker = imageWorker;
		this.resources = resources;
		this.historyService = historyService;
		this.historyListener = historyListener;
		this.asyncTaskCleaner = asyncTaskCleaner;
		this.context = context;
		
		Subscription sub = this.historyService.getSubscriptionForDevice(dataObject);
		
		// Only a SubscriptionV2 carries the production flag, so a missing subscription or any
		// other subscription type counts as consumption.
		this.isProductionSubscription = sub!=null && sub instanceof SubscriptionV2 ? ((SubscriptionV2)sub).IsProduction : false;
	}
	
	public List<StatusElectricalDeviceTariff> getTariffs(){
		return tariffs;
	}
	
	/* Cellviews methods */
	protected abstract StatusHandlerPattern createStatusHandlerForCellView(
			final StatusPartViewHolder holder);
	
	protected abstract StatusHandlerPattern createEnergyStatusHandlerForCellView();
	
	protected abstract int getCommandPartForCellViewLayout() ;

	/**
	 * With a ViewStub, the subclass layout is inflated and the new holder is saved as the view's
	 * tag; otherwise v is a recycled view whose tag already holds the holder. The handler is bound
	 * on every call, so a recycled view is rebound to this helper's device.
	 */
	public View prepareCommandPartForCellView(View v){
		if (v instanceof ViewStub) {
			((ViewStub)v).setLayoutResource(getCommandPartForCellViewLayout());
			v = ((ViewStub)v).inflate();
			this.energyStatusPartViewHolder = createEnergyStatusPartviewHolder(v);
			v.setTag(this.energyStatusPartViewHolder);
		} else {
			// This cast only works if the tag was set by an earlier call that inflated through
			// this method; any other tag type throws ClassCastException.
			this.energyStatusPartViewHolder = (EnergyStatusPartViewHolder) v.getTag();
		}

		//status handler
		this.createEnergyStatusHandlerForCellView().bind(statusService, statusListener,BaseIdentifier.parse(this.dataObject), v,this.energyStatusPartViewHolder );
		
		return v;
	}
	
	protected abstract EnergyStatusPartViewHolder createEnergyStatusPartviewHolder(View currentView);

	
	/**
	 * Works like prepareCommandPartForCellView, but binds two handlers to the same
	 * StatusPartViewHolder: a metadata handler with no view and the subclass's energy type handler
	 * with the inflated view.
	 */
	public View prepareStatePartForCellView(View sv) {
		View v = null;
		
		
		if (sv instanceof ViewStub) {
			((ViewStub)sv).setLayoutResource(R.layout.mobile_common_devices_viewmodel_impl_energy_statepart_viewmodel);
			v = ((ViewStub)sv).inflate();

			statusPartViewHolder = new StatusPartViewHolder();

			statusPartViewHolder.statusThreshold = (ImageView) v.findViewById(R.id.status);

			v.setTag(statusPartViewHolder);
		} else {
			statusPartViewHolder = (StatusPartViewHolder) sv.getTag();
			v=sv;
		}
		
		//keep the device metadata in sync with status updates
		StatusHandlerPattern thresholdHandler = new StatusHandlerPattern<AbstractStatusObject, StatusPartViewHolder, BaseIdentifier>() {

			@Override
			protected void handleStatus(StatusPartViewHolder holder,
					AbstractStatusObject status) {
				if (status.metadatasChanged) {
					dataObject.metadata.putAll(status.newMetadata);
				}
			}

			@Override
			protected void handleHolderRecycling(StatusPartViewHolder holder) {

			}

			@Override
			protected void handleDefaultStatus(StatusPartViewHolder holder) {
			}
		};

		// Bound with a null view because this handler only updates the device's metadata and draws
		// nothing.
		thresholdHandler.bind(this.statusService, this.statusListener, BaseIdentifier.parse(dataObject), null, statusPartViewHolder);
		
		
		StatusHandlerPattern energyTypeHandler = createStatusHandlerForCellView(statusPartViewHolder);
		energyTypeHandler.bind(this.statusService, this.statusListener, BaseIdentifier.parse(dataObject), v, statusPartViewHolder);
		
		return v;
		

	}



	
	/* Detail Views methods */

	public abstract View inflateTrendPartInDetailPart(ViewStub currentView, int layout);
	
	/**
	 * Returns null, and leaves tariffPartViewHolder unchanged, when canDisplayTariff is false; the
	 * stub can be inflated only once.
	 */
	public View inflateTariffPartInDetailPart(ViewStub currentView, int layout){
		View v = null;
		if (this.canDisplayTariff()) {
			currentView.setLayoutResource(layout);
			v = currentView.inflate();
			
			tariffPartViewHolder = new TariffPartViewHolder();
			tariffPartViewHolder.tariff = (TariffView) v.findViewById(R.id.tariff);
			tariffPartViewHolder.statusText = (TextView)v.findViewById(R.id.status_text);
		}
		return v;
	}
	
	public abstract void handleDetailPartForDetailView(EnergyViewBuilder energyViewBuilder);
	
	/**
	 * These popup strings default to empty; a subclass overrides them when its detail view shows a
	 * popup.
	 */
	public String getPopupTitle(){
		return "";
	}
	public String getPopupMessage(){
		return "";
	}
	public String getTotalPopupEnergyStringValue(){
		return "";
	}
	
	protected abstract  boolean hasPower();
	protected abstract boolean hasEnergy() ;

	/**
	 * Builds a handler that shows the current tariff's name and its rank by cost. The handler is
	 * bound only when the tariff part was inflated and the device has a subscription id; otherwise
	 * the tariff views are hidden.
	 */
	public void handleTariffInDetailView(){
		StatusHandlerPattern<com.welvera.android.domovea.tablet.services.history.status.SubscriptionStatus,TariffPartViewHolder,Integer> tariffHandler = new StatusHandlerPattern<com.welvera.android.domovea.tablet.services.history.status.SubscriptionStatus,TariffPartViewHolder,Integer>() {

			
			@Override
			protected void handleStatus(TariffPartViewHolder holder,
					com.welvera.android.domovea.tablet.services.history.status.SubscriptionStatus status) {
				Tariff t;
				// If the history service is not connected, the exception is caught and the tariff
				// views keep whatever state they had.
				try {
					t = AbstractEnergyViewBuilderHelper.this.historyService.getTariffById(status.currentTariffId);
					if(t==null){
						// When the subscription's current tariff id does not resolve to a tariff,
						// the device's first tariff is shown instead.
						t = AbstractEnergyViewBuilderHelper.this.historyService.getDeviceFirstTariff(dataObject);
					}
					if(t!=null){
						holder.tariff.setVisibility(View.VISIBLE);
						holder.statusText.setVisibility(View.VISIBLE);
				    	holder.statusText.setText(t.getDisplayName(AbstractEnergyViewBuilderHelper.this.context));
				    	List<Tariff> allTariffs = AbstractEnergyViewBuilderHelper.this.historyService.getTariffList(dataObject);
				    	// A tariff number is shown only when there are at least two tariffs; with
				    	// one tariff both views are hidden, even though the name text was already
				    	// set.
				    	if(allTariffs!=null && allTariffs.size()>1){
				    		// Sorting by ascending cost, with ties broken by deviceTariffId, makes
				    		// the number a cost rank. For example, with costs 0.15, 0.20 and 0.10,
				    		// the 0.15 tariff sorts to index 1, which gives setTariffNumber(2, 3).
				    		Collections.sort(allTariffs, new Comparator<Tariff>() {

							    @Override
							    public int compare(Tariff lhs, Tariff rhs) {
							        int l = Double.compare(lhs.cost, rhs.cost);
							        if(0!=l) return l;
							        l = lhs.deviceTariffId -  rhs.deviceTariffId;
							        return l;
							    }                         
							});
				    		// indexOf relies on Tariff's equals; if t is not found in the list,
				    		// the number passed is 0.
				    		holder.tariff.setTariffNumber(allTariffs.indexOf(t)+1, allTariffs.size());
				    	}else{
							if(holder!=null){
								holder.tariff.setVisibility(View.INVISIBLE);
								holder.statusText.setVisibility(View.INVISIBLE);
							}

				    	}
						
					}else{
						if(holder!=null){
							holder.tariff.setVisibility(View.INVISIBLE);
							holder.statusText.setVisibility(View.INVISIBLE);
						}
					}
				} catch (NotConnectedException e) {
				}
			}
			
			@Override
			protected void handleHolderRecycling(TariffPartViewHolder holder) {
				
			}

			// With no status available yet, the tariff views are hidden rather than left showing
			// stale values.
			@Override
			protected void handleDefaultStatus(TariffPartViewHolder holder) {
				if(holder!=null){
					holder.tariff.setVisibility(View.INVISIBLE);
					holder.statusText.setVisibility(View.INVISIBLE);
				}
			}
		};
		
		
		// The subscription id metadata is parsed as the Integer key for the history listener; a
		// non-numeric value would throw NumberFormatException.
		if(canDisplayTariff() && tariffPartViewHolder!=null && this.dataObject.metadata.get(MetadataEnum.SUBSCRIPTION_ID.id)!=null){
			Integer subId = Integer.parseInt(this.dataObject.metadata.get(MetadataEnum.SUBSCRIPTION_ID.id));
			tariffHandler.bind(this.historyService, this.historyListener, subId , tariffPartViewHolder.tariff,tariffPartViewHolder);
		}else if(tariffPartViewHolder!=null){
			tariffPartViewHolder.tariff.setVisibility(View.INVISIBLE);
			tariffPartViewHolder.statusText.setVisibility(View.INVISIBLE);
		}
	}

	protected boolean canDisplayTariff() {
		return true;
	}
	
	/**
	 * Production history is used when the device is a production meter or its subscription is
	 * flagged as production; in every other case consumption history is used.
	 */
	protected MeasureHistoryType getMeasureType(){
		return 	(!ItemTypeEnum.PRODUCTION_ELECTRIC_METER.equals(ItemTypeEnum.getById(dataObject.objectType)) && !isProductionSubscription)? MeasureHistoryType.ELECTRICAL_CONSUMPTION : MeasureHistoryType.ELECTRICAL_PRODUCTION;
	}
	
	protected boolean hasMeasure(){
		return dataObject.hasMeasureHistory(getMeasureType());
	}
	
	public class StatusPartViewHolder{
		public ImageView statusThreshold;
	}
	
	

	/**
	 * Returns null when the device has no metadata map or the key is absent, so callers must
	 * handle null.
	 */
	protected static String getMetadataValue(Device currentDataObject,
			MetadataEnum metadata) {
		return (currentDataObject.metadata != null && currentDataObject.metadata
				.containsKey(metadata.id)) ? currentDataObject.metadata
				.get(metadata.id) : null;
	}
}
