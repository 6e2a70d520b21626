package com.welvera.android.domovea.tablet;

/** Robolectric device qualifiers: a large tablet (R.bool.isTablet true) and a phone. */
public final class AppQualifiers
{
    public static final String TABLET = "w1280dp-h800dp-land-xhdpi";
    public static final String PHONE = "w360dp-h640dp-port-xhdpi";

    private AppQualifiers()
    {
    }
}
