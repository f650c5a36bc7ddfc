/*
 * Holds the failure that ListenerCallback builds for onErrorResponse; the constructors set all
 * fields, and afterwards they are only read. An error made from a Throwable takes its message from
 * it and keeps its code at 0.
 */
package compat.http;

/**
 * A failed call: its type, the text to show, and, for envelope errors, the envelope's code.
 */
public class InvocationError {
    private final ErrorType errorType;
    private final String message;
    /**
     * Stays 0 unless the three-argument constructor sets it; besides envelope codes, it can hold
     * an HTTP status, since ListenerCallback passes one for 5xx and for empty-body answers.
     */
    private int code;
    private Throwable cause;

    public InvocationError(ErrorType errorType, String message) {
        this.errorType = errorType;
        this.message = message;
    }

    public InvocationError(ErrorType errorType, String message, int code) {
        this(errorType, message);
        this.code = code;
    }

    public InvocationError(ErrorType errorType, Throwable cause) {
        // cause must not be null, because its message is read here; that message may itself be
        // null.
        this(errorType, cause.getMessage());
        this.cause = cause;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The envelope's code for BUSINESS_ERROR, SERVER_ERROR and CODE_ERROR, the HTTP status for
     * HTTP_ERROR, 0 otherwise.
     */
    public int getErrorCode() {
        return code;
    }

    @Override
    public String toString() {
        return "InvocationError{" +
                "errorType=" + errorType +
                ", code=" + code +
                ", message='" + message + '\'' +
                (cause != null ? ", cause=" + cause : "") +
                '}';
    }
}
