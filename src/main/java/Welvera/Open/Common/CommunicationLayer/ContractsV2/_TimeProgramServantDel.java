package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface of TimeProgramServant: every operation takes the request context and may throw
 * LocalExceptionWrapper, which lets the proxy decide whether a failed call may be retried.
 */
public interface _TimeProgramServantDel extends Ice._ObjectDel
{
    GetCalendarDefinitionResult GetCalendarDefinition(java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    GetTimeProgramItemsResult GetTimeProgramItems(GetTimeProgramItemsRequest itemsRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    UpdateTimeProgramItemResult UpdateTimeProgramItem(UpdateTimeProgramItemRequest updateRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    UpdateTimeProgramItemsResult UpdateTimeProgramItems(UpdateTimeProgramItemsRequest updateRequest, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    SendActionResult SendAction(SendTimeProgramAction action, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    SendActionsResult SendActions(SendTimeProgramActions actions, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
