/*
 * Carries one int type fixed at construction. The no-argument constructor gives type 0, and
 * subscribers branch on getType.
 */
package cn.com.pelnotor.kanyu.events;

/**
 * 小队被创建或修改（含小队话题），订阅者据此刷新小队数据。type 4 表示设置了小队话题。
 */
public class CreateTeamEvent {
    private final int type;

    public CreateTeamEvent() {
        this(0);
    }

    public CreateTeamEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
