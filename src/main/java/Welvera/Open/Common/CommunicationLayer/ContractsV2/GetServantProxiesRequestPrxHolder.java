/*
 * Holds one GetServantProxiesRequestPrx in its public value field, so a call can return a proxy
 * through an argument.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for GetServantProxiesRequestPrx.
 **/

public final class GetServantProxiesRequestPrxHolder
{
    public
    GetServantProxiesRequestPrxHolder()
    {
    }

    public
    GetServantProxiesRequestPrxHolder(GetServantProxiesRequestPrx value)
    {
        this.value = value;
    }

    public GetServantProxiesRequestPrx value;

}
