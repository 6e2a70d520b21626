/*
 * Holds a JournalFiltersRequest for return through a parameter, and serves as the patch target the
 * stream calls once the referenced object has been unmarshalled.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
* Request Journal filters
* 
**/
public final class JournalFiltersRequestHolder extends Ice.ObjectHolderBase<JournalFiltersRequest>
{
    public JournalFiltersRequestHolder()
    {
    }

    public JournalFiltersRequestHolder(JournalFiltersRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // Null is accepted as a valid reference; an object of any other class raises an
        // unexpected-object error naming the expected and actual type ids.
        if(v == null || v instanceof JournalFiltersRequest)
        {
            value = (JournalFiltersRequest)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return JournalFiltersRequest.ice_staticId();
    }
}
