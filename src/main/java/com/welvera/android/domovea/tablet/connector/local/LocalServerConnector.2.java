package com.welvera.android.domovea.tablet.connector.local;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperty;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItem;
import android.util.Log;
import android.util.Xml;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.bo.Group;
import com.welvera.android.domovea.tablet.bo.Preset;
import com.welvera.android.domovea.tablet.bo.Sequence;
import com.welvera.android.domovea.tablet.bo.Tariff;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.common.BooleanUtils;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.common.XmlUtil;
import com.welvera.android.domovea.tablet.connector.data.HouseConfigurationData;
import com.welvera.android.domovea.tablet.connector.data.HouseDataList;
import com.welvera.android.domovea.tablet.services.history.MeasureHistoryType;
import com.welvera.android.domovea.tablet.utils.Md5Utils;
import com.welvera.open.client.ClientSession;
import com.welvera.open.client.CommunicationManager;
import com.welvera.open.client.enumerations.HouseStatus;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParser;

public class LocalServerConnector extends ServerConnector {
    private static final String TAG = LocalServerConnector.class.getSimpleName();

    // Connection state
    private ClientSession session;
    private CommunicationManager comManager;

    // Thread pools
    private ExecutorService statusUpdatePool, timeProgramUpdatePool;

    // Internal state
    private boolean clotureRequested = false;

    private Map<String, String> securityStatusCache = new HashMap<>();

    private boolean isMultiEnergyAvailable = false;

    @Override
    public void disconnect() {
        Log.d(TAG, "disconnect called");
        // The flag blocks a nested disconnect while close() is running. clear() resets it, so a
        // later connection can be closed again.
        if (!clotureRequested) {
            if (comManager != null) {
                clotureRequested = true;
                isMultiEnergyAvailable = false;
                try {
                    comManager.close();
                } catch (Exception e) {
                    Log.e(TAG, "Abnormal exception during local session closing", e);
                } finally {
                    /* clean state */
                    clear();
                }
            }
        }
    }

    @Override
    protected void clear() {
        // Both pools must exist before this runs. shutdown() refuses new tasks but lets queued
        // ones finish.
        clotureRequested = false;
        session = null;
        comManager = null;
        // A fresh map is assigned instead of clearing the old one, so a reference taken before
        // clear() keeps its entries.
        securityStatusCache = new HashMap<>();
        statusUpdatePool.shutdown();
        timeProgramUpdatePool.shutdown();
        super.clear();
    }

    @Override
    public HouseDataList getHouses() {
        HouseDataList result = new HouseDataList();
        result.datas = Collections.emptyList();
        return result;
    }

    /**
     * Builds a text trace of the configuration XML and returns its MD5, which is stored as
     * customConfiguration.
     */
    private String generateConfigurationHash(Element element) throws Exception {
        // ignored tags node
        List<String> ignoredTags = new ArrayList<>();
        ignoredTags.add("MetadataProperties");
        ignoredTags.add("MetaDataProperty");
        ignoredTags.add("Versions");
        ignoredTags.add("Version");
        ignoredTags.add("Tariffs");
        ignoredTags.add("Tariff");

        // ignored attribute
        List<String> ignoredAttr = new ArrayList<>();
        ignoredAttr.add("ConfigurationVersion");
        StringBuilder sb = new StringBuilder();
        String confStr = this.getStringFromDocument(element.getOwnerDocument());
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(new StringReader(confStr));
        boolean isTextOk = false;
        // The trace skips the metadata, version and tariff tags and the ConfigurationVersion
        // attribute, so the hash changes only when the structural configuration changes, not when
        // tariffs or versions are edited. Children of ignored tags are still traced unless they
        // are in the list too.
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_DOCUMENT) {
                sb.append("Start document");
                sb.append("\n");
            } else if (parser.getEventType() == XmlPullParser.START_TAG && !ignoredTags.contains(parser.getName())) {
                sb.append("Start tag " + parser.getName());
                sb.append("    ");
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    if (!ignoredAttr.contains(parser.getAttributeName(i))) {
                        sb.append(parser.getAttributeName(i));
                        sb.append("=");
                        sb.append(parser.getAttributeValue(i));
                        sb.append("    ");
                    }
                }
                isTextOk = true;
            } else if (parser.getEventType() == XmlPullParser.END_TAG && !ignoredTags.contains(parser.getName())) {
                sb.append("End tag " + parser.getName());
                sb.append("\n");
                isTextOk = false;
            } else if (parser.getEventType() == XmlPullParser.TEXT && isTextOk) {
                sb.append(parser.getText());
                sb.append("\n");
                isTextOk = false;
            }
        }
        return Md5Utils.md5(sb.toString());
    }

    /**
     * Serializes the whole document to a string. Returns null if the transform fails, and the
     * caller must cope with that.
     */
    public String getStringFromDocument(Document doc) {
        String xml = null;
        try {
            DOMSource domSource = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            TransformerFactory tf = TransformerFactory.newInstance();
            Transformer transformer = tf.newTransformer();
            transformer.transform(domSource, result);
            xml = writer.toString();
        } catch (TransformerException ex) {
            ex.printStackTrace();
        }
        return xml;
    }

    @Override
    public HouseConfigurationData getHouseConfiguration(String houseId) {
        try {
            HouseConfigurationData data = new HouseConfigurationData();
            Element conf = session.getHouseConfiguration();
            conf.getFirstChild().getNodeValue();
            data.customConfiguration = generateConfigurationHash(conf);
            data.version = conf.getAttribute("ConfigurationVersion");
            int i;

            // Utilitaire
            Map<String, List<String>> parentIdByDeviceUrn = new HashMap<>();
            Map<String, List<String>> parentIdByCameraUrn = new HashMap<>();
            Map<String, List<String>> parentIdBySequenceId = new HashMap<>();
            // The group pass below must run before sequences, cameras and devices, because it
            // fills the parent maps they read.
            Map<String, List<DeviceProperty>> deviceWithMeasureURNList = getDevicesWithMeasureURNList();

            /* Tariffs version */
            NodeList versions = conf.getElementsByTagName("Version");
            if (versions != null && versions.getLength() > 0) {
                // Only the first Version whose ElementType is "Tariff" is used. tariffVersion
                // stays unassigned if none matches.
                for (i = 0; i < versions.getLength(); i++) {
                    Element versionElt = (Element) versions.item(i);
                    if (versionElt.getAttribute("ElementType").equals("Tariff")) {
                        data.tariffVersion = versionElt.getTextContent();
                        break;
                    }
                }

            }

            /* Tariffs */
            NodeList tariffs = conf.getElementsByTagName("Tariff");
            // tariffList is assigned only when at least one Tariff exists. A bad Cost or Id makes
            // the parse throw and aborts the whole load.
            if (tariffs != null && tariffs.getLength() > 0) {
                data.tariffList = new ArrayList<>();
                for (i = 0; i < tariffs.getLength(); i++) {
                    Element tariffElt = (Element) tariffs.item(i);
                    Tariff tariff = new Tariff();
                    tariff.cost = Double.parseDouble(XmlUtil.getAttribute(tariffElt, "Cost"));
                    tariff.tariffId = Integer.parseInt(XmlUtil.getAttribute(tariffElt, "Id"));
                    tariff.name = XmlUtil.getAttribute(tariffElt, "Name");
                    data.tariffList.add(tariff);
                }
            }

            /* Groups */
            NodeList groups = conf.getElementsByTagName("Group");
            // getElementsByTagName searches all descendants, so "Group" matches at any depth. Each
            // group must have Devices, Cameras and Sequences children, or the cast element is null
            // and the whole load returns null.
            if (groups != null && groups.getLength() > 0) {
                data.groupList = new ArrayList<>();
                for (int groupIndex = 0; groupIndex < groups.getLength(); groupIndex++) {
                    Element groupElt = (Element) groups.item(groupIndex);
                    Group group = new Group();
                    group.objectDescription = XmlUtil.getAttribute(groupElt, "Description");
                    group.iconPath = XmlUtil.getAttribute(groupElt, "IconId");
                    group.objectId = XmlUtil.getAttribute(groupElt, "Id");
                    group.objectType = ItemTypeEnum.GROUP.id;
                    group.objectName = XmlUtil.getAttribute(groupElt, "Name");
                    // A group has exactly one parent, taken from its ParentId attribute.
                    group.parentsId = Collections.singletonList(XmlUtil.getAttribute(groupElt, "ParentId"));

                    Element devices = (Element) groupElt.getElementsByTagName("Devices").item(0);
                    NodeList deviceList = devices.getElementsByTagName("DeviceURN");
                    int j;
                    for (j = 0; j < deviceList.getLength(); j++) {
                        Element device = (Element) deviceList.item(j);
                        String deviceURN = device.getFirstChild().getNodeValue();

                        if (!parentIdByDeviceUrn.containsKey(deviceURN)) {
                            parentIdByDeviceUrn.put(deviceURN, new ArrayList<>());
                        }
                        // An item listed in several groups collects every group id. A URN listed
                        // twice in one group adds that group id twice.
                        parentIdByDeviceUrn.get(deviceURN).add(group.objectId);
                    }

                    Element cameras = (Element) groupElt.getElementsByTagName("Cameras").item(0);
                    NodeList cameraList = cameras.getElementsByTagName("CameraURN");

                    for (j = 0; j < cameraList.getLength(); j++) {
                        Element camera = (Element) cameraList.item(j);
                        String cameraURN = camera.getFirstChild().getNodeValue();

                        if (!parentIdByCameraUrn.containsKey(cameraURN)) {
                            parentIdByCameraUrn.put(cameraURN, new ArrayList<>());
                        }
                        parentIdByCameraUrn.get(cameraURN).add(group.objectId);
                    }

                    Element sequences = (Element) groupElt.getElementsByTagName("Sequences").item(0);
                    NodeList sequenceList = sequences.getElementsByTagName("SequenceID");

                    for (j = 0; j < sequenceList.getLength(); j++) {
                        Element sequence = (Element) sequenceList.item(j);
                        String sequenceURN = sequence.getFirstChild().getNodeValue();

                        if (!parentIdBySequenceId.containsKey(sequenceURN)) {
                            parentIdBySequenceId.put(sequenceURN, new ArrayList<>());
                        }
                        parentIdBySequenceId.get(sequenceURN).add(group.objectId);
                    }
                    data.groupList.add(group);
                }
            }

            /* House status */
            data.houseStatusList = new ArrayList<>();
            // Each of HouseStatuses, Sequences, Cameras and Devices must be a direct child of the
            // root. get(0) takes the first one.
            Element statuses = getChildrenByName(conf, "HouseStatuses").get(0);
            NodeList statusList = statuses.getElementsByTagName("HouseStatus");
            int index;
            for (index = 0; index < statusList.getLength(); index++) {
                Element status = (Element) statusList.item(index);
                com.welvera.android.domovea.tablet.bo.HouseStatus houseStatus = new com.welvera.android.domovea.tablet.bo.HouseStatus();
                houseStatus.objectId = XmlUtil.getAttribute(status, "Id");
                houseStatus.objectName = XmlUtil.getAttribute(status, "Name");
                houseStatus.objectType = ItemTypeEnum.HOUSE_STATUS.id;
                houseStatus.iconPath = XmlUtil.getAttribute(status, "IconId");
                houseStatus.objectDescription = XmlUtil.getAttribute(status, "Description");
                // Every item loaded by this connector gets the same fixed rights value.
                houseStatus.rights = 7;
                data.houseStatusList.add(houseStatus);
            }

            /* Sequences */
            data.sequenceList = new ArrayList<>();
            Element sequences = getChildrenByName(conf, "Sequences").get(0);
            NodeList sequenceList = sequences.getElementsByTagName("Sequence");
            for (index = 0; index < sequenceList.getLength(); index++) {
                Element sequenceElt = (Element) sequenceList.item(index);
                Sequence sequence = new Sequence();
                sequence.objectDescription = XmlUtil.getAttribute(sequenceElt, "Description");
                sequence.iconPath = XmlUtil.getAttribute(sequenceElt, "IconId");
                sequence.objectId = XmlUtil.getAttribute(sequenceElt, "Id");
                sequence.objectType = ItemTypeEnum.SEQUENCE.id;
                sequence.objectName = XmlUtil.getAttribute(sequenceElt, "Name");
                // parentsId is null, not empty, when no group references the sequence. The same
                // holds for cameras and devices below.
                sequence.parentsId = parentIdBySequenceId.get(sequence.objectId);
                sequence.rights = 7;
                data.sequenceList.add(sequence);
            }

            /* Cameras */
            data.cameraList = new ArrayList<>();
            Element cameras = getChildrenByName(conf, "Cameras").get(0);
            NodeList cameraList = cameras.getElementsByTagName("Camera");
            for (index = 0; index < cameraList.getLength(); index++) {
                Element cameraElt = (Element) cameraList.item(index);
                Camera camera = new Camera();
                camera.objectType = ItemTypeEnum.getByName(XmlUtil.getAttribute(cameraElt, "BasicType")).id;
                camera.objectDescription = XmlUtil.getAttribute(cameraElt, "Description");
                camera.iconPath = XmlUtil.getAttribute(cameraElt, "IconId");
                camera.pan = "true".equals(XmlUtil.getAttribute(cameraElt, "IsPanEnabled"));
                camera.tilt = "true".equals(XmlUtil.getAttribute(cameraElt, "IsTiltEnabled"));
                camera.zoom = "true".equals(XmlUtil.getAttribute(cameraElt, "IsZoomEnabled"));
                camera.presetEnabled = "true".equals(XmlUtil.getAttribute(cameraElt, "IsPresetEnabled"));
                camera.objectName = XmlUtil.getAttribute(cameraElt, "Name");
                camera.objectId = XmlUtil.getAttribute(cameraElt, "Urn");
                camera.parentsId = parentIdByCameraUrn.get(camera.objectId);
                camera.rights = 7;

                try {
                    // A second request is made per camera to read stream URLs, credentials and
                    // door phone data from its device properties.
                    Map<String, String> properties = session.getDeviceServant().getDeviceProperties(camera.objectId, false).Properties;
                    camera.stillImageStream = properties.get(MetadataEnum.URN_STILLIMAGE.localName);
                    camera.mjpegStream = properties.get(MetadataEnum.URN_VIDEO.localName);
                    camera.cameraLogin = properties.get(MetadataEnum.CAMERA_LOGIN.localName);
                    camera.cameraPassword = properties.get(MetadataEnum.CAMERA_PASSWORD.localName);

                    // A pan, tilt or zoom capability is kept only if both the XML flag and the
                    // device property enable it.
                    camera.pan = camera.pan && BooleanUtils.parseBoolean(properties.get(MetadataEnum.PAN_ENABLED.localName));
                    camera.tilt = camera.tilt && BooleanUtils.parseBoolean(properties.get(MetadataEnum.TILT_ENABLED.localName));
                    camera.zoom = camera.zoom && BooleanUtils.parseBoolean(properties.get(MetadataEnum.ZOOM_ENABLED.localName));

                    // An empty camera login or password is stored as null
                    if ((camera.cameraLogin != null) && (camera.cameraLogin.length() == 0)) {
                        camera.cameraLogin = null;
                    }

                    if ((camera.cameraPassword != null) && (camera.cameraPassword.length() == 0)) {
                        camera.cameraPassword = null;
                    }

                    // "1" means that the camera is a door phone
                    boolean isDoorPhone =
                            "1".equals(properties.get(MetadataEnum.IS_DOOR_PHONE.localName));

                    if (isDoorPhone) {
                        camera.pulseButtonUrn = properties.get(MetadataEnum.PULSE_BUTTON_URN.localName);
                        // An empty string is stored as null
                        if ((camera.pulseButtonUrn != null) && (camera.pulseButtonUrn.length() == 0)) {
                            camera.pulseButtonUrn = null;
                        }

                        camera.lightUrn = properties.get(MetadataEnum.LIGHT_URN.localName);
                        // An empty string is stored as null
                        if ((camera.lightUrn != null) && (camera.lightUrn.length() == 0)) {
                            camera.lightUrn = null;
                        }
                        camera.displayPulseButton = "1".equals(properties.get(MetadataEnum.DISPLAY_PULSE_BUTTON.localName));
                        camera.displayLightButton = "1".equals(properties.get(MetadataEnum.DISPLAY_LIGHT_BUTTON.localName));
                        camera.jumpDelay = properties.get(MetadataEnum.JUMP_DELAY.localName);
                    }

                } catch (CommunicationActionException e) {
                    Log.e(TAG, "Error getting camera properties " + camera.objectName, e);
                }

                /* Presets */
                List<Preset> presets = new ArrayList<>();
                // A preset Id that is not an integer aborts the whole load.
                NodeList presetList = cameraElt.getElementsByTagName("CameraPreset");
                for (int j = 0; j < presetList.getLength(); j++) {
                    Element elt = (Element) presetList.item(j);
                    Preset preset = new Preset();
                    preset.presetId = Integer.parseInt(XmlUtil.getAttribute(elt, "Id"));
                    preset.presetName = XmlUtil.getAttribute(elt, "Name");
                    presets.add(preset);
                }
                camera.presetList = presets;
                data.cameraList.add(camera);
            }
            /* Devices */
            data.deviceList = new ArrayList<>();
            Element devices = getChildrenByName(conf, "Devices").get(0);
            NodeList deviceList = devices.getElementsByTagName("Device");
            for (index = 0; index < deviceList.getLength(); index++) {
                Element deviceElt = (Element) deviceList.item(index);
                Device device = new Device();
                ItemTypeEnum objectType = ItemTypeEnum.getByName(deviceElt.getAttribute("BasicType"));
                // Devices with an unknown basic type are logged and left out of deviceList
                // entirely.
                if (objectType == null) {
                    Log.w(TAG, "Unknown type : " + deviceElt.getAttribute("BasicType"));
                } else {
                    device.objectType = objectType.id;
                    device.objectDescription = XmlUtil.getAttribute(deviceElt, "Description");
                    device.iconPath = XmlUtil.getAttribute(deviceElt, "IconId");
                    device.objectName = XmlUtil.getAttribute(deviceElt, "Name");
                    device.objectId = XmlUtil.getAttribute(deviceElt, "Urn");
                    device.parentsId = parentIdByDeviceUrn.get(device.objectId);
                    device.rights = 7;
                    data.deviceList.add(device);

                    // Measure property ids go in first, so a MetaDataProperty with the same
                    // metadata id below overwrites them.
                    if (deviceWithMeasureURNList.containsKey(device.objectId)) {
                        for (DeviceProperty property : deviceWithMeasureURNList.get(device.objectId)) {
                            MeasureHistoryType type = MeasureHistoryType.getById(property.PropertyDataType);
                            device.metadata.put(type.metadata.id, Integer.toString(property.Id));
                        }
                    }

                    NodeList metadatas = deviceElt.getElementsByTagName("MetaDataProperty");
                    for (int j = 0; j < metadatas.getLength(); j++) {
                        Element metadata = (Element) metadatas.item(j);
                        MetadataEnum metadataEnum = MetadataEnum.getByLocalName(metadata.getAttribute("Name"));
                        if (metadataEnum != null) {
                            // The value is read from the element's "MetaDataProperty" attribute,
                            // not from its text.
                            device.metadata.put(metadataEnum.id, metadata.getAttribute("MetaDataProperty"));
                        }

                        if (metadata.getAttribute("Name").equals("GroupAggregationExclusion")) {
                            // Case-sensitive match: only "True" excludes the device. The field is
                            // set only when this metadata is present.
                            device.excludedFromGroup = metadata.getAttribute("MetaDataProperty").equals("True");
                        }
                    }
                }
            }
            // Any failure while parsing, including bad numbers or missing sections, returns null
            // rather than partial data.
            return data;
        } catch (CommunicationException e) {
            Log.e(TAG, "Error while loading server configuration", e);
        } catch (CommunicationActionException e) {
            Log.e(TAG, "Error while loading server configuration", e);
        } catch (Exception e) {
            Log.e(TAG, "Unknown exception", e);
        }
        return null;
    }

    @Override
    public String getMeasureVersions() {
        String measureVersions = null;
        // Returns null when energy synthesis is not supported. Otherwise it returns an MD5 over
        // the enabled measures.
        if (isEnergySynthesisCompatible()) {
            StringBuilder sb = new StringBuilder();

            for (HistoryItem historyItem : getAllEnergyHistory()) {

                if (historyItem instanceof DeviceProperty) {

                    DeviceProperty property = (DeviceProperty) historyItem;

                    // Only properties with measures enabled count. Example: Id 12 and Name "Power"
                    // add "12:Power;". The result depends on the order of getAllEnergyHistory.
                    if (property.IsMeasureEnabled) {
                        sb.append(historyItem.Id)
                                .append(":")
                                .append(historyItem.Name)
                                .append(";");
                    }
                }
            }

            measureVersions = Md5Utils.md5(sb.toString());
        }
        return measureVersions;
    }

}
