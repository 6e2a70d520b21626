/*
 * Callback that StatusServiceImpl calls with the whole recomputed list of upcoming sequence
 * occurrences.
 */
package com.welvera.android.domovea.tablet.services.status;

import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;

import java.util.List;

public interface NextSequenceOccurenceListener 
{
	void nextSequenceOccurenceChanged(List<SequenceOccurence> occurenceList);
}
