/*
 * Declares the seven resource operations an Ice delegate must carry out. Each operation takes the
 * caller's context map, and all but one also take a request object. Failures below the
 * user-exception level reach the caller as LocalExceptionWrapper.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDel;

import IceInternal.LocalExceptionWrapper;

public interface _ResourceTransferServantDel extends _ObjectDel
{
  /**
   * The three ResultContainer operations return only a result container, whether they delete or
   * set metadata.
   */
  ResultContainer DeleteResource(DeleteResourceRequest request, java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper;

  ResultContainer DeleteResources(DeleteResourcesRequest request, java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper;

  ResourceResult GetResource(GetResourceRequest request, java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper;

  ResourceInfoListResult GetResourceInfoList(ResourceInfoListRequest request, java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper;

  /**
   * This is the only operation without a request argument: the context map is its sole input.
   */
  ServerCapabilitiesResult GetServerCapabilities(java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper;

  ResultContainer SetResourceMetadata(SetResourceMetadataRequest request, java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper;

  ResultContainer SetResourcesMetadata(SetResourcesMetadataRequest request, java.util.Map<String, String> __ctx)
        throws LocalExceptionWrapper;
}
