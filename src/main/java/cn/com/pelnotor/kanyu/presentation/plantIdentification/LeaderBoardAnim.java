/*
 * The common contract for the leaderboard expand and collapse effect: start and reverse run it,
 * and callers can add or remove listeners.
 */
package cn.com.pelnotor.kanyu.presentation.plantIdentification;

import android.animation.Animator;

/**
 * 定义所有动画api
 */
public  interface LeaderBoardAnim {
  void start();
  void reverse();

  void addAnimatorListener(Animator.AnimatorListener animatorListener);

  void removeAnimatorListener(Animator.AnimatorListener animatorListener);
}
