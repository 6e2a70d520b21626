/*
 * Wraps a remote Ice proxy for the resource-transfer servant behind typed Java methods. Each
 * remote operation fills a request object, calls the proxy, checks the returned error code and
 * passes any nonzero result to ExceptionManager; otherwise it returns the payload. The query
 * helpers build a GetResourceInfoRequest from criteria and a numeric resource type, send it
 * through getResourceInfoList, and narrow the returned AResourceInfo array to one concrete
 * subtype. Server events come in through processServerEvents and are dispatched by class to the
 * registered listeners. Every remote call goes through one proxy field, so after clean() sets it
 * to null, any remote call throws NullPointerException.
 */
package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AResourceInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AResourceMetadata;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.CameraArchiveInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.CameraPresetInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Criteria;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.CustomResourceInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeleteResourceRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeleteResourcesRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetResourceInfoRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetResourceRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceCapabilities;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceInfoListRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceInfoListResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceTransferServantPrx;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceTransferServantPrxHelper;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourcesAddedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourcesDeletedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourcesUpdatedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerCapabilitiesResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetResourceMetadataRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetResourcesMetadataRequest;

import Ice.ObjectPrx;

import com.welvera.open.client.IServantProxy;
import com.welvera.open.client.enumerations.ResourceType;
import com.welvera.open.client.event.EventListenerList;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.ExceptionManager;
import com.welvera.open.client.exceptions.GetResourceInfoListException;
import com.welvera.open.client.serializer.GenericSerializer;
import com.welvera.open.client.serializer.SerializationException;

import java.util.Date;

/**
 * Servant of ResourceTransferService.
 */
public class ResourceTransferServantProxy implements IServantProxy {
    /**
     * Numeric resource-type codes passed as the second GetResourceInfoRequest constructor
     * argument. They go to the server unchanged, so they must match its numbering.
     */
    private static final int RESOURCE_TYPE_ARCHIVE = 0;
    private static final int RESOURCE_TYPE_IMAGE = 1;
    private static final int RESOURCE_TYPE_PRESET = 3;
    /**
     * One serializer shared by all instances. It turns criteria values (enum values, counts,
     * dates) into the value form that Criteria takes.
     */
    private static final GenericSerializer SERIALIZER = new GenericSerializer();

    /**
     * Listener registry keyed by class; add, remove and getListeners all use
     * IResourceTransferServantEventListener.class as the key.
     */
    private final EventListenerList listeners = new EventListenerList();

    /**
     * Not final because clean() clears it; every remote method dereferences it without a null
     * check.
     */
    private ResourceTransferServantPrx iceResourceTransferServantPrx;

    /**
     * Ice checkedCast asks the server whether the object supports the interface and yields null if
     * it does not, which would leave the field null.
     */
    public ResourceTransferServantProxy(final ObjectPrx servantObjectPrx) {
        this(ResourceTransferServantPrxHelper.checkedCast(servantObjectPrx));
    }

    public ResourceTransferServantProxy(final ResourceTransferServantPrx resourceTransferServantPrx) {
        this.iceResourceTransferServantPrx = resourceTransferServantPrx;
    }

    /**
     * Returns the same object typed as CameraArchiveInfo, or null if it is another subtype or
     * null, since instanceof is false for null.
     */
    private static CameraArchiveInfo convertToCameraArchive(final AResourceInfo resource) {
        CameraArchiveInfo ret = null;
        if (resource instanceof CameraArchiveInfo) {
            ret = (CameraArchiveInfo) resource;
        }

        return ret;
    }

    /**
     * Keeps the input length and order: entries of the wrong subtype become null instead of being
     * dropped, so index i still matches the server's list. A null array throws
     * NullPointerException at resources.length.
     */
    private static CameraArchiveInfo[] convertToCameraArchives(final AResourceInfo[] resources) {
        final int len = resources.length;
        final CameraArchiveInfo[] ret = new CameraArchiveInfo[len];
        for (int i = 0; i < len; i++) {
            ret[i] = convertToCameraArchive(resources[i]);
        }

        return ret;
    }

    /**
     * Same narrowing as convertToCameraArchive, but for CameraPresetInfo; a mismatch gives null.
     */
    private static CameraPresetInfo convertToCameraPreset(final AResourceInfo resource) {
        CameraPresetInfo ret = null;
        if (resource instanceof CameraPresetInfo) {
            ret = (CameraPresetInfo) resource;
        }

        return ret;
    }

    /**
     * Element-wise preset narrowing that keeps length and order; wrong-type entries become null.
     */
    private static CameraPresetInfo[] convertToCameraPresets(final AResourceInfo[] resources) {
        final int len = resources.length;
        final CameraPresetInfo[] ret = new CameraPresetInfo[len];
        for (int i = 0; i < len; i++) {
            ret[i] = convertToCameraPreset(resources[i]);
        }

        return ret;
    }

    /**
     * Narrows to CustomResourceInfo, the type returned for backgrounds and icons; any other
     * subtype gives null.
     */
    private static CustomResourceInfo convertToCustomResource(final AResourceInfo resource) {
        CustomResourceInfo ret = null;
        if (resource instanceof CustomResourceInfo) {
            ret = (CustomResourceInfo) resource;
        }

        return ret;
    }

    /**
     * Element-wise custom-resource narrowing with the same length and order as the input;
     * wrong-type entries become null.
     */
    private static CustomResourceInfo[] convertToCustomResources(final AResourceInfo[] resources) {
        final int len = resources.length;
        final CustomResourceInfo[] ret = new CustomResourceInfo[len];
        for (int i = 0; i < len; i++) {
            ret[i] = convertToCustomResource(resources[i]);
        }

        return ret;
    }

    /**
     * Registers a listener that receives the added, updated and deleted callbacks fired from
     * processServerEvents.
     */
    public final void addEventListener(final IResourceTransferServantEventListener listener) {
        this.listeners.add(IResourceTransferServantEventListener.class, listener);
    }

    /**
     * Drops the remote proxy reference; later remote calls on this instance fail with
     * NullPointerException.
     */
    @Override
    public final void clean() {
        this.iceResourceTransferServantPrx = null;
    }

    /**
     * Sends a single delete; an ErrorCode of zero means success and nothing is returned, while any
     * other value goes to ExceptionManager.
     */
    public final void deleteResource(final AResourceInfo resourceInfo) throws CommunicationException, CommunicationActionException {
        final DeleteResourceRequest request = new DeleteResourceRequest();
        request.ResourceInfo = resourceInfo;
        final ResultContainer resultContainer = this.iceResourceTransferServantPrx.DeleteResource(request);

        if (resultContainer.ErrorCode != 0) {
            ExceptionManager.fireResultException(resultContainer);
        }
    }

    /**
     * Batch form of deleteResource: the whole array goes in one request and one ResultContainer
     * reports the outcome for all of them.
     */
    public final void deleteResources(final AResourceInfo[] resourceInfo) throws CommunicationException, CommunicationActionException {
        final DeleteResourcesRequest deleteResourcesRequest = new DeleteResourcesRequest();
        deleteResourcesRequest.ResourcesInfo = resourceInfo;
        final ResultContainer resultContainer = this.iceResourceTransferServantPrx.DeleteResources(deleteResourcesRequest);

        if (resultContainer.ErrorCode != 0) {
            ExceptionManager.fireResultException(resultContainer);
        }

    }

    /**
     * Takes a snapshot array of listeners and calls them synchronously in order; an exception
     * thrown by one listener stops the rest from being notified.
     */
    public final void fireResourceAdded(final AResourceInfo[] resourceInfo) {
        final IResourceTransferServantEventListener[] listeners = this.getEventListeners();
        for (final IResourceTransferServantEventListener listener : listeners) {
            listener.onResourcesAdded(resourceInfo);
        }
    }

    /**
     * Same dispatch as fireResourceAdded, calling onResourcesDeleted with the array from the
     * event.
     */
    public final void fireResourceDeleted(final AResourceInfo[] resourceInfo) {
        final IResourceTransferServantEventListener[] listeners = this.getEventListeners();
        for (final IResourceTransferServantEventListener listener : listeners) {
            listener.onResourcesDeleted(resourceInfo);
        }
    }

    /**
     * Same dispatch as fireResourceAdded, calling onResourcesUpdated.
     */
    public final void fireResourceUpdated(final AResourceInfo[] resourceInfo) {
        final IResourceTransferServantEventListener[] listeners = this.getEventListeners();
        for (final IResourceTransferServantEventListener listener : listeners) {
            listener.onResourcesUpdated(resourceInfo);
        }
    }

    /**
     * Requests image-type resources filtered by a "ResourceType" criterion that holds the
     * serialized Background enum value. The results are narrowed to CustomResourceInfo.
     */
    public final CustomResourceInfo[] getAllBackgrounds() throws CommunicationException, GetResourceInfoListException, SerializationException {
        final GetResourceInfoRequest getResourceInfoRequest = new GetResourceInfoRequest(new Criteria[] { new Criteria("ResourceType",
                SERIALIZER.serialize(ResourceType.Background.getValue())) }, RESOURCE_TYPE_IMAGE);

        return ResourceTransferServantProxy.convertToCustomResources(this.getResourceInfoList(new GetResourceInfoRequest[] { getResourceInfoRequest }));
    }

    /**
     * Null criteria means no filter, so the server is asked for every resource with the preset
     * type code.
     */
    public final CameraPresetInfo[] getAllCameraPresets() throws SerializationException, CommunicationException, GetResourceInfoListException {
        final GetResourceInfoRequest getResourceInfoRequest = new GetResourceInfoRequest(null, RESOURCE_TYPE_PRESET);

        return ResourceTransferServantProxy.convertToCameraPresets(this.getResourceInfoList(new GetResourceInfoRequest[] { getResourceInfoRequest }));
    }

    /**
     * Identical to getAllBackgrounds except the criterion carries ResourceType.Icon's value.
     */
    public final CustomResourceInfo[] getAllIcons() throws CommunicationException, GetResourceInfoListException, SerializationException {
        final GetResourceInfoRequest getResourceInfoRequest = new GetResourceInfoRequest(new Criteria[] { new Criteria("ResourceType",
                SERIALIZER.serialize(ResourceType.Icon.getValue())) }, RESOURCE_TYPE_IMAGE);

        return ResourceTransferServantProxy.convertToCustomResources(this.getResourceInfoList(new GetResourceInfoRequest[] { getResourceInfoRequest }));
    }

    /**
     * Two criteria are combined in one request: the camera URN as given, and "LastCount" with the
     * serialized archive count. For example, archiveCount 5 sends the serialized Integer 5 with
     * the archive type code.
     */
    public final CameraArchiveInfo[] getCameraArchivesFromCamera(final String cameraUrn, final int archiveCount) throws SerializationException, CommunicationException,
            GetResourceInfoListException {
        final GetResourceInfoRequest getResourceInfoRequest = new GetResourceInfoRequest(new Criteria[] { new Criteria("CameraUrn", cameraUrn),
                new Criteria("LastCount", SERIALIZER.serialize(Integer.valueOf(archiveCount))) }, RESOURCE_TYPE_ARCHIVE);

        return ResourceTransferServantProxy.convertToCameraArchives(this.getResourceInfoList(new GetResourceInfoRequest[] { getResourceInfoRequest }));
    }

    /**
     * Filters archives for one camera by a "Ticks" criterion holding the serialized Date, then
     * narrows the results to CameraArchiveInfo.
     */
    public final CameraArchiveInfo[] getCameraArchivesSince(final String cameraUrn, final Date dateTime) throws SerializationException, CommunicationException,
            GetResourceInfoListException {
        final GetResourceInfoRequest getResourceInfoRequest = new GetResourceInfoRequest(new Criteria[] { new Criteria("CameraUrn", cameraUrn),
                new Criteria("Ticks", SERIALIZER.serialize(dateTime)) }, RESOURCE_TYPE_ARCHIVE);

        return ResourceTransferServantProxy.convertToCameraArchives(this.getResourceInfoList(new GetResourceInfoRequest[] { getResourceInfoRequest }));
    }

    /**
     * Unlike the other queries, the preset id is sent as plain Integer.toString text, for example
     * 42 becomes "42", and not through SERIALIZER. Only the first returned entry is used; an empty
     * or null list gives null, and so does a first entry that is not a CameraPresetInfo.
     */
    public final CameraPresetInfo getCameraPresetById(final int id) throws SerializationException, CommunicationException, GetResourceInfoListException {
        final GetResourceInfoRequest getResourceInfoRequest = new GetResourceInfoRequest(new Criteria[] { new Criteria("PresetId", Integer.toString(id)) }, RESOURCE_TYPE_PRESET);
        final AResourceInfo[] resourceInfo = this.getResourceInfoList(new GetResourceInfoRequest[] { getResourceInfoRequest });

        if (resourceInfo != null && resourceInfo.length > 0) {
            return ResourceTransferServantProxy.convertToCameraPreset(resourceInfo[0]);
        }

        return null;
    }

    /**
     * Single "CameraUrn" criterion with the preset type code; the results are narrowed to
     * CameraPresetInfo.
     */
    public final CameraPresetInfo[] getCameraPresetsFromCamera(final String cameraUrn) throws SerializationException, CommunicationException, GetResourceInfoListException {
        final GetResourceInfoRequest getResourceInfoRequest = new GetResourceInfoRequest(new Criteria[] { new Criteria("CameraUrn", cameraUrn) }, RESOURCE_TYPE_PRESET);

        return ResourceTransferServantProxy.convertToCameraPresets(this.getResourceInfoList(new GetResourceInfoRequest[] { getResourceInfoRequest }));
    }

    /**
     * Gets the event listeners.
     *
     * @return the event listeners
     */
    public final IResourceTransferServantEventListener[] getEventListeners() {
        return this.listeners.getListeners(IResourceTransferServantEventListener.class);
    }

    /**
     * The payload is read only when RequestResult.ErrorCode is zero; otherwise the result goes to
     * ExceptionManager and resource stays null.
     */
    public final ResourceData getResource(final AResourceInfo resourceInfo) throws CommunicationException, CommunicationActionException {
        final GetResourceRequest getResourceRequest = new GetResourceRequest();
        getResourceRequest.ResourceInfo = resourceInfo;
        final ResourceResult result = this.iceResourceTransferServantPrx.GetResource(getResourceRequest);
        ResourceData resource = null;

        if (result.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireResultException(result.RequestResult);
        } else {
            resource = result.Resource;
        }

        return resource;
    }

    /**
     * Common path for every query helper above. Several requests can be batched into one remote
     * call, and the server's combined ResourceInfos array is returned as is. A nonzero error code
     * hands the whole result to fireGetResourceInfoListException instead of fireResultException.
     */
    public final AResourceInfo[] getResourceInfoList(final GetResourceInfoRequest[] getResourceInfoRequests) throws CommunicationException, GetResourceInfoListException {
        final ResourceInfoListRequest resourceInfoListRequest = new ResourceInfoListRequest();
        resourceInfoListRequest.GetResourceInfoRequests = getResourceInfoRequests;
        final ResourceInfoListResult result = this.iceResourceTransferServantPrx.GetResourceInfoList(resourceInfoListRequest);
        AResourceInfo[] resources = null;

        if (result.RequestResult.ErrorCode != 0) {
            ExceptionManager.fireGetResourceInfoListException(result);
        } else {
            resources = result.ResourceInfos;
        }

        return resources;
    }

    /**
     * Identity string from ServantIdentifiers shared with the other servant proxies.
     */
    @Override
    public final String getServantIdentity() {
        return ServantIdentifiers.RESOURCETRANSFERSERVANT_IDENTITY;
    }

    /**
     * The error is read from the ResultRequest field, and the capabilities array is nested as
     * Capabilities.Capabilities. It is read only when the error code is zero.
     */
    public final ResourceCapabilities[] getServerCapabilities() throws CommunicationException, CommunicationActionException {
        final ServerCapabilitiesResult serverCapabilitiesResult = this.iceResourceTransferServantPrx.GetServerCapabilities();
        ResourceCapabilities[] capabilities = null;

        if (serverCapabilitiesResult.ResultRequest.ErrorCode != 0) {
            ExceptionManager.fireResultException(serverCapabilitiesResult.ResultRequest);
        } else {
            capabilities = serverCapabilitiesResult.Capabilities.Capabilities;
        }

        return capabilities;
    }

    /**
     * Events are handled in array order, and each goes to the matching fire method with its
     * ResourcesInfo array. Event classes other than the three resource events are ignored.
     */
    @Override
    public final void processServerEvents(final ServerEvent[] events) {
        for (final ServerEvent event : events) {
            if (event instanceof ResourcesAddedServerEvent) {
                this.fireResourceAdded(((ResourcesAddedServerEvent) event).ResourcesInfo);
            } else if (event instanceof ResourcesUpdatedServerEvent) {
                this.fireResourceUpdated(((ResourcesUpdatedServerEvent) event).ResourcesInfo);
            } else if (event instanceof ResourcesDeletedServerEvent) {
                this.fireResourceDeleted(((ResourcesDeletedServerEvent) event).ResourcesInfo);
            }
        }
    }

    /**
     * Removes a listener registered with addEventListener under the same class key.
     */
    public final void removeEventListener(final IResourceTransferServantEventListener listener) {
        this.listeners.remove(IResourceTransferServantEventListener.class, listener);
    }

    /**
     * Sends metadata for one resource; a nonzero ErrorCode goes to ExceptionManager, and nothing
     * is returned on success.
     */
    public final void setResourceMetadata(final AResourceMetadata resourceMetadata) throws CommunicationException, CommunicationActionException {
        final SetResourceMetadataRequest setResourceMetadataRequest = new SetResourceMetadataRequest();
        setResourceMetadataRequest.ResourceMetadata = resourceMetadata;
        final ResultContainer resultContainer = this.iceResourceTransferServantPrx.SetResourceMetadata(setResourceMetadataRequest);

        if (resultContainer.ErrorCode != 0) {
            ExceptionManager.fireResultException(resultContainer);
        }
    }

    /**
     * Batch form of setResourceMetadata: all metadata goes in one request and one ResultContainer
     * reports the outcome.
     */
    public final void setResourcesMetadata(final AResourceMetadata[] resourcesMetadata) throws CommunicationException, CommunicationActionException {
        final SetResourcesMetadataRequest setResourcesMetadataRequest = new SetResourcesMetadataRequest();
        setResourcesMetadataRequest.ResourcesMetadata = resourcesMetadata;
        final ResultContainer resultContainer = this.iceResourceTransferServantPrx.SetResourcesMetadata(setResourcesMetadataRequest);

        if (resultContainer.ErrorCode != 0) {
            ExceptionManager.fireResultException(resultContainer);
        }
    }

}
