/*
 * Declares one method per AutomationServant operation, each taking the per-call context map as its
 * last argument and returning a typed result object. _AutomationServantDelD implements these
 * methods for the collocated case by dispatching to a servant in the same process.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface of AutomationServant: every operation takes the request context and may throw
 * LocalExceptionWrapper, which lets the proxy decide whether a failed call may be retried.
 */
public interface _AutomationServantDel extends Ice._ObjectDel
{
    /**
     * Takes no request object, so the context map is its only input.
     */
    AutomationsPropertiesResult GetAllAutomationProperties(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    AutomationPropertiesResult GetAutomationProperties(GetAutomationPropertiesRequest getAutomationPropertiesRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Returns the same AutomationsPropertiesResult type as GetAllAutomationProperties, so callers
     * handle both replies with one type.
     */
    AutomationsPropertiesResult GetAutomationsProperties(GetAutomationsPropertiesRequest getAutomationsPropertiesRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    GetSchedulationDefinitionsResult GetSchedulationDefinitions(GetSchedulationDefinitionsRequest getSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    ScheduledObjectsResult GetScheduledObjects(GetScheduledObjectsRequest getScheduledObjectsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * Like GetAllAutomationProperties, this takes no request object, only the context.
     */
    GetSequenceNotificationsResult GetSequenceNotifications(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    SendActionResult SendAction(SendAutomationActionRequest sendAutomationActionRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    SendActionsResult SendActions(SendAutomationActionsRequest sendAutomationActionsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * This and the next three operations return the general ResultContainer rather than a
     * dedicated result type.
     */
    ResultContainer SendExtendedNotificationResponse(SendExtendedNotificationResponseRequest sendExtendedNotificationResponseRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    ResultContainer SendExtendedNotificationsResponse(SendExtendedNotificationsResponseRequest sendExtendedNotificationsResponseRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    ResultContainer SetScheduledInstanceState(SetScheduledInstanceStateRequest setScheduledInstanceStateRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    ResultContainer SetScheduledInstancesState(SetScheduledInstancesStateRequest setScheduledInstancesStateRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    UpdateSchedulationDefinitionResult UpdateSchedulationDefinition(UpdateSchedulationDefinitionRequest updateSchedulationDefinitionRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    /**
     * The last operation follows the same pattern as UpdateSchedulationDefinition, with plural
     * request and result types.
     */
    UpdateSchedulationDefinitionsResult UpdateSchedulationDefinitions(UpdateSchedulationDefinitionsRequest updateSchedulationDefinitionsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
