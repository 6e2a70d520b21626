/*
 * Camera status carrying the archive list for the camera named by the identifier passed to the
 * parent constructor.
 */
package com.welvera.android.domovea.tablet.services.status.camera;

import com.welvera.android.domovea.tablet.bo.Archive;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;

import java.util.List;

public class ArchiveListStatus extends StatusCamera {

	public List<Archive> archiveList;


	public ArchiveListStatus(BaseIdentifier cameraIdentifier, List<Archive> pArchiveList) {
		super(cameraIdentifier);
		// The list is stored as passed, without copying.
		this.archiveList = pArchiveList;
	}
}
