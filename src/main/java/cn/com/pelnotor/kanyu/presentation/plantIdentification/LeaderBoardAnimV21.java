/*
 * Meets LeaderBoardAnim with methods that do nothing, so calling start or reverse has no visible
 * effect and listeners passed in are never stored or called.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.animation.Animator;

/**
 * 空实现，不执行任何动画
 */
public class LeaderBoardAnimV21 implements LeaderBoardAnim {

  @Override
  public void start() {

  }

  @Override
  public void reverse() {

  }

  @Override
  public void addAnimatorListener(Animator.AnimatorListener animatorListener) {

  }

  @Override
  public void removeAnimatorListener(Animator.AnimatorListener animatorListener) {

  }
}
