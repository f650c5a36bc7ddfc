/*
 * Declares an empty class with no fields or methods.
 */
package cn.com.pelnotor.kanyu.utils;

public class GaussianBlurUtils {
}
