package com.welvera.android.domovea.tablet.connector.common;

/**
 * Basic result
 */
public class Result {
    /**
     * Code out
     */
    public int resultEnum = ResultEnum.teResult_NOERROR;

    /**
     * Create result
     */
    public Result() {
        this.resultEnum = ResultEnum.teResult_NOERROR;
    }

    /**
     * Create result with specified enum value
     *
     * @param resultEnum Value
     */
    public Result(int resultEnum) {
        this.resultEnum = resultEnum;
    }

    /**
     * Is there an error occurred ?
     *
     * @return true or false
     */
    public boolean isError() {
        // Only codes above NOERROR (2) count as errors, so NOERROR_CONF_UPDATED (1) is a success.
        return resultEnum > ResultEnum.teResult_NOERROR;
    }

    /**
     * Create result object of error from class instance
     */
    public static <T extends Result> T createErrorResult(int resultEnum, Class<T> resultTClass) {
        Result ret;
        try {
            // Needs a public no-argument constructor. If there is none, or it throws, the method
            // returns null.
            ret = resultTClass.getConstructor().newInstance();
            ret.resultEnum = resultEnum;
        } catch (Exception e) {
            ret = null;
        }
        return (T) ret;
    }
}
