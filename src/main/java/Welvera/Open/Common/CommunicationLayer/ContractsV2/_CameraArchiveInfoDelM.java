package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Remote delegate for CameraArchiveInfo; it adds nothing to the Ice base.
 */
public final class _CameraArchiveInfoDelM extends Ice._ObjectDelM implements _CameraArchiveInfoDel
{
}
