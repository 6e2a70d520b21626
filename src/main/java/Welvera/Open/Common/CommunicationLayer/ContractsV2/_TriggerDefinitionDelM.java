/*
 * Empty marshaling TriggerDefinition delegate; all behavior is inherited from _ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _TriggerDefinitionDelM extends _ObjectDelM implements _TriggerDefinitionDel
{
}
