/*
 * Declares the six time-program operations in the form that receives each call's Ice Current; the
 * dispatch helpers call methods with these exact signatures on the servant after reading its
 * argument.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;

public interface _TimeProgramServantOperations
{
    GetCalendarDefinitionResult GetCalendarDefinition(Current __current);

    GetTimeProgramItemsResult
    GetTimeProgramItems(GetTimeProgramItemsRequest req, Current __current);

    SendActionResult SendAction(SendTimeProgramAction action, Current __current);

    SendActionsResult SendActions(SendTimeProgramActions actions, Current __current);

    UpdateTimeProgramItemResult
    UpdateTimeProgramItem(UpdateTimeProgramItemRequest req, Current __current);

    UpdateTimeProgramItemsResult
    UpdateTimeProgramItems(UpdateTimeProgramItemsRequest req, Current __current);
}
