// Stand-in for React Native's application context (com.facebook.react.bridge.ReactApplicationContext).
// No React host runs here, so no activity is ever current.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    public Activity getCurrentActivity() {
        return null;
    }
}
