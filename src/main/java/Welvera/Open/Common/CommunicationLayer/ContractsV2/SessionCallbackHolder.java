/*
 * Holder that the runtime fills through patch with a SessionCallback, or that calls throwUOE when
 * the object has another class.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class SessionCallbackHolder extends Ice.ObjectHolderBase<SessionCallback>
{
    public SessionCallbackHolder()
    {
    }

    public SessionCallbackHolder(SessionCallback value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (SessionCallback)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    /**
     * The expected id is taken from _SessionCallbackDisp.
     */
    public String type()
    {
        return _SessionCallbackDisp.ice_staticId();
    }
}
