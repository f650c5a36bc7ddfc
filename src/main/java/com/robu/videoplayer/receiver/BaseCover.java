/*
 * Base for overlay views that build their view once at construction, join a RelationAssist through
 * bindPlayer, and then receive player, cover and error events through the abstract callbacks.
 * Pause and resume requests are forwarded to the bound player and do nothing until one is bound.
 * Subclasses choose their stacking level through getCoverLevel and levelLow.
 */
package com.robu.videoplayer.receiver;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.robu.videoplayer.assist.RelationAssist;

/**
 * A view laid over the video (controls, play icon, ...) that hears the player's events and can
 * ask the player to pause or resume. RelationAssist.setCover attaches it.
 */
public abstract class BaseCover {

    /**
     * Base values of the cover levels; covers of a higher level lie above those of a lower one.
     */
    private static final int LEVEL_LOW = 0;

    private final Context context;
    private final View view;
    private RelationAssist player;

    public BaseCover(Context context) {
        this.context = context;
        // onCreateCoverView runs inside this constructor, before the subclass's field initializers
        // and constructor body, so it must not rely on subclass fields.
        this.view = onCreateCoverView(context);
    }

    protected abstract View onCreateCoverView(Context context);

    public Context getContext() {
        return context;
    }

    public View getView() {
        return view;
    }

    /**
     * The cover's level; covers are stacked by it. Low by default.
     */
    public int getCoverLevel() {
        return levelLow(0);
    }

    /**
     * A level in the low band, priority added to its base.
     */
    protected int levelLow(int priority) {
        return LEVEL_LOW + priority;
    }

    /**
     * Called by RelationAssist.setCover once the cover is attached.
     */
    public void bindPlayer(RelationAssist player) {
        // The player is stored before onReceiverBind, so the hook can already request pause or
        // resume.
        this.player = player;
        onReceiverBind();
    }

    /**
     * The cover was attached to a player; its view is in place.
     */
    public void onReceiverBind() {
    }

    /**
     * The bundle is not read by this implementation.
     */
    protected void requestPause(Bundle bundle) {
        if (player != null) {
            player.pause();
        }
    }

    protected void requestResume(Bundle bundle) {
        if (player != null) {
            player.resume();
        }
    }

    public abstract void onPlayerEvent(int eventCode, Bundle bundle);

    /**
     * An event sent by another cover.
     */
    public abstract void onReceiverEvent(int eventCode, Bundle bundle);

    public abstract void onErrorEvent(int errorCode, Bundle bundle);
}
