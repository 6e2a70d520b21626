package com.welvera.android.domovea.tablet.connector.local;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AResourceInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Criteria;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperty;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetProfileItemsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetResourceInfoRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Instance;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Profile;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileExtension;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProfileItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceData;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import com.welvera.android.domovea.tablet.bo.MeasureConfiguration;
import com.welvera.android.domovea.tablet.bo.MeasureHistory;
import com.welvera.android.domovea.tablet.bo.ProfilePropertyEnum;
import com.welvera.android.domovea.tablet.bo.Server;
import com.welvera.android.domovea.tablet.connector.NextOccurenceResult;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.common.ISO8601Util;
import com.welvera.android.domovea.tablet.connector.common.MeasureConfigurationXMLParser;
import com.welvera.android.domovea.tablet.connector.common.MeasureXMLParser;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.ServicesContext;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryHeader;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurenceStatusEnum;
import com.welvera.android.domovea.tablet.services.timeprogram.model.EphemerideInfoData;
import com.welvera.open.client.ClientSession;
import com.welvera.open.client.enumerations.ProfileItemType;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.GetHistoryItemDataException;
import com.welvera.open.client.exceptions.GetHistoryItemsException;
import com.welvera.open.client.exceptions.GetProfileItemsException;
import com.welvera.open.client.exceptions.GetResourceInfoListException;
import com.welvera.open.client.exceptions.GetScheduledObjectsException;
import com.welvera.open.client.serializer.SerializationException;
import com.welvera.open.client.servants.HistoryServantProxy;
import com.welvera.open.client.servants.ProfileServantProxy;
import com.welvera.open.client.servants.ResourceTransferServantProxy;
import com.welvera.open.client.servants.ServerServantProxy;
import com.welvera.open.client.utils.ISOParseException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LocalServerConnector extends ServerConnector {
    private static final String TAG = LocalServerConnector.class.getSimpleName();

    private ClientSession       session;

    /**
     * Maps an occurrence's PatternId to its sequence identifier, and autoSequences holds the
     * sequences whose occurrences are reported. An occurrence is kept only if its mapped
     * identifier is in that list.
     */
    private Map<String, BaseIdentifier> occurenceBySequence       = new HashMap<String, BaseIdentifier>();

    private List<BaseIdentifier>        autoSequences             = new ArrayList<BaseIdentifier>();

    private boolean             profileEnabled            = false;

    @Override
    public byte[] getPresetImage(String houseId, Integer presetId) {
        // Returns null when there is no session, no presetId, no matching resource, or any error.
        byte[] image = null;
        if (session != null) {
            if (presetId != null) {
                Criteria iconIdCriteria = new Criteria("PresetId", presetId.toString());
                GetResourceInfoRequest infoRequest = new GetResourceInfoRequest(new Criteria[] { iconIdCriteria },
                        3);
                try {
                    ResourceTransferServantProxy transfertServant = session.getResourceTransferServant();
                    AResourceInfo[] infoResults = transfertServant.getResourceInfoList(new GetResourceInfoRequest[] { infoRequest });
                    // Only the first matching resource is fetched.
                    if (infoResults.length > 0) {
                        ResourceData data = transfertServant.getResource(infoResults[0]);
                        image = data.Data;
                    }
                } catch (CommunicationException e) {
                    Log.w(TAG, "Error during icon retrieving", e);
                } catch (GetResourceInfoListException e) {
                    Log.w(TAG, "Error during icon retrieving", e);
                } catch (CommunicationActionException e) {
                    Log.w(TAG, "Error during icon retrieving", e);
                } catch (Exception e) {
                    Log.w(TAG, "Unknown exception", e);
                }
            }
        }
        return image;
    }
    
    @Override
    public Map<String, List<DeviceProperty>> getDevicesWithMeasureURNList() {
        Map<String, List<DeviceProperty>> result;
        // Without a HistoryServant an empty map is returned and no server call is made.
        if (!session.getServantVersions().ServantVersions.containsKey("HistoryServant")) {
            result = new HashMap<String, List<DeviceProperty>>();
        } else {
            result = new HashMap<String, List<DeviceProperty>>();
            try {
                DeviceProperty[] properties = session.getHistoryServant().getAllDeviceProperties(false);
                for (DeviceProperty property : properties) {
                    // Only measure-enabled properties are kept, grouped by device URN in the order
                    // the server returns them.
                    if (property.IsMeasureEnabled) {
                        if (!result.containsKey(property.DeviceUrn)) {
                            result.put(property.DeviceUrn, new ArrayList<DeviceProperty>());
                        }
                        result.get(property.DeviceUrn).add(property);
                    }
                }
            } catch (CommunicationException e) {
                Log.e(TAG, "Error while getting device properties list", e);
            } catch (GetHistoryItemsException e) {
                Log.e(TAG, "Error while getting device properties list", e);
            }
        }
        return result;
    }

    @Override
    public List<MeasureHistory> getMeasureHistory(MeasureHistoryHeader header) {
        List<MeasureHistory> result = null;
        try {
            String resultXML = session.getHistoryServant().getMeasureHistoryData(header.id);
            result = MeasureXMLParser.parse(resultXML, ((Server) ServicesContext.getInstance().currentHouse).id,
                    header.id, header.deviceUrn);
        } catch (GetHistoryItemDataException e) {
            Log.e(TAG, "Error getting measure history", e);
        } catch (CommunicationException e) {
            Log.e(TAG, "Error getting measure history", e);
        } catch (XmlPullParserException e) {
            Log.e(TAG, "Error getting measure history", e);
        } catch (IOException e) {
            Log.e(TAG, "Error getting measure history", e);
        }
        
        // Every parsed entry takes the header's type. The result is null if fetching or parsing
        // failed.
        if (result != null) {
            for(MeasureHistory history:result) {
                history.type = header.type;
            }
        }
        
        return result;
    }

    @Override
    public List<MeasureHistoryHeader> getMeasureHistoryHeaders() {
        List<MeasureHistoryHeader> result;
        // Without a HistoryServant the result is an immutable empty list and no server call is
        // made. On a server error the headers built so far are returned.
        if (!session.getServantVersions().ServantVersions.containsKey("HistoryServant")) {
            result = Collections.emptyList();
        } else {
            result = new ArrayList<MeasureHistoryHeader>();
            HistoryServantProxy historyServant = session.getHistoryServant();
            try {
                DeviceProperty[] properties = historyServant.getAllDeviceProperties(false);
                SparseArray<List<Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory>> measureMap = new SparseArray<List<Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory>>();
                Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory[] measureHistories = historyServant
                        .getAllMeasureHistories();

                // Groups all histories by DevicePropertyId in a single pass, so each property's
                // lookup below is direct.
                for (Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory measure : measureHistories) {
                    if (measureMap.get(measure.DevicePropertyId) == null) {
                        measureMap.put(measure.DevicePropertyId,
                                new ArrayList<Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory>());
                    }
                    measureMap.get(measure.DevicePropertyId).add(measure);
                }

                for (DeviceProperty property : properties) {
                    List<MeasureHistoryHeader> tempResult = new ArrayList<MeasureHistoryHeader>();
                    if (measureMap.get(property.Id) != null) {
                        List<Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory> tempList = measureMap
                                .get(property.Id);
                        // Histories of one property are put in ascending Id order. Each header
                        // then ends where the next one starts.
                        Collections.sort(tempList,
                                new Comparator<Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory>() {

                                    @Override
                                    public int compare(
                                            Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory lhs,
                                            Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory rhs) {
                                        return lhs.Id - rhs.Id;
                                    }
                                });
                        for (Welvera.Open.Common.CommunicationLayer.ContractsV2.MeasureHistory measure : tempList) {
                            try {
                                MeasureHistoryHeader header = new MeasureHistoryHeader(measure, property);
                                // Chains periods together. With ids 3, 7 and 9, header 3 ends at
                                // 7's start and 7 ends at 9's start, while 9 keeps its own end
                                // date.
                                if (!tempResult.isEmpty()) {
                                    MeasureHistoryHeader previousHeader = tempResult.get(tempResult.size() - 1);
                                    previousHeader.setEndDate(header.startDate);
                                }
                                tempResult.add(header);
                            } catch (ISOParseException e) {
                                Log.e(TAG, "Measure history ignored", e);
                            }
                        }
                    }
                    // A property with no usable history still gets one header built from the
                    // property alone, so every property appears at least once.
                    if(tempResult.size()==0) {
                        tempResult.add(new MeasureHistoryHeader(property));
                    }
                    result.addAll(tempResult);

                }
            } catch (CommunicationException e) {
                Log.e(TAG, "Error getting measure history", e);
            } catch (GetHistoryItemsException e) {
                Log.e(TAG, "Error getting measure history", e);
            }
        }
        return result;
    }

    @Override
    public MeasureConfiguration getMeasureConfiguration(int propId) {
        // The default configuration is returned when the server answers null or empty, or when any
        // step throws.
        MeasureConfiguration result = new MeasureConfiguration();
        HistoryServantProxy historyServant = session.getHistoryServant();
        try {
            String property = historyServant.getDevicePropertyMeasureReferenceModes(propId);
            if (property != null && property.length() > 0) {
                result = MeasureConfigurationXMLParser.parse(property.getBytes(), propId);
            }
        } catch (CommunicationException e) {
            Log.e(TAG, "Error getting measure history", e);
        } catch (XmlPullParserException e) {
            Log.e(TAG, "Error parsing measure configuration", e);
        } catch (ParseException e) {
            Log.e(TAG, "Error parsing measure configuration", e);
        } catch (IOException e) {
            Log.e(TAG, "Error parsing measure configuration", e);
        } catch (NumberFormatException e) {
            Log.e(TAG, "Error parsing measure configuration", e);
        } catch (GetHistoryItemDataException e) {
            Log.e(TAG, "Error parsing measure configuration", e);
        }
        return result;
    }

    @Override
    public void setMeasureConfiguration(MeasureConfiguration configuration) {
        HistoryServantProxy historyServant = session.getHistoryServant();
        try {
            String xml = MeasureConfigurationXMLParser.parse(configuration);
            Log.d(TAG, xml);
            // Failures are only logged, so the caller cannot tell whether the configuration was
            // stored.
            historyServant.setDevicePropertyMeasureReferenceModes(configuration.id, xml);
        } catch (CommunicationException e) {
            Log.e(TAG, "Error saving measure configuration", e);
        } catch (CommunicationActionException e) {
            Log.e(TAG, "Error saving measure configuration", e);
        }
    }

    /**
     * Returns null when there is no session. On a communication or parse error it returns what was
     * collected before the failure.
     */
    private NextOccurenceResult getNextSequenceOccurence(int numberOfOccurence, int loadingPoolSize) {
        NextOccurenceResult result = new NextOccurenceResult();
        if (session == null) {
            result = null;
        } else {

            try {

                Instance[] instances = session.getAutomationServant().getSequenceInstances(loadingPoolSize);

                // Counts every instance returned, including the ones dropped below, so the caller
                // can tell whether the pool was full.
                result.loadedOccurences = instances.length;

                for (Instance instance : instances) {
                    SequenceOccurence occurence = new SequenceOccurence();

                    occurence.setStatus(SequenceOccurenceStatusEnum.getByLocalId(Integer.toString(instance.State)));
                    occurence.identifier = instance.PatternId;

                    // Skipped instances are dropped. So are instances whose pattern maps to a
                    // sequence missing from autoSequences. A pattern with no mapping looks up null
                    // and is kept only if autoSequences itself holds null.
                    if (occurence.skipped || !autoSequences.contains(occurenceBySequence.get(occurence.identifier)))
                        continue;

                    // An original date equal to the far-future value counts as no date, and such
                    // an instance is never reported.
                    if (!instance.OriginalDate.contains("9999-12-31T23:59:59")) {
                        occurence.originalDate = ISO8601Util.parseDateISO8601(instance.OriginalDate);
                        // A missing or far-future scheduled date falls back to the original date,
                        // so every kept occurrence has a scheduledDate for the sort in the caller.
                        if (instance.ScheduledDate == null || instance.ScheduledDate.contains("9999-12-31T23:59:59")) {
                            occurence.scheduledDate = occurence.originalDate;
                        } else {
                            occurence.scheduledDate = ISO8601Util.parseDateISO8601(instance.ScheduledDate);
                        }
                        result.occurences.add(occurence);

                        // Instances are taken in server order and the loop stops once enough are
                        // kept. Chronological order is applied only afterwards by the caller.
                        if (result.occurences.size() == numberOfOccurence) {
                            break;
                        }
                    }
                }
            } catch (SerializationException e) {
                Log.e(TAG, "Error getting next occurences", e);
            } catch (CommunicationException e) {
                Log.e(TAG, "Error getting next occurences", e);
            } catch (GetScheduledObjectsException e) {
                Log.e(TAG, "Error getting next occurences", e);
            } catch (ISOParseException e) {
                Log.e(TAG, "Error getting next occurences", e);
            }
        }
        return result;
    }

    @Override
    public BaseIdentifier getSequenceIdForOccurence(SequenceOccurence occurence) {
        return occurenceBySequence.get(occurence.identifier);
    }

    @Override
    public List<SequenceOccurence> getNextSequenceOccurence(int numberOfOccurence, List<BaseIdentifier> sequenceIdList) {
        NextOccurenceResult result = getNextSequenceOccurence(numberOfOccurence, 100);

        // The first pass loads at most 100 instances. If fewer occurrences than requested were
        // kept but the pool came back full, later occurrences may lie beyond it, so the load is
        // repeated with a pool of 100000. For example, asking for 5 with 100 loaded and only 3
        // kept triggers the reload.
        if (result.occurences.size() < numberOfOccurence && result.loadedOccurences >= 100) {
            // We're probably missing some event, we need to reload with bigger list
            result = getNextSequenceOccurence(numberOfOccurence, 100000);
        }

        // Sorts ascending by scheduled date. This relies on the loop above setting scheduledDate
        // on every occurrence it adds.
        Collections.sort(result.occurences, new Comparator<SequenceOccurence>() {

            @Override
            public int compare(SequenceOccurence lhs, SequenceOccurence rhs) {
                return lhs.scheduledDate.compareTo(rhs.scheduledDate);
            }
        });

        return result.occurences;
    }

    @Override
    public List<com.welvera.android.domovea.tablet.bo.Profile> getProfiles() {
        List<com.welvera.android.domovea.tablet.bo.Profile> result = new ArrayList<com.welvera.android.domovea.tablet.bo.Profile>();

        // Returns an empty list when there is no session or profileEnabled is false, which it is
        // by default.
        if (session != null && profileEnabled) {
            ProfileServantProxy profileServant = session.getProfileServant();
            try {

                Profile[] profileArray = profileServant.getAllProfiles();

                for (Profile profileLib : profileArray) {
                    com.welvera.android.domovea.tablet.bo.Profile profile = mapProfile(profileLib);

                    result.add(profile);
                }

            } catch (CommunicationException e) {
                Log.e(TAG, "Error loading profiles", e);
            } catch (GetProfileItemsException e) {
                Log.e(TAG, "Error loading profiles", e);
            }
        }
        return result;
    }

    private com.welvera.android.domovea.tablet.bo.Profile mapProfile(Profile profileLib) {
        com.welvera.android.domovea.tablet.bo.Profile profile = new com.welvera.android.domovea.tablet.bo.Profile();

        profile.id = profileLib.Id;

        // Properties are keyed by enum ordinal, so reordering ProfilePropertyEnum changes the
        // stored keys. Unknown names are logged and dropped.
        for (Map.Entry<String, String> entry : profileLib.Properties.entrySet()) {
            ProfilePropertyEnum propEnum = ProfilePropertyEnum.getByName(entry.getKey());
            if (propEnum != null) {
                profile.properties.put(propEnum.ordinal(), entry.getValue());
            } else {
                Log.e(TAG, entry.getKey());
            }
        }

        try {
            ProfileExtension[] extensions = session.getProfileServant().getProfileExtensionsByProfileId(
                    profileLib.Id);

            for (ProfileExtension extension : extensions) {
                // Type 4 holds the custom order configuration
                if (extension.Type == 4) {
                    final String data = extension.Configuration;
                    XmlPullParser parser = Xml.newPullParser();
                    try {
                        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                        parser.setInput(new ByteArrayInputStream(data.getBytes()), "UTF-8");
                        // Two nextTag calls move from before the root to its first child element.
                        parser.nextTag();
                        parser.nextTag();

                        // The loop runs while the current element is "add" and ends at the first
                        // element with another name, such as the root's closing tag.
                        while (parser.getName().equals("add")) {
                            String key = parser.getAttributeValue(null, "key");
                            ProfilePropertyEnum prop = ProfilePropertyEnum.getByName(key);
                            // A known key overrides any value already taken from
                            // profileLib.Properties. Unknown keys are ignored without logging.
                            if (prop != null) {
                                profile.properties.put(prop.ordinal(),
                                        parser.getAttributeValue(null, "value"));
                            }
                            // Skips the current add's end tag and moves to the next start tag,
                            // which assumes each add element has no content.
                            parser.nextTag();
                            parser.nextTag();
                        }
                        // Only the first type 4 extension that parses completely is applied. If
                        // parsing throws, the loop continues with the next extension, and values
                        // read before the failure stay set.
                        break;
                    } catch (XmlPullParserException e) {
                        Log.e(TAG, "Error parsing custom order", e);
                    } catch (IOException e) {
                        Log.e(TAG, "Error parsing custom order", e);
                    }
                }
            }

        } catch (CommunicationException e) {
            Log.e(TAG, "Error loading profiles", e);
        } catch (GetProfileItemsException e) {
            Log.e(TAG, "Error loading profiles", e);
        } catch (SerializationException e) {
            Log.e(TAG, "Error loading profiles", e);
        }
        return profile;
    }

    @Override
    public com.welvera.android.domovea.tablet.bo.Profile getProfile(int id) {
        com.welvera.android.domovea.tablet.bo.Profile profile = null;
        if (session != null && profileEnabled) {
            session.getProfileServant();

            try {
                final Criteria[] criteria = { new Criteria("Id", Integer.toString(id)), };
                GetProfileItemsRequest request = new GetProfileItemsRequest(new GetProfileItem[] { new GetProfileItem(
                        criteria, true, ProfileItemType.Profile.getValue()), });

                ProfileItem[] profileItems = session.getProfileServant().getProfileItems(request);

                // No matching item gives null. Otherwise only the first item is used, and it is
                // cast to Profile.
                if (profileItems.length == 0) {
                    profile = null;
                } else {
                    Profile profileLib = (Profile) profileItems[0];

                    profile = mapProfile(profileLib);
                }

            } catch (GetProfileItemsException e) {
                Log.e(TAG, "Error loading profiles", e);
            } catch (CommunicationException e) {
                Log.e(TAG, "Error loading profiles", e);
            }
        }
        return profile;
    }

    @Override
    public EphemerideInfoData getEphemeridInfoData() {
        // Null when there is no session or the call fails. If a date fails to parse, the object is
        // still returned, with the fields before the failing one set and the rest left unset.
        EphemerideInfoData ephemerideInfoData = null;
        if (session != null) {
            ServerServantProxy serverServant = session.getServerServant();

            try {
                Welvera.Open.Common.CommunicationLayer.ContractsV2.EphemerideInfoData ephV2Data = serverServant.getEphemerideInfo();

                ephemerideInfoData = new EphemerideInfoData();

                try {
                    ephemerideInfoData.date = ISO8601Util.parseDateISO8601(ephV2Data.Date);
                    ephemerideInfoData.midnightTime = ISO8601Util.parseDateISO8601(ephV2Data.MidnightTime);
                    ephemerideInfoData.noonTime = ISO8601Util.parseDateISO8601(ephV2Data.NoonTime);
                    ephemerideInfoData.sunriseTime = ISO8601Util.parseDateISO8601(ephV2Data.SunriseTime);
                    ephemerideInfoData.sunsetTime = ISO8601Util.parseDateISO8601(ephV2Data.SunsetTime);
                } catch (ISOParseException e) {
                    Log.e(TAG, "Error while parsing ephemeride info", e);
                }
            } catch (CommunicationException e) {
                Log.e(TAG, "Error loading ephemeride info", e);
            } catch (CommunicationActionException e) {
                Log.e(TAG, "Error loading ephemeride info", e);
            }
        }
        return ephemerideInfoData;
    }

    /**
     * Returns null for a null input or for the far-future value that stands for no date.
     */
    private Calendar extractDate(final String date) throws ISOParseException {
        return date != null && !date.contains("9999-12-31T23:59:59") ? ISO8601Util.parseDateISO8601(date)
                : null;
    }
}
