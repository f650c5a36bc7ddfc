// Stand-in for Matisse's Glide image loader (com.zhihu.matisse.engine.impl.GlideEngine). The
// stand-in picker shows no thumbnails, so it loads nothing.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
