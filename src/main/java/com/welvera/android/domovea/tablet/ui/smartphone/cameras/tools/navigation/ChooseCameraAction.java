/*
 * Single-method callback that receives a Camera and acts on it.
 */
package com.welvera.android.domovea.tablet.ui.smartphone.cameras.tools.navigation;

import com.welvera.android.domovea.tablet.bo.Camera;

public interface ChooseCameraAction {

	void run(Camera camera);

}
