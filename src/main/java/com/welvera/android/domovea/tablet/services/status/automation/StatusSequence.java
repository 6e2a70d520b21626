/*
 * Carries a sequence's run status, its mode, a hideOffset flag and its list of occurrences, from
 * which the next date is read.
 */
package com.welvera.android.domovea.tablet.services.status.automation;

import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.status.AbstractStatusObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StatusSequence extends AbstractStatusObject {

	public List<SequenceOccurence> occurenceList = new ArrayList<SequenceOccurence>();
	public SequenceStatusEnum status;
	public SequenceModeEnum mode;
	public boolean hideOffset;
	
	public StatusSequence (BaseIdentifier id) {
		super(id);
	}
	
	/**
	 * Takes the scheduled date of the first occurrence in list order that is not skipped, without
	 * sorting the list; an empty or all-skipped list gives null.
	 */
	public Calendar getNextOccurenceDate () {
		Calendar occurenceDate = null;
		for (SequenceOccurence occurence : this.occurenceList) {
			if (!occurence.skipped) {
				occurenceDate = occurence.scheduledDate;
				break;
			}
		}
		return occurenceDate;
	}
	
}
