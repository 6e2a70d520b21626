/*
 * One action run by a step: a method and param aimed at a target object, plus the id of the step
 * that owns it. ModelParser.parseStepAction sets parentStepId from the parent step's Id, so all
 * actions of one step share that value.
 */
package com.welvera.android.domovea.tablet.services.timeprogram.model;

public class StepAction extends TimeProgramItem {
    public int parentStepId;
    public String method;
    public String targetObjectId;
    public String param;
    public TargetObjectTypeEnum targetObjectType;
    public StateEnum state;

    public StepAction() {
        super(TargetTypeEnum.STEP_ACTION);
    }

    @Override
    public String toString() {
        return "StepAction{" +
                "id=" + id +
                ", parentStepId='" + parentStepId + '\'' +
                ", method='" + method + '\'' +
                ", targetObjectId='" + targetObjectId + '\'' +
                ", param='" + param + '\'' +
                ", targetObjectType=" + targetObjectType +
                ", state=" + state +
                '}';
    }
}
