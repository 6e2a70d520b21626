/*
 * Declares the same six operations without a Current; the dispatch base class defines final
 * versions of these that forward a null Current.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface _TimeProgramServantOperationsNC
{
    GetCalendarDefinitionResult GetCalendarDefinition();

    GetTimeProgramItemsResult GetTimeProgramItems(GetTimeProgramItemsRequest req);

    SendActionResult SendAction(SendTimeProgramAction action);

    SendActionsResult SendActions(SendTimeProgramActions actions);

    UpdateTimeProgramItemResult UpdateTimeProgramItem(UpdateTimeProgramItemRequest req);

    UpdateTimeProgramItemsResult UpdateTimeProgramItems(UpdateTimeProgramItemsRequest req);
}
