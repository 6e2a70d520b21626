/*
 * Value type carrying one event subscription configuration as the payload of
 * SetSubscriptionConfiguration; marshalling, equality and hashing all delegate to that single
 * field.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public class SetSubscriptionConfigurationRequest implements Cloneable, java.io.Serializable
{
    public EventSubscriptionConfiguration eventSubscriptionConfig;

    public SetSubscriptionConfigurationRequest()
    {
    }

    public SetSubscriptionConfigurationRequest(EventSubscriptionConfiguration eventSubscriptionConfig)
    {
        this.eventSubscriptionConfig = eventSubscriptionConfig;
    }

    public void __read(IceInternal.BasicStream __is)
    {
        // Reading always installs a fresh instance, so a configuration object shared with another
        // request is never changed by it.
        eventSubscriptionConfig = new EventSubscriptionConfiguration();
        eventSubscriptionConfig.__read(__is);
    }

    public void __write(IceInternal.BasicStream __os)
    {
        eventSubscriptionConfig.__write(__os);
    }

    /**
     * Shallow copy: the clone and the original share the same EventSubscriptionConfiguration
     * instance.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }
        return o;
    }

    public boolean equals(java.lang.Object rhs)
    {
        if(this == rhs)
        {
            return true;
        }
        SetSubscriptionConfigurationRequest _r = null;
        try
        {
            // A null rhs casts without error and leaves _r null, and another type leaves it null
            // through the catch, so both cases return false.
            _r = (SetSubscriptionConfigurationRequest)rhs;
        }
        catch(ClassCastException ex)
        {
        }

        if(_r != null)
        {
            if(eventSubscriptionConfig != _r.eventSubscriptionConfig)
            {
                // The same instance or two null fields count as equal; otherwise the
                // configuration's own equals decides.
                if(eventSubscriptionConfig == null || _r.eventSubscriptionConfig == null || !eventSubscriptionConfig.equals(_r.eventSubscriptionConfig))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    public int hashCode()
    {
        int __h = 0;
        if(eventSubscriptionConfig != null)
        {
            // With one field the multiplier has no effect: the hash is the configuration's hash,
            // or 0 when it is null.
            __h = 5 * __h + eventSubscriptionConfig.hashCode();
        }
        return __h;
    }
}
