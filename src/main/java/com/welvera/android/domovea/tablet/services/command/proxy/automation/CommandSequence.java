package com.welvera.android.domovea.tablet.services.command.proxy.automation;

import com.welvera.android.domovea.tablet.connector.common.ISO8601Util;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.services.command.CommandEnum;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.AbstractCommand;
import com.welvera.android.domovea.tablet.services.status.automation.SequenceOccurence;

import java.util.Calendar;

/**
 * Sequence command handler
 *
 *
 */
public class CommandSequence extends AbstractCommand {

	/**
	 * Play a sequence
	 * 
	 * @param sequenceIdentifier
	 *            the object identifier
	 */
	public static void start(CommandService commandService, BaseIdentifier sequenceIdentifier) {
		// Play, pause, stop and skip-next all share SEQUENCE_EXECUTESEQUENCEACTION. Only the
		// SequenceActionEnum payload tells them apart.
		sendCommand(commandService,sequenceIdentifier, CommandEnum.SEQUENCE_EXECUTESEQUENCEACTION, SequenceActionEnum.PLAY);
	}
	
	/**
	 * Pause a sequence
	 * 
	 * @param sequenceIdentifier
	 *            the object identifier
	 */
	public static void pause(CommandService commandService, BaseIdentifier sequenceIdentifier) {
		sendCommand(commandService,sequenceIdentifier, CommandEnum.SEQUENCE_EXECUTESEQUENCEACTION, SequenceActionEnum.PAUSE);
	}
	
	/**
	 * Stop a sequence
	 * 
	 * @param sequenceIdentifier
	 *            the object identifier
	 */
	public static void stop(CommandService commandService, BaseIdentifier sequenceIdentifier) {
		sendCommand(commandService,sequenceIdentifier, CommandEnum.SEQUENCE_EXECUTESEQUENCEACTION, SequenceActionEnum.STOP);
	}
	
	/**
	 * Set Sequence state to auto
	 * 
	 * @param sequenceIdentifier
	 *            the object identifier
	 */
	public static void switchToAuto(CommandService commandService, BaseIdentifier sequenceIdentifier) {
		// Auto and manual share SEQUENCE_SETMODE and differ only by the SequenceModeEnum payload.
		sendCommand(commandService,sequenceIdentifier, CommandEnum.SEQUENCE_SETMODE, SequenceModeEnum.AUTO);
	}
	
	
	/**
	 * Set Sequence state to manual
	 * 
	 * @param sequenceIdentifier
	 *            the object identifier
	 */
	public static void switchToManual(CommandService commandService, BaseIdentifier sequenceIdentifier) {
		sendCommand(commandService,sequenceIdentifier, CommandEnum.SEQUENCE_SETMODE, SequenceModeEnum.MANU);
	}
	
	/**
	 * Skip the next sequence occurence
	 * 
	 * @param sequenceIdentifier the object identifier
	 * @param sequenceOccurence the occurence to apply on,
	 * 			skip next one if null
	 */
	public static void derogate(CommandService commandService, BaseIdentifier sequenceIdentifier, SequenceOccurence sequenceOccurence) {
		// An occurence without an identifier is treated like null, so the sequence-wide skip-next
		// action is sent instead of an update for one occurence.
		if ( sequenceOccurence == null || sequenceOccurence.identifier == null) {
			// Skip the next one
			sendCommand(commandService,sequenceIdentifier, CommandEnum.SEQUENCE_EXECUTESEQUENCEACTION, SequenceActionEnum.SKIPNEXT);
		}else{
			// Apply only on the given occurence
			sequenceOccurence.skipped = true;
			// The caller's object is changed before sending, so it stays marked skipped whatever
			// happens to the command.
			sendCommand(commandService,sequenceIdentifier, CommandEnum.SEQUENCE_OCCURENCE_UPDATE, sequenceOccurence);
		}
		
	}
	
	/**
	 * 	Restore a skipped occurence
	 * @param sequenceIdentifier the object identifier
	 * @param sequenceOccurence the occurence to apply on
	 */
	public static void restore(CommandService commandService, BaseIdentifier sequenceIdentifier, SequenceOccurence sequenceOccurence) {
		// Unlike derogate, there is no null check here. A null occurence throws
		// NullPointerException before any command is sent.
		sequenceOccurence.skipped = false;
		sendCommand(commandService,sequenceIdentifier, CommandEnum.SEQUENCE_OCCURENCE_UPDATE, sequenceOccurence);
	}

	/**
	 * Shift the date of an occurence
	 * @param sequenceIdentifier the sequence identifier
	 * @param newDate the new date of the occurence
	 * @param sequenceOccurence the occurence
	 */
	public static void shiftOccurence(CommandService commandService, BaseIdentifier sequenceIdentifier, Calendar newDate, SequenceOccurence sequenceOccurence) {
		sequenceOccurence.scheduledDate = newDate;
		
		// Compares the ISO 8601 strings of both dates, not the Calendar objects. Shifting back
		// onto the original date therefore clears the changed flag.
		if(!ISO8601Util.getDateISO8601(newDate).equals(ISO8601Util.getDateISO8601(sequenceOccurence.originalDate))){
			sequenceOccurence.changed = true;
		}else{
			sequenceOccurence.changed = false;
		}
		
		// A shift always un-skips the occurence, so shifting a skipped occurence also restores it.
		sequenceOccurence.skipped = false;
		sendCommand(commandService,sequenceIdentifier, CommandEnum.SEQUENCE_OCCURENCE_UPDATE, sequenceOccurence);
	}
	
	/**
	 * Reset shift occurence
	 * @param sequenceIdentifier the sequence identifier
	 * @param sequenceOccurence the occurence
	 */
	public static void resetShiftOccurence(CommandService commandService, BaseIdentifier sequenceIdentifier, SequenceOccurence sequenceOccurence) {
		// Assigns the same Calendar instance as originalDate, not a copy, so a later change to one
		// is seen through the other.
		sequenceOccurence.scheduledDate = sequenceOccurence.originalDate;
		
		sequenceOccurence.changed = false;
		sequenceOccurence.skipped = false;
		sendCommand(commandService,sequenceIdentifier, CommandEnum.SEQUENCE_OCCURENCE_UPDATE, sequenceOccurence);
	}


}
