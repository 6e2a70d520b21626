/*
 * Wraps a GetProfileItem array in a mutable value field so a callee can replace the array its
 * caller sees.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class GetProfileItemListHolder
{
    public GetProfileItemListHolder()
    {
    }

    public GetProfileItemListHolder(GetProfileItem[] value)
    {
        this.value = value;
    }

    public GetProfileItem[] value;
}
