package com.welvera.android.domovea.tablet.connector.local;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperty;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DevicePropertyV2;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.EnergyGathering;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Subscription;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SubscriptionV2;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Usage;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import com.welvera.android.domovea.tablet.bo.GatheringEnergy;
import com.welvera.android.domovea.tablet.bo.GatheringType;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.bo.TariffHistory;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.ui.common.multienergy.data.dto.MultiEnergySynthesis;
import com.welvera.android.domovea.tablet.utils.CalendarUtils;
import com.welvera.android.domovea.tablet.utils.VersionUtils;
import com.welvera.open.client.ClientSession;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.GetHistoryItemDataException;
import com.welvera.open.client.exceptions.GetHistoryItemsException;
import com.welvera.open.client.serializer.SerializationException;
import com.welvera.open.client.servants.HistoryServantProxy;
import com.welvera.open.client.utils.DataZipper;
import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.zip.DataFormatException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LocalServerConnector extends ServerConnector {

	/**
	 * TAG name
	 */
	private static final String TAG = LocalServerConnector.class.getSimpleName();

	private ClientSession session;

	private boolean isMultiEnergyAvailable = false;

	/**
	 * Sets a tariff's cost and rewrites its XML history with a "0|cost" D entry dated
	 * applicationDate. All listed errors are only logged, and the caller gets no signal.
	 */
	@Override
	public void setTariffChanges(int tariffId, double newCost, Calendar applicationDate){
		try{

			String tariffHistory = this.session.getHistoryServant().getTariffHistoryData(tariffId);

			StringBuilder sb = new StringBuilder();
			// The declaration is written in both branches, so the stored history always begins
			// with it.
			sb.append("<?xml version=\"1.0\" encoding=\"utf-16\"?>\n");

			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			if(tariffHistory != null && tariffHistory.length() > 0){

				XmlPullParser parser = Xml.newPullParser();

				parser.setInput(new StringReader(tariffHistory));

				int eventType = parser.getEventType();

				Calendar previousLineTime = null;

				while (eventType != XmlPullParser.END_DOCUMENT) {
					if(eventType == XmlPullParser.START_TAG){

						if(parser.getName().equals("D") && applicationDate != null){

							Calendar currentLineTime = Calendar.getInstance();
							// The date is always read from the first attribute in dd/MM/yyyy
							// format. A value that does not parse throws ParseException, which is
							// caught below before anything is sent to the server.
							currentLineTime.setTime(sdf.parse(parser.getAttributeValue(0)));

							// The new entry goes between the last entry before the date and the
							// first one after it, and that later entry is not copied. With entries
							// on the 1st and 10th and a new date on the 5th, the output keeps the
							// 1st and adds the 5th with "0|newCost". The 10th is dropped.
							if(previousLineTime != null && previousLineTime.before(applicationDate) && currentLineTime.after(applicationDate)){
								sb.append("<D d=").append('"');
								sb.append(sdf.format(applicationDate.getTime()));
								sb.append('"').append(">");
								sb.append("0|").append(Double.toString(newCost));

								sb.append("</D>");
								applicationDate = null;
							}
							else if(CalendarUtils.sameDay(currentLineTime, applicationDate)){
								sb.append("<D d=").append('"');
								sb.append(sdf.format(applicationDate.getTime()));
								sb.append('"').append(">");
								sb.append("0|").append(Double.toString(newCost));

								sb.append("</D>");
								applicationDate = null;
							}
							else{
								// The entry is copied unchanged and becomes the lower bound for
								// the between test on the next D.
								previousLineTime = currentLineTime;

								sb.append("<");
								sb.append(parser.getName());
								for(int i = 0; i < parser.getAttributeCount(); ++i){
									sb.append(" ");
									sb.append(parser.getAttributeName(i));
									sb.append("=");
									sb.append('"');
									sb.append(parser.getAttributeValue(i));
									sb.append('"');
								}
								sb.append(">");
							}

						}
						else if(applicationDate != null){
							sb.append("<");
							sb.append(parser.getName());
							for(int i = 0; i < parser.getAttributeCount(); ++i){
								sb.append(" ");
								sb.append(parser.getAttributeName(i));
								sb.append("=");
								sb.append('"');
								sb.append(parser.getAttributeValue(i));
								sb.append('"');
							}
							sb.append(">");
						}
					}
					else if(eventType == XmlPullParser.TEXT &&
							(applicationDate != null || !parser.getText().contains("|"))){
						sb.append(parser.getText());
					}
					else if(eventType == XmlPullParser.END_TAG){

						// If no D entry came after the date or on the same day, the new entry is
						// appended just before </CC>. This also happens when the date precedes
						// every entry: previousLineTime is null at the first D, so the between
						// test cannot match, and all old entries are kept ahead of the new one.
						if(parser.getName().equals("CC") && applicationDate != null){
							sb.append("  <D d=").append('"');
							sb.append(sdf.format(applicationDate.getTime()));
							sb.append('"').append(">");
							sb.append("0|").append(Double.toString(newCost));

							sb.append("</D>");
							applicationDate = null;
						}

						// Once the new entry is written, applicationDate is null, so every later D
						// start tag, its "x|y" text and its end tag are dropped. Entries dated
						// after the new one are discarded, while closing tags such as </CC> and
						// </T> are still written.
						if(applicationDate != null || !parser.getName().equals("D")){
							sb.append("</");
							sb.append(parser.getName());
							sb.append(">");
						}
					}
					eventType = parser.next();

				}
			}
			else{
				// With no existing history, a new T/CC document is built holding only the new
				// entry.
				sb.append("<T id=").append('"').append(tariffId).append('"').append(">");
				sb.append("<CC>");
				sb.append("<D d=").append('"');
				sb.append(sdf.format(applicationDate.getTime()));
				sb.append('"').append(">");
				sb.append("0|").append(Double.toString(newCost));

				sb.append("</D>");
				sb.append("</CC>").append("</T>");
			}


			Log.e("COST SAVE CONF XML", Double.toString(newCost));
			Log.e("COST SAVE CONF XML", sb.toString());

			// Both server calls come after parsing completes, so any parse failure leaves the cost
			// and the history unchanged. If the cost call succeeds and the history call fails, the
			// new cost stays without its history entry.
			this.session.getHistoryServant().setTariffCost(tariffId, newCost);

			this.session.getHistoryServant().setTariffHistoryData(tariffId, sb.toString());

		} catch (IOException e) {
			Log.e(LocalServerConnector.TAG, "Error udpdating tariff", e);
		} catch (XmlPullParserException e) {
			Log.e(LocalServerConnector.TAG, "Error udpdating tariff", e);
		} catch (ParseException e) {
			Log.e(LocalServerConnector.TAG, "Error udpdating tariff", e);
		} catch (CommunicationException e) {
			Log.e(LocalServerConnector.TAG, "Error udpdating tariff", e);
		} catch (CommunicationActionException e) {
			Log.e(LocalServerConnector.TAG, "Error udpdating tariff", e);
		} catch (GetHistoryItemsException e) {
			Log.e(LocalServerConnector.TAG, "Error udpdating tariff", e);
		} catch (SerializationException e) {
			Log.e(LocalServerConnector.TAG, "Error udpdating tariff", e);
		} catch (GetHistoryItemDataException e) {
			Log.e(LocalServerConnector.TAG, "Error udpdating tariff", e);
		}

	}

	@Override
	public List<Tariff> getTariffsBySubscriptionId(int subscriptionId) {
		List<Tariff> tariffList = new ArrayList<Tariff>();

		try {
			final Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff[] serverTariffList = this.session.getHistoryServant().getTariffsBySubscriptionId(subscriptionId, false);

			if(serverTariffList != null) {
				for(final Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff serverTariff : serverTariffList) {
					// Unused tariffs are skipped. History is not loaded here, unlike getTariffs.
					if(serverTariff.IsUsed){
						final Tariff tariff = new Tariff();
						tariff.tariffId = serverTariff.Id;
						tariff.cost = serverTariff.Cost;
						tariff.deviceTariffId = serverTariff.DeviceTariffId;

						tariffList.add(tariff);
					}
				}
			}
		} catch (CommunicationException e) {
			Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
		} catch (GetHistoryItemsException e) {
			Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
		} catch (SerializationException e) {
			Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
		}
		// On a communication or serialization error the list is empty or partial, never null.
		return tariffList;
	}

	@Override
	public List<Tariff> getTariffs() {

		List<Tariff> tariffList = new ArrayList<Tariff>();

		try {
			final Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff[] serverTariffList = this.session.getHistoryServant().getAllTariffs(true);

			if(serverTariffList != null) {
				for(final Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff serverTariff : serverTariffList) {
					if(serverTariff.IsUsed){
						final Tariff tariff = new Tariff();
						tariff.tariffId = serverTariff.Id;
						tariff.cost = serverTariff.Cost;
						tariff.deviceTariffId = serverTariff.DeviceTariffId;
						tariff.history = parseTariffHistory(serverTariff.History);
						tariff.subscriptionId = serverTariff.SubscriptionId;

						tariffList.add(tariff);
					}
				}
			}
		} catch (CommunicationException e) {
			Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
		} catch (GetHistoryItemsException e) {
			Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
		}
		return tariffList;
	}


	private TariffHistory parseTariffHistory(byte[] history)
	{
		TariffHistory tariffHistory = new TariffHistory();

		// An empty blob yields an empty TariffHistory. On decompress or parse errors, whatever the
		// overload filled before the failure is returned.
		if (history.length > 0)
		{
			try {
				byte[] by = DataZipper.UnzipData(history);

				String historyStr;
				historyStr = new String(by, "UTF8");

				parseTariffHistory(tariffHistory, historyStr);

			} catch (DataFormatException e) {
				Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
			} catch (IOException e) {
				Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
			} catch (XmlPullParserException e) {
				Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
			} catch (ParseException e) {
				Log.e(LocalServerConnector.TAG, "Error loading tariffs list", e);
			}
		}

		return tariffHistory;
	}

	@Override
	public boolean isEnergySynthesisCompatible() {
		return isMultiEnergyAvailable;
	}

	private boolean isHistoryServantAvailable(){
		return this.session.getServantVersions().ServantVersions.containsKey("HistoryServant");
	}

	private boolean isHistoryServantMin_3_1_0_0(){
		return VersionUtils.compare(this.session.getServantVersions().ServantVersions.get("HistoryServant"),
				"3.1.0.0") >= 0;
	}

	private List<GatheringEnergy> getAllEnergyUsage() {
		List<GatheringEnergy> energyUsages = new ArrayList<GatheringEnergy>();

		// Returns an empty list when synthesis is not available or the call fails.
		if (isEnergySynthesisCompatible()) {
			HistoryServantProxy historyServantProxy = this.session.getHistoryServant();
			try {
				Usage[] usages = historyServantProxy.getAllUsages();

				for (int i = 0; i < usages.length; ++i) {
					Usage usage = usages[i];

					energyUsages.add(new GatheringEnergy(usage.Id, usage.Name, usage.EnergyType));
				}
			}  catch (CommunicationException e) {
				Log.e(TAG, "Communication error on getAllUsages on historyServantProxy");
			} catch (GetHistoryItemsException e) {
				Log.e(TAG, "GethistoryItemsException on getAllUsages on historyServantProxy");
			}
		}

		return energyUsages;
	}

	private List<GatheringEnergy> getAllEnergyRegroupement() {
		List<GatheringEnergy> energyGatherings = new ArrayList<GatheringEnergy>();

		if (isEnergySynthesisCompatible()) {
			HistoryServantProxy historyServantProxy = this.session.getHistoryServant();

			try {
				// Errors are swallowed, giving an empty or partial list.
				EnergyGathering[] gatherings = historyServantProxy.getAllEnergyGathering();

				for (int i=0 ; i<gatherings.length ; i++) {
					EnergyGathering gathering = gatherings[i];

					energyGatherings.add(new GatheringEnergy(gathering.Id, gathering.Name, gathering.EnergyType));
				}

			} catch (CommunicationException | GetHistoryItemsException e) {
				// nothing to do
			}
		}

		return energyGatherings;
	}

	private HistoryItem[] getAllEnergyHistory() {
		HistoryServantProxy historyServantProxy = this.session.getHistoryServant();

		HistoryItem [] items = null;
		try {
			items = historyServantProxy.getAllHistoryItemsV2(false);
		} catch (CommunicationException e) {
			Log.e(TAG, "CommunicationException on getAllEnergyHistory");
		} catch (GetHistoryItemsException e) {
			Log.e(TAG, "GetHistoryItemException on getAllEnergyHistory");
		}

		// Null when the server call fails, and getAllHistoryItems accepts that.
		return items;
	}

	/**
	 * Permet de retourner un tableau associatif de plusieurs catégories de HistoryItem
	 * utilisée notamment après appel de la getAllEnergyHistory
	 */
	private HashMap<Class, SparseArray> getAllHistoryItems() {
		HistoryItem [] items = getAllEnergyHistory();

		HashMap<Class, SparseArray> results = new HashMap<>();

		//Création de l'ensemble des listes perçues dans la liste des HistoryItems
		SparseArray<DevicePropertyV2> devicesProperties = new SparseArray<>();
		SparseArray<Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory> measureHistories = new SparseArray<>();
		SparseArray<SubscriptionV2> subscriptions = new SparseArray<>();
		SparseArray<Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff> tariffs = new SparseArray<>();

		//Répartition de items par catégories de données
		if (items != null) {
			for (int i=0 ; i<items.length ; i++) {
				HistoryItem item = items[i];

				if (item instanceof DeviceProperty) {
					devicesProperties.put(devicesProperties.size() , (DevicePropertyV2) item);
				} else if (item instanceof Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory) {
					measureHistories.put(measureHistories.size() , (Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory) item);
				} else if (item instanceof Subscription) {
					// Subscriptions are keyed by their Id so devices can look them up by
					// SubscriptionId. The other categories are keyed 0..n-1 in arrival order so
					// callers can walk them with get(i).
					subscriptions.put(item.Id , (SubscriptionV2) item);
				} else if (item instanceof Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff) {
					tariffs.put(tariffs.size() , (Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff) item);
				}
			}
		}

		//Création de la table d'association entre le type de données et le tableau associé
		results.put(DeviceProperty.class , devicesProperties);
		results.put(Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory.class , measureHistories);
		results.put(SubscriptionV2.class , subscriptions);
		results.put(Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff.class , tariffs);

		return results;
	}

	@Override
	public HashMap<GatheringType, HashMap<MultiEnergySynthesis.EnergyTypeEnum, List<GatheringEnergy>>> getGatheringsHistoryDevicesByEnergyTypes()
	{
		SparseArray<GatheringEnergy> energyByUsageID = new SparseArray<GatheringEnergy>();
		SparseArray<GatheringEnergy> energyByRegroupID = new SparseArray<GatheringEnergy>();

		List<GatheringEnergy> energyUsages = getAllEnergyUsage();
		List<GatheringEnergy> energyRegroupements = getAllEnergyRegroupement();

		//Maj des tableaux de lignes de synynthes d'usages et regroupements
		for (GatheringEnergy usage : energyUsages) {
			// With duplicate gathering ids, only the last one receives devices below, although
			// both still appear in the result.
			energyByUsageID.put(usage.gatheringId, usage);
		}

		for (GatheringEnergy regroup : energyRegroupements) {
			energyByRegroupID.put(regroup.gatheringId, regroup);
		}

		// The history fetch is separate from the usage and gathering fetches, so a failure there
		// leaves the gatherings without devices but still listed.
		HashMap<Class,SparseArray> results = getAllHistoryItems();

		SparseArray<DevicePropertyV2> devicesProperties = results.get(DeviceProperty.class);
		SparseArray<SubscriptionV2> subscriptionSparseArray = results.get(SubscriptionV2.class);

		for (int i=0 ; i<devicesProperties.size() ; i++) {
			// Index lookup works because getAllHistoryItems keys device properties 0..size-1.
			DevicePropertyV2 property = devicesProperties.get(i);

			GatheringEnergy usage = energyByUsageID.get(property.UsageId);
			GatheringEnergy regroupement = energyByRegroupID.get(property.EnergyGatheringId);

			if (usage != null) {
				usage.devicesIds.add(property.Id);
				usage.devicesUrns.add(property.DeviceUrn);

				SubscriptionV2 sub = subscriptionSparseArray.get(property.SubscriptionId);

				//Production si la subscription ou le type de mesure l'indique
				boolean isProduction = sub.IsProduction || MeasureHistoryType.getById(property.PropertyDataType) == MeasureHistoryType.ELECTRICAL_PRODUCTION;

				// Mode id 1 means production and 0 means consumption. Either the subscription or
				// the measure type can make it production.
				final GatheringEnergy.EnergyMode energyMode = GatheringEnergy.EnergyMode.getEnergyModeById(isProduction ? 1 :0);
				// The per-mode URN list is created on first use.
				List<String> usageDevicesUrnList = usage.devicesUrnsHashByMeasureType.get(energyMode);

				if (usageDevicesUrnList != null) {
					usageDevicesUrnList.add(property.DeviceUrn);
				} else {
					usage.devicesUrnsHashByMeasureType.put(energyMode, new ArrayList<String>());
					usage.devicesUrnsHashByMeasureType.get(energyMode).add(property.DeviceUrn);
				}
			}

			// A property can belong to both a usage and a regroupement, and each is updated
			// independently.
			if (regroupement != null) {
				regroupement.devicesIds.add(property.Id);
				regroupement.devicesUrns.add(property.DeviceUrn);

				SubscriptionV2 sub = subscriptionSparseArray.get(property.SubscriptionId);

				//Production si la subscription ou le type de mesure l'indique
				boolean isProduction = sub.IsProduction || MeasureHistoryType.getById(property.PropertyDataType) == MeasureHistoryType.ELECTRICAL_PRODUCTION;

				final GatheringEnergy.EnergyMode energyMode = GatheringEnergy.EnergyMode.getEnergyModeById(isProduction ? 1 :0);
				List<String> regroupDevicesUrnList = regroupement.devicesUrnsHashByMeasureType.get(energyMode);

				if (regroupDevicesUrnList != null) {
					regroupDevicesUrnList.add(property.DeviceUrn);
				} else {
					regroupement.devicesUrnsHashByMeasureType.put(energyMode, new ArrayList<String>());
					regroupement.devicesUrnsHashByMeasureType.get(energyMode).add(property.DeviceUrn);
				}
			}
		}

		HashMap<GatheringType, HashMap<MultiEnergySynthesis.EnergyTypeEnum, List<GatheringEnergy>>> usagesRegroupsByEnergyType = new HashMap<>();

		//On place pour chaque type de lignes, des hashmaps classées par EnergyType
		usagesRegroupsByEnergyType.put(GatheringType.USAGE , new HashMap<MultiEnergySynthesis.EnergyTypeEnum, List<GatheringEnergy>>());
		usagesRegroupsByEnergyType.put(GatheringType.REGROUP, new HashMap<MultiEnergySynthesis.EnergyTypeEnum, List<GatheringEnergy>>());

		//Phase de remplissage des classes d'association entre types de lignes et EnergyTypes
		for (GatheringEnergy gathering : energyUsages) {
			List<GatheringEnergy> energyTypeList = usagesRegroupsByEnergyType.get(GatheringType.USAGE).get(gathering.energyType);

			if (energyTypeList == null) {
				energyTypeList = new ArrayList<>();

				usagesRegroupsByEnergyType.get(GatheringType.USAGE).put(gathering.energyType , energyTypeList);
			}

			energyTypeList.add(gathering);
		}

		for (GatheringEnergy gatheringEnergy : energyRegroupements) {
			List<GatheringEnergy> energyTypeList = usagesRegroupsByEnergyType.get(GatheringType.REGROUP).get(gatheringEnergy.energyType);

			if (energyTypeList == null) {
				energyTypeList = new ArrayList<>();

				usagesRegroupsByEnergyType.get(GatheringType.REGROUP).put(gatheringEnergy.energyType, energyTypeList);
			}

			energyTypeList.add(gatheringEnergy);
		}

		//Suppression des lignes d'EnergyType contenant 0 lignes
		for (GatheringType gatheringType : GatheringType.values()) {
			for (MultiEnergySynthesis.EnergyTypeEnum energyTypeEnum : MultiEnergySynthesis.EnergyTypeEnum.values()) {

				List<GatheringEnergy> gatheringEnergyList = usagesRegroupsByEnergyType.get(gatheringType).get(energyTypeEnum);

				if (gatheringEnergyList == null || gatheringEnergyList.size() == 0) {
					usagesRegroupsByEnergyType.get(gatheringType).remove(energyTypeEnum);
				}
			}
		}

		return usagesRegroupsByEnergyType;
	}

    @Override
    public void preloadStatuses(final List<BaseIdentifier> priorityIdentifiers, List<BaseIdentifier> allIdentifiers) {
        // No statuses here.
    }


}
