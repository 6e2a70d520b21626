/*
 * Empty marshaling TriggerException delegate; all behavior is inherited from _ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _TriggerExceptionDelM extends _ObjectDelM implements _TriggerExceptionDel
{
}
