/*
 * Describes one result entry: an error code, a source string, a source type number and an inner
 * source string, moved to and from an Ice BasicStream. __read and __write share one field order.
 * equals compares all four fields with null-safe string checks, and hashCode folds them with a
 * factor of 5.
 */
package Welvera.Open.Common.CommunicationLayer.Contracts;

public class ResultData implements Cloneable, java.io.Serializable {
    public int ErrorCode;

    public String Source;

    public int SourceType;

    public String InnerSource;

    public ResultData() {
    }

    public ResultData(int ErrorCode, String Source, int SourceType, String InnerSource) {
        this.ErrorCode = ErrorCode;
        this.Source = Source;
        this.SourceType = SourceType;
        this.InnerSource = InnerSource;
    }

    /**
     * Wire order is int, string, int, string and must match __write exactly.
     */
    public void __read(IceInternal.BasicStream __is) {
        ErrorCode = __is.readInt();
        Source = __is.readString();
        SourceType = __is.readInt();
        InnerSource = __is.readString();
    }

    public void __write(IceInternal.BasicStream __os) {
        __os.writeInt(ErrorCode);
        __os.writeString(Source);
        __os.writeInt(SourceType);
        __os.writeString(InnerSource);
    }

    /**
     * super.clone copies the field references, so the copy shares the same String objects as the
     * original.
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
     * A null or non-ResultData argument leaves _r null and yields false.
     */
    public boolean equals(Object rhs) {
        if (this == rhs) {
            return true;
        }
        ResultData _r = null;
        try {
            _r = (ResultData) rhs;
        }
        catch (ClassCastException ex) {
        }

        if (_r != null) {
            if (ErrorCode != _r.ErrorCode) {
                return false;
            }
            // Strings match when they are the same reference, including both null, or both
            // non-null and equal by content.
            if (Source != _r.Source && (Source == null || _r.Source == null || !Source.equals(_r.Source))) {
                return false;
            }
            if (SourceType != _r.SourceType) {
                return false;
            }
            if (InnerSource != _r.InnerSource
                    && (InnerSource == null || _r.InnerSource == null || !InnerSource.equals(_r.InnerSource))) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Null strings are skipped rather than counted as 0. Example: ErrorCode 1, Source null,
     * SourceType 2, InnerSource "b" gives 1, then 5*1+2 = 7, then 5*7+98 = 133.
     */
    public int hashCode() {
        int __h = 0;
        __h = 5 * __h + ErrorCode;
        if (Source != null) {
            __h = 5 * __h + Source.hashCode();
        }
        __h = 5 * __h + SourceType;
        if (InnerSource != null) {
            __h = 5 * __h + InnerSource.hashCode();
        }
        return __h;
    }
}
