/*
 * Holds a single Diary reference with a getter and a setter; field for field like the diary
 * collection bean, only its type differs.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.Diary;

public class MyColletionDiaryEmptyBean {

    private Diary diary;

    public MyColletionDiaryEmptyBean(Diary diary) {
        this.diary = diary;
    }

    public Diary getDiary() {
        return diary;
    }

    public void setDiary(Diary diary) {
        this.diary = diary;
    }
}
