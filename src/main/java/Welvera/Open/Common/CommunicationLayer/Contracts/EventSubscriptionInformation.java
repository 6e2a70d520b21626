/*
 * Wraps a single EventSubscriptionId string and moves it to and from an Ice BasicStream. equals
 * and hashCode depend only on that string, with two null ids counting as equal. clone copies the
 * reference, so both copies share the same String.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public class EventSubscriptionInformation implements Cloneable, java.io.Serializable {
    public String EventSubscriptionId;

    public EventSubscriptionInformation() {
    }

    public EventSubscriptionInformation(String EventSubscriptionId) {
        this.EventSubscriptionId = EventSubscriptionId;
    }

    /**
     * The id is the only value on the wire, so __read and __write each handle exactly one string.
     */
    public void __read(IceInternal.BasicStream __is) {
        EventSubscriptionId = __is.readString();
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeString(EventSubscriptionId);
    }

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
     * A null or non-EventSubscriptionInformation argument leaves _r null and yields false.
     */
    public boolean equals(Object rhs) {
        if (this == rhs) {
            return true;
        }
        EventSubscriptionInformation _r = null;
        try {
            _r = (EventSubscriptionInformation) rhs;
        }
        catch (ClassCastException ex) {
        }

        if (_r != null) {
            // Ids match when they are the same reference, including both null, or both non-null
            // and equal by content.
            if (EventSubscriptionId != _r.EventSubscriptionId
                    && (EventSubscriptionId == null || _r.EventSubscriptionId == null || !EventSubscriptionId.equals(_r.EventSubscriptionId))) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * With one field the result is just EventSubscriptionId.hashCode(), since 5*0 adds nothing; a
     * null id gives 0.
     */
    public int hashCode() {
        int __h = 0;
        if (EventSubscriptionId != null) {
            __h = 5 * __h + EventSubscriptionId.hashCode();
        }
        return __h;
    }
}
