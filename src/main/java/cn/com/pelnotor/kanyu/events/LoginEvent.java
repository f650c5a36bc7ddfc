/*
 * Carries one logged-in flag in a public, mutable field.
 */
package cn.com.pelnotor.kanyu.events;

public class LoginEvent {
    public boolean loggedIn;

    public LoginEvent(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }
}
