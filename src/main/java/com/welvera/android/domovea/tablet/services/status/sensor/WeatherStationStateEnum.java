/*
 * Enumerates weather station states with codes from 0 to 18, text names, and two optional drawable
 * ids, one for the regular image and one for the dashboard. Static tables filled at class load map
 * codes and names back to constants, and a miss returns null. Eleven of the nineteen states carry
 * no drawable, so readers of either resource field must handle null.
 */
package com.welvera.android.domovea.tablet.services.status.sensor;

import android.util.SparseArray;

import com.welvera.android.domovea.tablet.R;

import java.util.HashMap;
import java.util.Map;

public enum WeatherStationStateEnum {
    DARK(0, "Dark", R.drawable.s_weatherclearnight, R.drawable.builtin_s_weatherclearnight),
    /**
     * Null ids mark a state with no icon, and the fields are boxed Integers so they can hold that
     * null.
     */
    LIGHT_BULB(1, "LightBulb", null, null),
    CHANDELIER_LIGHTING(2, "ChandelierLighting", null, null),
    NEON_LIGHTING(3, "NeonLighting", null, null),
    SUN_LIGHT_ROOM(4, "SunlightRoom", null, null),
    RAIN(5, "Rain", null, null),
    CLOUDY(6, "Cloudy", R.drawable.s_weathermostlycloudy, R.drawable.builtin_s_weathermostlycloudy),
    PARTIALLY_CLOUDY(7, "PartiallyCloudy", R.drawable.s_weatherslightlycloudy, R.drawable.builtin_s_weatherslightlycloudy),
    FULL_SUN(8, "FullSun", R.drawable.s_weathersunny, R.drawable.builtin_s_weathersunny),
    /**
     * Codes 9 to 17 repeat codes 0 to 8 with rain added, so a rain variant's code is its base code
     * plus 9; for example, CLOUDY 6 becomes CLOUDY_RAIN 15.
     */
    DARK_RAIN(9, "DarkRain", R.drawable.s_weatherrainynight, R.drawable.builtin_s_weatherrainynight),
    LIGHT_BULB_RAIN(10, "LightBulbRain", null, null),
    CHANDELIER_LIGHTING_RAIN(11, "ChandelierLightingRain", null, null),
    NEON_LIGHTING_RAIN(12, "NeonLightingRain", null, null),
    SUN_LIGHT_ROOM_RAIN(13, "SunlightRoomRain", null, null),
    RAIN_RAIN(14, "RainRain", R.drawable.s_weatherrainy, R.drawable.builtin_s_weatherrainy),
    CLOUDY_RAIN(15, "CloudyRain", R.drawable.s_weathermostlycloudyandrainy, R.drawable.builtin_s_weathermostlycloudyandrainy),
    PARTIALLY_CLOUD_RAIN(16, "PartiallyCloudyRain", null, null),
    FULL_SUN_RAIN(17, "FullSunRain", R.drawable.s_weatherslightlycloudyandrainy, R.drawable.builtin_s_weatherslightlycloudyandrainy),
    NONE(18, "None", null, null);

    private static SparseArray<WeatherStationStateEnum> byId = new SparseArray<WeatherStationStateEnum>();
    private static Map<String, WeatherStationStateEnum> byName = new HashMap<String, WeatherStationStateEnum>();

    static {
        for (WeatherStationStateEnum state : values()) {
            byId.put(state.id, state);
            byName.put(state.name, state);
        }
    }

    public Integer id;

    public String name;

    public Integer imageResourceId;
    public Integer dashboardResourceId;

    private WeatherStationStateEnum(int id, String name, Integer imageResourceId, Integer dashboardResourceId) {
        this.id = id;
        this.name = name;
        this.imageResourceId = imageResourceId;
        this.dashboardResourceId = dashboardResourceId;
    }

    public static WeatherStationStateEnum getById(Integer id) {
        // Null is checked before the SparseArray lookup, whose int key would otherwise unbox null
        // and throw; getById(15) returns CLOUDY_RAIN.
        return id == null ? null : byId.get(id);
    }

    public static WeatherStationStateEnum getByName(String name) {
        // Exact match on the text names: "FullSun" finds FULL_SUN, while "FULL_SUN" returns null.
        return byName.get(name);
    }
}
