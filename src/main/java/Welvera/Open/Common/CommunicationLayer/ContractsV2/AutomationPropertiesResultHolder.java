/*
 * Carries an AutomationPropertiesResult out of an Ice stream read: the stream passes the decoded
 * instance to patch, which stores it in value.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for AutomationPropertiesResult, filled by patch once the instance is decoded.
 */
public final class AutomationPropertiesResultHolder extends Ice.ObjectHolderBase<AutomationPropertiesResult>
{
    public
    AutomationPropertiesResultHolder()
    {
    }

    public
    AutomationPropertiesResultHolder(AutomationPropertiesResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null v passes the cast and leaves value null.
            value = (AutomationPropertiesResult)v;
        }
        catch(ClassCastException ex)
        {
            // An instance of another class is reported with both the expected and the received
            // type ids instead of being stored.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return AutomationPropertiesResult.ice_staticId();
    }
}
