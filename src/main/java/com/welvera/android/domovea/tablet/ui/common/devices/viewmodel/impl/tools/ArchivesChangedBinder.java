/*
 * Listens for camera archive list changes and guards against recycled views. The constructor tags
 * the view with the camera id under a dedicated key. On a change, the handler runs only while that
 * tag still holds this binder's camera id; with no view, it always runs.
 */
package com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools;

import android.view.View;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.camera.ArchiveListStatus;

public abstract class ArchivesChangedBinder implements GenericStatusListener<ArchiveListStatus>
{
	public BaseIdentifier cameraId;
	private View view;
	
	public ArchivesChangedBinder(View viewToCheckRecycling, BaseIdentifier cameraId)
	{
		this.view = viewToCheckRecycling;
		this.cameraId = cameraId;
		if(view != null)
		{
			view.setTag(R.id.status_check_recycling, this.cameraId);
		}
	}
	
	public ArchivesChangedBinder(BaseIdentifier cameraId)
	{
		this(null, cameraId);
	}
	
	@Override
	public final boolean statusChanged(ArchiveListStatus status)
	{
		// Returns false only when the view now carries another id and the handler was skipped.
		boolean result = true;
		if(view != null)
		{
			BaseIdentifier refBaseIdentifier = (BaseIdentifier) view.getTag(R.id.status_check_recycling);
			// A later binder for a different camera on the same view replaces the tag, so this
			// older binder no longer matches.
			if(cameraId.equals(refBaseIdentifier))
			{
				statusChangedHandler(status);
			}
			else
			{
				result = false;
			}
		}
		else
		{
			statusChangedHandler(status);
		}
		return result;
	}

	protected abstract void statusChangedHandler(ArchiveListStatus status);
}
