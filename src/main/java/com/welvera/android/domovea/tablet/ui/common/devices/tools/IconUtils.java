/*
 * Chooses and loads the icon for a data object into an ImageView. getDefaultImageId maps each
 * handled ItemTypeEnum value to a fallback drawable id and throws for any other type. The loading
 * overloads all end in the iconPath version. That version tries three routes in order: no path
 * loads the default, a drawable resource found by name loads that resource, and otherwise the
 * default is loaded with a follow-up that asks resourceWorker to load the path. The three
 * collaborators come in through the constructor and are shared by every load.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.tools;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.ui.common.support.tools.ResourceIdByNameResolver;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.DomoveaResourceWorker;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

public class IconUtils {

    /**
     * Loads drawable ids into views; its three-argument loadImage also takes a Runnable built
     * below.
     */
    private final InAppBitmapWorker    imageWorker;
    /**
     * Turns an icon path into a drawable resource id; 0 is read as no match.
     */
    private final ResourceIdByNameResolver  resourceIdByNameResolver;
    /**
     * Loads an icon by its path when no drawable resource matches, given the bitmap the view
     * currently shows.
     */
    private final DomoveaResourceWorker resourceWorker;

    public IconUtils(final InAppBitmapWorker imageWorker,
                     final DomoveaResourceWorker resourceWorker,
                     final ResourceIdByNameResolver drawableIdNameResolver) {
        this.imageWorker = imageWorker;
        resourceIdByNameResolver = drawableIdNameResolver;
        this.resourceWorker = resourceWorker;
    }

    /**
     * Several types share an id; for example, THERMOSTAT through GENERIC_THERMOSTAT_DEVICE fall
     * through to one drawable, and DIMMABLE_LIGHT repeats the RELATIVE_DIMMABLE_LIGHT value. A
     * null objectType makes the switch throw NullPointerException.
     */
    public static int getDefaultImageId(final ItemTypeEnum objectType) {
        final int imageId;
        switch (objectType) {
        case THERMOSTAT:
        case HEATING_COOLING_THERMOSTAT:
        case MIXED_COMMAND_THERMOSTAT:
        case GENERIC_THERMOSTAT_DEVICE:
            imageId = R.drawable.l0_b_d_000_5;
            break;
        case GLOBAL_MODE_SELECTOR:
            imageId = R.drawable.l0_b_d_000_4;
            break;
        case ECS_MODE_SELECTOR:
            imageId = R.drawable.l0_b_d_0002;
            break;
        case ATC_THERMOSTAT:
            imageId = R.drawable.l0_b_d_000_7;
            break;
        case ALARM_CONTROL:
            imageId = R.drawable.l0_b_h_000_2;
            break;
        case PULSE_BUTTON:
            imageId = R.drawable.l0_b_j_000_3;
            break;
        case PUSH_BUTTON:
            imageId = R.drawable.l0_b_j_000_1;
            break;
        case DEAD_MAN_BUTTON:
            imageId = R.drawable.l0_b_j_000_2;
            break;
        case ELECTRIC_METER:
        case PULSE_ELECTRIC_METER:
        case ELECTRICAL_ENERGY:
        case SUB_ELECTRIC_METER:
        case PRODUCTION_ELECTRIC_METER:
        case MIXED_ELECTRIC_METER:
            imageId = R.drawable.l0_b_f_000_1;
            break;
        case GAS_METER:
        	imageId = R.drawable.l0_b_f_000_5;
        	break;

        case WATER_METER:
	        imageId = R.drawable.l0_b_f_000_6;
	        break;

        case ELECTRICAL_POWER:
            imageId = R.drawable.l0_b_f_000_2;
            break;
        case AUDIO_ZONE:
            imageId = R.drawable.l0_b_i_000_1;
            break;
        case PRIORITY:
            imageId = R.drawable.l0_b_i_000_2;
            break;
        case GROUP:
            imageId = R.drawable.l0_a_a_0001;
            break;

        case BINARY_LIGHT:
            imageId = R.drawable.l0_b_a_000_2;
            break;
        case RELATIVE_DIMMABLE_LIGHT:
            imageId = R.drawable.l0_b_a_000_1;
            break;
        case DIMMABLE_LIGHT:
            imageId = R.drawable.l0_b_a_000_1;
            break;
        case RGB_LIGHT:
            imageId =  R.drawable.l0_b_a_000_3;
            break;
        case BINARY_OUTPUT:
            imageId = R.drawable.l0_b_b_000_1;
            break;
        case OTHER_OUTPUT:
            imageId = R.drawable.l0_b_b_000_2;
            break;
        case SCENE:
        case SEQUENCE:
            imageId = R.drawable.l0_b_e_000_1;
            break;
        case ALARM_SENSOR:
            imageId = R.drawable.l0_b_h_000_1;
            break;
        case BINARY_SENSOR:
            imageId = R.drawable.l0_b_g_000_1;
            break;
        case CO2_SENSOR:
            imageId = R.drawable.l0_b_g_000_2;
            break;
        case HUMIDITY_SENSOR:
            imageId = R.drawable.l0_b_g_000_3;
            break;
        case LUMINOSITY_SENSOR:
            imageId = R.drawable.l0_b_g_000_4;
            break;
        case RAIN_SENSOR:
            imageId = R.drawable.l0_b_g_000_5;
            break;
        case TEMPERATURE_SENSOR:
            imageId = R.drawable.l0_b_d_000_2;
            break;
        case WEATHER_STATION:
            imageId = R.drawable.l0_b_g_000_6;
            break;
        case WIND_SPEED_SENSOR:
            imageId = R.drawable.l0_b_g_000_7;
            break;
        case EXTENDED_SHUTTER_BLIND:
        case EXTENDED_SHUTTER:
        case SHUTTER_BLIND:
        case SHUTTER:
        case MIXED_SHUTTER:
        case OTHER_SHUTTER:
            imageId = R.drawable.l0_b_c_000_1;
            break;
        case MIXED_SHUTTER_BLIND:
            imageId = R.drawable.l0_b_c_000_2;
            break;
        case WEATHER_COMFORT_531:
        case WEATHER_COMFORT:
            imageId = R.drawable.l0_b_c_000_4;
            break;
        case ALARM_ZONE:
            imageId = R.drawable.l0_b_h_000_3;
            break;
        case GLOBAL_ALARM_CONTROL:
            imageId = R.drawable.l0_b_h_000_4;
            break;
        case IP_CAMERA:
        case PTZ_CAMERA:
            imageId = R.drawable.pic_video;
            break;
        case GENERIC_DEVICE:
            imageId = R.drawable.l0_b_i_000_4;
            break;
        case HOUSE_STATUS:
            imageId = R.drawable.housestatus_white_hs_unknown;
            break;
        case VENTILATION:
            imageId = R.drawable.l0_b_d_000_6;
            break;
        // Any value without a case ends here, so an ItemTypeEnum constant needs a case before the
        // first asyncloadDataObjectIcon overload can show its objects.
        default:
            throw new IllegalStateException("Unhandled data object type " + objectType);
        }
        return imageId;
    }

    /**
     * The fallback comes from the object's type code through ItemTypeEnum.getById and is evaluated
     * first, so an unhandled type throws even when iconPath would resolve.
     */
    public void asyncloadDataObjectIcon(final DataObject dataObject, final ImageView imageView) {
        asyncloadDataObjectIcon(dataObject.iconPath,
                                getDefaultImageId(ItemTypeEnum.getById(dataObject.objectType)),
                                imageView);
    }

    /**
     * For callers that supply their own fallback; this skips the type lookup, so getDefaultImageId
     * cannot throw here.
     */
    public void asyncloadDataObjectIcon(final DataObject dataObject,
                                        final int defaultImageId,
                                        final ImageView imageView) {
        asyncloadDataObjectIcon(dataObject.iconPath, defaultImageId, imageView);
    }

    public void asyncloadDataObjectIcon(final String iconPath,
                                        final int defaultImageId,
                                        final ImageView imageView) {
        // Null and empty paths both go straight to the fallback without consulting the resolver.
        if (iconPath == null || iconPath.length() == 0) {
            imageWorker.loadImage(defaultImageId, imageView);
        } else {
            final int resourceId = resourceIdByNameResolver.resolveDrawable(iconPath);
            // Example: a path naming an existing drawable yields a nonzero id, which is loaded
            // directly, and the default is not used.
            if (resourceId != 0) {
                imageWorker.loadImage(resourceId, imageView);
            } else {
                // For an unresolved path, the default image is loaded first and the Runnable is
                // handed along with it.
                imageWorker.loadImage(defaultImageId, imageView, new Runnable() {
                    @Override
                    public void run() {
                        // Casts the view's current drawable to BitmapDrawable, so the view must
                        // hold a bitmap drawable when this runs or a ClassCastException follows;
                        // that bitmap goes to loadResource with the path.
                        resourceWorker.loadResource(iconPath, imageView,
                                        ((BitmapDrawable) imageView.getDrawable()).getBitmap());
                    }
                });
            }
        }
    }

}
