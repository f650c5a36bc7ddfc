/*
 * Immutable holder of one info string set at construction.
 */
package cn.com.pelnotor.kanyu.events;

public class UserInfoEvent {

    public final String info;

    public UserInfoEvent(String info){
        this.info = info;
    }
}
