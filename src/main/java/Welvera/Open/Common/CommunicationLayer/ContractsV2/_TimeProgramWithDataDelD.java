/*
 * Empty collocated delegate class; everything it has comes from _ObjectDelD.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDelD;

public final class _TimeProgramWithDataDelD extends _ObjectDelD implements _TimeProgramWithDataDel
{
}
