/*
 * Holds an AutomationsPropertiesResult and fills value when an unmarshaled object is patched in.
 * If that object is of another class, patch raises an unexpected-object error naming the type
 * reported by type().
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

final public class AutomationsPropertiesResultHolder extends Ice.ObjectHolderBase<AutomationsPropertiesResult>
{
    public AutomationsPropertiesResultHolder()
    {
    }

    public AutomationsPropertiesResultHolder(AutomationsPropertiesResult value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        try
        {
            value = (AutomationsPropertiesResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return AutomationsPropertiesResult.ice_staticId();
    }
}
