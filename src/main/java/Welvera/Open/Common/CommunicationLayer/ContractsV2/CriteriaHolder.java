/*
 * Receives a Criteria instance through patch once the stream has decoded it, so an out-parameter
 * or field can be filled in later.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class CriteriaHolder extends Ice.ObjectHolderBase<Criteria>
{
    public CriteriaHolder()
    {
    }

    public CriteriaHolder(Criteria value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            // A null v casts without error and leaves value null.
            value = (Criteria)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return Criteria.ice_staticId();
    }
}
