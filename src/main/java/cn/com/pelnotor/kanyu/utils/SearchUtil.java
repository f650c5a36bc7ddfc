/*
 * Holds one process-wide search mode value, zero until assigned.
 */
package cn.com.pelnotor.kanyu.utils;

public class SearchUtil {

    public static int searchMode;
}
