/*
 * Holds one string, set once in the constructor and only read back through getData.
 */
package com.robu.videoplayer.entity;

/**
 * What a player plays: the address of a video.
 */
public class DataSource {

    private String data;

    public DataSource(String data) {
        this.data = data;
    }

    /**
     * The video's URL or file path.
     */
    public String getData() {
        return data;
    }
}
