/*
 * Empty marshaling delegate class; everything it has comes from _ObjectDelM.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelM;

public final class _TimeProgramWithDataDelM extends _ObjectDelM implements _TimeProgramWithDataDel
{
}
