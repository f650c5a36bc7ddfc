/*
 * Immutable holder of a single int scrollY value.
 */
package cn.com.pelnotor.kanyu.events;

public class ScrollEvent {

  private final int scrollY;

  public ScrollEvent(int scrollY) {
    this.scrollY = scrollY;
  }

  public int getScrollY() {
    return scrollY;
  }
}
