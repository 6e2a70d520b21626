/*
 * Supplies the text shown for a list item.
 */
package com.welvera.android.domovea.tablet.ui.common.multienergy.view;

public abstract class SelectListLabelAdapter<Type> {

    public abstract String getName(Type type);

}
