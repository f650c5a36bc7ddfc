/*
 * Pairs a HANDLER change kind with the Diary object itself; both public fields can be reassigned.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.Diary;

public class DiaryHandlerEvent {
    public HANDLER handler;
    public Diary diary;

    public DiaryHandlerEvent(HANDLER handler, Diary diary) {
        this.handler = handler;
        this.diary = diary;
    }
}
