/*
 * Carries an eventing mode, an eventing duration and a count, and moves them to and from an Ice
 * BasicStream. __read and __write use the same field order. equals compares all three fields, and
 * hashCode folds them together with a factor of 5.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public class EventSubscriptionConfiguration implements Cloneable, java.io.Serializable {
    public int EventingMode;

    public long EventingDuration;

    public int Count;

    public EventSubscriptionConfiguration() {
    }

    public EventSubscriptionConfiguration(int EventingMode, long EventingDuration, int Count) {
        this.EventingMode = EventingMode;
        this.EventingDuration = EventingDuration;
        this.Count = Count;
    }

    /**
     * Wire order is int, long, int, matching __write; reordering either side breaks decoding.
     */
    public void __read(IceInternal.BasicStream __is) {
        EventingMode = __is.readInt();
        EventingDuration = __is.readLong();
        Count = __is.readInt();
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(EventingMode);
        __os.writeLong(EventingDuration);
        __os.writeInt(Count);
    }

    /**
     * All fields are primitives, so the clone shares no state with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    /**
     * A null or differently typed argument gives false; otherwise all three numbers must match
     * exactly.
     */
    public boolean equals(Object rhs) {
        if (this == rhs) {
            return true;
        }
        EventSubscriptionConfiguration _r = null;
        try {
            _r = (EventSubscriptionConfiguration) rhs;
        }
        catch (ClassCastException ex) {
        }

        if (_r != null) {
            if (EventingMode != _r.EventingMode) {
                return false;
            }
            if (EventingDuration != _r.EventingDuration) {
                return false;
            }
            if (Count != _r.Count) {
                return false;
            }

            return true;
        }

        return false;
    }

    public int hashCode() {
        int __h = 0;
        __h = 5 * __h + EventingMode;
        // The cast keeps only the low 32 bits of EventingDuration. Example: mode 1, duration
        // 0x100000002, count 3 gives 1, then 5*1+2 = 7, then 5*7+3 = 38, the same as with duration
        // 2.
        __h = 5 * __h + (int) EventingDuration;
        __h = 5 * __h + Count;
        return __h;
    }
}
