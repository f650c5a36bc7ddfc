/*
 * Supplies the language and app-variant strings used in request parameters and URLs, helpers for
 * comparing locales, and helpers that show or hide Latin-name views. Every variant method branches
 * on isOverseas, which returns false, so the domestic strings are the ones produced;
 * getLanguageType always returns "language_ch". currentLocale stays null until
 * refreshDefaultLocale runs, which LocaleChangeDetector calls on each locale-change broadcast.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import zenvavik.bean.FlowerInfo;
import zenvavik.bean.IdentifyRecord;

public class LanguageUtil {
    private static final String TAG = "LanguageUtil";

    private static final String LANGUAGE_CH = "language_ch";

    private static final String LANGUAGE_EN = "language_en";

    private static final String LANGUAGE_OTHER = "language_other";

    private static final String APP_PACKAGE = "cn.com.pelnotor.kanyu";

    private static final String APP_PACKAGE_AIPLANTS = "net.aiplants";

    public static final String I18N_SUFFIX = "i18n";

    public static final int TYPE_CHINESE = 1;

    public static final int TYPE_ENGLISH = 2;

    private static Locale currentLocale;

    public static Locale getChineseLocale() {
        return Locale.SIMPLIFIED_CHINESE;
    }

    /**
     * 获取应用标记
     */
    public static String getApplicationType() {
        // Because isOverseas is false, this yields an empty application_type value.
        return isOverseas() ? "i18n" : "";
    }

    /**
     * 获取混合app类型
     */
    public static String getHybridAppType() {
        if (isOverseas()) {
            return "android_hbv_i18n";
        }
        return "android_hbl";
    }

    /**
     * 获取rn类型
     */
    public static String getReactNativeAppType() {

        if (isOverseas()) {
            return "android_rn_i18n";
        }
        return "android_rn";
    }

    /**
     * 获取uri参数:language_type，application_type
     */
    public static String buildQueryParams() {
        // With the current return values the result is
        // "language_type=language_ch&application_type=".
        StringBuilder sb = new StringBuilder();
        sb.append("language_type=").append(getLanguageType()).append("&");
        sb.append("application_type=").append(getApplicationType());
        return sb.toString();
    }

    public static String appendLanguageParam(String baseUrl) {
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);

        // A URL ending in ".html" gets "?" to start a query, and any other URL gets "&". For
        // example, "a/b.html" becomes "a/b.html?language_type=language_ch" and "a?x=1" becomes
        // "a?x=1&language_type=language_ch".
        if (baseUrl.endsWith(".html")) {
            sb.append("?");
        } else {
            sb.append("&");
        }

        sb.append("language_type=").append(getLanguageType());

        return sb.toString();
    }

    public static Locale getCurrentLocale() {
        return currentLocale;
    }

    /**
     * The comparison ignores case. It returns false if either locale is null, so two null locales
     * do not count as the same.
     */
    public static boolean isSameCountry(Locale l1, Locale l2) {
        if (l1 != null && l2 != null) {
            return l2.getCountry().equalsIgnoreCase(l1.getCountry());
        }
        return false;
    }

    public static boolean isSameLanguage(Locale l1, Locale l2) {
        if (l1 != null && l2 != null) {
            return l2.getLanguage().equalsIgnoreCase(l1.getLanguage());
        }
        return false;
    }

    /**
     * Language and country must both match, so zh_CN compared with zh_TW is false.
     */
    public static boolean isSameLocale(Locale l1, Locale l2) {
        return isSameLanguage(l1, l2) && isSameCountry(l1, l2);
    }

    public static void refreshDefaultLocale() {
        currentLocale = Locale.getDefault();
    }

    public static String getLanguageType() {
        return LANGUAGE_CH;

    }

    public static boolean isOverseas() {
        return false;
    }

    public static boolean supportsLanguageSwitch() {
        return true;
    }

    public static boolean supportsLocaleChange() {
        return true;
    }

    public static void applyLocale(Context context, Locale locale) {
    }

    public static void updateFlowerNameViews(TextView tvName, TextView tvLatinName, TextView tvClipArea, FlowerInfo detail) {
        if (detail == null) {
            return;
        }

        // With no Latin name, or one equal to the common name, the Latin view is cleared and
        // hidden and the name may use two lines. INVISIBLE keeps the hidden views' layout space.
        // Otherwise the name is limited to one line so the Latin name fits.
        if (TextUtils.isEmpty(detail.getLatin()) || detail.getName().equals(detail.getLatin())) {
            tvName.setMaxLines(2);
            tvLatinName.setVisibility(View.INVISIBLE);
            tvLatinName.setText("");
            tvClipArea.setVisibility(View.INVISIBLE);
        } else {
            tvName.setMaxLines(1);
            tvLatinName.setVisibility(View.VISIBLE);
            tvClipArea.setVisibility(View.VISIBLE);
        }
    }
    public static void updateIdentifyNameViews(TextView tvName, TextView tvLatinName, TextView tvClipArea, IdentifyRecord detail) {
        if (detail == null) {
            return;
        }
        // Only the first list entry decides the layout, and an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        IdentifyRecord.ListBean listBean = detail.getList().get(0);
        if (TextUtils.isEmpty(listBean.getLatin()) || listBean.getName().equals(listBean.getLatin())) {
            tvName.setMaxLines(2);
            tvLatinName.setVisibility(View.INVISIBLE);
            tvLatinName.setText("");
            tvClipArea.setVisibility(View.INVISIBLE);
        } else {
            tvName.setMaxLines(1);
            tvLatinName.setVisibility(View.VISIBLE);
            tvClipArea.setVisibility(View.VISIBLE);
        }
    }
}
