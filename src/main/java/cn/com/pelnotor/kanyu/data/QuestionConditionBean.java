/*
 * A plain code-and-name pair that the reader fills in field by field through setters. Nothing is
 * checked, so either field may be null.
 */
package cn.com.pelnotor.kanyu.data;

/**
 * One filter condition of the question list, read from R.xml: its code and the name shown.
 */
public class QuestionConditionBean {
    private String code;
    private String name;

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
}
