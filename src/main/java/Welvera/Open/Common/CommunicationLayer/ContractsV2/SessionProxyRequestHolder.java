/*
 * Boxes a SessionProxyRequest read as an object reference. value keeps its constructor value until
 * patch runs, and an object of another class is reported through throwUOE with both type ids.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Out-parameter box for SessionProxyRequest, filled by patch once the instance is decoded.
 */
public final class SessionProxyRequestHolder extends Ice.ObjectHolderBase<SessionProxyRequest>
{
    public
    SessionProxyRequestHolder()
    {
    }

    public
    SessionProxyRequestHolder(SessionProxyRequest value)
    {
        this.value = value;
    }

    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (SessionProxyRequest)v;
        }
        catch(ClassCastException ex)
        {
            // Reached when the decoded object is not a SessionProxyRequest; value is left as it
            // was.
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return SessionProxyRequest.ice_staticId();
    }
}
