/*
 * Carries one Diary reference in a final field set by the constructor.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.Diary;

public class FindDiaryBadgeEvent {
    public final Diary diary;

    public FindDiaryBadgeEvent(Diary diary) {
        this.diary = diary;
    }
}
