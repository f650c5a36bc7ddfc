/*
 * Mutable holder for one video id, set by the constructor and readable or replaceable through the
 * getter and setter.
 */
package cn.com.pelnotor.kanyu.events;

public class DeleteVideoBean {

  private long videoId;

  public DeleteVideoBean(long videoId) {
    this.videoId = videoId;
  }

  public long getVideoId() {
    return videoId;
  }

  public void setVideoId(long videoId) {
    this.videoId = videoId;
  }


}
