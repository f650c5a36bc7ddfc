// Stand-in for React Native's callback into JavaScript (com.facebook.react.bridge.Callback).
package com.facebook.react.bridge;

public interface Callback {

    void invoke(Object... args);
}
