/*
 * Static helpers that turn a list of condition beans into a code string and back. Parsing builds
 * its lookup list from XmlUtils on every call, searching selectable groups before display
 * conditions.
 */
package cn.com.pelnotor.kanyu.controller;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.com.pelnotor.kanyu.data.QuestionConditionBean;
import cn.com.pelnotor.kanyu.data.QuestionConditionSelectBean;
import cn.com.pelnotor.kanyu.utils.XmlUtils;

/**
 * 鉴定（提问）的条件标签与其字符串形式互转。字符串为各条件的 code 以英文逗号连接，如 "part_leaf,part_flower"，
 * 随问题的 tags 字段发表和保存草稿。
 */
public class QuestionConditionController {

    private static final String SEPARATOR = ",";

    /**
     * 没有条件时返回 null
     */
    public static String toTagString(List<QuestionConditionBean> conditions) {
        // Returns null rather than an empty string for a null or empty list, and also when every
        // code is empty.
        if (conditions == null || conditions.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (QuestionConditionBean condition : conditions) {
            if (TextUtils.isEmpty(condition.getCode())) {
                continue;
            }
            // The separator goes only between kept codes, so skipped empty codes leave no doubled
            // commas: "a", "", "b" give "a,b".
            if (builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(condition.getCode());
        }
        return builder.length() == 0 ? null : builder.toString();
    }

    /**
     * 按 code 在条件配置（R.xml.question_condition_select 与 question_condition_display）中找回条件，
     * 配置中没有的 code 以 code 本身作为名称。
     */
    public static List<QuestionConditionBean> fromTagString(String tags) {
        List<QuestionConditionBean> conditions = new ArrayList<>();
        if (TextUtils.isEmpty(tags)) {
            return conditions;
        }
        List<QuestionConditionBean> known = new ArrayList<>();
        for (QuestionConditionSelectBean group : XmlUtils.loadQuestionConditionSelects()) {
            if (group.getItems() != null) {
                known.addAll(group.getItems());
            }
        }
        // Select group items come first and the first match wins, so a code present in both
        // sources resolves to the select group's bean.
        known.addAll(XmlUtils.loadQuestionConditions());

        // Splitting and trimming tolerate spaces and empty pieces: " a, ,b" yields a and b.
        // Repeated codes are kept, each one looked up again.
        for (String code : tags.split(SEPARATOR)) {
            code = code.trim();
            if (code.isEmpty()) {
                continue;
            }
            QuestionConditionBean found = null;
            for (QuestionConditionBean bean : known) {
                if (code.equals(bean.getCode())) {
                    found = bean;
                    break;
                }
            }
            // Unknown codes still come back, named by the code itself, so a saved tag missing from
            // the configuration shows its code instead of disappearing.
            if (found == null) {
                found = new QuestionConditionBean();
                found.setCode(code);
                found.setName(code);
            }
            conditions.add(found);
        }
        return conditions;
    }
}
