/*
 * Holds a GetJournalResult for out parameters; patch stores the instance once it is decoded. A
 * null is stored as is, while an object of another class raises an error naming the
 * GetJournalResult type id.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetJournalResultHolder extends Ice.ObjectHolderBase<GetJournalResult>
{
    public GetJournalResultHolder()
    {
    }

    public GetJournalResultHolder(GetJournalResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (GetJournalResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return GetJournalResult.ice_staticId();
    }
}
