/*
 * Mutable box for a CameraArchiveInfoPrx, used to pass a proxy by reference; value starts null
 * with the no-arg constructor.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class CameraArchiveInfoPrxHolder
{
    public CameraArchiveInfoPrxHolder()
    {
    }

    public CameraArchiveInfoPrxHolder(CameraArchiveInfoPrx value)
    {
        this.value = value;
    }

    public CameraArchiveInfoPrx value;
}
