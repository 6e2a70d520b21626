// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): tariffs, subscriptions, measured device properties, measure
// histories, usages and energy gatherings.
package homeserver;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.Criteria;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperty;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.EnergyGathering;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemDataChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItemsChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Subscription;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Tariff;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Usage;

/**
 * The history items and their data documents (the text of each item's ItemData children, by
 * name). Tariff, subscription and measure history data travel as a ZIP archive of one entry,
 * device property data as plain UTF-8. A request for active items gets the items with their data
 * blobs filled in.
 */
final class History {

	private static final int TARIFF = 0;
	private static final int SUBSCRIPTION = 1;
	private static final int DEVICE_PROPERTY = 2;
	private static final int MEASURE_HISTORY = 3;
	private static final int USAGE = 4;
	private static final int ENERGY_GATHERING = 5;

	private static final int OPERATION_CREATE = 0;
	private static final int OPERATION_UPDATE = 2;

	private final House house;
	private final List<HistoryItem> items = new ArrayList<HistoryItem>();
	/**
	 * Data documents by "type:id:name".
	 */
	private final Map<String, String> data = new HashMap<String, String>();

	History(House house, Element section) {
		this.house = house;
		for (Element element : SliceXml.children(section)) {
			HistoryItem item = (HistoryItem) SliceXml.read(element);
			items.add(item);
			for (Element itemData : SliceXml.children(element, "ItemData")) {
				data.put(key(type(item), item.Id, itemData.getAttribute("Name")), itemData.getTextContent().trim());
			}
			Element recent = SliceXml.child(element, "Recent");
			if (recent != null && item instanceof MeasureHistory) {
				recent((MeasureHistory) item, recent);
			}
		}
	}

	/**
	 * Fills a measure history with the days up to today, as a server that keeps recording holds
	 * them: the history starts at midnight Days days ago (in the house's zone), and each day holds
	 * the values of the Recent element's text ("seconds|value;…", one day), today only those
	 * before the current time (a day without values is left out).
	 */
	private void recent(MeasureHistory item, Element recent) {
		int days = Integer.parseInt(recent.getAttribute("Days"));
		String[] values = recent.getTextContent().trim().split(";");
		Calendar now = Calendar.getInstance(house.zone());
		Calendar day = (Calendar) now.clone();
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		day.add(Calendar.DATE, 1 - days);
		item.HistoryDate = Text.iso(day.getTime());
		StringBuilder xml = new StringBuilder("<M id=\"").append(item.DevicePropertyId).append("\">");
		int month = -1;
		for (int i = 0; i < days; i++) {
			if (day.get(Calendar.MONTH) != month) {
				if (month >= 0) {
					xml.append("</Mo>");
				}
				month = day.get(Calendar.MONTH);
				xml.append("<Mo d=\"").append(month + 1).append('/').append(day.get(Calendar.YEAR)).append("\">");
			}
			long elapsed = (now.getTimeInMillis() - day.getTimeInMillis()) / 1000;
			StringBuilder text = new StringBuilder();
			BigDecimal min = null;
			BigDecimal max = null;
			for (String value : values) {
				String[] pair = value.trim().split("\\|");
				if (Long.parseLong(pair[0]) < elapsed) {
					BigDecimal number = new BigDecimal(pair[1]);
					min = min == null || number.compareTo(min) < 0 ? number : min;
					max = max == null || number.compareTo(max) > 0 ? number : max;
					text.append(text.length() == 0 ? "" : ";").append(pair[0]).append('|').append(pair[1]);
				}
			}
			if (min != null) {
				xml.append("<D d=\"").append(day.get(Calendar.DAY_OF_MONTH)).append("\" min=\"").append(Text.number(min)).append("\" max=\"")
						.append(Text.number(max)).append("\">").append(text).append("</D>");
			}
			day.add(Calendar.DATE, 1);
		}
		xml.append("</Mo></M>");
		data.put(key(MEASURE_HISTORY, item.Id, ""), xml.toString());
	}

	private static String key(int type, int id, String name) {
		return type + ":" + id + ":" + (name == null ? "" : name);
	}

	static int type(HistoryItem item) {
		if (item instanceof Tariff) {
			return TARIFF;
		} else if (item instanceof Subscription) {
			return SUBSCRIPTION;
		} else if (item instanceof DeviceProperty) {
			return DEVICE_PROPERTY;
		} else if (item instanceof MeasureHistory) {
			return MEASURE_HISTORY;
		} else if (item instanceof Usage) {
			return USAGE;
		} else if (item instanceof EnergyGathering) {
			return ENERGY_GATHERING;
		}
		return -1;
	}

	private static boolean zipped(int type) {
		return type == TARIFF || type == SUBSCRIPTION || type == MEASURE_HISTORY;
	}

	/**
	 * @return the items of the type that match all the criteria, with their data blobs when
	 *         active ones are asked for
	 */
	List<HistoryItem> items(int type, Criteria[] criterias, boolean active) throws HouseException {
		synchronized (house) {
			List<HistoryItem> result = new ArrayList<HistoryItem>();
			for (HistoryItem item : items) {
				if (type(item) == type && matches(item, criterias)) {
					HistoryItem copy = SliceXml.copy(item);
					fillData(copy, active);
					result.add(copy);
				}
			}
			return result;
		}
	}

	private void fillData(HistoryItem item, boolean active) {
		int type = type(item);
		if (item instanceof Tariff) {
			((Tariff) item).History = active ? Text.zip(Text.bytes(data.get(key(type, item.Id, "")))) : new byte[0];
		} else if (item instanceof Subscription) {
			byte[] history = active ? Text.zip(Text.bytes(data.get(key(type, item.Id, "")))) : new byte[0];
			((Subscription) item).TariffChangesHistory = history;
			((Subscription) item).TariffChangesHistorySize = history.length;
		} else if (item instanceof DeviceProperty) {
			DeviceProperty property = (DeviceProperty) item;
			property.MeasureReferenceModes = active ? Text.bytes(data.get(key(type, item.Id, "MeasureReferenceModes"))) : new byte[0];
			property.SchedulationDefinition = active ? Text.bytes(data.get(key(type, item.Id, "SchedulationDefinition"))) : new byte[0];
		} else if (item instanceof MeasureHistory) {
			((MeasureHistory) item).Values = active ? Text.zip(Text.bytes(data.get(key(type, item.Id, "")))) : new byte[0];
		}
	}

	private static boolean matches(HistoryItem item, Criteria[] criterias) throws HouseException {
		for (Criteria criteria : criterias == null ? new Criteria[0] : criterias) {
			String name = criteria.Name;
			String value = criteria.Value;
			boolean applies = true;
			boolean match;
			if (name.equals("TariffId") && item instanceof Tariff) {
				match = item.Id == Integer.parseInt(value);
			} else if (name.equals("SubscriptionId") && item instanceof Tariff) {
				match = ((Tariff) item).SubscriptionId == Integer.parseInt(value);
			} else if (name.equals("SubscriptionId") && item instanceof Subscription) {
				match = item.Id == Integer.parseInt(value);
			} else if (name.equals("SubscriptionId") && item instanceof DeviceProperty) {
				match = ((DeviceProperty) item).SubscriptionId == Integer.parseInt(value);
			} else if (name.equals("DevicePropertyId") && item instanceof DeviceProperty) {
				match = item.Id == Integer.parseInt(value);
			} else if (name.equals("DevicePropertyId") && item instanceof MeasureHistory) {
				match = ((MeasureHistory) item).DevicePropertyId == Integer.parseInt(value);
			} else if (name.equals("DeviceUrn") && item instanceof DeviceProperty) {
				match = value.equals(((DeviceProperty) item).DeviceUrn);
			} else if (name.equals("PropertyName") && item instanceof DeviceProperty) {
				match = value.equals(item.Name);
			} else if (name.equals("MeasureHistoryId") && item instanceof MeasureHistory) {
				match = item.Id == Integer.parseInt(value);
			} else if ((name.equals("StartDate") || name.equals("EndDate")) && item instanceof MeasureHistory) {
				Date limit = Text.parseIso(value);
				Date date = Text.parseIso(((MeasureHistory) item).HistoryDate);
				if (limit == null || date == null) {
					throw new HouseException(HouseException.INVALID_CRITERION, "Bad date: " + value);
				}
				match = name.equals("StartDate") ? !date.before(limit) : !date.after(limit);
			} else {
				applies = false;
				match = false;
			}
			if (!applies) {
				throw new HouseException(HouseException.INVALID_CRITERION, "Criterion " + name + " does not apply to " + item.getClass().getSimpleName());
			}
			if (!match) {
				return false;
			}
		}
		return true;
	}

	private HistoryItem find(int type, int id) {
		for (HistoryItem item : items) {
			if (type(item) == type && item.Id == id) {
				return item;
			}
		}
		return null;
	}

	/**
	 * @return a data document of an item
	 */
	HistoryItemData itemData(int type, String name, int id) throws HouseException {
		synchronized (house) {
			if (find(type, id) == null) {
				throw new HouseException(HouseException.RESOURCE_NOT_FOUND, "No history item " + id + " of type " + type);
			}
			byte[] bytes = Text.bytes(data.get(key(type, id, name)));
			return new HistoryItemData(type, name, id, zipped(type) ? Text.zip(bytes) : bytes);
		}
	}

	/**
	 * Stores a data document of an item, and tells the clients.
	 */
	void setItemData(HistoryItemData itemData) throws HouseException {
		synchronized (house) {
			if (itemData == null || find(itemData.Type, itemData.Id) == null) {
				throw new HouseException(HouseException.RESOURCE_NOT_FOUND, "No such history item");
			}
			String text = "";
			if (itemData.Data != null && itemData.Data.length > 0) {
				try {
					text = Text.string(zipped(itemData.Type) ? Text.unzip(itemData.Data) : itemData.Data);
				} catch (IOException e) {
					throw new HouseException(HouseException.INVALID_ARGUMENT, "Data is no ZIP archive: " + e.getMessage());
				}
			}
			data.put(key(itemData.Type, itemData.Id, itemData.DataName), text);
			HistoryItemDataChangedServerEvent event = new HistoryItemDataChangedServerEvent();
			event.HistoryDataItems = new HistoryItemData[] { itemData(itemData.Type, itemData.DataName, itemData.Id) };
			house.publish("HistoryServant", event);
		}
	}

	/**
	 * Replaces items (by type and id), or adds them, and tells the clients.
	 */
	void setItems(HistoryItem[] changes) throws HouseException {
		synchronized (house) {
			List<HistoryItemOperation> operations = new ArrayList<HistoryItemOperation>();
			for (HistoryItem change : changes) {
				int type = type(change);
				if (type < 0) {
					throw new HouseException(HouseException.INVALID_ARGUMENT, "Unknown history item");
				}
				HistoryItem stored = SliceXml.copy(change);
				fillData(stored, false);
				HistoryItem old = find(type, change.Id);
				if (stored instanceof Tariff) {
					// The configuration's tariff list shows the same tariff
					for (Element tariff : house.configurationElements("Tariff")) {
						if (tariff.getAttribute("Id").equals(Integer.toString(stored.Id))) {
							tariff.setAttribute("Cost", Double.toString(((Tariff) stored).Cost));
							tariff.setAttribute("Name", stored.Name);
						}
					}
				}
				if (old == null) {
					items.add(stored);
				} else {
					items.set(items.indexOf(old), stored);
				}
				HistoryItem sent = SliceXml.copy(stored);
				operations.add(new HistoryItemOperation(old == null ? OPERATION_CREATE : OPERATION_UPDATE, sent));
			}
			HistoryItemsChangedServerEvent event = new HistoryItemsChangedServerEvent();
			event.HistoryItemOperations = operations.toArray(new HistoryItemOperation[0]);
			house.publish("HistoryServant", event);
		}
	}
}
