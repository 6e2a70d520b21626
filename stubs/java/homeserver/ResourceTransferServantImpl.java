// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): camera archives, images and camera preset images.
package homeserver;

import java.util.ArrayList;
import java.util.List;

import Ice.Current;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AResourceInfo;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.AResourceMetadata;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeleteResourceRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeleteResourcesRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetResourceInfoRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetResourceRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceCapabilities;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceInfoListRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceInfoListResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResourceResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerCapabilities;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerCapabilitiesResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetResourceMetadataRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SetResourcesMetadataRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2._ResourceTransferServantDisp;

/**
 * Lists, gives, renames and deletes the stored resources.
 */
final class ResourceTransferServantImpl extends _ResourceTransferServantDisp {

	private static final String NAME = "ResourceTransferServant";

	private final HomeServer server;

	ResourceTransferServantImpl(HomeServer server) {
		this.server = server;
	}

	@Override
	public ResultContainer DeleteResource(DeleteResourceRequest request, Current current) {
		return delete(new AResourceInfo[] { request.ResourceInfo });
	}

	@Override
	public ResultContainer DeleteResources(DeleteResourcesRequest request, Current current) {
		return delete(request.ResourcesInfo);
	}

	private ResultContainer delete(AResourceInfo[] infos) {
		try {
			server.house().resources.delete(infos);
			return Results.ok();
		} catch (HouseException e) {
			return Results.error(e, NAME);
		}
	}

	@Override
	public ResourceResult GetResource(GetResourceRequest request, Current current) {
		try {
			return new ResourceResult(server.house().resources.data(request.ResourceInfo), Results.ok());
		} catch (HouseException e) {
			return new ResourceResult(new ResourceData(new byte[0], "", false, 0, 0), Results.error(e, NAME));
		}
	}

	@Override
	public ResourceInfoListResult GetResourceInfoList(ResourceInfoListRequest request, Current current) {
		List<AResourceInfo> infos = new ArrayList<AResourceInfo>();
		try {
			for (GetResourceInfoRequest get : request.GetResourceInfoRequests == null ? new GetResourceInfoRequest[0] : request.GetResourceInfoRequests) {
				infos.addAll(server.house().resources.infos(get.ResourceType, get.Criterias));
			}
		} catch (HouseException e) {
			return new ResourceInfoListResult(new AResourceInfo[0], Results.error(e, NAME));
		}
		return new ResourceInfoListResult(infos.toArray(new AResourceInfo[0]), Results.ok());
	}

	@Override
	public ServerCapabilitiesResult GetServerCapabilities(Current current) {
		return new ServerCapabilitiesResult(new ServerCapabilities(server.house().resources.capabilities().toArray(new ResourceCapabilities[0])),
				Results.ok());
	}

	@Override
	public ResultContainer SetResourceMetadata(SetResourceMetadataRequest request, Current current) {
		return setMetadata(new AResourceMetadata[] { request.ResourceMetadata });
	}

	@Override
	public ResultContainer SetResourcesMetadata(SetResourcesMetadataRequest request, Current current) {
		return setMetadata(request.ResourcesMetadata);
	}

	private ResultContainer setMetadata(AResourceMetadata[] metadatas) {
		try {
			for (AResourceMetadata metadata : metadatas == null ? new AResourceMetadata[0] : metadatas) {
				if (metadata == null) {
					throw new HouseException(HouseException.INVALID_ARGUMENT, "No metadata");
				}
			}
			server.house().resources.setMetadata(metadatas);
			return Results.ok();
		} catch (HouseException e) {
			return Results.error(e, NAME);
		}
	}
}
