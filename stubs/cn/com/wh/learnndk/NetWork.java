// Stand-in for the native signing-secret library (cn.com.wh.learnndk.NetWork). Its native code is not
// here, so it has no secret to give and the caller falls back on its built-in one.
package cn.com.wh.learnndk;

import android.content.Context;

public class NetWork {

    public static String getString(Context context) {
        return null;
    }
}
