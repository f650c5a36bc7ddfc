/*
 * Carries one diary id in a public, non-final field.
 */
package cn.com.pelnotor.kanyu.events;

public class DiaryChangeEvent {
    public long diaryId;

    public DiaryChangeEvent(long diaryId) {
        this.diaryId = diaryId;
    }
}
