/*
 * Mutable box holding a GetServerServantResultPrx, for returning a proxy through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetServerServantResultPrxHolder {
    public GetServerServantResultPrxHolder() {
    }

    public GetServerServantResultPrxHolder(GetServerServantResultPrx value) {
        this.value = value;
    }

    public GetServerServantResultPrx value;
}
