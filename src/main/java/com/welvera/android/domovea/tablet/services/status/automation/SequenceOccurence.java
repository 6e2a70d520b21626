/*
 * Describes one occurrence of a sequence: its original and scheduled dates, an identifier, and two
 * flags that getStatus and setStatus turn into and back from a single SequenceOccurenceStatusEnum
 * value.
 */
package com.welvera.android.domovea.tablet.services.status.automation;

import java.util.Calendar;

public class SequenceOccurence {

	public Calendar originalDate;
	public Calendar scheduledDate;
	public boolean skipped;
	public boolean changed;
	public String  identifier;
	
	/**
	 * Two flags give four cases: both set gives SKIPPED_AND_CHANGED, only changed gives CHANGED,
	 * only skipped gives SKIPPED, and neither gives NONE.
	 */
	public SequenceOccurenceStatusEnum getStatus () {
		SequenceOccurenceStatusEnum occurrenceStatus;
		if (changed) {
			if (skipped) {
				occurrenceStatus = SequenceOccurenceStatusEnum.SKIPPED_AND_CHANGED;
			}
			else {
				occurrenceStatus = SequenceOccurenceStatusEnum.CHANGED;
			}
		}
		else {
			if (skipped) {
				occurrenceStatus = SequenceOccurenceStatusEnum.SKIPPED;
			}
			else {
				occurrenceStatus = SequenceOccurenceStatusEnum.NONE;
			}
		}
		return occurrenceStatus;
	}
	
	/**
	 * Inverse of getStatus, so a status set here reads back unchanged; a null status throws
	 * NullPointerException at the switch.
	 */
	public void setStatus (SequenceOccurenceStatusEnum status) {
		switch (status) {
			case SKIPPED_AND_CHANGED: {
				this.skipped = true;
				this.changed = true;
			}
			break;
			case SKIPPED: {
				this.skipped = true;
				this.changed = false;
			}
			break;
			case CHANGED: {
				this.skipped = false;
				this.changed = true;
			}
			break;
			case NONE: {
				this.skipped = false;
				this.changed = false;
			}
			break;
		}
	}
	
}
