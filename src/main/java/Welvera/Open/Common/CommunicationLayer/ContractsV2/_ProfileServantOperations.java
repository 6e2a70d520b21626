/*
 * Declares the five profile operations a servant implements. Each takes its request object and the
 * Current of the incoming call and returns its result type, matching the calls _ProfileServantDisp
 * makes on its servant.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.Current;

public interface
_ProfileServantOperations
{
    GetProfileItemsResult GetProfileItems(GetProfileItemsRequest profileItemsRequest, Current __current);
    
    SendActionResult SendAction(SendProfileActionRequest profileActionRequest, Current __current);
    
    SendActionsResult SendActions(SendProfileActionsRequest profileActionsRequest, Current __current);
    
    ResultContainer UpdateProfileItem(UpdateProfileItemRequest profileRequest, Current __current);
    
    ResultContainer UpdateProfileItems(UpdateProfileItemsRequest profilesRequest, Current __current);
}
