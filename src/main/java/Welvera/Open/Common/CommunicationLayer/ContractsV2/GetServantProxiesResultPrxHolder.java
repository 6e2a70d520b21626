/*
 * Mutable container whose public value field carries a GetServantProxiesResultPrx back from a
 * call.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Holder class for GetServantProxiesResultPrx.
 **/

public final class GetServantProxiesResultPrxHolder
{
    public
    GetServantProxiesResultPrxHolder()
    {
    }

    public
    GetServantProxiesResultPrxHolder(GetServantProxiesResultPrx value)
    {
        this.value = value;
    }

    public GetServantProxiesResultPrx value;

}
