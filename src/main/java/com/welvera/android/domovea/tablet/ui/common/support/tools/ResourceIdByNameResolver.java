/*
 * Turns resource names into ids in the app's package, lowercasing them first; drawable lookups are
 * memoized per name while string lookups are not.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools;

import android.content.Context;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

public class ResourceIdByNameResolver {



    /**
     * Holds misses too: a name that resolves to 0 is cached and returned later without another
     * lookup.
     */
    private  final Map<String,Integer> cache = new HashMap<String,Integer>();

    private  final Resources resources;
    private final String packageName;

    public ResourceIdByNameResolver(Context ctx) {
        resources = ctx.getResources();
        packageName = ctx.getPackageName();
    }

    public int resolveDrawable(String drawableName){
        Integer drawableId = cache.get(drawableName);
        if(drawableId != null) return drawableId;

        drawableId = getDrawableIdByName(drawableName);
        cache.put(drawableName, drawableId);
        return drawableId;
    }

    private int getDrawableIdByName(String name) {
        // Null or empty names give 0 without a lookup; a null name is still cached, since HashMap
        // accepts null keys.
        if (name == null || name.length() == 0) return 0;
        String lowerName=name.toLowerCase();
        return resources.getIdentifier(lowerName, "drawable",
                packageName);
    }

    public int getStringIdByName(String name) {
        if (name == null || name.length() == 0) return 0;
        String lowerName=name.toLowerCase();
        return resources.getIdentifier(lowerName, "string",
                packageName);
    }

}
