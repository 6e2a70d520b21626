/*
 * Holds a JournalItem for return through a parameter, and serves as the patch target the stream
 * fills once the referenced object has been unmarshalled.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
* Describe one journal item
* 
**/
public final class JournalItemHolder extends Ice.ObjectHolderBase<JournalItem>
{
    public JournalItemHolder()
    {
    }

    public JournalItemHolder(JournalItem value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        // Null is accepted as a valid reference; any other class throws an unexpected-object error
        // that reports type() and the received id.
        if(v == null || v instanceof JournalItem)
        {
            value = (JournalItem)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return JournalItem.ice_staticId();
    }
}
