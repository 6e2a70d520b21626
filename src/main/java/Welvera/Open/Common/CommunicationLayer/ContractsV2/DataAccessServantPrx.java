/*
 * Declares the client-side calls of the data-access service: fetching a house configuration and
 * listing configuration versions, each in a blocking form and a begin/end asynchronous form. Every
 * form has overloads with and without an explicit request context, and the begin forms can also
 * take either a generic or a typed callback.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface DataAccessServantPrx extends Ice.ObjectPrx
{
	public HouseConfigurationResult GetHouseConfiguration(GetHouseConfigurationRequest request);

	public HouseConfigurationResult GetHouseConfiguration(GetHouseConfigurationRequest request, java.util.Map<String, String> __ctx);

	/**
	 * Takes no arguments, so the request carries no payload.
	 */
	public HouseConfigurationVersionsResult GetHouseConfigurationVersions();

	public HouseConfigurationVersionsResult GetHouseConfigurationVersions(java.util.Map<String, String> __ctx);

	/**
	 * Returns at once; the result is collected by passing the returned AsyncResult to
	 * end_GetHouseConfiguration, which blocks until the reply arrives.
	 */
	public Ice.AsyncResult begin_GetHouseConfiguration(GetHouseConfigurationRequest request);

	public Ice.AsyncResult begin_GetHouseConfiguration(GetHouseConfigurationRequest request, java.util.Map<String, String> __ctx);

	public Ice.AsyncResult begin_GetHouseConfiguration(GetHouseConfigurationRequest request, Ice.Callback __cb);

	public Ice.AsyncResult begin_GetHouseConfiguration(GetHouseConfigurationRequest request, Callback_DataAccessServant_GetHouseConfiguration __cb);

	public Ice.AsyncResult begin_GetHouseConfiguration(GetHouseConfigurationRequest request, java.util.Map<String, String> __ctx, Ice.Callback __cb);

	public Ice.AsyncResult begin_GetHouseConfiguration(GetHouseConfigurationRequest request, java.util.Map<String, String> __ctx, Callback_DataAccessServant_GetHouseConfiguration __cb);

	/**
	 * Must be given a result started by begin_GetHouseConfiguration on this same proxy.
	 */
	public HouseConfigurationResult end_GetHouseConfiguration(Ice.AsyncResult __result);

	public Ice.AsyncResult begin_GetHouseConfigurationVersions();

	public Ice.AsyncResult begin_GetHouseConfigurationVersions(java.util.Map<String, String> __ctx);

	public Ice.AsyncResult begin_GetHouseConfigurationVersions(Ice.Callback __cb);

	public Ice.AsyncResult begin_GetHouseConfigurationVersions(Callback_DataAccessServant_GetHouseConfigurationVersions __cb);

	public Ice.AsyncResult begin_GetHouseConfigurationVersions(java.util.Map<String, String> __ctx, Ice.Callback __cb);

	public Ice.AsyncResult begin_GetHouseConfigurationVersions(java.util.Map<String, String> __ctx, Callback_DataAccessServant_GetHouseConfigurationVersions __cb);

	public HouseConfigurationVersionsResult end_GetHouseConfigurationVersions(Ice.AsyncResult __result);
}
