package com.welvera.android.domovea.tablet;

/**
 * Robolectric device qualifiers: a large tablet (R.bool.isTablet true), a phone, and a 7-inch
 * phone (the phone UI with R.bool.tabletDevicesActivated true).
 */
public final class AppQualifiers
{
    public static final String TABLET = "w1280dp-h800dp-land-xhdpi";
    public static final String PHONE = "w360dp-h640dp-port-xhdpi";
    public static final String PHONE_7_INCH = "w600dp-h960dp-port-hdpi";

    private AppQualifiers()
    {
    }
}
