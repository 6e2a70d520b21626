// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): camera archives (snapshots), custom images and camera preset
// images.
package homeserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.zip.CRC32;

import org.w3c.dom.Element;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.AResourceInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AResourceMetadata;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.CameraArchiveInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.CameraPresetInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Criteria;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.CustomResourceInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.CustomResourceMetadata;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceCapabilities;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourcesAddedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourcesDeletedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourcesUpdatedServerEvent;

/**
 * The stored resources, by kind: 0 camera archive, 1 custom image (icon or background), 3 camera
 * preset image. Each one's bytes come from the file its File attribute names; a preset's
 * CameraUrn attribute names its camera. Snapshots taken by the cameras are added as archives.
 */
final class Resources {

	static final int ARCHIVE = 0;
	static final int IMAGE = 1;
	static final int PRESET = 3;

	/**
	 * One resource: what the client lists, and its bytes.
	 */
	private static final class Resource {
		AResourceInfo info;
		byte[] data;
		String cameraUrn;
	}

	private final House house;
	private final List<Resource> resources = new ArrayList<Resource>();
	private final List<ResourceCapabilities> capabilities = new ArrayList<ResourceCapabilities>();

	Resources(House house, Element section) throws IOException {
		this.house = house;
		for (Object capability : SliceXml.readAll(SliceXml.child(section, "Capabilities"))) {
			capabilities.add((ResourceCapabilities) capability);
		}
		for (Element element : SliceXml.children(SliceXml.child(section, "Items"))) {
			Resource resource = new Resource();
			resource.info = (AResourceInfo) SliceXml.read(element);
			resource.data = house.file(element.getAttribute("File"));
			resource.info.ResourceSize = resource.data.length;
			resource.cameraUrn = element.hasAttribute("CameraUrn") ? element.getAttribute("CameraUrn") : null;
			resources.add(resource);
		}
	}

	private static int kind(AResourceInfo info) {
		if (info instanceof CameraArchiveInfo) {
			return ARCHIVE;
		} else if (info instanceof CustomResourceInfo) {
			return IMAGE;
		} else if (info instanceof CameraPresetInfo) {
			return PRESET;
		}
		return -1;
	}

	/**
	 * @return the resources of the kind that match all the criteria: ResourceType and
	 *         ResourceGuid (images), CameraUrn (archives and presets), ArchiveId, Ticks (archives
	 *         since that date), LastCount (the latest archives), PresetId
	 */
	List<AResourceInfo> infos(int kind, Criteria[] criterias) throws HouseException {
		synchronized (house) {
			List<Resource> found = new ArrayList<Resource>();
			int lastCount = -1;
			for (Resource resource : resources) {
				if (kind(resource.info) == kind && matches(resource, criterias)) {
					found.add(resource);
				}
			}
			for (Criteria criteria : criterias == null ? new Criteria[0] : criterias) {
				if (criteria.Name.equals("LastCount")) {
					lastCount = Integer.parseInt(criteria.Value);
				}
			}
			if (lastCount >= 0) {
				Collections.sort(found, new Comparator<Resource>() {
					@Override
					public int compare(Resource left, Resource right) {
						return Text.parseIso(right.info.CreationDate).compareTo(Text.parseIso(left.info.CreationDate));
					}
				});
				found = found.subList(0, Math.min(lastCount, found.size()));
			}
			List<AResourceInfo> result = new ArrayList<AResourceInfo>();
			for (Resource resource : found) {
				result.add(SliceXml.copy(resource.info));
			}
			return result;
		}
	}

	private static boolean matches(Resource resource, Criteria[] criterias) throws HouseException {
		AResourceInfo info = resource.info;
		for (Criteria criteria : criterias == null ? new Criteria[0] : criterias) {
			String name = criteria.Name;
			String value = criteria.Value;
			boolean match;
			if (name.equals("LastCount")) {
				match = true;
			} else if (name.equals("ResourceType") && info instanceof CustomResourceInfo) {
				match = ((CustomResourceInfo) info).ResourceType == Integer.parseInt(value);
			} else if (name.equals("ResourceGuid") && info instanceof CustomResourceInfo) {
				match = value.equals(((CustomResourceInfo) info).Guid);
			} else if (name.equals("CameraUrn") && info instanceof CameraArchiveInfo) {
				match = value.equals(((CameraArchiveInfo) info).CameraURN);
			} else if (name.equals("CameraUrn") && info instanceof CameraPresetInfo) {
				match = value.equals(resource.cameraUrn);
			} else if (name.equals("ArchiveId") && info instanceof CameraArchiveInfo) {
				match = value.equals(info.Id);
			} else if (name.equals("PresetId") && info instanceof CameraPresetInfo) {
				match = value.equals(info.Id);
			} else if (name.equals("Ticks") && info instanceof CameraArchiveInfo) {
				Date since = Text.parseIso(value);
				if (since == null) {
					throw new HouseException(HouseException.INVALID_CRITERION, "Bad date: " + value);
				}
				match = !Text.parseIso(info.CreationDate).before(since);
			} else {
				throw new HouseException(HouseException.INVALID_CRITERION, "Criterion " + name + " does not apply to " + info.getClass().getSimpleName());
			}
			if (!match) {
				return false;
			}
		}
		return true;
	}

	private Resource find(AResourceInfo info) throws HouseException {
		if (info != null) {
			for (Resource resource : resources) {
				if (kind(resource.info) == kind(info) && resource.info.Id.equals(info.Id)) {
					return resource;
				}
			}
		}
		throw new HouseException(HouseException.RESOURCE_NOT_FOUND, "No resource " + (info == null ? null : info.Id));
	}

	ResourceData data(AResourceInfo info) throws HouseException {
		synchronized (house) {
			Resource resource = find(info);
			CRC32 checksum = new CRC32();
			checksum.update(resource.data);
			return new ResourceData(resource.data.clone(), "", false, resource.data.length, (int) checksum.getValue());
		}
	}

	/**
	 * Deletes resources, and tells the clients.
	 */
	void delete(AResourceInfo[] infos) throws HouseException {
		synchronized (house) {
			List<AResourceInfo> deleted = new ArrayList<AResourceInfo>();
			for (AResourceInfo info : infos == null ? new AResourceInfo[0] : infos) {
				Resource resource = find(info);
				resources.remove(resource);
				deleted.add(resource.info);
			}
			ResourcesDeletedServerEvent event = new ResourcesDeletedServerEvent();
			event.ResourcesInfo = deleted.toArray(new AResourceInfo[0]);
			house.publish("ResourceTransferServant", event);
		}
	}

	/**
	 * Renames custom images (a CustomResourceMetadata gives the new friendly name), and tells the
	 * clients.
	 */
	void setMetadata(AResourceMetadata[] metadatas) throws HouseException {
		synchronized (house) {
			List<AResourceInfo> updated = new ArrayList<AResourceInfo>();
			for (AResourceMetadata metadata : metadatas == null ? new AResourceMetadata[0] : metadatas) {
				Resource resource = null;
				for (Resource candidate : resources) {
					if (candidate.info.Id.equals(metadata.Id)) {
						resource = candidate;
					}
				}
				if (resource == null) {
					throw new HouseException(HouseException.RESOURCE_NOT_FOUND, "No resource " + metadata.Id);
				}
				if (metadata instanceof CustomResourceMetadata) {
					if (!(resource.info instanceof CustomResourceInfo)) {
						throw new HouseException(HouseException.UNKNOWN_RESOURCE_TYPE, "Resource " + metadata.Id + " is no custom image");
					}
					((CustomResourceInfo) resource.info).FriendlyName = ((CustomResourceMetadata) metadata).FriendlyName;
				}
				updated.add(SliceXml.copy(resource.info));
			}
			ResourcesUpdatedServerEvent event = new ResourcesUpdatedServerEvent();
			event.ResourcesInfo = updated.toArray(new AResourceInfo[0]);
			house.publish("ResourceTransferServant", event);
		}
	}

	/**
	 * @return the capabilities of each kind, with the space and count in use now
	 */
	List<ResourceCapabilities> capabilities() {
		synchronized (house) {
			List<ResourceCapabilities> result = new ArrayList<ResourceCapabilities>();
			for (ResourceCapabilities capability : capabilities) {
				ResourceCapabilities copy = SliceXml.copy(capability);
				copy.NumberOfResources = 0;
				copy.UsedSpace = 0;
				for (Resource resource : resources) {
					if (kind(resource.info) == capability.Type) {
						copy.NumberOfResources++;
						copy.UsedSpace += resource.data.length;
					}
				}
				copy.FreeSpace = Math.max(0, copy.Capacity - copy.UsedSpace);
				result.add(copy);
			}
			return result;
		}
	}

	/**
	 * Stores the camera's current picture as a new archive (dropping the oldest archive when the
	 * capabilities allow no more), and tells the clients.
	 */
	void snapshot(Devices.Device camera) throws HouseException {
		if (camera.picture == null) {
			throw new HouseException(HouseException.ACTION_EXECUTION_ERROR, camera.urn + " has no picture");
		}
		byte[] picture;
		try {
			picture = house.file(camera.picture);
		} catch (IOException e) {
			throw new HouseException(HouseException.ACTION_EXECUTION_ERROR, e.getMessage());
		}
		int nextId = 1;
		Resource oldest = null;
		int archives = 0;
		for (Resource resource : resources) {
			if (resource.info instanceof CameraArchiveInfo) {
				archives++;
				try {
					nextId = Math.max(nextId, Integer.parseInt(resource.info.Id) + 1);
				} catch (NumberFormatException e) {
					// an archive of the data file with a name for id
				}
				if (oldest == null || Text.parseIso(resource.info.CreationDate).before(Text.parseIso(oldest.info.CreationDate))) {
					oldest = resource;
				}
			}
		}
		for (ResourceCapabilities capability : capabilities) {
			if (capability.Type == ARCHIVE && archives >= capability.MaxNumberOfResources && oldest != null) {
				delete(new AResourceInfo[] { oldest.info });
			}
		}
		Resource archive = new Resource();
		String id = Integer.toString(nextId);
		archive.info = new CameraArchiveInfo(id, camera.urn + "-" + id + ".jpg", picture.length, Text.iso(new Date()), "", camera.urn, "");
		archive.data = picture;
		resources.add(archive);
		ResourcesAddedServerEvent event = new ResourcesAddedServerEvent();
		event.ResourcesInfo = new AResourceInfo[] { SliceXml.copy(archive.info) };
		house.publish("ResourceTransferServant", event);
	}
}
