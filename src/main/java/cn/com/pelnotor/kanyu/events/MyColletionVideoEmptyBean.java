/*
 * Wraps one MineVideoBottomBean that is set only by the constructor, then read back.
 */
package cn.com.pelnotor.kanyu.events;

import zenvavik.bean.MineVideoBottomBean;

public class MyColletionVideoEmptyBean {

  private MineVideoBottomBean video;

  public MyColletionVideoEmptyBean(MineVideoBottomBean video) {
    this.video = video;
  }

  public MineVideoBottomBean getVideo() {
    return video;
  }
}
