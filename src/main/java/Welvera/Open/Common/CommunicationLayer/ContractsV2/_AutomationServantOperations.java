/*
 * Declares the automation operations that a servant implements on the server side, each taking the
 * Ice.Current of the incoming call as its last parameter. Most operations come in a single and a
 * plural form, such as SendAction with SendAutomationActionRequest and SendActions with
 * SendAutomationActionsRequest, and each form has its own request and result types. Four
 * operations return a bare ResultContainer rather than a dedicated result type.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant operations of AutomationServant; each receives the Ice.Current that describes the
 * incoming call.
 */
public interface _AutomationServantOperations
{
    /**
     * Takes no request and returns the same AutomationsPropertiesResult type as
     * GetAutomationsProperties, which takes a GetAutomationsPropertiesRequest instead.
     */
    AutomationsPropertiesResult GetAllAutomationProperties(Ice.Current __current);

    AutomationPropertiesResult GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, Ice.Current __current);

    AutomationsPropertiesResult GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, Ice.Current __current);

    GetSchedulationDefinitionsResult GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, Ice.Current __current);

    ScheduledObjectsResult GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, Ice.Current __current);

    /**
     * Like GetAllAutomationProperties, this operation receives only the Current and no request
     * object.
     */
    GetSequenceNotificationsResult GetSequenceNotifications(Ice.Current __current);

    SendActionResult SendAction(SendAutomationActionRequest sendAutomationActionRequest, Ice.Current __current);

    SendActionsResult SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, Ice.Current __current);

    /**
     * The two extended-notification-response operations and the two scheduled-instance-state
     * operations all return ResultContainer.
     */
    ResultContainer SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, Ice.Current __current);

    ResultContainer SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, Ice.Current __current);

    ResultContainer SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, Ice.Current __current);

    ResultContainer SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, Ice.Current __current);

    UpdateSchedulationDefinitionResult UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, Ice.Current __current);

    UpdateSchedulationDefinitionsResult UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, Ice.Current __current);
}
