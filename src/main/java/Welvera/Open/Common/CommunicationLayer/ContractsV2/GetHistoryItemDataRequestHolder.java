/*
 * Box for a GetHistoryItemDataRequest that the runtime patches once an unmarshalled instance is
 * ready; a null object is stored as null, while any other class causes an unexpected-object error
 * naming this type id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetHistoryItemDataRequestHolder extends Ice.ObjectHolderBase<GetHistoryItemDataRequest>
{
    public GetHistoryItemDataRequestHolder()
    {
    }

    public GetHistoryItemDataRequestHolder(GetHistoryItemDataRequest value)
    {
        this.value = value;
    }

    @Override
    public void patch(Ice.Object v)
    {
        try
        {
            value = (GetHistoryItemDataRequest)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    @Override
    public String type()
    {
        return GetHistoryItemDataRequest.ice_staticId();
    }
}
