/*
 * Subclass of the AndroidX FileProvider with no overridden behavior.
 */
package cn.com.pelnotor.kanyu.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
