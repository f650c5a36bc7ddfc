/*
 * Wraps one Enterprise reference; the constructor sets it, the getter returns it and the setter
 * replaces it, with no copying or checks in between.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.Enterprise;

public class MyColletionOrgsBean {

  private Enterprise enterprise;

  public MyColletionOrgsBean(Enterprise enterprise) {
    this.enterprise = enterprise;
  }

  public Enterprise getEnterprise() {
    return enterprise;
  }

  public void setEnterprise(Enterprise enterprise) {
    this.enterprise = enterprise;
  }
}
