/*
 * Receives a decoded PingResult through patch once the stream resolves it.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for PingResult, filled by patch once the instance is decoded.
 */
public final class PingResultHolder extends Ice.ObjectHolderBase<PingResult>
{
    public
    PingResultHolder()
    {
    }

    public
    PingResultHolder(PingResult value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            // A null instance casts without error and sets value to null; any other class goes to
            // the mismatch report.
            value = (PingResult)v;
        }
        catch(ClassCastException ex)
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return PingResult.ice_staticId();
    }
}
