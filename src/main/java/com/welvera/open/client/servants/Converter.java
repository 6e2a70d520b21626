/*
 * Upgrades server contract objects of older versions to the newest version that callers work with.
 * Each method returns its argument unchanged when it already is the newest type. Otherwise it
 * copies the shared fields into a new object and fills the fields the older version lacks with
 * fixed values. The type tests run newest first, so a branch for an older version is reached only
 * after every newer test has failed.
 */
package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.DeviceProperty;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.DevicePropertyV2;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HistoryItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationVersions;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationVersionsV2;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseConfigurationVersionsV3;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataV2;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataV3;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataV4;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerInfoDataV5;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Subscription;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SubscriptionV2;

/**
 * Package-private with only static methods; DataAccessServantProxy calls
 * convertHouseConfigurationVersions for both the polled result and the change event.
 */
class Converter {

    /**
     * Throwing here makes even a reflective call to this constructor fail, not just ordinary
     * construction.
     */
    private Converter() {
        //Prevents the class from being instanciated
        throw new AssertionError();
    }

    /**
     * A null argument or a HistoryItem of any other type yields null, so callers must check the
     * result.
     */
    public static final DevicePropertyV2 convertDeviceProperty(final HistoryItem pObj) {
        if (pObj instanceof DevicePropertyV2) {
            return (DevicePropertyV2) pObj;
        } else if (pObj instanceof DeviceProperty) {
            DeviceProperty lCast = (DeviceProperty) pObj;
            // The last two constructor arguments have no counterpart in DeviceProperty and are set
            // to 0.
            return new DevicePropertyV2(lCast.Id, lCast.Name, lCast.PropertyDataType, lCast.DeviceUrn, lCast.SubscriptionId, lCast.IsSchedulationEnabled, lCast.CurrentYear, lCast.SchedulationDefinition, lCast.MeasureCreationDate, lCast.MeasureType, lCast.MeasurePeriodicity, lCast.MeasureMaxSize, lCast.IsMeasureEnabled, lCast.MeasureLastGarbage, lCast.MeasureGarbagePeriodicity, lCast.MeasureReferenceModes, lCast.MeasureSavePolicy, 0, 0);
        }

        return null;
    }

    /**
     * Unlike the null-returning converters, this one has no null branch: a null argument fails
     * both type tests, then throws NullPointerException on the first field read in the final
     * return.
     */
    public static final HouseConfigurationVersionsV3 convertHouseConfigurationVersions(final HouseConfigurationVersions pObj) {
        if (pObj instanceof HouseConfigurationVersionsV3) {
            return (HouseConfigurationVersionsV3) pObj;
        } else if (pObj instanceof HouseConfigurationVersionsV2) {
            HouseConfigurationVersionsV2 lCast = (HouseConfigurationVersionsV2) pObj;
            // The two trailing fields that V2 lacks are set to empty strings; this builds the same
            // object the fallback below would.
            return new HouseConfigurationVersionsV3(lCast.HouseConfigurationVersion, lCast.GroupsVersion, lCast.DevicesVersion, lCast.CamerasVersion, lCast.SequencesVersion, lCast.ServerSettingsVersion, lCast.HouseStatusesVersion, lCast.TariffsVersion, "", "");
        }

        // Any other subtype, including the base type, is copied field by field the same way.
        return new HouseConfigurationVersionsV3(pObj.HouseConfigurationVersion, pObj.GroupsVersion, pObj.DevicesVersion, pObj.CamerasVersion, pObj.SequencesVersion, pObj.ServerSettingsVersion, pObj.HouseStatusesVersion, pObj.TariffsVersion, "", "");
    }

    /**
     * There is no null branch here either: null reaches the final return and throws
     * NullPointerException.
     */
    public static final ServerInfoDataV5 convertServerInfoData(final ServerInfoData pObj) {
        if (pObj instanceof ServerInfoDataV5) {
            return (ServerInfoDataV5) pObj;
        } else if (pObj instanceof ServerInfoDataV4) {
            ServerInfoDataV4 lCast = (ServerInfoDataV4) pObj;
            // V4 and V3 both carry UtcOffset, so their branches differ only in the cast. Every
            // branch passes the same XML string and the number 11.0 as the last two arguments.
            return new ServerInfoDataV5(lCast.CurrencySymbol, lCast.DataBaseVersion, lCast.LastStartTime, lCast.MaxMeasures, lCast.OSVersion, lCast.PlatformIdentifier, lCast.ServerName, lCast.ServerUrn, lCast.Version, lCast.BaseUrl, lCast.Latitude, lCast.Longitude, lCast.UtcOffset, "<TimeZoneInformation/>", 11.0);
        } else if (pObj instanceof ServerInfoDataV3) {
            ServerInfoDataV3 lCast = (ServerInfoDataV3) pObj;
            return new ServerInfoDataV5(lCast.CurrencySymbol, lCast.DataBaseVersion, lCast.LastStartTime, lCast.MaxMeasures, lCast.OSVersion, lCast.PlatformIdentifier, lCast.ServerName, lCast.ServerUrn, lCast.Version, lCast.BaseUrl, lCast.Latitude, lCast.Longitude, lCast.UtcOffset, "<TimeZoneInformation/>", 11.0);
        } else if (pObj instanceof ServerInfoDataV2) {
            ServerInfoDataV2 lCast = (ServerInfoDataV2) pObj;
            // V2 has no UtcOffset, so 0 is passed in its place.
            return new ServerInfoDataV5(lCast.CurrencySymbol, lCast.DataBaseVersion, lCast.LastStartTime, lCast.MaxMeasures, lCast.OSVersion, lCast.PlatformIdentifier, lCast.ServerName, lCast.ServerUrn, lCast.Version, lCast.BaseUrl, lCast.Latitude, lCast.Longitude, 0, "<TimeZoneInformation/>", 11.0);
        }

        // The base type also lacks coordinates, so Latitude and Longitude become 0.0 and UtcOffset
        // becomes 0.
        return new ServerInfoDataV5(pObj.CurrencySymbol, pObj.DataBaseVersion, pObj.LastStartTime, pObj.MaxMeasures, pObj.OSVersion, pObj.PlatformIdentifier, pObj.ServerName, pObj.ServerUrn, pObj.Version, pObj.BaseUrl, 0.0, 0.0, 0, "<TimeZoneInformation/>", 11.0);
    }

    public static final SubscriptionV2 convertSubscription(final HistoryItem pObj) {
        if (pObj instanceof SubscriptionV2) {
            return (SubscriptionV2) pObj;
        } else if (pObj instanceof Subscription) {
            Subscription lCast = (Subscription) pObj;
            // The two trailing flags that Subscription lacks are both set to false; other
            // HistoryItem types and null yield null.
            return new SubscriptionV2(lCast.Id, lCast.Name, lCast.Description, lCast.DeviceTariffUrn, lCast.CurrentTariffId, lCast.TariffChangesHistorySize, lCast.SubscriptionType, lCast.TariffChangesHistory, lCast.TemplateId, false, false);
        }

        return null;
    }
}
