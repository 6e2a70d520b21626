// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): the house configuration download.
package homeserver;

import Ice.Current;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetHouseConfigurationRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationResponse;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationVersionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2._DataAccessServantDisp;

/**
 * Gives the house configuration document (the sections of the element types asked for, as UTF-8
 * XML, zipped when asked) and its versions.
 */
final class DataAccessServantImpl extends _DataAccessServantDisp {

	private static final String NAME = "DataAccessServant";

	private final HomeServer server;

	DataAccessServantImpl(HomeServer server) {
		this.server = server;
	}

	@Override
	public HouseConfigurationResult GetHouseConfiguration(GetHouseConfigurationRequest request, Current current) {
		House house = server.house();
		String version = house.configuration.getAttribute("ConfigurationVersion");
		try {
			byte[] data = house.configuration(request.ElementTypes);
			return new HouseConfigurationResult(new HouseConfigurationResponse(request.Compressed ? Text.zip(data) : data, request.Compressed, version),
					Results.ok());
		} catch (HouseException e) {
			return new HouseConfigurationResult(new HouseConfigurationResponse(new byte[0], false, version), Results.error(e, NAME));
		}
	}

	@Override
	public HouseConfigurationVersionsResult GetHouseConfigurationVersions(Current current) {
		return new HouseConfigurationVersionsResult(server.house().configurationVersions(), Results.ok());
	}
}
