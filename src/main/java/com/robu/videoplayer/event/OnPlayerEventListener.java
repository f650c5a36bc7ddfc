/*
 * Defines the negative integer codes of player events and the one callback through which they
 * arrive; listeners switch on the code and read any extra value from the bundle.
 */
package com.robu.videoplayer.event;

import android.os.Bundle;

/**
 * Receives the events of a player (RelationAssist); the player's state is read from the player.
 */
public interface OnPlayerEventListener {

    /**
     * Playback started after the video was prepared.
     */
    int PLAYER_EVENT_ON_START = -99004;
    /**
     * The codes are distinct values, so a listener can dispatch with a single switch on eventCode.
     */
    int PLAYER_EVENT_ON_PAUSE = -99005;
    int PLAYER_EVENT_ON_BUFFERING_START = -99010;
    int PLAYER_EVENT_ON_PLAY_COMPLETE = -99016;
    int PLAYER_EVENT_ON_PREPARED = -99018;
    /**
     * Sent every second while playing.
     */
    int PLAYER_EVENT_ON_TIMER_UPDATE = -99019;
    /**
     * The player's state changed; the bundle holds the new state under KEY_INT_DATA.
     */
    int PLAYER_EVENT_ON_STATUS_CHANGE = -99031;

    String KEY_INT_DATA = "int_data";

    /**
     * @param bundle event data, or null when the event has none
     */
    void onPlayerEvent(int eventCode, Bundle bundle);
}
