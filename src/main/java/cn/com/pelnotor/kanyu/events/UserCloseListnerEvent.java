/*
 * Field-less type whose body holds only a comment; instances carry nothing.
 */
package cn.com.pelnotor.kanyu.events;

public class UserCloseListnerEvent {
    /**
     * 关闭内消息界面要刷新未读消息通知  MainActivity
     */
}
