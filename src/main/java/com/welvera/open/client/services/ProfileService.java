/*
 * Holds string constants for profile objects: two criteria for selecting by extension type or by
 * id, and the property names a profile carries. These cover name, description and version,
 * menu-item display flags, protection flags, language, theme and password, and identifiers for
 * background, temperature, default group and favorite, plus ordering and confirmations. It also
 * holds the name of a password-check action. Unlike the other holders here, it declares no
 * constructor, so Java supplies a public one.
 */
package com.welvera.open.client.services;

public final class ProfileService {
    //exntension criteria
    public static final String OBJECT_EXTENSION_TYPE_CRITERIA =  "ExtensionType";
    // objectId criteria
    public static final String OBJECT_ID_CRITERIA =  "Id";
    //states
    public static final String NAME = "Name";
    public static final String DESCRIPTION = "Description";
    public static final String VERSION = "Version";
    public static final String DISPLAYOVERVIEWMENUITEM = "DisplayOverviewMenuItem";
    public static final String DISPLAYSEQUENCESMENUITEM = "DisplaySequencesMenuItem";
    public static final String DISPLAYGROUPSMENUITEM = "DisplayGroupsMenuItem";
    /**
     * The value is the plural "DisplayCamerasMenuItem" while the constant name is singular; the
     * value, not the name, is what must match.
     */
    public static final String DISPLAYCAMERAMENUITEM = "DisplayCamerasMenuItem";
    public static final String DISPLAYSETTINGSMENUITEM = "DisplaySettingsMenuItem";
    public static final String DISPLAYSECURITYMENUITEM = "DisplaySecurityMenuItem";
    public static final String PROTECTDEFAULTGROUP = "ProtectDefaultGroup";
    public static final String CUSTOMSORT = "CustomSort";
    /**
     * Likewise, the value has "Buttons" in the plural: "DisplayFavoritesButtonsMode".
     */
    public static final String DISPLAYFAVORITESBUTTONMODE = "DisplayFavoritesButtonsMode";
    public static final String LANGUAGE = "Language";
    public static final String PROTECTSETTINGS = "ProtectSettings";
    public static final String ALLOWSEQUENCEEDITION = "AllowSequenceEdition";
    public static final String THEME = "Theme";
    public static final String ISDEFAULTPROFILE = "IsDefaultProfile";
    public static final String PROTECTCLIENT = "ProtectClient";
    public static final String PROTECTCLIENTEXIT = "ProtectClientExit";
    public static final String PASSWORD = "Password";
    public static final String BACKGROUNDID = "BackgroundID";
    public static final String TEMPERATUREID = "TemperatureID";
    public static final String DEFAULTGROUPID = "DefaultGroupID";
    public static final String FAVORITEID = "FavoriteID";
    /**
     * The "V2" suffix is part of the value, "OrderModeV2", not only of the constant name.
     */
    public static final String ORDERMODEV2 = "OrderModeV2";
    public static final String CONFIRMATIONS = "Confirmations";
    //actions
    public static final String CHECK_PASSWORD_ACTION = "CheckPassword";
}
