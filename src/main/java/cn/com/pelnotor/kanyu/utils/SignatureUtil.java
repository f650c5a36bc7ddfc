/*
 * Signs an API path template: the first # becomes the URL-encoded signature of apiToken joined
 * with the current time in milliseconds, and the second # becomes that same time.
 */
package cn.com.pelnotor.kanyu.utils;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SignatureUtil {

    private static final String TAG = "SignatureUtil";

    @NonNull
    public static String signUrl(@NonNull String apiWithWildcard, String apiToken) {
        long expires = System.currentTimeMillis();
        String signature = MathUtils.signRequest(apiToken + expires);
        try {
            signature = URLEncoder.encode(signature, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Template a/#/# becomes a/<signature>/<millis>.
        return apiWithWildcard.replaceFirst("#", signature).replaceFirst("#", String.valueOf(expires));
    }
}
