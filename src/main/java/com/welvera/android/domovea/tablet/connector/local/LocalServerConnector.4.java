package com.welvera.android.domovea.tablet.connector.local;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AResourceInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.CameraArchiveInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ChangeCodeMethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.CheckCodeMethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Criteria;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ElectricalDeviceTariff;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ElectricalEnergyProperties;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.EnergyHistoryData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ExtendedNotificationData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ExtendedNotificationResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetResourceInfoRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetTimeProgramItems;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceData;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.connector.ServerConnector;
import com.welvera.android.domovea.tablet.connector.common.ISO8601Util;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.common.ServerType;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.response.ChangeCodeResult;
import com.welvera.android.domovea.tablet.services.command.response.CheckCodeResult;
import com.welvera.android.domovea.tablet.services.command.response.CommandResponse;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.notifications.NotificationButtonEnum;
import com.welvera.android.domovea.tablet.services.notifications.NotificationSeverityEnum;
import com.welvera.android.domovea.tablet.services.notifications.NotificationTypeEnum;
import com.welvera.android.domovea.tablet.services.timeprogram.model.ModelParser;
import com.welvera.android.domovea.tablet.services.timeprogram.model.TargetTypeEnum;
import com.welvera.android.domovea.tablet.services.timeprogram.model.TimeProgramItem;
import com.welvera.open.client.ClientSession;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.GetResourceInfoListException;
import com.welvera.open.client.exceptions.GetSequenceNotificationsException;
import com.welvera.open.client.servants.ResourceTransferServantProxy;
import com.welvera.open.client.utils.ISOParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Class used to send GET/SET requests and receive device and house status
 * update. Use an internal cache for device status.
 */
public class LocalServerConnector extends ServerConnector {

    private static final String TAG = LocalServerConnector.class.getSimpleName();

    /**
     * While null, every request method does nothing and returns null or an empty result.
     * getSnapshot is the exception and always throws.
     */
    private ClientSession session;

    @Override
    public ServerType getServerType() {
        return ServerType.LOCAL_ICE;
    }

    private CommandResponse parseResult(BaseIdentifier deviceId,
            MethodResult result) {
        // Result kinds other than the two code results map to a plain successful response.
        CommandResponse response = new CommandResponse(true);
        // CheckCodeMethodResult is copied into a CheckCodeResult that carries the IsValid flag.
        if (result instanceof CheckCodeMethodResult) {
            CheckCodeResult checkResult = new CheckCodeResult(true);
            checkResult.isValid = ((CheckCodeMethodResult) result).IsValid;
            response = checkResult;
        } else if (result instanceof ChangeCodeMethodResult) {
            ChangeCodeResult checkResult = new ChangeCodeResult(true);
            checkResult.result = ((ChangeCodeMethodResult) result).ChangeCodeResult;
            response = checkResult;
        }
        return response;
    }

    private void dispatchDeviceStatus(DeviceProperties[] deviceProperties) {
        // Listener callbacks run while holding the statusCache lock, so a listener that blocks
        // holds up every other user of the cache.
        synchronized (statusCache) {
            if (statusListener != null) {
                for (DeviceProperties props : deviceProperties) {
                    if (props != null) {
                        BaseIdentifier id = new BaseIdentifier();
                        id.objectIdentifier = props.DeviceId;
                        id.teItemType = ItemTypeEnum.getByLocalId(props.DeviceType);
                        // Only listened devices are cached. Others are still reported, with a null
                        // status and the flag set to false.
                        if (listenedDeviceIds.contains(id)) {
                            // The cache entry for a device is created on its first update.
                            if (statusCache.get(id) == null) {
                                statusCache.put(id,
                                        new HashMap<String, String>());
                            }

                            // Copy all known properties
                            statusCache.get(id).putAll(props.Properties);
                            // Add extended electrical device data
                            if (props instanceof ElectricalEnergyProperties) {
                                // Passes the cache entry after Properties were merged into it, so
                                // the count checks compare against what is already cached.
                                statusCache.get(id).putAll(
                                        extractElectricalEnergyProperties(
                                                (ElectricalEnergyProperties) props,
                                                statusCache.get(id)));
                            }

                            statusListener.statusChanged(id,
                                    statusCache.get(id), getServerType(), true,
                                    props.Metadata);
                        } else {
                            statusListener.statusChanged(id, null,
                                    getServerType(), false, props.Metadata);
                        }
                    }
                }
            }
        }
    }

    private Map<String, String> extractElectricalEnergyProperties(
            ElectricalEnergyProperties props, Map<String, String> currentStatus) {
        Map<String, String> result = new HashMap<String, String>();
        if (props.TariffEnergyList != null) {
            for (int i = 0; i < props.TariffEnergyList.length; i++) {
                ElectricalDeviceTariff tariff = props.TariffEnergyList[i];
                // Keys are suffixed with the array position: EnergyTariff0, TariffId0, and so on.
                result.put("EnergyTariff" + i, Double.toString(tariff.Energy));
                result.put("DomoveaTariffId" + i,
                        Integer.toString(tariff.DomoveaTariffId));
                result.put("TariffId" + i, Integer.toString(tariff.TariffId));
                result.put("IsDomoveaTariff" + i,
                        Boolean.toString(tariff.IsDomoveaTariff));
            }

            // Only raise the known tariff count, never lower it
            if (currentStatus == null
                    || !currentStatus.containsKey("TariffNumber")
                    || currentStatus.get("TariffNumber") == null
                    || Integer.parseInt(currentStatus.get("TariffNumber")) < props.TariffEnergyList.length) {
                result.put("TariffNumber",
                        Integer.toString(props.TariffEnergyList.length));
            }

        }
        if (props.EnergyHistories != null) {
            for (int i = 0; i < props.EnergyHistories.length; i++) {
                EnergyHistoryData data = props.EnergyHistories[i];
                result.put("Cost" + i, Double.toString(data.Cost));
                result.put("Energy" + i, Double.toString(data.Energy));
                result.put("Date" + i, data.Date);
            }

            // Only raise the known history count, never lower it
            if (currentStatus == null
                    || !currentStatus.containsKey("HistoryNumber")
                    || currentStatus.get("HistoryNumber") == null
                    || Integer.parseInt(currentStatus.get("HistoryNumber")) < props.EnergyHistories.length) {
                result.put("HistoryNumber",
                        Integer.toString(props.EnergyHistories.length));
            }
        }
        return result;
    }

    private List<Element> getChildrenByName(Element parent, String tagName) {
        NodeList list = parent.getChildNodes();
        List<Element> resultList = new ArrayList<Element>();
        for (int i = 0; i < list.getLength(); i++) {
            // Only direct children are matched, by node name. Each match is cast to Element.
            if (list.item(i).getNodeName().equals(tagName)) {
                resultList.add((Element) list.item(i));
            }
        }
        return resultList;
    }

    @Override
    public Bitmap getIcon(String iconId) {
        Bitmap icon = null;
        if (session != null && iconId != null) {
            String iconGuid;
            // Strips everything from the last dot, so "a.b.png" becomes "a.b". An id with no dot
            // is used whole.
            int index = iconId.lastIndexOf(".");
            if (index != -1) {
                iconGuid = iconId.substring(0, index);
            } else {
                iconGuid = iconId;
            }
            Criteria iconIdCriteria = new Criteria("ResourceGuid", iconGuid);
            GetResourceInfoRequest infoRequest = new GetResourceInfoRequest(
                    new Criteria[] { iconIdCriteria }, 1);
            try {
                ResourceTransferServantProxy transfertServant = session
                        .getResourceTransferServant();
                AResourceInfo[] infoResults = transfertServant
                        .getResourceInfoList(new GetResourceInfoRequest[] { infoRequest });
                // Only the first matching resource is used.
                if (infoResults.length > 0) {
                    ResourceData data = transfertServant
                            .getResource(infoResults[0]);
                    // Decodes TotalSize bytes of Data. BitmapFactory returns null for data it
                    // cannot decode, so null can come back even when the fetch works.
                    icon = BitmapFactory.decodeByteArray(data.Data, 0,
                            data.TotalSize);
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
        return icon;
    }

    @Override
    public void removeArchive(String houseId, Archive archive) {
        if (session != null && archive != null) {
            AResourceInfo info = archive.resourceInfo;
            ResourceTransferServantProxy transfertServant = session
                    .getResourceTransferServant();
            try {
                // If the archive was built without resourceInfo, this passes null to
                // deleteResource.
                transfertServant.deleteResource(info);
            } catch (CommunicationException e) {
                Log.w(TAG, "Error during archive deleting", e);
            } catch (CommunicationActionException e) {
                Log.w(TAG, "Error during archive deleting", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
    }

    @Override
    public byte[] getArchiveImage(String houseId, String archiveId) {
        byte[] image = null;
        if (session != null && archiveId != null) {
            // Criterion on ArchiveId. Only the first matching resource's Data is returned, as raw
            // bytes without decoding.
            Criteria iconIdCriteria = new Criteria("ArchiveId", archiveId);
            GetResourceInfoRequest infoRequest = new GetResourceInfoRequest(
                    new Criteria[] { iconIdCriteria }, 0);
            try {
                ResourceTransferServantProxy transfertServant = session
                        .getResourceTransferServant();
                AResourceInfo[] infoResults = transfertServant
                        .getResourceInfoList(new GetResourceInfoRequest[] { infoRequest });
                if (infoResults.length > 0) {
                    ResourceData data = transfertServant
                            .getResource(infoResults[0]);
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
        return image;
    }

    @Override
    public List<Archive> getArchives(String houseId, BaseIdentifier cameraId,
            Calendar startDateTicks, Calendar endDateTicks) {
        List<Archive> archiveList = new ArrayList<Archive>();
        if (session != null) {
            List<Criteria> criteriaList = new ArrayList<Criteria>();
            // cameraId must be non-null. This line is outside the try, so a null escapes to the
            // caller.
            criteriaList.add(new Criteria("CameraUrn", cameraId.objectIdentifier));
            GetResourceInfoRequest infoRequest = new GetResourceInfoRequest(
                    criteriaList.toArray(new Criteria[0]), 0);
            try {
                ResourceTransferServantProxy transfertServant = session
                        .getResourceTransferServant();
                AResourceInfo[] infoResults = transfertServant
                        .getResourceInfoList(new GetResourceInfoRequest[] { infoRequest });
                for (AResourceInfo info : infoResults) {
                    // Assumes every result is a CameraArchiveInfo. A different type ends the loop
                    // through the generic catch and keeps the archives added so far.
                    CameraArchiveInfo archInfo = (CameraArchiveInfo) info;
                    Archive archive = new Archive();
                    try {
                        archive.archiveDate = ISO8601Util.parseDateISO8601(
                                archInfo.CreationDate).getTime();
                        archive.archiveId = archInfo.Id;
                        archive.cameraURN = archInfo.CameraURN;
                        archive.notificationId = archInfo.NotificationId;
                        archive.resourceInfo = info;
                        // Both bounds are exclusive. When a start is given, endDateTicks must be
                        // non-null. A null start turns off filtering even if an end is given.
                        if (startDateTicks != null) {
                            if (archive.archiveDate.after(startDateTicks
                                    .getTime())
                                    && archive.archiveDate.before(endDateTicks
                                            .getTime())) {
                                archiveList.add(archive);
                            }
                        } else {
                            archiveList.add(archive);
                        }
                    } catch (ISOParseException e) {
                        // Archives with an unparsable date are skipped
                    }
                }
            } catch (CommunicationException e) {
                Log.e(TAG, "Error during archive list retrieving", e);
            } catch (GetResourceInfoListException e) {
                Log.e(TAG, "Error during archive list retrieving", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
        return archiveList;
    }

    @Override
    public Archive getArchive(String houseId, BaseIdentifier cameraId,
            String notificationId) {
        if (session != null) {
            List<Criteria> criteriaList = new ArrayList<Criteria>();
            criteriaList.add(new Criteria("CameraUrn", cameraId.objectIdentifier));
            GetResourceInfoRequest infoRequest = new GetResourceInfoRequest(
                    criteriaList.toArray(new Criteria[0]), 0);
            try {
                ResourceTransferServantProxy transfertServant = session
                        .getResourceTransferServant();
                AResourceInfo[] infoResults = transfertServant
                        .getResourceInfoList(new GetResourceInfoRequest[] { infoRequest });
                for (AResourceInfo info : infoResults) {
                    CameraArchiveInfo archInfo = (CameraArchiveInfo) info;
                    // The first archive whose notification id matches is returned. A null
                    // NotificationId on a result ends the search through the generic catch and
                    // returns null.
                    if (archInfo.NotificationId.equals(notificationId)) {
                        Archive archive = new Archive();
                        try {
                            archive.archiveDate = ISO8601Util
                                    .parseDateISO8601(archInfo.CreationDate)
                                    .getTime();
                            archive.archiveId = archInfo.Id;
                            archive.cameraURN = archInfo.CameraURN;
                            archive.notificationId = archInfo.NotificationId;
                            archive.resourceInfo = info;
                            return archive;
                        } catch (ISOParseException e) {
                            // The date is parsed before any other field is set, so this Archive
                            // has no id, URN, notification id or resourceInfo.
                            return archive;
                        }
                    }
                }
            } catch (CommunicationException e) {
                Log.e(TAG, "Error during archive list retrieving", e);
            } catch (GetResourceInfoListException e) {
                Log.e(TAG, "Error during archive list retrieving", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
        return null;
    }

    @Override
    protected List<Archive> loadAllArchives(String houseId) {
        // An immutable empty list is returned when there is no session or the fetch fails before
        // the list below is created. Callers must not add to it.
        List<Archive> result = Collections.emptyList();
        if (session != null) {
            // No criteria, so every resource the servant lists is read as a camera archive.
            GetResourceInfoRequest infoRequest = new GetResourceInfoRequest(
                    new Criteria[0], 0);
            try {
                ResourceTransferServantProxy transfertServant = session
                        .getResourceTransferServant();
                AResourceInfo[] infoResults = transfertServant
                        .getResourceInfoList(new GetResourceInfoRequest[] { infoRequest });
                // Created only after the fetch succeeds. A later failure returns the archives
                // parsed so far.
                result = new ArrayList<Archive>();
                for (AResourceInfo info : infoResults) {
                    CameraArchiveInfo archInfo = (CameraArchiveInfo) info;
                    Archive archive = new Archive();
                    try {
                        archive.archiveDate = ISO8601Util.parseDateISO8601(
                                archInfo.CreationDate).getTime();
                        archive.archiveId = archInfo.Id;
                        archive.cameraURN = archInfo.CameraURN;
                        archive.notificationId = archInfo.NotificationId;
                        archive.resourceInfo = info;
                        result.add(archive);
                    } catch (ISOParseException e) {
                        // Archives with an unparsable date are skipped
                    }
                }
            } catch (CommunicationException e) {
                Log.e(TAG, "Error during archive list retrieving", e);
            } catch (GetResourceInfoListException e) {
                Log.e(TAG, "Error during archive list retrieving", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
        return result;
    }

    @Override
	public byte[] getSnapshot(BaseIdentifier id) {
		// Always throws. IllegalAccessError is an Error, so catch (Exception) blocks in callers do
		// not catch it.
		throw new IllegalAccessError();
	}

    @Override
    public List<Notification> getNotifications() {
        List<Notification> notificationsList = new ArrayList<Notification>();
        if (session != null) {
            ExtendedNotificationData[] notificationsData;
            try {
                notificationsData = session.getAutomationServant()
                        .getSequenceNotifications();
                // Any exception from one entry, such as an unparsable date, stops the loop.
                // Notifications parsed before it are still returned.
                for (ExtendedNotificationData data : notificationsData) {
                    Notification notif = parseNotification(data);
                    if (notif != null) {
                        notificationsList.add(notif);
                    }

                }
            } catch (CommunicationException e) {
                Log.w(TAG, "Error during notification list retrieving", e);
            } catch (GetSequenceNotificationsException e) {
                Log.w(TAG, "Error during notification list retrieving", e);
            } catch (ISOParseException e) {
                Log.w(TAG, "Error during notification list retrieving", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
        return notificationsList;
    }

    private static Notification parseNotification(
            ExtendedNotificationData data) throws ISOParseException {
        Notification notif = new Notification();
        notif.notificationType = NotificationTypeEnum
                .getById(data.NotificationType);
        // An unknown notification type yields null, and getNotifications drops it.
        if (notif.notificationType == null) {
            notif = null;
        } else {
            notif.cameraUrn = data.CameraID;
            // A date that fails to parse throws ISOParseException to getNotifications and ends the
            // loop there.
            notif.date = ISO8601Util.parseDateISO8601(data.Date).getTime();
            notif.message = data.Message;
            for (int buttonId : data.NotificationButtons) {
                notif.notificationButtons.add(NotificationButtonEnum
                        .getById(buttonId));
            }
            notif.notificationId = data.NotificationId;
            notif.notificationSeverity = NotificationSeverityEnum
                    .getById(data.NotificationSeverity);
            notif.title = data.Title;
            // An empty Destination or "0" leaves lapsedDate unset.
            if (data.Destination.length() > 0
                    && !data.Destination.equals("0")) {
                // Drops the last seven characters of Destination and reads the rest as seconds to
                // add to the notification date, so "1200000000" gives "120", and lapsedDate is 120
                // seconds after date. A value of seven characters leaves an empty string and one
                // shorter fails in substring, and either exception ends the whole loop in
                // getNotifications.
                int validTime = Integer.parseInt(data.Destination.substring(0,
                        data.Destination.length() - 7));
                Calendar cal = Calendar.getInstance();
                cal.setTime(notif.date);
                cal.add(Calendar.SECOND, validTime);
                notif.lapsedDate = cal.getTime();
            }
        }
        return notif;
    }

    @Override
    public void sendNotificationResponse(String notificationId,
            NotificationButtonEnum clickedButton) {
        if (session != null) {
            ExtendedNotificationResponse response = new ExtendedNotificationResponse();
            response.NotificationId = notificationId;
            // clickedButton must be non-null. It is read outside the try.
            response.ResponseButton = clickedButton.id;
            try {
                session.getAutomationServant()
                        .sendExtendedNotificationsResponse(
                                new ExtendedNotificationResponse[] { response });
            } catch (CommunicationException e) {
                Log.w(TAG, "Error during notification response", e);
            } catch (CommunicationActionException e) {
                Log.w(TAG, "Error during notification response", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
    }

    @Override
    public void sendProgramExceptionRequests(
            List<com.welvera.android.domovea.tablet.services.timeprogram.model.ProgramException> programExceptionActions,
            List<Integer> exceptionsIdsToDelete) {
        if (session != null) {
            
            // Additions and deletions go to the server together in a single call.
            ProgramException[] programExceptions = ModelParser.formatProgramExceptionList(programExceptionActions);
            // exceptionsIdsToDelete must be non-null and hold no null elements. Unboxing happens
            // outside the try, so such input throws to the caller.
            int[] toBeDeleted = new int[exceptionsIdsToDelete.size()];
            for (int i=0; i< exceptionsIdsToDelete.size(); i++){
                toBeDeleted[i] = exceptionsIdsToDelete.get(i);
            }
            
            try {
                session.getTimeProgramServant().addAndRemoveExceptions(programExceptions, toBeDeleted);
            } catch (CommunicationException e) {
                Log.w(TAG, "Error during notification response", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
    }

    @Override
    public List<TimeProgramItem> getTimeProgramItems() {
        if (session != null) {
            // Returns null, not an empty list, when the server offers no TimeProgramServant. Null
            // is also returned on any failure.
            if (!session.getServantVersions().ServantVersions.containsKey("TimeProgramServant")) {
                return null;
            }

            GetTimeProgramItems request;
            try {
                // One request object is reused. Only Type changes between calls, one call per
                // target type.
                request = new GetTimeProgramItems();
                request.Criterias = new Criteria[0];

                List<TimeProgramItem> list = new ArrayList<TimeProgramItem>();
                // Items are appended in this type order. A failure on any type returns null and
                // discards the items already fetched.
                for (TargetTypeEnum reqType : new TargetTypeEnum[] {TargetTypeEnum.TIME_PROGRAM, TargetTypeEnum.STEP, TargetTypeEnum.WEEK_MODEL, TargetTypeEnum.PROGRAM_EXCEPTION, TargetTypeEnum.PROGRAM_CALENDAR, TargetTypeEnum.HOUSE_STATUS }) {
                    request.Type = reqType.id;
                    GetTimeProgramItems[] sendingRequests = new GetTimeProgramItems[] { request};
                    list.addAll(ModelParser.parseTimeProgramItems(session.getTimeProgramServant().getTimeProgramItems(sendingRequests)));
                }
                    
                return list;
            } catch (CommunicationException e) {
                Log.w(TAG, "Error during notification response", e);
            } catch (Exception e) {
                Log.w(TAG, "Unknown exception", e);
            }
        }
        return null;
    }

}
