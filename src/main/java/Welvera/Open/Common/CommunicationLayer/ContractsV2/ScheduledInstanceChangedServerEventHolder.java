/*
 * Keeps one ScheduledInstanceChangedServerEvent as a mutable value. The stream calls patch when
 * the decoded event becomes available.
 */
package Welvera.Open.Common.CommunicationLayer.ContractsV2;

import Ice.ObjectHolderBase;

import IceInternal.Ex;

public final class ScheduledInstanceChangedServerEventHolder
        extends ObjectHolderBase<ScheduledInstanceChangedServerEvent>
{
    public
    ScheduledInstanceChangedServerEventHolder()
    {
    }

    public
    ScheduledInstanceChangedServerEventHolder(ScheduledInstanceChangedServerEvent v)
    {
        value = v;
    }

    /**
     * A null v stores null. A decoded object of another type fails the cast and is reported
     * through Ex.throwUOE, with the expected id from type() and the object's own id.
     */
    public void
    patch(Ice.Object v)
    {
        try
        {
            value = (ScheduledInstanceChangedServerEvent)v;
        }
        catch(ClassCastException ex)
        {
            Ex.throwUOE(type(), v.ice_id());
        }
    }

    public String
    type()
    {
        return ScheduledInstanceChangedServerEvent.ice_staticId();
    }
}
