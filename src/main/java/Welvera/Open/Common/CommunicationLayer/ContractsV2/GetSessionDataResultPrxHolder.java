/*
 * Mutable box for a GetSessionDataResultPrx, used to pass a proxy back through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetSessionDataResultPrxHolder {
    public GetSessionDataResultPrxHolder() {
    }

    public GetSessionDataResultPrxHolder(GetSessionDataResultPrx value) {
        this.value = value;
    }

    public GetSessionDataResultPrx value;
}
