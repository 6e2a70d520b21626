package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Collocated delegate for CameraArchiveInfo; it adds nothing to the Ice base.
 */
public final class _CameraArchiveInfoDelD extends Ice._ObjectDelD implements _CameraArchiveInfoDel
{
}
