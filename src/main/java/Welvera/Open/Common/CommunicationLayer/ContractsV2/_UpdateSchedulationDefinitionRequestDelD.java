/*
 * Empty collocated UpdateSchedulationDefinitionRequest delegate; all behavior is inherited from
 * _ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _UpdateSchedulationDefinitionRequestDelD extends _ObjectDelD implements _UpdateSchedulationDefinitionRequestDel
{
}
