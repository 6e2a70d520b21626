/*
 * Looks up resource ids by name in the app's own package, for the "id" and "layout" types;
 * Android's getIdentifier returns 0 when no such resource exists.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools;

import android.content.Context;

public final class ResourceHelper {

    private ResourceHelper() {}

    public static int getRessourceIdByName(String name, Context ctx) {
        return ctx.getResources().getIdentifier(name, "id",
                ctx.getPackageName());
    }

    public static int getLayoutIdByName(String name, Context ctx) {
        return ctx.getResources().getIdentifier(name, "layout",
                ctx.getPackageName());
    }
}
