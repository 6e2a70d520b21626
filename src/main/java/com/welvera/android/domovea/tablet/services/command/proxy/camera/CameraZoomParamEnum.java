/*
 * Gives the zoom directions that CommandPTZCamera passes with the zoom command. Each constant
 * pairs a local code with a remote name, exposed through the StatusEnum getters.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.camera;

import com.welvera.android.domovea.tablet.connector.common.StatusEnum;

/**
 * Enum used for zoom commands
 *
 *
 */
public enum CameraZoomParamEnum implements StatusEnum{
	IN("0","ZoomIn"),
	OUT("1","ZoomOut"),
	/**
	 * DEFAULT carries a null remote name, so getRemoteName returns null for it.
	 */
	DEFAULT("2",null);
	
	//Les noms locaux et distants respectifs
	public String localName;
	public String remoteName;
	
	//Constructeur
	CameraZoomParamEnum(String nameLocal, String nameRemote){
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
