/*
 * Holds one Enterprise reference behind a getter and setter, matching the orgs collection bean
 * field for field; only the class name tells them apart.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.Enterprise;

public class MyColletionOrgsEmptyBean {

  private Enterprise enterprise;

  public MyColletionOrgsEmptyBean(Enterprise enterprise) {
    this.enterprise = enterprise;
  }

  public Enterprise getEnterprise() {
    return enterprise;
  }

  public void setEnterprise(Enterprise enterprise) {
    this.enterprise = enterprise;
  }
}
