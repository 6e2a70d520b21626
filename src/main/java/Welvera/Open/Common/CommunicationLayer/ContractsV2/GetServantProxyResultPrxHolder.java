/*
 * Mutable box that lets a method return a GetServantProxyResultPrx through a parameter; value
 * starts out null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetServantProxyResultPrxHolder
{
    public GetServantProxyResultPrxHolder()
    {
    }

    public GetServantProxyResultPrxHolder(GetServantProxyResultPrx value)
    {
        this.value = value;
    }

    public GetServantProxyResultPrx value;
}
