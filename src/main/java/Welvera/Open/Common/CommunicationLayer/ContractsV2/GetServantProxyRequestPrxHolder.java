/*
 * Mutable box that lets a method return a GetServantProxyRequestPrx through a parameter; value
 * starts out null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetServantProxyRequestPrxHolder
{
    public GetServantProxyRequestPrxHolder()
    {
    }

    public GetServantProxyRequestPrxHolder(GetServantProxyRequestPrx value)
    {
        this.value = value;
    }

    public GetServantProxyRequestPrx value;
}
