package com.welvera.android.domovea.tablet.ui.common.dashboard.helper;

import android.content.res.Resources;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.bo.Device;
import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.group.CommandGroup;
import com.welvera.android.domovea.tablet.services.status.StatusService;
import com.welvera.android.domovea.tablet.services.status.other.StatusGroup;
import com.welvera.android.domovea.tablet.ui.common.devices.tools.StatusSubsetListenerImpl;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.shutter.ShutterStateModeEnum;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.command.UIClickableButtonCommandConf;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.InAppBitmapWorker;

import java.util.List;

/**
 * Dashboard tile for a shutter group. Its image and label depend on whether any member shutter has
 * a state mode; the buttons act on the whole group.
 */
public class DashboardShutterGroupHelper extends DashboardGroupHelper {

	//
	// proprietes
	//
	
	private List<DataObject> shutters;

	/**
	 * Drawable for groups whose shutters have no state mode. It is returned as is, so a null here
	 * gives a null image id.
	 */
	private Integer resImgShutterWithNoState;
	
	//
	// constructeurs
	//

	public DashboardShutterGroupHelper(List<DataObject> shutters, DataObject dataObject, 
			CommandService commandService, StatusService statusService, 
			StatusSubsetListenerImpl statusSubSetListener, InAppBitmapWorker imageWorker, 
			Resources resources, Integer resImgShutterWithNoState) {
		
		super(dataObject, commandService, statusService, statusSubSetListener, imageWorker, resources);
		
		// stocke les objets metiers concernes
		this.shutters = shutters;
		this.resImgShutterWithNoState = resImgShutterWithNoState;
	}
	
	//
	// Interface (implementation de DashboardGroupHelper)
	//
	
	@Override
	protected Integer getImageId(StatusGroup currentStatus) {
		
		Integer resultId;
		
		// si au moins 1 volet a un mode d'etat
		// le type d'affichage sera (ouvert / mi ouvert / ferme), sinon l'image sans etat
		boolean shutterWithState = hasShutterStateMode();
		if (shutterWithState) {
			
			// cree l'image correspondant au mode d'etat en cours
			if (currentStatus != null && currentStatus.currentState != null) {
				
				// UNKNOWN shows the closed image, as does a missing status below. Any enum value
				// not listed here throws, so new states must be added to this switch.
				switch (currentStatus.currentState) {
					case UNKNOWN:
					case CLOSED:
						resultId = R.drawable.stateindication_s_shutterclosed;
						break;
						
					case INTERMEDIATE:
						resultId = R.drawable.stateindication_s_shuttermiddle;
						break;
						
					case OPENED:
						resultId = R.drawable.stateindication_s_shutteropen;
						break;
	
					default:
						throw new IllegalStateException("Unhandled shutter state : " + currentStatus.currentState);
				}
			}
			else {
				resultId = R.drawable.stateindication_s_shutterclosed;
			}
		}
		else {
			
			// si tous les volets n'ont pas de mode d'etat, affiche l'image sans etat
			resultId = resImgShutterWithNoState;
		}
		
		return resultId;
	}

	@Override
	protected Integer getNameId(StatusGroup currentStatus) {
		
		Integer resultId;
		
		// si au moins 1 volet a un mode d'etat
		// le libelle depend de l'etat en cours, sinon ce sera le nom du groupe seul
		boolean shutterWithState = hasShutterStateMode();
		if (shutterWithState) {
			
			// choisit le libelle correspondant au mode d'etat en cours
			if (currentStatus != null && currentStatus.currentState != null) {
				
				// The label has only two forms. INTERMEDIATE shares the opening label, while the
				// image above keeps a separate half-open picture.
				switch (currentStatus.currentState) {
					case UNKNOWN:
					case CLOSED:
						resultId = R.string.group_shutters_indication_closing_key;
						break;
						
					case INTERMEDIATE:
					case OPENED:
						resultId = R.string.group_shutters_indication_opening_key;
						break;
	
					default:
						throw new IllegalStateException("Unhandled shutter state : " + currentStatus.currentState);
				}
			}
			else {
				resultId = R.string.group_shutters_indication_closing_key;
			}
		}
		else {
			
			// si tous les volets n'ont pas de mode d'etat, affiche le nom du groupe seul
			resultId = R.string.group_shutters_indication_key;
		}
		
		return resultId;
	}

	//
	// Mtehodes de l'interface
	//
	
	/**
	 * Genere la commande de fermerture des volets du groupe.
	 * 
	 * @return la commande
	 */
	public UIButtonCommandConf getCloseShutterCommand() {
		
		// The label text is read once, when the button is built, and is not refreshed afterwards.
		return new UIClickableButtonCommandConf(R.drawable.buttons_b_down, resources.getString(R.string.label_shutter_action_close),
				new Runnable() {
					@Override
					public void run() {
						// The group identifier is parsed from dataObject on each click, not when
						// the button is built.
						CommandGroup.closeShutters(commandService, BaseIdentifier.parse(dataObject));
					}});
	}
	
	/**
	 * Genere la commande d'arret des volets du groupe.
	 * 
	 * @return la commande
	 */
	public UIButtonCommandConf getStopShutterCommand() {
		
		return new UIClickableButtonCommandConf(R.drawable.buttons_b_stop, resources.getString(R.string.label_shutter_action_stop),
				new Runnable() {
					@Override
					public void run() {
						CommandGroup.stopShutter(commandService, BaseIdentifier.parse(dataObject));
					}});
	}

	/**
	 * Genere la commande d'ouverture des volets du groupe.
	 * 
	 * @return la commande
	 */
	public UIButtonCommandConf getOpenShutterCommand() {
		
		return new UIClickableButtonCommandConf(R.drawable.buttons_b_up, resources.getString(R.string.label_shutter_action_open),
				new Runnable() {
					@Override
					public void run() {
						CommandGroup.openShutter(commandService, BaseIdentifier.parse(dataObject));
					}});
	}

	/**
	 * @return <code>true</code> si au moins 1 volet a un mode d'etat inconnu ou autre que NONE
	 */
	private boolean hasShutterStateMode() {

		// An empty shutter list gives false, so the no-state image and the plain group label are
		// shown.
		boolean hasStateMode = false;
		for (DataObject tmpDataObject : shutters) {
			
			// recupere le volet a examiner
			Device shutterChecked = (Device) tmpDataObject;
			
			// si son mode d'etat est inconnu ou autre que NONE, utilise les 3 images (ouvert/mi ouvert/ferme)
			ShutterStateModeEnum shutterStateMode = ShutterStateModeEnum.getByName(
					shutterChecked.metadata.get(MetadataEnum.SHUTTER_STATE_MODE.id));
			// A null mode counts as having a state, so such a shutter alone switches the group to
			// the open, half-open and closed images.
			if (shutterStateMode == null || !shutterStateMode.isNone()) {

				hasStateMode = true;
				break;
			}
		}
		
		return hasStateMode;
	}
}
