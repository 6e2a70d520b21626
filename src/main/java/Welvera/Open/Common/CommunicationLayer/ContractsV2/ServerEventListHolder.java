/*
 * Public mutable holder for a ServerEvent array. The field is null until set.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ServerEventListHolder
{
    public ServerEventListHolder()
    {
    }

    public ServerEventListHolder(ServerEvent[] value)
    {
        this.value = value;
    }

    public ServerEvent[] value;
}
