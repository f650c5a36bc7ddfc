/*
 * Shows one diary topic as a poster screen. init reads either the full topic or only its id from
 * the intent, hosts a DiaryTopicPosterFragment that gets the same topic, and wires the publish
 * button. onResume attaches one scroll listener to the fragment's list. That listener fades the
 * title bar in over the first 200 pixels of scroll offset and shrinks or restores the publish
 * button as scrolling settles or stops. Share and publish both read topicId, so init must run
 * before any click is handled.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary.topic;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SystemBarUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;

import java.util.HashMap;
import java.util.Map;

import zenvavik.bean.DiaryTopic;

public class DiaryTopicPosterTwoActivity extends AppCompatActivity {


  /**
   * posterWidth and posterHeight are overwritten on every computeScrollOffset call with the first
   * visible item's size. scrollDistance is a scratch sum that each call resets to 0.
   */
  private int posterWidth;
  private int posterHeight;
  private int scrollDistance;
  /**
   * Guards the scroll listener so repeated onResume calls add it only once. If the fragment's list
   * was still null, the flag stays true and a later resume tries again.
   */
  private boolean firstScroll = true;
  /**
   * Stays -1 until init reads the id from the passed topic or the "topicId" extra.
   */
  private  long topicId = -1;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_diary_topic_poster_two);
    // Binding must come before init and updateTitleAlpha, because updateTitleAlpha uses the bound
    // title layout.
    ButterKnife.bind(this);
    init();

    // 初始状态下，完全透明
    updateTitleAlpha(0);
  }

  @SuppressLint("NewApi")
  private void updateTitleAlpha(float alpha) {
    // 设置顶部导航栏的透明度
    activityDiaryTopicPosterTwoTitleLy.setAlpha(alpha);
    // Runs on every alpha update, so during a scroll it is called once per onScrolled event.
    SystemBarUtils.setTitleBar(this, activityDiaryTopicPosterTwoTitleLy);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // The fragment was only committed in init. getRecyclerView can still return null here, and
    // then no listener is added on this resume.
    RecyclerView recyclerView = posterFragment.getRecyclerView();
    if (recyclerView != null) {
      if (firstScroll) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Settling (a fling after release) shrinks the publish button to 0, idle grows it back
            // to 1, and dragging leaves it as it is.
            switch (newState) {
              case RecyclerView.SCROLL_STATE_IDLE:
                // 停下
                animatePosterScale(1f);
                break;
              case RecyclerView.SCROLL_STATE_DRAGGING:
                // 拖动

                break;
              case RecyclerView.SCROLL_STATE_SETTLING:
                // 惯性滚动（滑动后松手）

                animatePosterScale(0f);
                break;
            }
          }

          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Alpha is offset / 200. An offset of 100 gives 0.5 and 300 gives 1.5. Only past 200
            // is the status bar also set to white with light-bar flags; the else branch changes
            // alpha alone.
            if (computeScrollOffset() > 200) {
              updateTitleAlpha(computeScrollOffset() / 200f);

              setStatusBarColor(R.color.white);
            } else {
              updateTitleAlpha(computeScrollOffset() / 200f);

            }
          }
        });
        firstScroll = false;
      }
    }
  }

  /**
   * Both back icons finish the screen. Both share icons open the share dialog, but only when the
   * activity got a full DiaryTopic; launches through start25 leave diaryTopic null, so sharing
   * does nothing.
   */
  @OnClick({R.id.activity_diary_topic_poster_two_back_image,
          R.id.activity_diary_topic_poster_two_share_image,
          R.id.activity_diary_topic_poster_two_back_image_two,
          R.id.activity_diary_topic_poster_two_share_image_two})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.activity_diary_topic_poster_two_back_image:
      case R.id.activity_diary_topic_poster_two_back_image_two:
        finish();
        break;
      case R.id.activity_diary_topic_poster_two_share_image:
      case R.id.activity_diary_topic_poster_two_share_image_two:
        if (diaryTopic != null) {
          // The type and topicId go into static fields of SaveShareUtil before the dialog opens.
          // Those fields are shared process-wide, so the latest share overwrites them.
          SaveShareUtil.shareType = 9;
          SaveShareUtil.shareId = topicId;
          DialogUtils.showShareDialog(this, new ShareInfo(diaryTopic, LanguageUtil.buildQueryParams()));
        }
        break;


    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    // Runs on every focus gain and loss. Each time it gives the second back and share icons new
    // params whose top margin is the first back icon's y position on screen and whose height is
    // that icon's measured height. The new params replace whatever the layout set.
    super.onWindowFocusChanged(hasFocus);
    //返回键
    int[] location = new int[2];
    activityDiaryTopicPosterTwoBackImage.getLocationOnScreen(location);
    android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.topMargin = location[1];
    layoutParams.height = activityDiaryTopicPosterTwoBackImage.getMeasuredHeight();
    activityDiaryTopicPosterTwoBackImageTwo.setLayoutParams(layoutParams);
    //分享键
    android.widget.RelativeLayout.LayoutParams layoutParams1 = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams1.topMargin = location[1];
    layoutParams1.rightMargin = dpToPx(this, 5f);
    layoutParams1.height = activityDiaryTopicPosterTwoBackImage.getMeasuredHeight();
    // The second share icon is pinned to the parent's right edge 5dp in, but it copies its top and
    // height from the back icon, not the share icon.
    layoutParams1.addRule(android.widget.RelativeLayout.ALIGN_PARENT_RIGHT, android.widget.RelativeLayout.TRUE);
    activityDiaryTopicPosterTwoShareImageTwo.setLayoutParams(layoutParams1);
  }

  public static int dpToPx(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds to the nearest pixel for positive values. For example,
    // 5dp at density 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14.
    return (int) (dpValue * scale + 0.5f);
  }

  /**
   * posterScale is the last target scale requested for the publish button. scaleUnchanged records
   * whether that request matched the previous one.
   */
  private float posterScale = 1f;
  private boolean scaleUnchanged = false;

  /**
   * A request equal to the last target returns early, so repeated settling events don't restart
   * the animation. The 500 ms animation makes the button visible when growing from scale 0 and
   * sets it GONE once it reaches 0. setListener replaces the listener from the previous call.
   */
  private void animatePosterScale(float scale) {
    // 先判断当前的动画的缩放比例和下一个动画要执行的缩放比例是否一致
    scaleUnchanged = posterScale == scale;
    posterScale = scale;
    if (scaleUnchanged) {
      return;
    }
    publishFab.animate()
            .scaleX(scale)
            .scaleY(scale)
            .setDuration(500)
            .setListener(new Animator.AnimatorListener() {
              @Override
              public void onAnimationStart(Animator animator) {
                if (publishFab.getScaleX() == 0f) {
                  publishFab.setVisibility(View.VISIBLE);
                }
              }

              @Override
              public void onAnimationEnd(Animator animator) {
                //动画的播放结束之后重新设置为false
                scaleUnchanged = false;
                if (publishFab.getScaleX() == 0f) {
                  publishFab.setVisibility(View.GONE);
                }
              }

              @Override
              public void onAnimationCancel(Animator animator) {

              }

              @Override
              public void onAnimationRepeat(Animator animator) {

              }
            }).start();
    scaleUnchanged = true;
  }

  private void setupPublishButton() {
    // Logged-out users get the login dialog instead. When launched through start25, topicTitle is
    // null, and topicId is -1 if the "topicId" extra was also missing.
    publishFab.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // 先检查用户是否登陆
        if (!UserUtils.isStoredFlagEnabled()) {
          // 未登陆，弹出登陆对话框
          DialogUtils.showLoginNecessaryDialog(DiaryTopicPosterTwoActivity.this);
          return;
        }
        // 跳转到发布页面，并携带话题的名称和 ID 信息
        PublishActivityV2.launchTopic(DiaryTopicPosterTwoActivity.this, topicTitle, topicId);

      }
    });
  }

  /**
   * Estimates the list's vertical scroll from the first visible item. It caches each position's
   * height the first time it is seen and sums the cached heights for positions 1 to current-1;
   * unseen positions add 0. It then subtracts that item's top. For example, with heights 300 and
   * 400 at positions 1 and 2, current position 3 and top -50, the result is 700 + 50 = 750.
   */
  public int computeScrollOffset() {
        /* 得到当前位置的position */
    int current_position = posterFragment.getLayoutManager().findFirstVisibleItemPosition();
    //下面的代码获取当前的item的height
    View firstVisibleItemView = posterFragment.getLayoutManager().findViewByPosition(current_position);
    int height = firstVisibleItemView.getHeight();

    //缓存当前item的高度
    if (itemHeights.size() == 0) {
      itemHeights.put(current_position, height);
    } else {
                /* 得到当前的item高度 */
      if (!itemHeights.containsKey(current_position))
        itemHeights.put(current_position, height);
    }
    int firstVisiableChildView_bottomed = firstVisibleItemView.getTop(); //得到在当前位置item的上部距离

    // When the current position is 0 or 1 the loop does not run, and the result is just -top. A
    // top of -120 gives 120, which is an alpha of 0.6.
    for (int i = 1; i < current_position; i++) {
      Integer num = itemHeights.get(i);
      if (num != null) {
        scrollDistance += num;//把之间position到当前的positionitem的高度都加起来
      } else {
        scrollDistance += 0;
      }
    }
    //把之前item的高度之和减去当前item离顶部的距离即可
    int ScrollY = scrollDistance - firstVisiableChildView_bottomed;
    posterWidth = firstVisibleItemView.getWidth();
    posterHeight = firstVisibleItemView.getHeight();
    // Reset so the next call sums from zero instead of adding onto this total.
    scrollDistance = 0;
    return ScrollY;
  }


  /**
   * Null when the screen was started through start25.
   */
  private DiaryTopic diaryTopic;

  /**
   * Puts the id plus the description, type name and cover URL extras. init reads only "topicId"
   * from these, so the screen has no topic object, no title and no sharing.
   */
  public static void start25(Context context, long id, String description, String typeName, String coverUrl) {
    Intent intent = ActivityUtils.createActivityIntent(context, DiaryTopicPosterTwoActivity.class);
    intent.putExtra("topicId", id);

    intent.putExtra("description", description);
    intent.putExtra("typeName", typeName);
    intent.putExtra("coverUrl", coverUrl);
    context.startActivity(intent);
  }

  /**
   * The topic travels as a Serializable extra, and init takes the id and title from it.
   */
  public static void startWithTopic(Context context, DiaryTopic diaryTopic) {
    Intent intent = ActivityUtils.createActivityIntent(context, DiaryTopicPosterTwoActivity.class);
    intent.putExtra("diaryTopic", diaryTopic);
    context.startActivity(intent);
  }

  @BindView(R.id.activity_diary_topic_poster_two_title_ly)
  LinearLayout activityDiaryTopicPosterTwoTitleLy;
  @BindView(R.id.activity_diary_topic_poster_two_back_image)
  ImageView activityDiaryTopicPosterTwoBackImage;
  @BindView(R.id.activity_diary_topic_poster_two_share_image)
  ImageView activityDiaryTopicPosterTwoShareImage;
  @BindView(R.id.activity_diary_topic_poster_two_back_image_two)
  ImageView activityDiaryTopicPosterTwoBackImageTwo;
  @BindView(R.id.activity_diary_topic_poster_two_share_image_two)
  ImageView activityDiaryTopicPosterTwoShareImageTwo;
  private ImageView topicImageView;
  private ImageView publishFab;
  private String topicTitle;
  private DiaryTopicPosterFragment posterFragment;
  private int maxPosterHeight = 0;
  private int itemIndex = 0;
  /**
   * Maps a list position to the first height seen for it; it is filled by computeScrollOffset.
   */
  private Map<Integer, Integer> itemHeights = new HashMap<>();

  /**
   * The header height depends on whether the topic has more than one text item. maxPosterHeight is
   * the screen height minus the action bar, that header and the status bar. topicId comes from the
   * topic, or else from the "topicId" extra, defaulting to -1. The fragment gets the same topic,
   * possibly null, under "diaryTopic".
   */
  private void init() {
    diaryTopic = (DiaryTopic) getIntent().getSerializableExtra("diaryTopic");
    int headerHeight = diaryTopic != null && diaryTopic.getTextCount() > 1 ? this.getResources().getDimensionPixelOffset(R.dimen.topic_header_height2) : this.getResources().getDimensionPixelOffset(R.dimen.topic_header_height);
    maxPosterHeight = ScreenUtil.getScreenRect().height() - getResources().getDimensionPixelOffset(R.dimen.action_bar_height) - headerHeight - ScreenUtil.getStatusBarHeight(this);
    topicId = diaryTopic != null ? diaryTopic.getId() : getIntent().getLongExtra("topicId", -1);
    topicTitle = diaryTopic != null ? diaryTopic.getTitle() : null;
    if (diaryTopic != null) {
      diaryTopic.getCoverUrl();
      diaryTopic.getTypeName();
    }
    topicImageView = (ImageView) findViewById(R.id.iv_topic_two);
    publishFab = (ImageView) findViewById(R.id.fab_publish_topic_two);
    // 初始化日记的 Fragment
    posterFragment = new DiaryTopicPosterFragment();
    // 为 Fragment 创建参数
    Bundle args = new Bundle();
    args.putSerializable("diaryTopic", diaryTopic);

    posterFragment.setArguments(args);
    // 为 Activity 添加日记的 Fragment
    getSupportFragmentManager().beginTransaction()
            .replace(R.id.fl_topic_container_two, posterFragment)
            .commit();
    // 设置发布按钮
    setupPublishButton();
  }

  /**
   * @param dark true 黑色, false 白色
   */
  @TargetApi(Build.VERSION_CODES.M)
  public void setLightStatusBar(boolean dark) {
    View decorView = getWindow().getDecorView();
    if (dark) {
      //底色是白色
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    } else {
      //底色是黑色
      decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
  }


  public void setWindowStatusBarColor(int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = this.getWindow();
      //清除透明状态栏标志
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      // 添加Flag以重绘状态栏
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      // 设置状态栏颜色
      window.setStatusBarColor(color);
    }
  }

  protected void setStatusBarColor(int resId) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Resolves the color resource before applying it. It is called on every scroll event past
      // the 200-pixel offset, so these flags are set again and again.
      setWindowStatusBarColor(getResources().getColor(resId));
      setLightStatusBar(true);
    }
  }
}
