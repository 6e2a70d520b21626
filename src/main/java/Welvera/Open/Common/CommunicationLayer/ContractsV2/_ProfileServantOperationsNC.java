/*
 * Declares the same five profile operations without a Current parameter, which _ProfileServantDisp
 * implements by forwarding each request with a null Current.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public interface
_ProfileServantOperationsNC
{
    GetProfileItemsResult GetProfileItems(GetProfileItemsRequest profileItemsRequest);
    
    SendActionResult SendAction(SendProfileActionRequest profileActionRequest);
    
    SendActionsResult SendActions(SendProfileActionsRequest profileActionsRequest);
    
    ResultContainer UpdateProfileItem(UpdateProfileItemRequest profileRequest);
    
    ResultContainer UpdateProfileItems(UpdateProfileItemsRequest profilesRequest);
}
