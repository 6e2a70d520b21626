/*
 * Mutable wrapper around one ResultData reference; value stays null after the no-argument
 * constructor.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public final class ResultDataHolder {
    public ResultDataHolder() {
    }

    public ResultDataHolder(ResultData value) {
        this.value = value;
    }

    public ResultData value;
}
