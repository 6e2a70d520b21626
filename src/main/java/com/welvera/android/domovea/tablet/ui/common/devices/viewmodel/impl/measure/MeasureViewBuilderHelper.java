/*
 * Keeps the device and the fragment manager given at construction in protected final fields, so
 * subclasses and code in the same package can read them while building measure views.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.measure;

import android.support.v4.app.FragmentManager;

import com.welvera.android.domovea.tablet.bo.Device;

/**
 * Base measure view builder helper
 * 
 */
public class MeasureViewBuilderHelper
{

   protected final Device dataObject;

   protected final FragmentManager fragmentManager;

   public MeasureViewBuilderHelper(Device dataObject, FragmentManager fragmentManager)
   {
      this.dataObject = dataObject;
      this.fragmentManager = fragmentManager;
   }

}
