/*
 * Result subtype with per-house details. The JSON mapper in this package fills the identity,
 * version, location, flag, camera, currency and dateHBOX fields from each "Infos" entry, and sets
 * serverUrn to an empty string when that key is absent. It leaves the UTC offset and time-zone
 * fields untouched.
 */
package com.welvera.android.domovea.tablet.connector.data;

import com.welvera.android.domovea.tablet.connector.common.Result;

import java.util.Date;

/**
 * Class for storing house informations
 */
public class HouseInfoData extends Result {
    public String houseId;
    public String versionConfiguration;
    public boolean isOnline;
    public boolean remoteAccess;
    public String cameraUrl;
    public String currencySymbol;
    public String longitude;
    public String latitude;
    public Long dateHBOX;
    public String versionWS;
    public String versionServer;
    public String serverUrn;
    public String osServer;
    /**
     * Unset ints stay 0 and unset Dates stay null.
     */
    public int utcOffset;
    public int timeZoneInformationDeltaYear1;
    public int timeZoneInformationDeltaYear2;
    public Date timeZoneInformationStartSummerYear1;
    public Date timeZoneInformationEndSummerYear1;
    public Date timeZoneInformationStartSummerYear2;
    public Date timeZoneInformationEndSummerYear2;
    public String timeZoneInformationYear1;
    public String timeZoneInformationYear2;
}
