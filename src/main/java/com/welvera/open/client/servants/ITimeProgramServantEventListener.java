package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseStatusProgramsWithData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramCalendar;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Step;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgram;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekHistory;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekModel;

import java.util.EventListener;

/**
 * Receives time program notifications in batches. Every callback gets an array that may hold
 * several items, so listeners should loop over it rather than read only the first element. House
 * status programs, exceptions, steps, time programs and week models have added, removed and
 * updated callbacks. Steps also have a played callback. Week histories have only added and
 * removed. Program calendars have only updated.
 */
public interface ITimeProgramServantEventListener extends EventListener {
    /**
    * Fired when programs have been added in the house status.
    */
    void onHouseStatusProgramsAdded(HouseStatusProgramsWithData[] houseStatusPrograms);

    /**
    * Fired when programs have been removed from the house status.
    */
    void onHouseStatusProgramsRemoved(HouseStatusProgramsWithData[] houseStatusPrograms);

    /**
    * Fired when programs of the house status have been updated.
    */
    void onHouseStatusProgramsUpdated(HouseStatusProgramsWithData[] houseStatusPrograms);

    /**
    * Fired when program calendars have been updated.
    */
    void onProgramCalendarsUpdated(ProgramCalendar[] programCalendars);

    /**
    * Fired when exceptions have been added to programs.
    */
    void onProgramExceptionsAdded(ProgramException[] programExceptions);

    /**
    * Fired when exceptions have been removed from programs.
    */
    void onProgramExceptionsRemoved(ProgramException[] programExceptions);

    /**
    * Fired when exceptions of programs have been updated.
    */
    void onProgramExceptionsUpdated(ProgramException[] programExceptions);

    /**
    * Fired when steps have been added.
    */
    void onStepsAdded(Step[] steps);

    /**
    * Fired when steps have been played.
    */
    void onStepsPlayed(Step[] steps);

    /**
    * Fired when steps have been removed.
    */
    void onStepsRemoved(Step[] steps);

    /**
    * Fired when steps have been updated.
    */
    void onStepsUpdated(Step[] steps);

    /**
    * Fired when time programs have been added.
    */
    void onTimeProgramsAdded(TimeProgram[] timePrograms);

    /**
    * Fired when time programs have been removed.
    */
    void onTimeProgramsRemoved(TimeProgram[] timePrograms);

    /**
    * Fired when time programs have been updated.
    */
    void onTimeProgramsUpdated(TimeProgram[] timePrograms);

    /**
    * Fired when week histories have been added.
    */
    void onWeekHistoriesAdded(WeekHistory[] weekHistories);

    /**
    * Fired when week histories have been removed.
    */
    void onWeekHistoriesRemoved(WeekHistory[] weekHistories);

    /**
    * Fired when week models have been added.
    */
    void onWeekModelsAdded(WeekModel[] weekModels);

    /**
    * Fired when week models have been removed.
    */
    void onWeekModelsRemoved(WeekModel[] weekModels);

    /**
    * Fired when week models have been updated.
    */
    void onWeekModelsUpdated(WeekModel[] weekModels);
}
