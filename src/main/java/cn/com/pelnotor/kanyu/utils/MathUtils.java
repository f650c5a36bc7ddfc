/*
 * Signs request data with HMAC-SHA1, keyed by a secret from NetWork.getString, Base64-encoded
 * through Base64Utils and followed by ":0".
 */
package cn.com.pelnotor.kanyu.utils;

import cn.com.wh.learnndk.NetWork;
import cn.com.pelnotor.kanyu.MainApplication;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class MathUtils {
    public static String signRequest(String data) {
        String secret = NetWork.getString(MainApplication.getInstance());
        // When no secret comes back, a fixed fallback key is used instead of failing.
        if (secret == null) {
            secret = "HMAC_SECRET_PLACEHOLDER";
        }
        String sor = hmacSha1Base64(data, secret);
        // Every signature gets the ":0" suffix, so callers always receive Base64 text ending in
        // ":0".
        return sor + ":0";
    }

    /**
     * Key and data are both encoded as UTF-8. Any failure from the encoding or the Mac lookup is
     * rethrown unchecked as a RuntimeException.
     */
    private static String hmacSha1Base64(String data, String secret) {
        try {
            byte[] keyData = secret.getBytes("utf-8");
            SecretKeySpec signingKey = new SecretKeySpec(keyData, "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(data.getBytes("utf-8"));
            return Base64Utils.encode(rawHmac);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
