/*
 * Gives the time-program listener callbacks below empty bodies, so a subclass can override only
 * the notifications it cares about and inherit silent no-ops for all the others; being abstract,
 * it is meant to be extended rather than used directly.
 */
package com.welvera.open.client.servants;

import Welvera.Open.Common.CommunicationLayer.ContractsV2.HouseStatusProgramsWithData;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramCalendar;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.ProgramException;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.Step;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.TimeProgram;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekHistory;
import Welvera.Open.Common.CommunicationLayer.ContractsV2.WeekModel;

/**
 * La classe TimeProgramServantEventAdapter permet de recevoir les notifications d'evenements relatifs aux donnees horaires
 */
public abstract class TimeProgramServantEventAdapter implements ITimeProgramServantEventListener {
    /**
     * Empty by default, so a subclass that does not override this callback ignores added house
     * status programs without any error.
     */
    @Override
    public void onHouseStatusProgramsAdded(HouseStatusProgramsWithData[] hsps) {
    }

    @Override
    public void onHouseStatusProgramsRemoved(HouseStatusProgramsWithData[] hsps) {
    }

    @Override
    public void onHouseStatusProgramsUpdated(HouseStatusProgramsWithData[] hsps) {
    }

    @Override
    public void onProgramCalendarsUpdated(ProgramCalendar[] pcs) {
    }

    @Override
    public void onProgramExceptionsAdded(ProgramException[] pes) {
    }

    @Override
    public void onProgramExceptionsRemoved(ProgramException[] pes) {
    }

    @Override
    public void onProgramExceptionsUpdated(ProgramException[] pes) {
    }

    @Override
    public void onStepsAdded(Step[] ss) {
    }

    /**
     * Also a no-op, so played steps go unnoticed unless a subclass overrides this method.
     */
    @Override
    public void onStepsPlayed(Step[] ss) {
    }

    @Override
    public void onStepsRemoved(Step[] ss) {
    }

    @Override
    public void onStepsUpdated(Step[] ss) {
    }

    @Override
    public void onTimeProgramsAdded(TimeProgram[] tps) {
    }

    @Override
    public void onTimeProgramsRemoved(TimeProgram[] tps) {
    }

    @Override
    public void onTimeProgramsUpdated(TimeProgram[] tps) {
    }

    @Override
    public void onWeekHistoriesAdded(WeekHistory[] whs) {
    }

    @Override
    public void onWeekHistoriesRemoved(WeekHistory[] whs) {
    }

    @Override
    public void onWeekModelsAdded(WeekModel[] wms) {
    }

    @Override
    public void onWeekModelsRemoved(WeekModel[] wms) {
    }

    /**
     * Last empty default; any callback added to the listener interface needs a matching empty body
     * here, or subclasses must implement it themselves.
     */
    @Override
    public void onWeekModelsUpdated(WeekModel[] wms) {
    }
}
