/*
 * Wraps one MineVideoBottomBean, set only through the constructor and read through the getter.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.MineVideoBottomBean;

public class MyCollectionVideoBean {

  private MineVideoBottomBean video;

  public MyCollectionVideoBean(MineVideoBottomBean video) {
    this.video = video;
  }

  public MineVideoBottomBean getVideo() {
    return video;
  }
}
