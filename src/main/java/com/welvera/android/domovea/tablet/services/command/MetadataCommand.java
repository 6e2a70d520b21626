/*
 * A Command fixed to CommandEnum.SET_METADATA that also carries which metadata to set and its
 * string value.
 */
package com.welvera.android.domovea.tablet.services.command;

import com.welvera.android.domovea.tablet.connector.common.MetadataEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

public class MetadataCommand extends Command {

	public MetadataEnum metadata = null;
	public String value = null;

	/**
	 * Both extras are stored as given, null included.
	 */
	public MetadataCommand(BaseIdentifier baseIdentifier, MetadataEnum metadata, String value) {
		super(baseIdentifier, CommandEnum.SET_METADATA);
		this.metadata = metadata;
		this.value = value;
	}

}
