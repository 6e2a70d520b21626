/*
 * Checks that sensor values reach the tablet. Rows in the Garden, Kitchen and Entrance groups and
 * the weather station's detail must show the expected texts with their units. 61.2°F and 16.2°C
 * are one temperature, since (61.2 − 32) × 5/9 ≈ 16.2, shown in two different units.
 */
package com.welvera.android.domovea.tablet.ui.tablet.devices.viewmodel.impl.sensor.abstr;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.DeviceScreens;
import com.welvera.android.domovea.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sensors job on the tablet: the rooms' device lists and the weather station's detail show
 * the server's values, each temperature in its sensor's unit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppQualifiers.TABLET)
public class SensorViewBuilderTest
{
    @Test
    public void sensorsShowTheServersValues()
    {
        Activity devices = DeviceScreens.openDevices(AppConnection.connect());
        ListView list = (ListView) DeviceScreens.openGroup(devices, "Garden").findViewById(R.id.dataobject_list);
        // Each value is waited for on its row rather than read once, so the check passes as soon
        // as the row shows the text.
        DeviceScreens.waitFor(DeviceScreens.row(list, "Outdoor temperature"), "61.2\u00b0F");
        DeviceScreens.waitFor(DeviceScreens.row(list, "Light sensor"), "18500 lx");
        DeviceScreens.waitFor(DeviceScreens.row(list, "Wind sensor"), "14.5 km/h");
        // The no-rain state is matched against the app's string resource, not a literal, in both
        // the list and the station detail.
        DeviceScreens.waitFor(DeviceScreens.row(list, "Rain sensor"), AppConnection.string(R.string.no_raining_key));
        // The weather station is opened from the devices activity, not the Garden group, and
        // closed before the next groups are opened.
        DeviceScreens.openDetail(devices, "Weather station");
        View station = DeviceScreens.detail(devices);
        DeviceScreens.waitFor(station.findViewById(R.id.temperature_status_text), "16.2\u00b0C");
        DeviceScreens.waitFor(station.findViewById(R.id.wind_status_text), "14.5 km/h");
        DeviceScreens.waitFor(station.findViewById(R.id.lux_status_text), "18500 lx");
        DeviceScreens.waitFor(station.findViewById(R.id.rain_status_text), AppConnection.string(R.string.no_raining_key));
        DeviceScreens.closeDetail(devices);

        list = (ListView) DeviceScreens.openGroup(devices, "Kitchen").findViewById(R.id.dataobject_list);
        // Humidity and air quality keep a space before their unit, as in "48 %" and "640 ppm".
        DeviceScreens.waitFor(DeviceScreens.row(list, "Kitchen humidity"), "48 %");
        DeviceScreens.waitFor(DeviceScreens.row(list, "Kitchen air quality"), "640 ppm");
        list = (ListView) DeviceScreens.openGroup(devices, "Entrance").findViewById(R.id.dataobject_list);
        DeviceScreens.waitFor(DeviceScreens.row(list, "Door contact"), "Closed");
    }
}
