package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.CalendarDefinition;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Criteria;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetCalendarDefinitionResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetTimeProgramItems;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetTimeProgramItemsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.GetTimeProgramItemsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseStatusProgramsWithData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.MethodResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramCalendar;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramIdsByDay;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramsByDay;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendActionsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendTimeProgramAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.SendTimeProgramActions;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Step;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgram;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramAction;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramItem;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramItemChangedServerEvent;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramOperation;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramServantPrx;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramServantPrxHelper;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgramWithData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateTimeProgramItemRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateTimeProgramItemResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateTimeProgramItemsRequest;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.UpdateTimeProgramItemsResult;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekHistory;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekModel;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekModelWithData;

import Ice.ObjectPrx;

import com.welvera.open.client.IServantProxy;
import com.welvera.open.client.enumerations.Operation;
import com.welvera.open.client.enumerations.TimeProgramType;
import com.welvera.open.client.event.EventListenerList;
import com.welvera.open.client.exceptions.CommunicationActionException;
import com.welvera.open.client.exceptions.CommunicationException;
import com.welvera.open.client.exceptions.ExceptionManager;
import com.welvera.open.client.exceptions.GetCalendarDefinitionException;
import com.welvera.open.client.exceptions.GetTimeProgramItemsException;
import com.welvera.open.client.exceptions.SendActionsException;
import com.welvera.open.client.exceptions.UpdateTimeProgramItemException;
import com.welvera.open.client.exceptions.UpdateTimeProgramItemsException;
import com.welvera.open.client.serializer.GenericSerializer;
import com.welvera.open.client.serializer.SerializationException;
import com.welvera.open.client.utils.Collection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeProgramServantProxy implements IServantProxy {
	/**
	 * One serializer instance is shared by all proxies of this class.
	 */
	private static final GenericSerializer SERIALIZER = new GenericSerializer();
	private final EventListenerList listeners = new EventListenerList();
	private TimeProgramServantPrx iceTimeProgramServantPrx;

	public TimeProgramServantProxy(ObjectPrx io_prxServant) {
		// checkedCast asks the remote object whether it supports the time program servant
		// interface. It yields null when the object does not, so a proxy of the wrong kind leaves
		// this instance with no usable servant.
		iceTimeProgramServantPrx = TimeProgramServantPrxHelper.checkedCast(io_prxServant);
	}

	/**
	 * @param io_prxTimeProgramServant is the proxy object of type {@link TimeProgramServantPrx}
	 */
	public TimeProgramServantProxy(TimeProgramServantPrx io_prxTimeProgramServant) {
		super();

		iceTimeProgramServantPrx = io_prxTimeProgramServant;
	}

	/**
	 * @param io_isCurrent is a TimeProgramItem.
	 * @return ProgramCalendar.
	 */
	private static ProgramCalendar convertToProgramCalendar(TimeProgramItem io_isCurrent) {
		// Returns null instead of throwing when the item is of another type, so callers must
		// handle null.
		ProgramCalendar orProgramCalendar;

		if (io_isCurrent instanceof ProgramCalendar) {
			orProgramCalendar = (ProgramCalendar) io_isCurrent;
		} else {
			orProgramCalendar = null;
		}

		return orProgramCalendar;
	}

	/**
	 * @param io_isCurrent is a TimeProgramItem.
	 * @return a ProgramException .
	 */
	private static ProgramException convertToProgramException(TimeProgramItem io_isCurrent) {
		ProgramException orProgramException;

		if (io_isCurrent instanceof ProgramException) {
			orProgramException = (ProgramException) io_isCurrent;
		} else {
			orProgramException = null;
		}

		return orProgramException;
	}

	/**
	 * @param io_istrPrograms is an array of TimeProgramItem.
	 * @return an array of ProgramException
	 */
	private static ProgramException[] convertToProgramExceptions(TimeProgramItem[] io_istrPrograms) {
		// The result has the same length and order as the input, with null in each position whose
		// item is not a ProgramException. A null input array throws NullPointerException when its
		// length is read.
		ProgramException[] orProgramExceptions = new ProgramException[io_istrPrograms.length];

		for (int index = 0; index < orProgramExceptions.length; index++) {
			orProgramExceptions[index] = convertToProgramException(io_istrPrograms[index]);
		}

		return orProgramExceptions;
	}

	/**
	 * Converts a {@link TimeProgramItem} into a {@link Step} instance.
	 * @param timeProgramItem is the instance of {@link TimeProgramItem} to be
	 * converted .
	 * @return a Step instance.
	 */
	private static Step convertToStep(TimeProgramItem timeProgramItem) {
		return timeProgramItem instanceof Step ? (Step) timeProgramItem : null;
	}

	/**
	 * Converts a {@link TimeProgramItem} array into a {@link Step} array.
	 * @param timeProgramItems is an {@link TimeProgramItem} array.
	 * @return a {@link Step} array.
	 */
	private static Step[] convertToSteps(TimeProgramItem[] timeProgramItems) {
		// Same length and order as the input, with null where the item is not a Step.
		Step[] steps = new Step[timeProgramItems.length];
		for (int i = 0; i < steps.length; i++) {
			steps[i] = convertToStep(timeProgramItems[i]);
		}

		return steps;
	}

	/**
	 * Converts a {@link TimeProgramItem} into a {@link TimeProgram} instance.
	 * @param timeProgramItem is the {@link TimeProgramItem} instance to be
	 * converted.
	 * @return a TimeProgram instance.
	 */
	private static TimeProgram convertToTimeProgram(TimeProgramItem timeProgramItem) {
		return timeProgramItem instanceof TimeProgram ? (TimeProgram) timeProgramItem : null;
	}

	/**
	 * Converts a {@link TimeProgramItem} into a {@link TimeProgramWithData} instance.
	 * @param timeProgramItem is the {@link TimeProgramItem} instance to be
	 * converted.
	 * @return a TimeProgramWithData instance.
	 */
	private static TimeProgramWithData convertToTimeProgramWithData(TimeProgramItem timeProgramItem) {
		return timeProgramItem instanceof TimeProgramWithData ? (TimeProgramWithData) timeProgramItem : null;
	}

	/**
	 * Converts a {@link TimeProgramItem} array into a {@link TimeProgram} array.
	 * @param io_istrPrograms is an array of TimeProgramItem.
	 * @return a TimeProgram array .
	 */
	private static TimeProgram[] convertToTimePrograms(TimeProgramItem[] io_istrPrograms) {
		// Same length and order as the input, with null where the item is not a TimeProgram.
		TimeProgram[] orPrograms = new TimeProgram[io_istrPrograms.length];

		for (int index = 0; index < orPrograms.length; index++) {
			orPrograms[index] = convertToTimeProgram(io_istrPrograms[index]);
		}

		return orPrograms;
	}

	/**
	 * @param io_istrPrograms is an array of TimeProgramItem.
	 * @return a TimeProgramWithData array .
	 */
	private static TimeProgramWithData[] convertToTimeProgramsWithData(TimeProgramItem[] io_istrPrograms) {
		// Same length and order as the input, with null where the item is not a
		// TimeProgramWithData.
		TimeProgramWithData[] orPrograms = new TimeProgramWithData[io_istrPrograms.length];

		for (int index = 0; index < orPrograms.length; index++) {
			orPrograms[index] = convertToTimeProgramWithData(io_istrPrograms[index]);
		}

		return orPrograms;
	}

	/**
	 * Converts a {@link TimeProgramItem} array into a {@link WeekHistory} array.
	 * @param timeProgramItems is a TimeProgramItem array.
	 * @return a WeekHistory array.
	 */
	private static WeekHistory[] convertToWeekHistories(TimeProgramItem[] timeProgramItems) {
		// Same length and order as the input, with null where the item is not a WeekHistory.
		WeekHistory[] weekHistories = new WeekHistory[timeProgramItems.length];
		for (int i = 0; i < weekHistories.length; i++) {
			weekHistories[i] = convertToWeekHistory(timeProgramItems[i]);
		}

		return weekHistories;
	}

	/**
	 * Converts a {@link TimeProgramItem} into a {@link WeekHistory} instance.
	 * @param timeProgramItem is a TimeProgramItem instance.
	 * @return a WeekHistory instance.
	 */
	private static WeekHistory convertToWeekHistory(TimeProgramItem timeProgramItem) {
		return timeProgramItem instanceof WeekHistory ? (WeekHistory) timeProgramItem : null;
	}

	/**
	 * Converts a {@link TimeProgramItem} into a {@link WeekModel} instance.
	 * @param timeProgramItem is a TimeProgramItem instance.
	 * @return a WeekModel instance.
	 */
	private static WeekModel convertToWeekModel(TimeProgramItem timeProgramItem) {
		return timeProgramItem instanceof WeekModel ? (WeekModel) timeProgramItem : null;
	}

	/**
	 * Converts a {@link TimeProgramItem} into a {@link WeekModelWithData} instance.
	 * @param timeProgramItem is a TimeProgramItem instance.
	 * @return a WeekModelWithData instance.
	 */
	private static WeekModelWithData convertToWeekModelWithData(TimeProgramItem timeProgramItem) {
		return timeProgramItem instanceof WeekModelWithData ? (WeekModelWithData) timeProgramItem : null;
	}

	/**
	 * Converts a {@link TimeProgramItem} array into a {@link WeekModel} array.
	 * @param timeProgramItems is a TimeProgramItem array.
	 * @return a WeekModel array.
	 */
	private static WeekModel[] convertToWeekModels(TimeProgramItem[] timeProgramItems) {
		// Same length and order as the input, with null where the item is not a WeekModel.
		WeekModel[] weekModels = new WeekModel[timeProgramItems.length];
		for (int i = 0; i < weekModels.length; i++) {
			weekModels[i] = convertToWeekModel(timeProgramItems[i]);
		}

		return weekModels;
	}

	/**
	 * Converts a {@link TimeProgramItem} array into a {@link WeekModelWithData} array.
	 * @param timeProgramItems is a TimeProgramItem array.
	 * @return a WeekModelWithData array.
	 */
	private static WeekModelWithData[] convertToWeekModelsWithData(TimeProgramItem[] timeProgramItems) {
		// Same length and order as the input, with null where the item is not a WeekModelWithData.
		WeekModelWithData[] weekModelsWithData = new WeekModelWithData[timeProgramItems.length];
		for (int i = 0; i < weekModelsWithData.length; i++) {
			weekModelsWithData[i] = convertToWeekModelWithData(timeProgramItems[i]);
		}

		return weekModelsWithData;
	}

	/**
	 * @param io_ar32Ids is an array of 32 bits ids.
	 * @return a TimeProgramWithData array.
	 */
	private TimeProgramWithData[] getTimePrograms(int[] io_ar32Ids, Boolean includeData)
			throws CommunicationException, GetTimeProgramItemsException, SerializationException {
		// One request is built per id, each with an Id and an IncludeData criterion, and all are
		// sent in a single call. For ids {4, 9}, two requests are built and one round trip is
		// made.
		GetTimeProgramItems[] ofstrItemsToGet = new GetTimeProgramItems[io_ar32Ids.length];

		for (int index = 0; index < ofstrItemsToGet.length; index++) {
			GetTimeProgramItems osCurrent = new GetTimeProgramItems();
			// The request type is AutomationProgram, but results are converted to
			// TimeProgramWithData. Any returned item that is not of that class comes back as null.
			osCurrent.Type = TimeProgramType.AutomationProgram.getValue();
			osCurrent.Criterias = new Criteria[2];
			osCurrent.Criterias[0] = new Criteria(("Id"), SERIALIZER.serialize(io_ar32Ids[index]));
			osCurrent.Criterias[1] = new Criteria(("IncludeData"), SERIALIZER.serialize(includeData));
			ofstrItemsToGet[index] = osCurrent;
		}

		TimeProgramItem[] identifiedPrograms = getTimeProgramItems(ofstrItemsToGet);

		return convertToTimeProgramsWithData(identifiedPrograms);
	}

	/**
	 * @param id is the id of the {@link WeekModel} to return.
	 * @param includeData
	 * @return a {@link WeekModelWithData} instance.
	 */
	private WeekModelWithData getWeekModel(int id, Boolean includeData)
			throws SerializationException, CommunicationException, GetTimeProgramItemsException {
		GetTimeProgramItems getTimeProgramRequest = new GetTimeProgramItems();
		getTimeProgramRequest.Type = TimeProgramType.WeekModel.getValue();
		getTimeProgramRequest.Criterias = new Criteria[2];
		getTimeProgramRequest.Criterias[0] = new Criteria("Id", SERIALIZER.serialize(id));
		getTimeProgramRequest.Criterias[1] = new Criteria("IncludeData", SERIALIZER.serialize(includeData));

		TimeProgramItem[] weekModels = getTimeProgramItems(new GetTimeProgramItems[] { getTimeProgramRequest });

		// Only a response of exactly one item is accepted. Zero or several items give null, and so
		// does a single item that is not a WeekModelWithData.
		return weekModels != null && weekModels.length == 1
				? convertToWeekModelWithData(weekModels[0]) : null;
	}

	/**
	 * @param ids is an array of ids.
	 * @return an array of WeekModelWithData.
	 */
	private WeekModelWithData[] getWeekModels(int[] ids, Boolean includeData)
			throws SerializationException, CommunicationException, GetTimeProgramItemsException {
		// For ids {1, 2, 3}, three requests are built and sent in one round trip. The results are
		// converted position by position to WeekModelWithData.
		GetTimeProgramItems[] getRequest = new GetTimeProgramItems[ids.length];
		for (int index = 0; index < getRequest.length; index++) {
			GetTimeProgramItems getTimeProgramRequest = new GetTimeProgramItems();
			getTimeProgramRequest.Type = TimeProgramType.WeekModel.getValue();
			getTimeProgramRequest.Criterias = new Criteria[2];
			getTimeProgramRequest.Criterias[0] = new Criteria("Id", SERIALIZER.serialize(ids[index]));
			getTimeProgramRequest.Criterias[1] = new Criteria("IncludeData", SERIALIZER.serialize(includeData));
			getRequest[index] = getTimeProgramRequest;
		}

		TimeProgramItem[] weekModels = getTimeProgramItems(getRequest);

		return convertToWeekModelsWithData(weekModels);
	}

	/**
	 * Process added items.
	 * @param addedItems is a list of TimeProgramItem.
	 */
	private void processAddedItems(List<TimeProgramItem> addedItems) {
		// Each kind fires at most once per server event, and only with a non-empty array. Kinds
		// with no matching item stay silent.
		TimeProgram[] addedPrograms = Collection.ofType(TimeProgram.class, addedItems).toArray(new TimeProgram[0]);
		if (addedPrograms.length > 0) {
			fireTimeProgramsAdded(addedPrograms);
		}

		Step[] addedSteps = Collection.ofType(Step.class, addedItems).toArray(new Step[0]);
		if (addedSteps.length > 0) {
			fireStepsAdded(addedSteps);
		}

		ProgramException[] addedExceptions = Collection.ofType(ProgramException.class, addedItems)
				.toArray(new ProgramException[0]);
		if (addedExceptions.length > 0) {
			fireProgramExceptionsAdded(addedExceptions);
		}

		WeekModel[] addedWeekModels = Collection.ofType(WeekModel.class, addedItems).toArray(new WeekModel[0]);
		if (addedWeekModels.length > 0) {
			fireWeekModelsAdded(addedWeekModels);
		}

		WeekHistory[] addedWeekHistories = Collection.ofType(WeekHistory.class, addedItems).toArray(new WeekHistory[0]);
		if (addedWeekHistories.length > 0) {
			fireWeekHistoriesAdded(addedWeekHistories);
		}

		HouseStatusProgramsWithData[] addedHouseStatusPrograms = Collection.ofType(HouseStatusProgramsWithData.class,
				addedItems).toArray(new HouseStatusProgramsWithData[0]);
		if (addedHouseStatusPrograms.length > 0) {
			fireHouseStatusProgramsAdded(addedHouseStatusPrograms);
		}
	}

	/**
	 * Processes the steps taken from operations whose operation value is -1.
	 * These operations are case when a {@link Step} is playing.
	 * @param operations is a list of played {@link Step} instances.
	 */
	private void processPlayedSteps(List<Step> operations) {
		// Fires only when at least one operation with code -1 was found. The steps keep the order
		// they had in the event.
		Step[] playedSteps = operations.toArray(new Step[0]);
		if (playedSteps.length > 0) {
			fireStepsPlayed(playedSteps);
		}
	}

	/**
	 * Process the removed items.
	 * @param removedItems is a list of {@link TimeProgramItem} removed.
	 */
	private void processRemovedItems(List<TimeProgramItem> removedItems) {
		// The same rule as for added items applies: at most one callback per kind, and never with
		// an empty array.
		TimeProgram[] removedPrograms = Collection.ofType(TimeProgram.class, removedItems)
				.toArray(new TimeProgram[0]);
		if (removedPrograms.length > 0) {
			fireTimeProgramsRemoved(removedPrograms);
		}

		Step[] removedSteps = Collection.ofType(Step.class, removedItems).toArray(new Step[0]);
		if (removedSteps.length > 0) {
			fireStepsRemoved(removedSteps);
		}

		ProgramException[] removedExceptions = Collection.ofType(ProgramException.class, removedItems)
				.toArray(new ProgramException[0]);
		if (removedExceptions.length > 0) {
			fireProgramExceptionsRemoved(removedExceptions);
		}

		WeekModel[] removedWeekModels = Collection.ofType(WeekModel.class, removedItems).toArray(new WeekModel[0]);
		if (removedWeekModels.length > 0) {
			fireWeekModelsRemoved(removedWeekModels);
		}

		WeekHistory[] removedWeekHistories = Collection.ofType(WeekHistory.class, removedItems)
				.toArray(new WeekHistory[0]);
		if (removedWeekHistories.length > 0) {
			fireWeekHistoriesRemoved(removedWeekHistories);
		}

		HouseStatusProgramsWithData[] removedHouseStatusPrograms = Collection.ofType(HouseStatusProgramsWithData.class,
				removedItems).toArray(new HouseStatusProgramsWithData[0]);
		if (removedHouseStatusPrograms.length > 0) {
			fireHouseStatusProgramsRemoved(removedHouseStatusPrograms);
		}
	}

	/**
	 * Processes the event containings updated items.
	 * @param timeProgramItemChangedServerEvent is a
	 * TimeProgramItemChangedServerEvent instance.
	 */
	private void processTimeProgramItemChangedServerEvent(
			TimeProgramItemChangedServerEvent timeProgramItemChangedServerEvent) {
		// Operations are first sorted into four lists, and dispatch starts only after the whole
		// event has been read. Listeners therefore get played, added, removed and updated batches
		// in that order, not in the order the operations had in the event.
		List<TimeProgramItem> removedItems = new ArrayList<TimeProgramItem>();
		List<TimeProgramItem> addedItems = new ArrayList<TimeProgramItem>();
		List<TimeProgramItem> updatedItems = new ArrayList<TimeProgramItem>();
		List<Step> playedSteps = new ArrayList<Step>();

		// Separates the operations
		for (TimeProgramOperation operation : timeProgramItemChangedServerEvent.TimeProgramOperations) {
			// Operations whose Item is null are dropped here whatever their code, so no add,
			// remove, update or played callback is ever built from a null item.
			if (operation.Item != null) {
				// -1 marks a step being played
				if (operation.Operation == -1) {
					// convertToStep returns null for an item that is not a Step, and that null is
					// still added. onStepsPlayed can therefore receive null entries.
					playedSteps.add(convertToStep(operation.Item));
				} else {
					Operation operationPerformed = Operation.findOperation(operation.Operation);
					// Codes that findOperation maps to anything other than Add, Remove or Update
					// fall into the default branch and raise no event.
					switch (operationPerformed) {
						case Add:
							addedItems.add(operation.Item);
							break;
						case Remove:
							removedItems.add(operation.Item);
							break;
						case Update:
							updatedItems.add(operation.Item);
							break;
						default:
							break;
					}
				}
			}
		}

		// Process the operations
		processPlayedSteps(playedSteps);
		processAddedItems(addedItems);
		processRemovedItems(removedItems);
		processUpdatedItems(updatedItems);
	}

	/**
	 * @param updatedItems is list of items changed.
	 */
	private void processUpdatedItems(List<TimeProgramItem> updatedItems) {
		// Updates are reported for programs, steps, week models, exceptions, calendars and house
		// status programs. Updated week histories raise no event. ProgramCalendar is reported only
		// from this path and never as added or removed.
		TimeProgram[] updatedPrograms = Collection.ofType(TimeProgram.class, updatedItems)
				.toArray(new TimeProgram[0]);
		if (updatedPrograms.length > 0) {
			fireTimeProgramsUpdated(updatedPrograms);
		}

		Step[] updatedSteps = Collection.ofType(Step.class, updatedItems).toArray(new Step[0]);
		if (updatedSteps.length > 0) {
			fireStepsUpdated(updatedSteps);
		}

		WeekModel[] updatedWeekModels = Collection.ofType(WeekModel.class, updatedItems).toArray(new WeekModel[0]);
		if (updatedWeekModels.length > 0) {
			fireWeekModelsUpdated(updatedWeekModels);
		}

		ProgramException[] updatedExceptions = Collection.ofType(ProgramException.class, updatedItems)
				.toArray(new ProgramException[0]);
		if (updatedExceptions.length > 0) {
			fireProgramExceptionsUpdated(updatedExceptions);
		}

		ProgramCalendar[] updatedProgramCalendar = Collection.ofType(ProgramCalendar.class, updatedItems)
				.toArray(new ProgramCalendar[0]);
		if (updatedProgramCalendar.length > 0) {
			fireProgramCalendarsUpdated(updatedProgramCalendar);
		}

		HouseStatusProgramsWithData[] updatedHouseStatusPrograms = Collection
				.ofType(HouseStatusProgramsWithData.class, updatedItems)
				.toArray(new HouseStatusProgramsWithData[0]);
		if (updatedHouseStatusPrograms.length > 0) {
			fireHouseStatusProgramsUpdated(updatedHouseStatusPrograms);
		}
	}

	/**
	 * Add and remove some {@link ProgramException} in programException colection.
	 * @param itemsToAdd identified {@link ProgramException}} to add.
	 * @param ids is the identifier number of {@link ProgramException}} to remove.
	 */
	public final void addAndRemoveExceptions(ProgramException[] itemsToAdd, int[] ids)
			throws CommunicationException, UpdateTimeProgramItemsException {
		TimeProgramOperation[] addOperations = new TimeProgramOperation[itemsToAdd.length];
		for (int i = 0; i < addOperations.length; i++) {
			addOperations[i] = new TimeProgramOperation(Operation.Add.getValue(), itemsToAdd[i]);
		}

		TimeProgramOperation[] removeOperations = new TimeProgramOperation[ids.length];
		for (int i = 0; i < removeOperations.length; i++) {
			// A removal carries only the Id; all other fields of the ProgramException keep their
			// defaults.
			ProgramException program = new ProgramException();
			program.Id = ids[i];
			removeOperations[i] = new TimeProgramOperation(Operation.Remove.getValue(), program);
		}

		// Adds are placed before removes in one batch, so the server receives them in a single
		// UpdateTimeProgramItems call in that order. Two adds and one id give the operations [Add,
		// Add, Remove].
		List<TimeProgramOperation> allOperations = new ArrayList<TimeProgramOperation>();
		allOperations.addAll(Arrays.asList(addOperations));
		allOperations.addAll(Arrays.asList(removeOperations));

		updateTimeProgramItems(allOperations.toArray(new TimeProgramOperation[allOperations.size()]));
	}

	/**
	 * @param listener is the listener to add.
	 */
	public final void addEventListener(ITimeProgramServantEventListener listener) {
		listeners.add(ITimeProgramServantEventListener.class, listener);
	}

	/**
	 * @param itemsToAdd {@link ProgramException} to add.
	 * @return a {@link ProgramException}[].
	 */
	public final ProgramException[] addProgramExceptions(ProgramException[] itemsToAdd)
			throws CommunicationException, UpdateTimeProgramItemsException {
		ProgramException[] orProgramExceptions;
		TimeProgramOperation[] tpoAddThese = new TimeProgramOperation[itemsToAdd.length];

		for (int index = 0; index < tpoAddThese.length; index++) {
			tpoAddThese[index] = new TimeProgramOperation(Operation.Add.getValue(),
					itemsToAdd[index]);
		}

		TimeProgramOperation[] addedItems = updateTimeProgramItems(tpoAddThese);
		// The result follows the operations the server returns, not the input array. An entry is
		// null when its returned item is not a ProgramException.
		orProgramExceptions = new ProgramException[addedItems.length];

		for (int i = 0; i < orProgramExceptions.length; i++) {
			orProgramExceptions[i] = convertToProgramException(addedItems[i].Item);
		}

		return orProgramExceptions;
	}

	/**
	 * Associate the programs to week model.
	 * @param io_32WeekModelId is the unique {@link WeekModel} id.
	 * @param io_oclProgramIdsByWeekDay is a {@link HashMap} of 'day of week',
	 * Program ids.
	 */
	public final void addProgramsToWeekModel(int io_32WeekModelId,
			HashMap<Integer, int[]> io_oclProgramIdsByWeekDay)
			throws CommunicationException, UpdateTimeProgramItemException, SerializationException,
			GetTimeProgramItemsException {
		// get the week model identified by io_32WeekModelId
		WeekModelWithData or_weekModel = getWeekModel(io_32WeekModelId, true);

		// If the week model cannot be fetched as exactly one WeekModelWithData, nothing is sent
		// and the method returns without error.
		if (or_weekModel != null) {
			// create the composite structure ProgramIdsByDay
			ProgramIdsByDay[] programIdsByDays = new ProgramIdsByDay[io_oclProgramIdsByWeekDay.size()];

			int i = 0;
			// HashMap iteration order is unspecified, so the order of days in programIdsByDays is
			// arbitrary. The array is sized to the map, so every slot is filled. A map {1=[3,5],
			// 2=[7]} gives two ProgramIdsByDay entries.
			for (Map.Entry<Integer, int[]> entry : io_oclProgramIdsByWeekDay.entrySet()) {
				programIdsByDays[i++] = new ProgramIdsByDay(entry.getKey(), entry.getValue());
			}
			or_weekModel.ProgramIdsByDay = programIdsByDays;

			// update the week model
			TimeProgramOperation timeProgramOperation = new TimeProgramOperation();
			timeProgramOperation.Item = or_weekModel;
			timeProgramOperation.Operation = Operation.Update.getValue();
			// The returned operation is discarded; a failure shows only through the
			// ExceptionManager path.
			updateTimeProgramItem(timeProgramOperation);
		}
	}

	@Override
	public final void clean() {
		// After this, every remote call on this instance dereferences a null proxy and throws
		// NullPointerException, so clean must be the last use of the object.
		iceTimeProgramServantPrx = null;
	}

	/**
	 * @param ar32IdWeekModels are the week models's id to clean.
	 */
	public final void cleanWeekModels(int[] ar32IdWeekModels)
			throws CommunicationException, UpdateTimeProgramItemException, SerializationException,
			GetTimeProgramItemsException {
		// Week models are fetched with their data, then each one is emptied and sent in its own
		// update call. If one update fails, the models already sent stay changed.
		WeekModelWithData[] weekModels = getWeekModels(ar32IdWeekModels, true);

		if (weekModels.length != 0) {
			for (WeekModelWithData weekModel : weekModels) {
				// Every day's program id list is dropped by replacing the array with an empty one.
				weekModel.ProgramIdsByDay = new ProgramIdsByDay[0];
				weekModel.ProgramsByDay = new ProgramsByDay[0];

				TimeProgramOperation timeProgramOperation = new TimeProgramOperation();
				timeProgramOperation.Item = weekModel;
				timeProgramOperation.Operation = Operation.Update.getValue();

				updateTimeProgramItem(timeProgramOperation);
			}
		}
	}

	/**
	 * The idea with which this method was designed is to remove from a {@link WeekModel} some days.
	 * For this reason, those wee models ({@link WeekModel}) who's days are not given as parameter will not be modified.
	 * If you want to clean a {@link WeekModel} of all its days, prefer the {@link TimeProgramServantProxy#cleanWeekModels(int[])} method.
	 * @param io_weekModelIds is an array of Id that have to be cleared.
	 * @param io_days is an array of ID of days that have to be removed from a {@link WeekModel}.
	 */
	public final void cleanWeekModels(int[] io_weekModelIds, int[] io_days)
			throws CommunicationException, UpdateTimeProgramItemException, SerializationException,
			GetTimeProgramItemsException {
		// Unlike the one-argument overload, this lookup sends only an Id criterion and no
		// IncludeData criterion.
		WeekModel[] weekModels = getWeekModels(io_weekModelIds);

		if (weekModels.length != 0) {
			// Day ids are boxed into a list so that contains can test each entry's Day. With
			// io_days {0, 6}, entries for day 0 and day 6 are removed and all other days stay.
			List<Integer> listOfDaysToRemove = new ArrayList<Integer>();
			for (int i = 0; i < io_days.length; i++) {
				listOfDaysToRemove.add(io_days[i]);
			}

			for (WeekModel weekModel : weekModels) {
				// A copy is edited while the original array is iterated, so removing entries
				// cannot disturb the loop.
				List<ProgramIdsByDay> programIdsByDay = new ArrayList<ProgramIdsByDay>(
						Arrays.asList(weekModel.ProgramIdsByDay));
				for (ProgramIdsByDay idsByDay : weekModel.ProgramIdsByDay) {
					if (listOfDaysToRemove.contains(idsByDay.Day)) {
						programIdsByDay.remove(idsByDay);
					}
				}

				// A week model whose days all match ends up with an empty array. A week model with
				// no matching day is still sent, unchanged.
				weekModel.ProgramIdsByDay = programIdsByDay.toArray(new ProgramIdsByDay[programIdsByDay.size()]);

				TimeProgramOperation timeProgramOperation = new TimeProgramOperation();
				timeProgramOperation.Item = weekModel;
				timeProgramOperation.Operation = Operation.Update.getValue();

				// Each week model is updated in a separate remote call, so a failure part way
				// through leaves the earlier models already changed.
				updateTimeProgramItem(timeProgramOperation);
			}
		}
	}

	/**
	 * @param io_astrAddedItems are the added items.
	 */
	protected final void fireHouseStatusProgramsAdded(HouseStatusProgramsWithData[] io_astrAddedItems) {
		// Listeners run one after another on the calling thread. An exception thrown by one
		// listener propagates out of this loop and the remaining listeners are not called. The
		// same holds for every fire method below.
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onHouseStatusProgramsAdded(io_astrAddedItems);
		}
	}

	/**
	 * @param io_astrRemovedItems are the removed items.
	 */
	protected final void fireHouseStatusProgramsRemoved(
			HouseStatusProgramsWithData[] io_astrRemovedItems) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onHouseStatusProgramsRemoved(io_astrRemovedItems);
		}
	}

	/**
	 * @param io_astrUpdatedItems are the updated items.
	 */
	protected final void fireHouseStatusProgramsUpdated(
			HouseStatusProgramsWithData[] io_astrUpdatedItems) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onHouseStatusProgramsUpdated(io_astrUpdatedItems);
		}
	}

	/**
	 * @param programCalendar is the array of updated items.
	 */
	protected final void fireProgramCalendarsUpdated(ProgramCalendar[] programCalendar) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onProgramCalendarsUpdated(programCalendar);
		}
	}

	/**
	 * @param io_astrAddedItems are the added items.
	 */
	protected final void fireProgramExceptionsAdded(ProgramException[] io_astrAddedItems) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onProgramExceptionsAdded(io_astrAddedItems);
		}
	}

	/**
	 * @param io_astrRemovedItems are the removed items.
	 */
	protected final void fireProgramExceptionsRemoved(ProgramException[] io_astrRemovedItems) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onProgramExceptionsRemoved(io_astrRemovedItems);
		}
	}

	/**
	 * @param io_astrUpdatedItems are the updated items.
	 */
	protected final void fireProgramExceptionsUpdated(ProgramException[] io_astrUpdatedItems) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onProgramExceptionsUpdated(io_astrUpdatedItems);
		}
	}

	/**
	 * @param io_astrAddedItems are the added items.
	 */
	protected final void fireStepsAdded(Step[] io_astrAddedItems) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onStepsAdded(io_astrAddedItems);
		}
	}

	/**
	 * @param io_astrPlayedSteps are the played Steps .
	 */
	protected final void fireStepsPlayed(Step[] io_astrPlayedSteps) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onStepsPlayed(io_astrPlayedSteps);
		}
	}

	/**
	 * @param io_astrRemovedItems are the removed items.
	 */
	protected final void fireStepsRemoved(Step[] io_astrRemovedItems) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onStepsRemoved(io_astrRemovedItems);
		}
	}

	/**
	 * @param io_astrUpdatedItems are the updated items.
	 */
	protected final void fireStepsUpdated(Step[] io_astrUpdatedItems) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onStepsUpdated(io_astrUpdatedItems);
		}
	}

	/**
	 * @param io_astrAddedItems are the added items.
	 */
	protected final void fireTimeProgramsAdded(TimeProgram[] io_astrAddedItems) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onTimeProgramsAdded(io_astrAddedItems);
		}
	}

	/**
	 * @param io_astrRemovedItems are the removed items.
	 */
	protected final void fireTimeProgramsRemoved(TimeProgram[] io_astrRemovedItems) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onTimeProgramsRemoved(io_astrRemovedItems);
		}
	}

	/**
	 * @param io_astrUpdatedItems are the updated items.
	 */
	protected final void fireTimeProgramsUpdated(TimeProgram[] io_astrUpdatedItems) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onTimeProgramsUpdated(io_astrUpdatedItems);
		}
	}

	/**
	 * @param io_astrAddedItems are the added items.
	 */
	protected final void fireWeekHistoriesAdded(WeekHistory[] io_astrAddedItems) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onWeekHistoriesAdded(io_astrAddedItems);
		}
	}

	/**
	 * @param io_astrRemovedItems are the removed items.
	 */
	protected final void fireWeekHistoriesRemoved(WeekHistory[] io_astrRemovedItems) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onWeekHistoriesRemoved(io_astrRemovedItems);
		}
	}

	/**
	 * @param io_astrAddedItems are the added items.
	 */
	protected final void fireWeekModelsAdded(WeekModel[] io_astrAddedItems) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onWeekModelsAdded(io_astrAddedItems);
		}
	}

	/**
	 * @param io_astrRemovedItems are the removed items.
	 */
	protected final void fireWeekModelsRemoved(WeekModel[] io_astrRemovedItems) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onWeekModelsRemoved(io_astrRemovedItems);
		}
	}

	/**
	 * @param io_astrUpdatedItems are the updated items.
	 */
	protected final void fireWeekModelsUpdated(WeekModel[] io_astrUpdatedItems) {
		for (ITimeProgramServantEventListener listener : getEventListeners()) {
			listener.onWeekModelsUpdated(io_astrUpdatedItems);
		}
	}

	/**
	 * @return a ProgramException array.
	 */
	public ProgramException[] getAllProgramExceptions()
			throws CommunicationException, GetTimeProgramItemsException {
		GetTimeProgramItems osItemsToGet = new GetTimeProgramItems();
		osItemsToGet.Type = TimeProgramType.ProgramException.getValue();
		osItemsToGet.Criterias = new Criteria[0];

		TimeProgramItem[] identifiedPrograms = getTimeProgramItems(new GetTimeProgramItems[] { osItemsToGet });

		return convertToProgramExceptions(identifiedPrograms);
	}

	/**
	 * @return a Step array.
	 */
	public final Step[] getAllSteps()
			throws CommunicationException, GetTimeProgramItemsException {
		GetTimeProgramItems osItemsToGet = new GetTimeProgramItems();
		osItemsToGet.Type = TimeProgramType.Step.getValue();
		osItemsToGet.Criterias = new Criteria[0];

		TimeProgramItem[] identifiedPrograms = getTimeProgramItems(new GetTimeProgramItems[] { osItemsToGet });

		return convertToSteps(identifiedPrograms);
	}

	/**
	 * @return array of TimePrograms describing the Time Programs.
	 */
	public final TimeProgram[] getAllTimePrograms()
			throws CommunicationException, GetTimeProgramItemsException {
		GetTimeProgramItems osItemsToGet = new GetTimeProgramItems();
		osItemsToGet.Type = TimeProgramType.AutomationProgram.getValue();
		osItemsToGet.Criterias = new Criteria[0];

		TimeProgramItem[] identifiedPrograms = getTimeProgramItems(new GetTimeProgramItems[] { osItemsToGet });

		return convertToTimePrograms(identifiedPrograms);
	}

	/**
	 * @return an array of {@link WeekHistory} describing the week histories.
	 */
	public final WeekHistory[] getAllWeekHistories()
			throws CommunicationException, GetTimeProgramItemsException {
		GetTimeProgramItems osItemsToGet = new GetTimeProgramItems();
		osItemsToGet.Type = TimeProgramType.WeekHistory.getValue();
		osItemsToGet.Criterias = new Criteria[0];

		TimeProgramItem[] histories = getTimeProgramItems(new GetTimeProgramItems[] { osItemsToGet });

		return convertToWeekHistories(histories);
	}

	/**
	 * @return a {@link WeekModel} array.
	 */
	public final WeekModel[] getAllWeekModels()
			throws CommunicationException, GetTimeProgramItemsException {
		GetTimeProgramItems osItemsToGet = new GetTimeProgramItems();
		osItemsToGet.Type = TimeProgramType.WeekModel.getValue();
		osItemsToGet.Criterias = new Criteria[0];

		TimeProgramItem[] weekModels = getTimeProgramItems(new GetTimeProgramItems[] { osItemsToGet });

		return convertToWeekModels(weekModels);
	}

	/**
	 * @return a CalendarDefinition.
	 */
	public final CalendarDefinition getCalendarDefinition()
			throws CommunicationException, GetCalendarDefinitionException {
		GetCalendarDefinitionResult getCalendarDefinitionResult = iceTimeProgramServantPrx.GetCalendarDefinition();

		CalendarDefinition orCalendar;
		// A non-zero ErrorCode counts as failure. The null result is reached only if the
		// ExceptionManager call returns without throwing.
		if (getCalendarDefinitionResult.RequestResult.ErrorCode != 0) {
			ExceptionManager.fireGetCalendarDefinitionException(getCalendarDefinitionResult);
			orCalendar = null;
		} else {
			orCalendar = getCalendarDefinitionResult.Calendar;
		}

		return orCalendar;
	}

	/**
	 * @return all the event listeners .
	 */
	public final ITimeProgramServantEventListener[] getEventListeners() {
		// The listeners are read fresh on each call, so one added during a firing loop is seen
		// only by later events.
		return listeners.getListeners(ITimeProgramServantEventListener.class);
	}

	/**
	 * @return the ProgramCalendar instance.
	 */
	public final ProgramCalendar getProgramCalendar() throws CommunicationException, GetTimeProgramItemsException {
		GetTimeProgramItems osItemsToGet = new GetTimeProgramItems();
		osItemsToGet.Type = TimeProgramType.ProgramCalendar.getValue();
		TimeProgramItem[] programsItems = getTimeProgramItems(new GetTimeProgramItems[] { osItemsToGet });

		// Only the first item is used, and an empty or null response gives null. Unlike the other
		// queries, this request sets no Criterias array.
		return (programsItems != null) && (programsItems.length > 0) ? convertToProgramCalendar(programsItems[0])
				: null;
	}

	/**
	 * @param io_eAmsProgramType is the type of {@link ProgramException}.
	 * @param io_sProgramTarget is the item target of {@link ProgramException}.
	 * @return a ProgramException array.
	 */
	public final ProgramException[] getProgramExceptions(TimeProgramType io_eAmsProgramType, String io_sProgramTarget)
			throws SerializationException, CommunicationException, GetTimeProgramItemsException {
		GetTimeProgramItems osItemsToGet = new GetTimeProgramItems();
		osItemsToGet.Type = TimeProgramType.ProgramException.getValue();
		osItemsToGet.Criterias = new Criteria[2];
		// The request type is always ProgramException; the io_eAmsProgramType argument travels
		// only inside the Type criterion.
		osItemsToGet.Criterias[0] = new Criteria("Type", SERIALIZER.serialize(io_eAmsProgramType.getValue()));
		osItemsToGet.Criterias[1] = new Criteria("Target", SERIALIZER.serialize(io_sProgramTarget));

		TimeProgramItem[] exception = getTimeProgramItems(new GetTimeProgramItems[] { osItemsToGet });

		return convertToProgramExceptions(exception);
	}

	/**
	 * @param io_ar32ProgramExceptionIds are the identifier of
	 * {@link ProgramException}.
	 * @return a ProgramException array.
	 */
	public final ProgramException[] getProgramExceptions(int[] io_ar32ProgramExceptionIds)
			throws SerializationException, CommunicationException, GetTimeProgramItemsException {
		GetTimeProgramItems[] ofstrGetRequest = new GetTimeProgramItems[io_ar32ProgramExceptionIds.length];

		for (int index = 0; index < ofstrGetRequest.length; index++) {
			GetTimeProgramItems osItemsToGet = new GetTimeProgramItems();
			osItemsToGet.Type = TimeProgramType.ProgramException.getValue();
			osItemsToGet.Criterias = new Criteria[1];
			// One single-criterion request is built per id, and all of them go in one round trip.
			osItemsToGet.Criterias[0] = new Criteria("Id", SERIALIZER.serialize(io_ar32ProgramExceptionIds[index]));
			ofstrGetRequest[index] = osItemsToGet;
		}
		TimeProgramItem[] identifiedPrograms = getTimeProgramItems(ofstrGetRequest);

		return convertToProgramExceptions(identifiedPrograms);
	}

	@Override
	public final String getServantIdentity() {
		return "TimeProgramServant";
	}

	/**
	 * @param ar32Ids are the array of Step's id to get.
	 * @return the step.
	 */
	public final Step[] getSteps(int[] ar32Ids)
			throws CommunicationException, GetTimeProgramItemsException, SerializationException {
		GetTimeProgramItems[] ofstrItemsToGet = new GetTimeProgramItems[ar32Ids.length];
		for (int index = 0; index < ofstrItemsToGet.length; index++) {
			GetTimeProgramItems osCurrent = new GetTimeProgramItems();
			osCurrent.Type = TimeProgramType.Step.getValue();
			osCurrent.Criterias = new Criteria[1];
			// One single-criterion request is built per id, and all of them go in one round trip.
			osCurrent.Criterias[0] = new Criteria("Id", SERIALIZER.serialize(ar32Ids[index]));
			ofstrItemsToGet[index] = osCurrent;
		}
		TimeProgramItem[] identifiedPrograms = getTimeProgramItems(ofstrItemsToGet);

		return convertToSteps(identifiedPrograms);
	}

	/**
	 * @param ar32TimeProgramsId are the Time Programs whose contains the steps to be returned.
	 * @return a Step array.
	 */
	public final Step[] getStepsByTimeProgramIds(int[] ar32TimeProgramsId)
			throws CommunicationException, GetTimeProgramItemsException, SerializationException {
		TimeProgramWithData[] aoPrograms = getTimePrograms(ar32TimeProgramsId, true);

		Step[] orSteps;
		// A null or empty program array gives an empty Step array rather than null.
		if ((aoPrograms == null) || (aoPrograms.length == 0)) {
			orSteps = new Step[0];
		} else {
			ArrayList<Step> alSteps = new ArrayList<Step>();

			for (TimeProgramWithData aoProgram : aoPrograms) {
				// Steps of all programs are joined in program order, then step order. Programs
				// with 2 and 3 steps give 5 steps in total.
				alSteps.addAll(Arrays.asList(aoProgram.Steps));
			}
			orSteps = alSteps.toArray(new Step[alSteps.size()]);
		}

		return orSteps;
	}

	/**
	 * Allows to get all the items.
	 * @param getRequests is an array of {@link GetTimeProgramItems} instances.
	 * @return an array of all the {@link TimeProgramItem}.
	 * @throws GetTimeProgramItemsException
	 */
	public final TimeProgramItem[] getTimeProgramItems(GetTimeProgramItems[] getRequests)
			throws CommunicationException, GetTimeProgramItemsException {
		TimeProgramItem[] orItems;
		GetTimeProgramItemsRequest getTimeProgramItemsRequest = new GetTimeProgramItemsRequest();
		// All requests travel in one remote call, and the returned Items array is handed back
		// without conversion.
		getTimeProgramItemsRequest.Items = getRequests;
		GetTimeProgramItemsResult getTimeProgramItemsResult = iceTimeProgramServantPrx
				.GetTimeProgramItems(getTimeProgramItemsRequest);

		// Any non-zero ErrorCode counts as failure. The null below is reached only if the
		// ExceptionManager call returns instead of throwing.
		if (getTimeProgramItemsResult.RequestResult.ErrorCode != 0) {
			ExceptionManager.fireGetTimeProgramItemsException(getTimeProgramItemsResult);
			orItems = null;
		} else {
			orItems = getTimeProgramItemsResult.Items;
		}

		return orItems;
	}

	/**
	 * @param ar32TimeProgramsId are the Time Programs's id to be returned.
	 * @return a TimeProgram array.
	 */
	public final TimeProgram[] getTimePrograms(int[] ar32TimeProgramsId)
			throws SerializationException, CommunicationException, GetTimeProgramItemsException {
		GetTimeProgramItems[] ofstrItemsToGet = new GetTimeProgramItems[ar32TimeProgramsId.length];

		for (int index = 0; index < ofstrItemsToGet.length; index++) {
			GetTimeProgramItems osCurrent = new GetTimeProgramItems();
			osCurrent.Type = TimeProgramType.AutomationProgram.getValue();
			osCurrent.Criterias = new Criteria[1];
			// Only the Id criterion is sent, without IncludeData, unlike the private
			// getTimePrograms overload.
			osCurrent.Criterias[0] = new Criteria(("Id"), SERIALIZER
					.serialize(ar32TimeProgramsId[index]));
			ofstrItemsToGet[index] = osCurrent;
		}
		TimeProgramItem[] identifiedPrograms = getTimeProgramItems(ofstrItemsToGet);

		return convertToTimePrograms(identifiedPrograms);
	}

	/**
	 * @param id is the unique id whose identify a {@link WeekModel}.
	 * @return a WeekHistory array.
	 */
	public final WeekHistory[] getWeekHistories(int id)
			throws CommunicationException, GetTimeProgramItemsException, SerializationException {
		GetTimeProgramItems requestItem = new GetTimeProgramItems();
		requestItem.Type = TimeProgramType.WeekHistory.getValue();
		requestItem.Criterias = new Criteria[1];
		requestItem.Criterias[0] = new Criteria(("Id"), SERIALIZER.serialize(id));
		TimeProgramItem[] identifiedHistories = getTimeProgramItems(new GetTimeProgramItems[] { requestItem });

		return convertToWeekHistories(identifiedHistories);
	}

	/**
	 * @param id is the id of {@link WeekModel} associated to the histories.
	 * @param start is the begin of the range of dates to search in.
	 * @param end is the end of the range of dates to search in.
	 * @return a {@link WeekHistory} array.
	 */
	public final WeekHistory[] getWeekHistories(int id, Date start, Date end)
			throws SerializationException, CommunicationException, GetTimeProgramItemsException {
		GetTimeProgramItems requestItem = new GetTimeProgramItems();
		requestItem.Type = TimeProgramType.WeekHistory.getValue();
		requestItem.Criterias = new Criteria[3];
		requestItem.Criterias[0] = new Criteria(("Id"), SERIALIZER.serialize(id));
		// Criteria are sent in the order Id, BeginDate, EndDate, each serialized by the shared
		// serializer.
		requestItem.Criterias[1] = new Criteria(("BeginDate"), SERIALIZER.serialize(start));
		requestItem.Criterias[2] = new Criteria(("EndDate"), SERIALIZER.serialize(end));

		TimeProgramItem[] identifiedHistories = getTimeProgramItems(new GetTimeProgramItems[] { requestItem });

		return convertToWeekHistories(identifiedHistories);
	}

	/**
	 * @param start is the begin date of the range.
	 * @param end is the end date of the range.
	 * @return a WeekHistory array.
	 */
	public final WeekHistory[] getWeekHistories(Date start, Date end)
			throws SerializationException, CommunicationException, GetTimeProgramItemsException {
		GetTimeProgramItems requestItem = new GetTimeProgramItems();
		requestItem.Type = TimeProgramType.WeekHistory.getValue();
		requestItem.Criterias = new Criteria[2];
		// Only the date range is sent here, with no Id criterion, so the query is not limited to
		// one week model.
		requestItem.Criterias[0] = new Criteria(("BeginDate"), SERIALIZER.serialize(start));
		requestItem.Criterias[1] = new Criteria(("EndDate"), SERIALIZER.serialize(end));

		TimeProgramItem[] identifiedHistories = getTimeProgramItems(new GetTimeProgramItems[] { requestItem });

		return convertToWeekHistories(identifiedHistories);
	}

	/**
	 * @param ar32Ids are the array of ids.
	 * @return an Array of {@link WeekModel}.
	 */
	public final WeekModel[] getWeekModels(int[] ar32Ids)
			throws SerializationException, CommunicationException, GetTimeProgramItemsException {
		GetTimeProgramItems[] ofstrGetRequests = new GetTimeProgramItems[ar32Ids.length];

		for (int index = 0; index < ofstrGetRequests.length; index++) {
			GetTimeProgramItems osGetRequest = new GetTimeProgramItems();
			osGetRequest.Type = TimeProgramType.WeekModel.getValue();
			osGetRequest.Criterias = new Criteria[1];
			// One single-criterion request is built per id, and all of them go in one round trip.
			osGetRequest.Criterias[0] = new Criteria("Id", SERIALIZER.serialize(ar32Ids[index]));
			ofstrGetRequests[index] = osGetRequest;
		}

		TimeProgramItem[] ioTimeProgramItems = getTimeProgramItems(ofstrGetRequests);

		return convertToWeekModels(ioTimeProgramItems);
	}

	@Override
	public void processServerEvents(ServerEvent[] serverEvents) {
		// Server events of any other type are ignored. Each TimeProgramItemChangedServerEvent is
		// handled completely, with all its listener callbacks, before the next event is looked at.
		for (ServerEvent serverEvent : serverEvents) {
			if (serverEvent instanceof TimeProgramItemChangedServerEvent) {
				processTimeProgramItemChangedServerEvent(
						(TimeProgramItemChangedServerEvent) serverEvent);
			}
		}
	}

	/**
	 * @param listener is the listener to remove.
	 */
	public final void removeEventListener(ITimeProgramServantEventListener listener) {
		listeners.remove(ITimeProgramServantEventListener.class, listener);
	}

	/**
	 * @param io_ar32ProgramExceptions are the ids of program exceptions to be
	 * deleted.
	 */
	public final void removeProgramExceptions(int[] io_ar32ProgramExceptions)
			throws CommunicationException, UpdateTimeProgramItemsException {
		TimeProgramOperation[] tpoRemoveThese = new TimeProgramOperation[io_ar32ProgramExceptions.length];

		for (int index = 0; index < tpoRemoveThese.length; index++) {
			// Only the Id is set, because a removal needs nothing else from the item.
			ProgramException osProgram = new ProgramException();
			osProgram.Id = io_ar32ProgramExceptions[index];
			tpoRemoveThese[index] = new TimeProgramOperation(Operation.Remove.getValue(), osProgram);
		}
		// All removals go in one batch call. An empty id array still makes one remote call, with
		// no operations in it.
		updateTimeProgramItems(tpoRemoveThese);
	}

	/**
	 * @param action is the command to be sent to the server.
	 * @return the MethodResult sent by server.
	 */
	public final MethodResult sendAction(TimeProgramAction action)
			throws CommunicationException, CommunicationActionException {
		MethodResult orMethodResult;
		SendTimeProgramAction osAction = new SendTimeProgramAction();
		osAction.Action = action;
		SendActionResult sendActionResult = iceTimeProgramServantPrx.SendAction(osAction);
		// Failures here are reported with the ActionResult alone, while sendActions passes its
		// whole result object to ExceptionManager.
		if (sendActionResult.ActionResult.ErrorCode != 0) {
			ExceptionManager.fireResultException(sendActionResult.ActionResult);
			orMethodResult = null;
		} else {
			orMethodResult = sendActionResult.ActionResponse.Result;
		}

		return orMethodResult;
	}

	/**
	 * @param actions are the commands to send.
	 * @return the method results.
	 */
	public final MethodResult[] sendActions(TimeProgramAction[] actions)
			throws CommunicationException, SendActionsException {
		MethodResult[] orMethodResult;
		SendTimeProgramActions osAction = new SendTimeProgramActions();
		osAction.Actions = actions;
		SendActionsResult sendActionsResult = iceTimeProgramServantPrx.SendActions(osAction);
		// A non-zero ErrorCode counts as failure. The null result is reached only if the
		// ExceptionManager call returns without throwing.
		if (sendActionsResult.ActionResult.ErrorCode != 0) {
			ExceptionManager.fireSendActionsException(sendActionsResult);
			orMethodResult = null;
		} else {
			orMethodResult = sendActionsResult.ActionResponse.Results;
		}

		return orMethodResult;
	}

	/**
	 * @param programCalendar is the ProgramCalendar instance to be set.
	 */
	public void setProgramCalendar(ProgramCalendar programCalendar)
			throws CommunicationException, UpdateTimeProgramItemException {
		TimeProgramOperation operation = new TimeProgramOperation();
		operation.Operation = Operation.Update.getValue();
		operation.Item = programCalendar;

		// The returned operation is discarded; a failure shows only through the ExceptionManager
		// path.
		updateTimeProgramItem(operation);
	}

	/**
	 * Updates an item.
	 * @param tpoUpdatedItem is the item to be updated.
	 * @return the updated item.
	 * @throws UpdateTimeProgramItemException
	 */
	public final TimeProgramOperation updateTimeProgramItem(TimeProgramOperation tpoUpdatedItem)
			throws CommunicationException, UpdateTimeProgramItemException {
		// Exactly one operation is sent per remote call. Use updateTimeProgramItems to send
		// several operations in one round trip.
		UpdateTimeProgramItemRequest request = new UpdateTimeProgramItemRequest(tpoUpdatedItem);
		UpdateTimeProgramItemResult result = iceTimeProgramServantPrx.UpdateTimeProgramItem(request);

		TimeProgramOperation orUpdatedItem;
		// A non-zero ErrorCode counts as failure. The null result is reached only if the
		// ExceptionManager call returns without throwing.
		if (result.RequestResult.ErrorCode != 0) {
			ExceptionManager.fireUpdateTimeProgramItemException(result);
			orUpdatedItem = null;
		} else {
			orUpdatedItem = result.Operation;
		}

		return orUpdatedItem;
	}

	/**
	 * @param tpoUpdatedItems are the items to be updated.
	 * @return a {@link TimeProgramOperation} array.
	 */
	public final TimeProgramOperation[] updateTimeProgramItems(
			TimeProgramOperation[] tpoUpdatedItems)
			throws CommunicationException, UpdateTimeProgramItemsException {
		TimeProgramOperation[] orUpdatedItems;
		UpdateTimeProgramItemsRequest updateProgramRequest = new UpdateTimeProgramItemsRequest(
				tpoUpdatedItems);
		UpdateTimeProgramItemsResult updateItemResult = iceTimeProgramServantPrx
				.UpdateTimeProgramItems(updateProgramRequest);

		// A non-zero ErrorCode counts as failure. The null result is reached only if the
		// ExceptionManager call returns without throwing.
		if (updateItemResult.RequestResult.ErrorCode != 0) {
			ExceptionManager.fireUpdateTimeProgramItemsException(updateItemResult);
			orUpdatedItems = null;
		} else {
			orUpdatedItems = updateItemResult.Operations;
		}

		return orUpdatedItems;
	}
}
