/*
 * Box for a PTZCameraPropertiesPrx used as an out parameter; value starts null.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class PTZCameraPropertiesPrxHolder
{
    public PTZCameraPropertiesPrxHolder()
    {
    }

    public PTZCameraPropertiesPrxHolder(PTZCameraPropertiesPrx value)
    {
        this.value = value;
    }

    public PTZCameraPropertiesPrx value;
}
