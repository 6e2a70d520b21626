package com.welvera.android.domovea.tablet.connector.local;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperty;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DevicePropertyV2;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Subscription;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SubscriptionV2;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.bo.SubscriptionHistory;
import com.welvera.android.domovea.tablet.bo.TariffChange;
import com.welvera.android.domovea.tablet.bo.TariffHistory;
import com.welvera.android.domovea.tablet.connector.MeasureEnergyRawHistory;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.common.MeasureEnergyXMLParser;
import com.welvera.android.domovea.tablet.connector.common.SubscriptionTariffHistoryXMLParser;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryHeader;
import com.welvera.android.domovea.tablet.utils.Md5Utils;
import com.welvera.open.client.ClientSession;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.GetHistoryItemDataException;
import com.welvera.open.client.exceptions.GetHistoryItemsException;
import com.welvera.open.client.utils.DataZipper;
import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.zip.DataFormatException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Local connector that reads subscriptions, tariffs and measure histories through the client
 * session, and turns server history-item notifications into listener events.
 */
public class LocalServerConnector extends ServerConnector {
	private static final String TAG = LocalServerConnector.class.getSimpleName();

	private ClientSession session;

	/**
	 * Keyed by DeviceProperty Id. It holds the last known state of each property, so that an
	 * update can be compared field by field.
	 */
	private Map<Integer, HistoryItem> devicePropertyCache = new HashMap<Integer, HistoryItem>();

	/**
	 * threadpool to run asynchronous background task for update status
	 */
	private ExecutorService statusUpdatePool;
	private ExecutorService timeProgramUpdatePool;

	// Operation codes: 0 = created, 1 = deleted, 2 = updated
	private void handleOnHistoryItemsChanged(HistoryItemOperation[] itemOperations) {

		// Without both listeners set, every notification in the batch is dropped, including tariff
		// and history ones.
		if (connectionListener != null && historyListener != null) {
			for (HistoryItemOperation operation : itemOperations) {
				if (operation.Item instanceof DeviceProperty) {
					// A created or deleted device property raises one configuration change and
					// returns. Later operations in the same batch are then not processed.
					if (operation.Operation == 0 || operation.Operation == 1) {
						connectionListener.fireConfigurationChanged(null);
						return;
					} else if (operation.Operation == 2) {
						boolean propChanged = false;
						DeviceProperty property = (DeviceProperty) operation.Item;
						// The comparison expects a cached entry for this Id, and for a V2 update a
						// V2 entry. Only the measure flag, subscription, usage and
						// energy-gathering fields count as a change.
						DeviceProperty oldProperty = (DeviceProperty) devicePropertyCache.get(property.Id);
						if (oldProperty.IsMeasureEnabled != property.IsMeasureEnabled) {
							propChanged = true;
						} else if (oldProperty.SubscriptionId != property.SubscriptionId) {
							propChanged = true;
						} else if (property instanceof DevicePropertyV2) {
							DevicePropertyV2 propertyV2 = (DevicePropertyV2) property;
							DevicePropertyV2 oldPropertyV2 = (DevicePropertyV2) oldProperty;
							if (oldPropertyV2.UsageId != propertyV2.UsageId) {
								propChanged = true;
							} else if (oldPropertyV2.EnergyGatheringId != propertyV2.EnergyGatheringId) {
								propChanged = true;
							}

						}
						if (propChanged) {
							connectionListener.fireConfigurationChanged(null);
							return;
						}

					}

				}
				// Measure histories are signalled on create or delete only. Updates are ignored.
				if (operation.Item instanceof Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory) {
					if (operation.Operation == 0 || operation.Operation == 1) {

						historyListener.onMeasureHistoryChange();
					}
				}
				// For subscriptions it is the reverse: only updates reach the history listener.
				if (operation.Item instanceof Subscription) {
					if (operation.Operation == 0 || operation.Operation == 1) {

					} else if (operation.Operation == 2) {
						historyListener.onSubscriptionModified((Subscription) operation.Item);
					}

				}

				// Every tariff operation is forwarded to the history listener and then also raises
				// a configuration change.
				if (operation.Item instanceof Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff) {
					if (operation.Operation == 0) {

						historyListener.onTarifCreated((Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff) operation.Item);
						if (connectionListener != null)
							connectionListener.fireConfigurationChanged(null);
					} else if (operation.Operation == 1) {

						historyListener.onTarifDeleted((Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff) operation.Item);
						if (connectionListener != null)
							connectionListener.fireConfigurationChanged(null);
					} else if (operation.Operation == 2) {

						historyListener.onTariffChange((Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff) operation.Item);
						if (connectionListener != null)
							connectionListener.fireConfigurationChanged(null);
					}
				}

			}
		}
	}

	/**
	 * The task is silently dropped when the pool is absent or shut down. Throwables are caught so
	 * that a failing task only gets logged.
	 */
	private void executeTimeProgramUpdate(final Runnable operation) {
		if (timeProgramUpdatePool == null || timeProgramUpdatePool.isShutdown() || timeProgramUpdatePool.isTerminated())
			return;

		timeProgramUpdatePool.execute(new Runnable() {

			@Override
			public void run() {
				try {
					operation.run();
				} catch (Throwable error) {
					Log.e(TAG, "Unexpected error occurred while executeStatusUpdate. Cause: " + error, error);
				}
			}
		});

	}

	/**
	 * Same contract as the time-program pool: dropped when there is no usable pool, and errors are
	 * logged.
	 */
	private void executeStatusUpdate(final Runnable operation) {
		if (statusUpdatePool == null || statusUpdatePool.isShutdown() || statusUpdatePool.isTerminated())
			return;

		statusUpdatePool.execute(new Runnable() {

			@Override
			public void run() {
				try {
					operation.run();
				} catch (Throwable error) {
					Log.e(TAG, "Unexpected error occurred while executeStatusUpdate. Cause: " + error, error);
				}
			}
		});

	}

	/**
	 * Never returns null. Any caught failure yields the entries built so far, or an empty list.
	 * Entries are split further wherever a tariff change falls inside them.
	 */
	@Override
	public List<SubscriptionHistory> getSubscriptionTarifHistory(SparseArray<List<TariffChange>> tariffHistory, Subscription subscription) {

		List<SubscriptionHistory> subscriptionHistories = new ArrayList<SubscriptionHistory>();
		try {
			String resultXML = session.getHistoryServant().getSubscriptionTariffHistory(subscription.Id);
			if (resultXML != null && resultXML.length() > 0) {
				List<SubscriptionHistory> temp = null;

				temp = SubscriptionTariffHistoryXMLParser.parse(resultXML, ((Server) ServicesContext.getInstance().currentHouse).id, 1);

				SubscriptionHistory previousSubscription = null;
				for (SubscriptionHistory subscriptionHistory : temp) {
					subscriptionHistory.typeId = subscription.SubscriptionType;

					if (previousSubscription != null) {
						if (subscriptionHistory.day == previousSubscription.day && subscriptionHistory.month == previousSubscription.month
								&& subscriptionHistory.year == previousSubscription.year) {
							// Same day: the earlier entry ends one second before this one starts,
							// e.g. a next start of 3600 gives an end of 3599. Otherwise 999999999
							// marks "until the end of its day".
							previousSubscription.secondSinceMidnightEnd = subscriptionHistory.secondSinceMidnight - 1;
						} else {
							previousSubscription.secondSinceMidnightEnd = 999999999;
						}
						// This must run after the end is set, because the tariff lookup filters by
						// the end bound.
						subscriptionHistories.addAll(generateAdditionalSubscriptionHistoryIfNeeded(previousSubscription, tariffHistory.get(previousSubscription.tarifId)));

					}
					List<TariffChange> tariffChangeList = tariffHistory.get(subscriptionHistory.tarifId);
					if (tariffChangeList != null && tariffChangeList.size() > 0) {
						// Assumes changes are in ascending time order. The price is taken from the
						// last change at or before the entry's timestamp. If every change is
						// later, the first change's price is used.
						TariffChange previousValue = tariffChangeList.get(0);
						for (TariffChange value : tariffChangeList) {
							if (value.timestamp > subscriptionHistory.getTimestamp())
								break;
							previousValue = value;
						}
						subscriptionHistory.cost = previousValue.price;
					}
					previousSubscription = subscriptionHistory;
					subscriptionHistories.add(subscriptionHistory);
				}
				Calendar.getInstance().set(Calendar.YEAR, 3000);
				// The last entry is left open to the end of its day and is split like the others.
				if (previousSubscription != null) {
					previousSubscription.secondSinceMidnightEnd = 999999999;
					subscriptionHistories.addAll(generateAdditionalSubscriptionHistoryIfNeeded(previousSubscription, tariffHistory.get(previousSubscription.tarifId)));
				}
			}
		} catch (GetHistoryItemDataException e) {
			Log.e(TAG, "Error getting subscription tarif history", e);
		} catch (CommunicationException e) {
			Log.e(TAG, "Error getting subscription tarif history", e);
		} catch (XmlPullParserException e) {
			Log.e(TAG, "Error getting subscription tarif history", e);
		} catch (IOException e) {
			Log.e(TAG, "Error getting subscription tarif history", e);
		}

		return subscriptionHistories;
	}

	@Override
	public List<SubscriptionHistory> getSubscriptionTarifHistoryFast(SparseArray<List<TariffChange>> tariffHistory, Subscription subscription, Long beginDate) {

		List<SubscriptionHistory> subscriptionHistories = new ArrayList<SubscriptionHistory>();
		try {

			byte[] unzipped = new byte[0];
			try {
				unzipped = DataZipper.UnzipData(subscription.TariffChangesHistory);
			} catch (DataFormatException e1) {
				Log.e(TAG, "Error getting subscription tarif history", e1);
			}
			// An unknown charset name would throw UnsupportedEncodingException, which is an
			// IOException and is caught below.
			String resultXML = new String(unzipped, "UTF8");

			if (resultXML != null && resultXML.length() > 0) {
				List<SubscriptionHistory> temp = null;

				temp = SubscriptionTariffHistoryXMLParser.parse(resultXML, ((Server) ServicesContext.getInstance().currentHouse).id, 1);

				SubscriptionHistory previousSubscription = null;
				for (SubscriptionHistory subscriptionHistory : temp) {
					subscriptionHistory.typeId = subscription.SubscriptionType;

					if (previousSubscription != null) {
						if (subscriptionHistory.day == previousSubscription.day && subscriptionHistory.month == previousSubscription.month
								&& subscriptionHistory.year == previousSubscription.year) {
							previousSubscription.secondSinceMidnightEnd = subscriptionHistory.secondSinceMidnight - 1;
						} else {
							previousSubscription.secondSinceMidnightEnd = 999999999;
						}
						subscriptionHistories.addAll(generateAdditionalSubscriptionHistoryIfNeeded(previousSubscription, tariffHistory.get(previousSubscription.tarifId)));

					}
					List<TariffChange> tariffChangeList = tariffHistory.get(subscriptionHistory.tarifId);
					if (tariffChangeList != null && tariffChangeList.size() > 0) {
						TariffChange previousValue = tariffChangeList.get(0);
						for (TariffChange value : tariffChangeList) {
							if (value.timestamp > subscriptionHistory.getTimestamp())
								break;
							previousValue = value;
						}
						subscriptionHistory.cost = previousValue.price;
					}
					previousSubscription = subscriptionHistory;
					subscriptionHistories.add(subscriptionHistory);
				}
				Calendar.getInstance().set(Calendar.YEAR, 3000);
				if (previousSubscription != null) {
					previousSubscription.secondSinceMidnightEnd = 999999999;
					subscriptionHistories.addAll(generateAdditionalSubscriptionHistoryIfNeeded(previousSubscription, tariffHistory.get(previousSubscription.tarifId)));
				}
			}
		} catch (IOException e) {
			Log.e(TAG, "Error getting subscription tarif history", e);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}

		return subscriptionHistories;
	}

	/**
	 * Splits one entry at each tariff change inside its span. Example: an entry from 0 with
	 * changes at 3600 and 7200 ends at 3599, and the clones cover 3600–7199 and 7200 onward. With
	 * no change in range, nothing is added and the entry is unchanged.
	 */
	private List<SubscriptionHistory> generateAdditionalSubscriptionHistoryIfNeeded(SubscriptionHistory subscription, List<TariffChange> allTariffList) {
		List<SubscriptionHistory> result = new ArrayList<SubscriptionHistory>();
		List<TariffChange> tariffList = getTariffListBetweenDate(subscription, allTariffList);
		if (tariffList.size() > 0) {

			for (int i = 1; i < tariffList.size(); i++) {
				SubscriptionHistory newHisto = subscription.clone();
				newHisto.secondSinceMidnight = tariffList.get(i - 1).secondSinceMidnight;
				newHisto.secondSinceMidnightEnd = tariffList.get(i).secondSinceMidnight - 1;
				newHisto.cost = tariffList.get(i).price;
				result.add(newHisto);
			}
			SubscriptionHistory newHisto = subscription.clone();
			newHisto.secondSinceMidnight = tariffList.get(tariffList.size() - 1).secondSinceMidnight;
			newHisto.cost = tariffList.get(tariffList.size() - 1).price;
			result.add(newHisto);
			subscription.secondSinceMidnightEnd = tariffList.get(0).secondSinceMidnight - 1;
		}
		return result;

	}

	/**
	 * Matches changes on the same calendar day, with the start inclusive and the end exclusive. A
	 * null list gives an empty result.
	 */
	private List<TariffChange> getTariffListBetweenDate(SubscriptionHistory subscriptionHistory, List<TariffChange> allTariffList) {
		List<TariffChange> result = new ArrayList<TariffChange>();
		if (allTariffList != null) {
			for (TariffChange tariff : allTariffList) {
				if (tariff.day == subscriptionHistory.day && tariff.month == subscriptionHistory.month && tariff.year == subscriptionHistory.year && tariff.secondSinceMidnight >= subscriptionHistory.secondSinceMidnight
						&& tariff.secondSinceMidnight < subscriptionHistory.secondSinceMidnightEnd) {
					result.add(tariff);
				}
			}
		}
		return result;
	}

	@Override
	public List<MeasureEnergyRawHistory> getMeasureEnergyHistory(MeasureHistoryHeader header) {
		// Unlike the other getters, this returns null on any caught failure.
		List<MeasureEnergyRawHistory> result = null;
		try {
			String resultXML = session.getHistoryServant().getMeasureHistoryData(header.id);
			result = MeasureEnergyXMLParser.parse(resultXML, ((Server) ServicesContext.getInstance().currentHouse).id, header.id, header.deviceUrn, header.type);
		} catch (GetHistoryItemDataException e) {
			Log.e(TAG, "Error getting measure history", e);
		} catch (CommunicationException e) {
			Log.e(TAG, "Error getting measure history", e);
		} catch (XmlPullParserException e) {
			Log.e(TAG, "Error getting measure history", e);
		} catch (IOException e) {
			Log.e(TAG, "Error getting measure history", e);
		}

		return result;
	}

	@Override
	public List<Subscription> getAllSubscription(boolean includeData) {
		List<Subscription> result = new ArrayList<Subscription>();
		try {
			SubscriptionV2[] allSubscriptions = session.getHistoryServant().getAllSubscriptions(includeData);
			for (HistoryItem item : allSubscriptions) {
				if (item instanceof Subscription) {
					result.add((Subscription) item);
				}
			}
		} catch (GetHistoryItemsException e) {
			Log.e(TAG, "Error getting subscriptions", e);
		} catch (CommunicationException e) {
			Log.e(TAG, "Error getting subscriptions", e);
		}
		return result;
	}

	@Override
	public TariffHistory getTariffChanges(int tariffId) {
		// On failure the returned object may already hold a version and some parsed changes,
		// because parsing fills it in place.
		TariffHistory tariffHistory = new TariffHistory();
		try {
			String tariffData;

			tariffData = session.getHistoryServant().getTariffHistoryData(tariffId);
			tariffHistory = parseTariffHistory(tariffHistory, tariffData);
		} catch (XmlPullParserException e) {
			Log.e(TAG, "Error getting tariff changes", e);
		} catch (IOException e) {
			Log.e(TAG, "Error getting tariff changes", e);
		} catch (ParseException e) {
			Log.e(TAG, "Error getting tariff changes", e);
		} catch (GetHistoryItemDataException e) {
			Log.e(TAG, "Error getting tariff changes", e);
		} catch (CommunicationException e) {
			Log.e(TAG, "Error getting tariff changes", e);
		}
		return tariffHistory;
	}

	// Each <D d="dd/MM/yyyy"> element holds "seconds|price" pairs separated by ';'
	private TariffHistory parseTariffHistory(TariffHistory tariffHistory, String tariffData) throws XmlPullParserException, ParseException, IOException {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		XmlPullParser parser = Xml.newPullParser();
		// The version is the MD5 of the raw data, so any textual difference counts as a new
		// version.
		tariffHistory.version = Md5Utils.md5(tariffData);
		parser.setInput(new StringReader(tariffData));
		int eventType = parser.getEventType();
		Date currentDate = null;
		Calendar cal = Calendar.getInstance();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_TAG && parser.getName().equals("D")) {
				// Parsed in the default time zone at midnight, which is the base for the
				// timestamps below.
				currentDate = sdf.parse(parser.getAttributeValue(null, "d"));
				cal.setTime(currentDate);
			} else if (eventType == XmlPullParser.TEXT && currentDate != null) {
				String[] changeParts = parser.getText().split(";");
				for (String s : changeParts) {
					String[] infos = s.split("\\|");
					// Fragments without a '|', such as an empty one after a trailing ';', are
					// skipped.
					if (infos.length > 1) {
						TariffChange change = new TariffChange();
						change.year = cal.get(Calendar.YEAR);
						// Calendar months are zero-based, so January is stored as 0.
						change.month = cal.get(Calendar.MONTH);
						change.day = cal.get(Calendar.DATE);
						change.secondSinceMidnight = Integer.parseInt(infos[0]);
						// Midnight milliseconds plus seconds×1000, e.g. 3600 gives +3,600,000 ms.
						// The int product stays in range for any second of a day (at most
						// 86,399,000).
						change.timestamp = currentDate.getTime() + (Integer.parseInt(infos[0]) * 1000);
						change.price = Double.parseDouble(infos[1]);
						tariffHistory.tariffChanges.add(change);
					}
				}
			}

			else if (eventType == XmlPullParser.END_TAG) {
				// Any closing tag clears the date, so text outside a D element is ignored.
				currentDate = null;
			}
			eventType = parser.next();
		}
		return tariffHistory;
	}

}
