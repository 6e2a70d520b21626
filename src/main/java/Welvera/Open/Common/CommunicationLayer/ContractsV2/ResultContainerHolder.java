/*
 * Receives a decoded ResultContainer for a caller. The stream calls patch with the instance, and
 * type supplies the id that is checked when the instance is of the wrong class.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for ResultContainer, filled by patch once the instance is decoded.
 */
public final class ResultContainerHolder extends Ice.ObjectHolderBase<ResultContainer>
{
    public
    ResultContainerHolder()
    {
    }

    public
    ResultContainerHolder(ResultContainer value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // Null passes the cast and clears value. Any other class fails it and triggers
            // throwUOE with both ids.
            value = (ResultContainer)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ResultContainer.ice_staticId();
    }
}
