/*
 * Empty collocated TriggerDefinition delegate; all behavior is inherited from _ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _TriggerDefinitionDelD extends _ObjectDelD implements _TriggerDefinitionDel
{
}
