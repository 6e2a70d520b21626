/*
 * Mutable box for a ColorPrx, so that a method can hand a proxy back through a parameter.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

public final class ColorPrxHolder
{
    public
    ColorPrxHolder()
    {
    }

    public
    ColorPrxHolder(ColorPrx value)
    {
        this.value = value;
    }

    public ColorPrx value;
}
