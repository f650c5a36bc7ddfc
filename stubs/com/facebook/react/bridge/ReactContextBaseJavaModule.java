// Stand-in for React Native's native module base (com.facebook.react.bridge.ReactContextBaseJavaModule).
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule {

    private final ReactApplicationContext reactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public abstract String getName();

    /**
     * Always null here, as the stub context has no current activity; React Native gives the host
     * activity.
     */
    protected final Activity getCurrentActivity() {
        return reactContext.getCurrentActivity();
    }
}
