/*
 * Reads two bundled XML resources into condition beans for the question list filter, taking the
 * Context from MainApplication.getInstance(). Both loaders step through pull-parser events until
 * END_DOCUMENT, and each returns an empty list when there is no application instance. A parse or
 * IO error is printed and whatever was collected before it is returned. loadQuestionConditions
 * gives a flat list of items, while loadQuestionConditionSelects nests each item under the most
 * recent condition.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.QuestionConditionBean;
import cn.com.pelnotor.kanyu.data.QuestionConditionSelectBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Xml解析
 */
public class XmlUtils {

    /**
     * 解析问题列表筛选条件数据, R.xml.question_condition_display
     *
     * @return
     */
    public static List<QuestionConditionBean> loadQuestionConditions() {
        List<QuestionConditionBean> list = new ArrayList<>();
        Context context = MainApplication.getInstance();
        if (context == null) {
            return list;
        }
        Resources res = context.getResources();
        XmlResourceParser parser = res.getXml(R.xml.question_condition_display);
        try {
            while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
                // Only start tags are acted on. Text, end tags and other events just advance the
                // cursor.
                if (parser.getEventType() == XmlResourceParser.START_TAG) {
                    //parser.getName()，在xml文件中为字段名
                    if (parser.getName().equals("item")) {
                        QuestionConditionBean bean = new QuestionConditionBean();
                        bean.setCode(parser.getAttributeValue(null, "code"));
                        bean.setName(parser.getAttributeValue(null, "name"));
                        list.add(bean);
                    }
                }
                // Advancing must happen on every pass, or the loop would keep re-reading the same
                // event and never reach END_DOCUMENT.
                parser.next();  //移动游标到下一个标签
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析问题列表筛选条件子分类数据, R.xml.question_condition_select
     *
     * @return
     */
    public static List<QuestionConditionSelectBean> loadQuestionConditionSelects() {
        List<QuestionConditionSelectBean> list = new ArrayList<>();
        Context context = MainApplication.getInstance();
        if (context == null) {
            return list;
        }
        Resources res = context.getResources();
        XmlResourceParser parser = res.getXml(R.xml.question_condition_select);
        // Holds the most recent condition so that the items after it, up to the next condition,
        // attach to it.
        QuestionConditionSelectBean selectBean = null;
        try {
            while (parser.getEventType() != XmlResourceParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlResourceParser.START_TAG) {
                    //parser.getName()，在xml文件中为字段名
                    String name = parser.getName();
                    if (name.equals("condition")) {
                        selectBean = new QuestionConditionSelectBean();
                        selectBean.setCode(parser.getAttributeValue(null, "code"));
                        selectBean.setName(parser.getAttributeValue(null, "name"));
                        // Added to the result right away; the items parsed later are added to this
                        // same object. For example, a condition with two item children followed by
                        // an empty condition yields two beans, the first holding two items.
                        list.add(selectBean);
                    } else if (name.equals("item")) {
                        String code = parser.getAttributeValue(null, "code");
                        String title = parser.getAttributeValue(null, "name");
                        // An item that appears before any condition has nowhere to go and is
                        // dropped.
                        if (selectBean != null) {
                            QuestionConditionBean conditionBean = new QuestionConditionBean();
                            conditionBean.setCode(code);
                            conditionBean.setName(title);
                            List<QuestionConditionBean> beans = selectBean.getItems();
                            // The items list is created only when the first item arrives.
                            if (beans == null) {
                                beans = new ArrayList<>();
                                selectBean.setItems(beans);
                            }
                            beans.add(conditionBean);
                        }
                    }
                }
                parser.next();  //移动游标到下一个标签
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
