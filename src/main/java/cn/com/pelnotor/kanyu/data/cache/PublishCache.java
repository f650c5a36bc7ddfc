/*
 * Static drafts for five kinds of publish form, each kept in its own field and addressed through
 * the TYPE enum. setData, getData and clearData map each TYPE to its field with the same chain of
 * checks, and setData casts the given PublishData to the subclass for that type. Every draft
 * shares content text and an upload list from PublishData. The subclasses add a title, a question
 * id with references, or a flower id.
 */
package cn.com.pelnotor.kanyu.data.cache;

import cn.com.pelnotor.kanyu.manager.upload.UploadBean;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.SearchInfo;

public class PublishCache {

    /**
     * Package-private, so other classes in this package can also read and write these slots
     * directly.
     */
    static AnswerData answerData;
    static DiaryData diaryData;
    static QuestionData questionData;
    static PhotoFlowerData photoFlowerData;
    static TradeData tradeData;

    public static class QuestionData extends PublishData {

        public String questionTitle;

        public QuestionData(String content, ArrayList<UploadBean> uploads, String questionTitle) {
            this.content = content;
            this.uploads = uploads;
            this.questionTitle = questionTitle;
        }

    }

    public static class PhotoFlowerData extends PublishData {

        public long flowerId;

        public PhotoFlowerData(String content, ArrayList<UploadBean> uploads, long flowerId) {
            this.content = content;
            this.uploads = uploads;
            this.flowerId = flowerId;
        }
    }

    public static class DiaryData extends PublishData {

        public DiaryData(String content, ArrayList<UploadBean> uploads) {
            this.content = content;
            this.uploads = uploads;
        }
    }

    /**
     * Base for every draft; each subclass constructor sets both fields.
     */
    public static class PublishData {
        public String content;
        public ArrayList<UploadBean> uploads;
    }

    public static class TradeData extends PublishData {

        public String tradeTitle;

        public TradeData(String content, ArrayList<UploadBean> uploads, String title) {
            this.content = content;
            this.uploads = uploads;
            this.tradeTitle = title;
        }
    }


    public static class AnswerData extends PublishData {

        public long questionId;
        public List<SearchInfo> references;

        public AnswerData(long questionId, String content, ArrayList<UploadBean> uploads, List<SearchInfo> references) {
            this.questionId = questionId;
            this.content = content;
            this.uploads = uploads;
            this.references = references;
        }

        /**
         * Overwrites all four fields of an existing answer draft, so the object already stored in
         * answerData can be reused without a new setData call.
         */
        public void update(long questionId, String content, ArrayList<UploadBean> uploads, List<SearchInfo> references) {
            this.questionId = questionId;
            this.content = content;
            this.uploads = uploads;
            this.references = references;
        }

    }

    public enum TYPE {
        ANSWER, DIARY, QUESTION, PHOTO_FLOWER, TRADE
    }

    /**
     * A null type throws NullPointerException at the first equals call; every TYPE value has a
     * branch.
     */
    public static void clearData(TYPE type) {
        if (type.equals(TYPE.ANSWER)) {
            answerData = null;
        } else if (type.equals(TYPE.DIARY)) {
            diaryData = null;
        } else if (type.equals(TYPE.QUESTION)) {
            questionData = null;
        } else if (type.equals(TYPE.PHOTO_FLOWER)) {
            photoFlowerData = null;
        } else if (type.equals(TYPE.TRADE)) {
            tradeData = null;
        }
    }

    /**
     * Returns the base type, so callers cast to the subclass matching the TYPE they passed; null
     * when no draft is stored.
     */
    public static PublishData getData(TYPE type) {
        if (type.equals(TYPE.ANSWER)) {
            return answerData;
        } else if (type.equals(TYPE.DIARY)) {
            return diaryData;
        } else if (type.equals(TYPE.QUESTION)) {
            return questionData;
        } else if (type.equals(TYPE.PHOTO_FLOWER)) {
            return photoFlowerData;
        } else if (type.equals(TYPE.TRADE)) {
            return tradeData;
        }
        return null;
    }

    /**
     * A data object of the wrong subclass, such as DiaryData with TYPE.ANSWER, throws
     * ClassCastException. Null passes the cast and empties the slot, as clearData does.
     */
    public static void setData(TYPE type, PublishData data) {
        if (type.equals(TYPE.ANSWER)) {
            answerData = (AnswerData) data;
        } else if (type.equals(TYPE.DIARY)) {
            diaryData = (DiaryData) data;
        } else if (type.equals(TYPE.QUESTION)) {
            questionData = (QuestionData) data;
        } else if (type.equals(TYPE.PHOTO_FLOWER)) {
            photoFlowerData = (PhotoFlowerData) data;
        } else if (type.equals(TYPE.TRADE)) {
            tradeData = (TradeData) data;
        }
    }


}
