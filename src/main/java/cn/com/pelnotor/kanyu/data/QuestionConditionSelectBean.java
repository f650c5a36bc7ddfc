/*
 * Groups condition items under a code and a shown name. All three fields stay null until the
 * reader sets them.
 */
package cn.com.pelnotor.kanyu.data;

import java.util.List;

/**
 * A group of question-list conditions the user picks one of, read from R.xml.
 */
public class QuestionConditionSelectBean {
    private String code;
    private String name;
    /**
     * The choices of this group, in the order they were set. getItems returns this same list, so
     * callers share it.
     */
    private List<QuestionConditionBean> items;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<QuestionConditionBean> getItems() {
        return items;
    }

    public void setItems(List<QuestionConditionBean> items) {
        this.items = items;
    }
}
