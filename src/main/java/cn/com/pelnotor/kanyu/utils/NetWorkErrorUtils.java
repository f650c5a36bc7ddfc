/*
 * Turns an InvocationError into user-facing text and shows it as a toast. getErrorMessage maps
 * each error type to a localized string or to the error's own message. handleError toasts only
 * connection, network, timeout, server and code errors, while handleSpecialError toasts any type
 * whose text is non-empty.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.res.Resources;
import android.text.TextUtils;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;

import compat.http.ErrorType;
import compat.http.InvocationError;

public class NetWorkErrorUtils {

    public static String getErrorMessage(InvocationError error) {
        String tipText = null;
        MainApplication application = MainApplication.getInstance();
        Resources resources = application.getResources();
        if (error.getErrorType() == ErrorType.NO_CONNECTION_ERROR) {
            tipText = resources.getString(R.string.no_network);
        } else if (error.getErrorType() == ErrorType.NETWORK_ERROR) {
            // A network error whose text contains "Socket closed" gets no message, so tipText
            // stays null.
            if (!error.toString().contains("Socket closed")) {
                tipText = resources.getString(R.string.network_error);
            }
        } else if (error.getErrorType() == ErrorType.TIMEOUT_ERROR) {
            tipText = resources.getString(R.string.network_error_timeout);
        } else if (error.getErrorType() == ErrorType.SERVER_ERROR) {
            tipText = resources.getString(R.string.network_error_server);
        } else if (error.getErrorType() == ErrorType.BUSINESS_ERROR
                || error.getErrorType() == ErrorType.CODE_ERROR
                || error.getErrorType() == ErrorType.UNKNOWN_ERROR
                || error.getErrorType() == ErrorType.HTTP_ERROR
                ) {
            // These types show the error's own message, or "" when it has none.
            tipText = "";
            if(!TextUtils.isEmpty(error.getMessage())){
                tipText = error.getMessage();
            }
        } else {
            // Any type not listed above gets the generic no-cause text.
            tipText = resources.getString(R.string.network_error_no_cause);
        }
        return tipText;
    }



    public static final boolean isBusinessError(InvocationError error) {
        return error.getErrorType() == ErrorType.BUSINESS_ERROR;
    }

    public static void handleError(InvocationError error) {
        // Business, unknown and HTTP errors are not toasted here.
        if (error.getErrorType() == ErrorType.NO_CONNECTION_ERROR
                || error.getErrorType() == ErrorType.NETWORK_ERROR
                || error.getErrorType() == ErrorType.TIMEOUT_ERROR
                || error.getErrorType() == ErrorType.SERVER_ERROR
                || error.getErrorType() == ErrorType.CODE_ERROR) {
            ToastUtils.showToast(getErrorMessage(error));
        }
    }

    /**
     * Business errors carry the server's own message, which is toasted when there is one.
     */
    public static void handleSpecialError(InvocationError error) {
        // Null or empty text, such as for a "Socket closed" network error, shows nothing.
        String tipText = getErrorMessage(error);
        if (!TextUtils.isEmpty(tipText)) {
            ToastUtils.showToast(tipText);
        }
    }
}
