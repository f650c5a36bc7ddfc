package compat.http;

/**
 * Why a call failed, as told to {@link compat.ListenerCallback#onErrorResponse}.
 */
public enum ErrorType {
    /** 没有网络连接 */
    NO_CONNECTION_ERROR,
    /** 网络读写出错 */
    NETWORK_ERROR,
    /** 连接或读取超时 */
    TIMEOUT_ERROR,
    /** HTTP 5xx, or an envelope with code ERROR_CODE_SERVER_ERROR */
    SERVER_ERROR,
    /** an envelope with code ERROR_CODE_BUSINESS_ERROR; the message is the server's text */
    BUSINESS_ERROR,
    /** an envelope with any other non-zero code */
    CODE_ERROR,
    /** any other HTTP status that is not a success */
    HTTP_ERROR,
    /** the call was canceled */
    USER_CANCELED,
    /** the body could not be read, or anything else */
    UNKNOWN_ERROR
}
