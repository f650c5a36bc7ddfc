package zenvavik.network;

/**
 * 返回码常量
 */

public class ResposeConstants {
    /**
     * 服务器错误
     */
    public static final int ERROR_CODE_SERVER_ERROR = -1;
    /**
     * 业务错误
     */
    public static final int ERROR_CODE_BUSINESS_ERROR = -2;
    /**
     * 错误码 OK
     */
    public static final int ERROR_CODE_OK = 0;
    /**
     * 验证码发送失败
     */
    public static final int ERROR_CODE_SMS_SEND_VCODE_FAILED = 2002;

    /**
     * 用户token过期/错误
     */
    public static final int ERROR_CODE_TOKEN_INVALID = 2001;
    /**
     * 上传图片为空
     */
    public static final int ERROR_CODE_UPLOAD_FILE_NULL = 160018;
    /**
     * 用户上服务器未找到要上传的图片
     */
    public static final int ERROR_CODE_UPLOAD_SERVER_NO_FILE = 160019;
}
