/*
 * Mutable wrapper around a single Article, exposed through a getter and a setter that replaces the
 * reference.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.Article;

public class MyColletionArticleBean {

  private Article article;

  public MyColletionArticleBean(Article article) {
    this.article = article;
  }

  public Article getArticle() {
    return article;
  }

  public void setArticle(Article article) {
    this.article = article;
  }
}
