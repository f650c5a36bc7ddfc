/*
 * Lists fixed page kinds as enum constants; as an enum, each value is serializable and can travel
 * in an Intent or Bundle.
 */
package cn.com.pelnotor.kanyu.presentation.recommend;

import java.io.Serializable;

public enum PageType implements Serializable {
    DIARY_RECOMMEND, QUESTION_RECOMMEND, DIARY_TOPIC_POSTER,
    DIARY_TOPIC_LIST, DIARY_DETAIL, TOPIC_CARD, HOME_PAGE, RECOMMEND_TAB_ACTIVITY, MY_FLOWER,
    MY_IDENTIFICATION,MY_COLLECTION, MY_ARTICLE,MY_WIKI, FEATURE, ARTICLE_RECOMMEND, ARTICLE_TYPE, WIKI_ARTICLE, WIKI_DIARY,
    WIKI_QUESTION, TEAM_DIARY, TEAM_ARTICLE
}
