package Welvera.Open.Common.CommunicationLayer.ContractsV2;

/**
 * Delegate interface for CameraArchiveInfo; it declares no operations of its own.
 */
public interface _CameraArchiveInfoDel extends _AResourceInfoDel
{
}
