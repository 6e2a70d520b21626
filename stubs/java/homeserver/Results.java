// Part of the home-server stand-in (stands in for the home-automation server that the app's local
// connector talks to over Ice): the result container every answer carries.
package homeserver;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContainer;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ResultContent;

/**
 * Builds the ResultContainer of an answer: error code 0 for success, or the failure's code with
 * one ResultContent that says what failed and where.
 */
final class Results {

	/**
	 * Source type of a failure about a device; any other failure is of source type "other".
	 */
	static final int SOURCE_DEVICE = 0;
	static final int SOURCE_OTHER = 50;

	private Results() {
	}

	static ResultContainer ok() {
		return new ResultContainer(0, new ResultContent[0]);
	}

	static ResultContainer error(HouseException e, String source, int sourceType) {
		return new ResultContainer(e.code, new ResultContent[] { new ResultContent(e.code, e.getMessage(), sourceType, source) });
	}

	static ResultContainer error(HouseException e, String source) {
		return error(e, source, SOURCE_OTHER);
	}
}
