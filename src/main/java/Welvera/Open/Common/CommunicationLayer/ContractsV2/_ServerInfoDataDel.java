/*
 * Root delegate interface of the ServerInfoData chain, which V2 through V5 extend.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice._ObjectDel;

public interface _ServerInfoDataDel extends _ObjectDel
{
}
