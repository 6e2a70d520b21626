/*
 * Bundles a client type number, two version strings and a nested Credentials object, and moves
 * them to and from an Ice BasicStream. The Credentials fields are written inline after the two
 * strings, so the nested object's own order is part of this type's layout. equals and hashCode
 * cover all four fields, delegating to Credentials for the nested one.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public class SessionRequest implements Cloneable, java.io.Serializable {
    public int ClientType;

    public String FrameworkVersion;

    public String SoftwareVersion;

    /**
     * Must be non-null before __write, since it is serialized by calling its own __write.
     */
    public Credentials CredentialsInformation;

    public SessionRequest() {
    }

    public SessionRequest(int ClientType, String FrameworkVersion, String SoftwareVersion,
            Credentials CredentialsInformation) {
        this.ClientType = ClientType;
        this.FrameworkVersion = FrameworkVersion;
        this.SoftwareVersion = SoftwareVersion;
        this.CredentialsInformation = CredentialsInformation;
    }

    /**
     * Wire order is int, string, string, then the Credentials flag and two strings; it must match
     * __write exactly.
     */
    public void __read(IceInternal.BasicStream __is) {
        ClientType = __is.readInt();
        FrameworkVersion = __is.readString();
        SoftwareVersion = __is.readString();
        // A new Credentials is built on each read, so any object previously held in this field is
        // left unchanged.
        CredentialsInformation = new Credentials();
        CredentialsInformation.__read(__is);
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(ClientType);
        __os.writeString(FrameworkVersion);
        __os.writeString(SoftwareVersion);
        CredentialsInformation.__write(__os);
    }

    /**
     * super.clone copies the CredentialsInformation reference, so the clone and the original share
     * one Credentials object and a change to its fields shows through both.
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
     * A null or non-SessionRequest argument leaves _r null and yields false.
     */
    public boolean equals(Object rhs) {
        if (this == rhs) {
            return true;
        }
        SessionRequest _r = null;
        try {
            _r = (SessionRequest) rhs;
        }
        catch (ClassCastException ex) {
        }

        if (_r != null) {
            if (ClientType != _r.ClientType) {
                return false;
            }
            if (FrameworkVersion != _r.FrameworkVersion
                    && (FrameworkVersion == null || _r.FrameworkVersion == null || !FrameworkVersion
                            .equals(_r.FrameworkVersion))) {
                return false;
            }
            if (SoftwareVersion != _r.SoftwareVersion
                    && (SoftwareVersion == null || _r.SoftwareVersion == null || !SoftwareVersion
                            .equals(_r.SoftwareVersion))) {
                return false;
            }
            // The nested objects match when they are the same reference, including both null, or
            // when Credentials.equals finds their three fields equal.
            if (CredentialsInformation != _r.CredentialsInformation
                    && (CredentialsInformation == null || _r.CredentialsInformation == null || !CredentialsInformation
                            .equals(_r.CredentialsInformation))) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Null strings and a null Credentials are skipped. Example: ClientType 1, both versions null,
     * and Credentials with Authenticate false and null strings give 1, then 5*1+0 = 5.
     */
    public int hashCode() {
        int __h = 0;
        __h = 5 * __h + ClientType;
        if (FrameworkVersion != null) {
            __h = 5 * __h + FrameworkVersion.hashCode();
        }
        if (SoftwareVersion != null) {
            __h = 5 * __h + SoftwareVersion.hashCode();
        }
        if (CredentialsInformation != null) {
            __h = 5 * __h + CredentialsInformation.hashCode();
        }
        return __h;
    }
}
