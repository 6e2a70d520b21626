/*
 * Starts activities with an explicit class, an optional "parentName" extra and caller-supplied
 * extras. The static methods do the work; an instance only remembers a context and one parent name
 * so callers can omit them.
 */
package com.welvera.android.domovea.tablet.ui.common.support.tools;

import android.content.Context;
import android.content.Intent;

public class IntentHelper {

    /**
     * The parent name extra is added only when non-empty, and the callback runs after it, so a
     * callback writing "parentName" replaces it.
     */
    public static void goToActivity(Context context, Class<?> klass, String parentName, IntentPutExtra intentPutExtra) {
        Intent intent = new Intent();
        intent.setClass(context, klass);
        if (parentName != null && parentName.length() != 0) {
            intent.putExtra("parentName", parentName);
        }
        if (intentPutExtra != null)
            intentPutExtra.putExtra(intent);
        context.startActivity(intent);
    }

    /**
     * Converts a CharSequence such as an activity title to a String; null stays null and adds no
     * extra.
     */
    public static void goToActivity(Context context, Class<?> klass, CharSequence parentName, IntentPutExtra intentPutExtra) {
        String name = parentName != null ? parentName.toString() : null;
        goToActivity(context, klass, name, intentPutExtra);
    }

    private final Context ctx;
    private final String stringParentName;
    private final CharSequence charSequenceParentName;

    public IntentHelper(Context context, CharSequence parentName) {
        ctx = context;
        stringParentName = null;
        charSequenceParentName = parentName;
    }

    public IntentHelper(Context context, String parentName) {
        ctx = context;
        stringParentName = parentName;
        charSequenceParentName = null;
    }

    public void goToActivity(Class<?> klass, IntentPutExtra intentPutExtra) {
        // Each constructor sets only one name field; a null String name falls through to the
        // CharSequence call with null, so no extra is added.
        if(stringParentName != null){
           goToActivity(ctx, klass, stringParentName, intentPutExtra);
        } else {
            goToActivity(ctx, klass, charSequenceParentName, intentPutExtra);
        }
    }

    public void goToActivity(Class<?> klass) {
        goToActivity(klass, null);
    }

    public interface IntentPutExtra {
        public void putExtra(Intent intent);
    }
}
