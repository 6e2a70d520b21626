/*
 * Mutable box around a GetServantVersionsResultPrx, for passing a proxy back through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetServantVersionsResultPrxHolder {
    public GetServantVersionsResultPrxHolder() {
    }

    public GetServantVersionsResultPrxHolder(GetServantVersionsResultPrx value) {
        this.value = value;
    }

    public GetServantVersionsResultPrx value;
}
