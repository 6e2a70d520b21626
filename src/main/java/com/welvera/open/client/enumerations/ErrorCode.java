package com.welvera.open.client.enumerations;

/**
 *  Error codes
 *
 */
public enum ErrorCode {

    //! Specifies no error
    NoError(0),
    //! Specifies a not specified error
    UnknownError(-1),
    //! Specifies an invalid argument
    InvalidArgument(-2),
    //! Specifies an invalid action
    UnknownAction(-36),
    //! Specifies an invalid action execution
    ActionExecutionError(-37),
    //! Specifies a data serialization error
    SerializationError(-38),
    //! Specifies an unauthorized resource access
    UnauthorizedResourceAccess(-39),
    //! Specifies an unknown resource type
    UnknownResourceType(-40),
    //! Specifies a resource not found
    ResourceNotFound(-41),
    //! Specifies an invalid filter criterion
    InvalidCriterion(-42),
    //! Specifies a data access error
    DataAccessError(-43),
    //! Specifies a system write error
    SystemWriteError(-44),
    //! Specifies no enough space for upload
    UploadNotEnoughSpace(-45),
    //! Specifies the maximum number of resources reached
    UploadMaxNumberOfResourcesReached(-46),
    //! Specifies a background image size too large
    UploadBackgroundTooLarge(-47),
    //! Specifies an icon size too large
    UploadIconTooLarge(-48),
    //! Specifies a device not found
    DeviceNotFound(-49),
    //! Specifies invalid action parameters
    InvalidActionParameters(-50),
    //! Specifies an invalid request id
    InvalidRequestId(-51),
    //! Specifies that too many file transfer sessions are running
    TooManyFileTransferSessions(-52),
    //! Specifies an invalid value
    InvalidParameter(-100),
    //! Specifies an invalid session ID
    InvalidSessionId(-101),
    //! Specifies that the authentication failed
    AuthenticationFailed(-102),
    //! Specifies that the maximum number of sessions has been reached
    MaxNumberOfSessionsReached(-103),
    //! Specifies a deprecated method
    DeprecatedMethod(-104);

    /**
     * NoError is 0 and every error is negative; the codes have gaps, leaving -3 to -35 and -53 to
     * -99 unassigned.
     */
    private final int value;

    ErrorCode (final int retCode) {
        value = retCode;
    }

    /**
     * Exact match only: an unassigned code such as -3 or -99 throws a RuntimeException rather than
     * mapping to UnknownError, so this lookup cannot take arbitrary codes.
     */
    public static ErrorCode findErrorCode(final int value) {
        final ErrorCode code;

        switch(value) {
            case 0: code = NoError; break;
            case -1: code = UnknownError; break;
            case -2: code = InvalidArgument; break;
            case -36: code = UnknownAction; break;
            case -37: code = ActionExecutionError; break;
            case -38: code = SerializationError; break;
            case -39: code = UnauthorizedResourceAccess; break;
            case -40: code = UnknownResourceType; break;
            case -41: code = ResourceNotFound; break;
            case -42: code = InvalidCriterion; break;
            case -43: code = DataAccessError; break;
            case -44: code = SystemWriteError; break;
            case -45: code = UploadNotEnoughSpace; break;
            case -46: code = UploadMaxNumberOfResourcesReached; break;
            case -47: code = UploadBackgroundTooLarge; break;
            case -48: code = UploadIconTooLarge; break;
            case -49: code = DeviceNotFound; break;
            case -50: code = InvalidActionParameters; break;
            case -51: code = InvalidRequestId; break;
            case -52: code = TooManyFileTransferSessions; break;
            case -100: code = InvalidParameter; break;
            case -101: code = InvalidSessionId; break;
            case -102: code = AuthenticationFailed; break;
            case -103: code = MaxNumberOfSessionsReached; break;
            case -104: code = DeprecatedMethod; break;
            default: throw new RuntimeException("Unknown error code value :" + value);
        }

        return code;
    }

    // Codes of -100 and below are session/communication errors
    public boolean isCommunicationError() {
        // Example: InvalidParameter (-100) through DeprecatedMethod (-104) count, while
        // TooManyFileTransferSessions (-52) does not; NoError, being 0, never does.
        return value <= -100;
    }

    /**
     * Returns the negative code itself, not the ordinal.
     */
    public int getValue() {
        return value;
    }
}
