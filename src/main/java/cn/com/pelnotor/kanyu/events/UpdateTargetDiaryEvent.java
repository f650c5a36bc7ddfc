/*
 * Final wrapper around a single Diary reference.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.Diary;

public class UpdateTargetDiaryEvent {
    public final Diary diary;

    public UpdateTargetDiaryEvent(Diary diary) {
        this.diary = diary;
    }
}
