/*
 * Mutable box holding one DeviceServantPrx in its public value field, possibly null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class DeviceServantPrxHolder {
   public DeviceServantPrxHolder() {
   }

   public DeviceServantPrxHolder(DeviceServantPrx value) {
      this.value = value;
   }

   public DeviceServantPrx value;
}
