/*
 * Lists the actions that CommandSequence sends with the sequence-action command. Each constant
 * pairs a numeric-string local code with a remote name, and the StatusEnum getters return these
 * two values.
 */
package com.welvera.android.domovea.tablet.services.command.proxy.automation;

import com.welvera.android.domovea.tablet.connector.common.StatusEnum;

/**
 * Enum used for sequence action commands
 *
 *
 */
public enum SequenceActionEnum implements StatusEnum{
	PLAY("0","Play"),
	PAUSE("1","Pause"),
	STOP("2","Stop"),
	RECORD("3","Record"),
	SKIPNEXT("4","Skipnext");

	/**
	 * Both names are set only by the constructor and are never changed afterwards.
	 */
	private String localName;
	private String remoteName;
	
	//Constructeur
	SequenceActionEnum(String nameLocal, String nameRemote){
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
