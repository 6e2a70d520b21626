/*
 * Lists the modes that CommandSequence sends with the set-mode command: switchToAuto sends AUTO
 * and switchToManual sends MANU. Each constant pairs a local code with a remote name, returned
 * through the StatusEnum getters.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.automation;

import com.welvera.android.domovea.tablet.connector.common.StatusEnum;

/**
 * Enum used for sequence mode commands
 *
 *
 */
public enum SequenceModeEnum implements StatusEnum{
	AUTO("0","Auto"),
	MANU("1","Manu"),
	NO_TRIGGER("2","NoTrigger");

	private String localName;
	private String remoteName;
	
	//Constructeur
	SequenceModeEnum(String nameLocal, String nameRemote){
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
