/*
 * Two scaling modes; each fits one container side and derives the other.
 */
package com.robu.videoplayer.render;

/**
 * How the video is scaled in its container, keeping its proportions: to the container's width
 * or to its height.
 */
public enum AspectRatio {
    AspectRatio_FILL_WIDTH,
    AspectRatio_FILL_HEIGHT
}
