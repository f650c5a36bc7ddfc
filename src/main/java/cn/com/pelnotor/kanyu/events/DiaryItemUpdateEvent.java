/*
 * Final wrapper that carries one Diary object reference.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.Diary;

public class DiaryItemUpdateEvent {
    public final Diary diary;

    public DiaryItemUpdateEvent(Diary diary) {
        this.diary = diary;
    }
}
