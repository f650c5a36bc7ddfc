/*
 * Same shape as the article collection bean: one Article reference, taken from the constructor's
 * info parameter, with a getter and a setter.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.Article;

public class MyColletionArticleEmptyBean {

  private Article article;

  public MyColletionArticleEmptyBean(Article info) {
    this.article = info;
  }

  public Article getArticle() {
    return article;
  }

  public void setArticle(Article article) {
    this.article = article;
  }
}
