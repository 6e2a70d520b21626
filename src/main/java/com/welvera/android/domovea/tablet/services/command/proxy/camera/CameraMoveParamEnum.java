/*
 * Lists the pan and tilt directions that CommandPTZCamera passes with the move command. Each
 * constant pairs a local code with a remote name, and the StatusEnum getters return those names.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.camera;

import com.welvera.android.domovea.tablet.connector.common.StatusEnum;

/**
 * Enum used for camera move commands
 *
 *
 */
public enum CameraMoveParamEnum  implements StatusEnum {
	UP("0","Up"),
	DOWN("1","Down"),
	LEFT("2","Left"),
	RIGHT("3","Right"),
	/**
	 * DEFALT has a null remote name, so getRemoteName returns null for it.
	 */
	DEFALT("4",null);
	
	//Les noms locaux et distants respectifs
	public String localName;
	public String remoteName;
	
	//Constructeur
	CameraMoveParamEnum(String nameLocal, String nameRemote){
		this.localName = nameLocal;
		this.remoteName = nameRemote;
	}
	
	@Override
	public String getLocalName() {
		return localName;
	}
	
	@Override
	public String getRemoteName() {
		return remoteName;
	}
}
