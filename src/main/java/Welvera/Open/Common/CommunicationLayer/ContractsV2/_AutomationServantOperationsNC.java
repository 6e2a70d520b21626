/*
 * Declares the same fourteen automation operations as _AutomationServantOperations, with identical
 * request and result types, but without the Ice.Current parameter, so an implementation cannot see
 * details of the incoming call.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Servant operations of AutomationServant without the Ice.Current parameter.
 */
public interface _AutomationServantOperationsNC
{
    /**
     * Without the Current, this operation and GetSequenceNotifications have an empty parameter
     * list.
     */
    AutomationsPropertiesResult GetAllAutomationProperties();

    AutomationPropertiesResult GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest);

    AutomationsPropertiesResult GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest);

    GetSchedulationDefinitionsResult GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest);

    ScheduledObjectsResult GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest);

    GetSequenceNotificationsResult GetSequenceNotifications();

    SendActionResult SendAction(SendAutomationActionRequest sendAutomationActionRequest);

    SendActionsResult SendActions(SendAutomationActionsRequest sendAutomationActionsRequest);

    /**
     * The notification-response and scheduled-instance-state operations return a bare
     * ResultContainer, as in the interface that takes a Current.
     */
    ResultContainer SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest);

    ResultContainer SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest);

    ResultContainer SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest);

    ResultContainer SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest);

    UpdateSchedulationDefinitionResult UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest);

    UpdateSchedulationDefinitionsResult UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest);
}
