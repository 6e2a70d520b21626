package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface of ProfileServant: every operation takes the request context and may throw
 * LocalExceptionWrapper, which lets the proxy decide whether a failed call may be retried.
 */
public interface _ProfileServantDel extends Ice._ObjectDel
{
    GetProfileItemsResult GetProfileItems(GetProfileItemsRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    ResultContainer UpdateProfileItem(UpdateProfileItemRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    ResultContainer UpdateProfileItems(UpdateProfileItemsRequest req, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    SendActionResult SendAction(SendProfileActionRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;

    SendActionsResult SendActions(SendProfileActionsRequest request, java.util.Map<String, String> __ctx)
        throws IceInternal.LocalExceptionWrapper;
}
