/*
 * Holds a CameraArchiveInfo reference that unmarshaling fills in later through patch.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class CameraArchiveInfoHolder extends Ice.ObjectHolderBase<CameraArchiveInfo>
{
    public CameraArchiveInfoHolder()
    {
    }

    public CameraArchiveInfoHolder(CameraArchiveInfo value)
    {
        this.value = value;
    }

    public void patch(Ice.Object v)
    {
        // Null is accepted; any other type is reported via IceInternal.Ex.throwUOE with the
        // expected and received type ids.
        if(v == null || v instanceof CameraArchiveInfo)
        {
            value = (CameraArchiveInfo)v;
        }
        else
        {
            IceInternal.Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String type()
    {
        return CameraArchiveInfo.ice_staticId();
    }
}
