/*
 * Mutable wrapper around one Diary reference, set by the constructor and replaceable through the
 * setter.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.Diary;

public class MyColletionDiaryBean {

    private Diary diary;

    public MyColletionDiaryBean(Diary diary) {
        this.diary = diary;
    }

    public Diary getDiary() {
        return diary;
    }

    public void setDiary(Diary diary) {
        this.diary = diary;
    }
}
