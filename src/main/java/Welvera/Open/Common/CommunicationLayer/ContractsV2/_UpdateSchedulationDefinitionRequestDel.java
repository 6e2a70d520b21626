/*
 * Delegate interface for UpdateSchedulationDefinitionRequest, declaring nothing beyond what
 * _ObjectDel declares.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDel;

public interface _UpdateSchedulationDefinitionRequestDel extends _ObjectDel
{
}
