/*
 * Holds one process-wide, mutable publishing flag, false until some code sets it.
 */
package cn.com.pelnotor.kanyu.utils;

public class PublishDiaryType {

    public static boolean publishing = false;
}
