/*
 * Shows one diary topic as a poster: a cover image above a DiaryTopicPosterFragment list, with a
 * share menu and a floating publish button. It opens either from start, with a serialized
 * DiaryTopic, or from startWithDetails, with only the id, title, type name and cover URL. When no
 * topic is present, init falls back to those extras. onResume attaches one scroll listener to the
 * fragment's RecyclerView. That listener moves the cover up at half the scroll distance, up to
 * maxScroll, and shrinks the button while content scrolls down. Sharing needs a topic, which
 * setTopic can supply after launch.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary.topic;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.LanguageUtil;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import com.fenmenix.umsocialize.ShareInfo;

import zenvavik.bean.DiaryTopic;

public class DiaryTopicPosterActivity extends TitledActivity {
    private DiaryTopic topic;
    private DiaryTopicPosterFragment posterFragment;
    /**
     * Cleared once the scroll listener is attached, so repeated onResume calls add only one
     * listener.
     */
    private boolean scrollListenerPending = true;
    private ImageView coverView, fabView;
    private long topicId = -1;
    private String title;

    /**
     * Running sum of vertical scroll deltas since the listener was attached. maxScroll limits how
     * far it moves the cover.
     */
    private int scrollOffset;
    private int maxScroll = 0;

    /**
     * Target scale of the last requested button animation, 1 for shown and 0 for hidden. scaleFab
     * compares against it so it does not restart the same animation.
     */
    private float fabScale = 1;
    private boolean scaleAnimating = false;

    public static void start(Context context, DiaryTopic topic){
        Intent intent = ActivityUtils.createActivityIntent(context, DiaryTopicPosterActivity.class);
        intent.putExtra("diaryTopic", topic);
        context.startActivity(intent);
    }

    private void init() {
        // startWithDetails sends no topic, only its id, title and cover as extras.
        topic = (DiaryTopic) getIntent().getSerializableExtra("diaryTopic");
        // The header is taller when the topic's text count is above 1. Without a topic, the
        // shorter height is used.
        int heightTopic = topic != null && topic.getTextCount() > 1 ? getResources().getDimensionPixelOffset(R.dimen.topic_header_height2)
                : getResources().getDimensionPixelOffset(R.dimen.topic_header_height);
        // maxScroll is the screen height left after the action bar, header and status bar. A 2000
        // px screen with a 150 px action bar, 500 px header and 80 px status bar gives 1270.
        maxScroll = ScreenUtil.getScreenRect().height() - getResources().getDimensionPixelOffset(R.dimen.action_bar_height) - heightTopic
                -ScreenUtil.getStatusBarHeight(this);
        topicId = topic != null ? topic.getId() : getIntent().getLongExtra("topicId", -1);
        title = topic != null ? topic.getTitle() : getIntent().getStringExtra("description");
        getMenuView().setImageResource(R.drawable.icon_publish_topic);
        String coverUrl = topic != null ? topic.getCoverUrl() : getIntent().getStringExtra("coverUrl");
        if (topic != null) topic.getTypeName();
        coverView = findViewById(R.id.iv_topic);
        fabView = findViewById(R.id.fab_publish_topic);
        loadCover(coverUrl);
        posterFragment = new DiaryTopicPosterFragment();
        Bundle bundle = new Bundle();
        // The fragment gets the topic under the same key, and it is null when the screen was
        // opened through startWithDetails.
        bundle.putSerializable("diaryTopic", topic);
        posterFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_topic_container, posterFragment)
                .commit();
        setupFabClick();
    }

    private void scaleFab(float targetScale){
        // An animation starts only when the target differs from the last one. Once a downward
        // scroll sets fabScale to 0, further downward scrolls pass 0 again and are skipped.
        scaleAnimating = fabScale == targetScale;
        fabScale = targetScale;
        if (!scaleAnimating) {
            fabView.animate().scaleX(targetScale).scaleY(targetScale).setDuration(500)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                           // Growing from scale 0 needs the view visible first, because a finished
                           // shrink set it to GONE.
                           if (fabView.getScaleX() == 0) fabView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            scaleAnimating = false;
                            if (fabView.getScaleX() == 0) fabView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
        }
        // scaleAnimating is set true whether or not an animation started, and only onAnimationEnd
        // clears it.
        scaleAnimating = true;
    }

    private void setupFabClick(){
        fabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the stored flag is off, the login-required dialog is shown instead of the
                // publish screen.
                if (!UserUtils.isStoredFlagEnabled()) {
                    DialogUtils.showLoginNecessaryDialog(DiaryTopicPosterActivity.this);
                } else {
                    PublishActivityV2.launchTopic(DiaryTopicPosterActivity.this, title, topicId);
                }
            }
        });
    }

    public static void startWithDetails(Context context, long topicId, String topicTitle, String typeName,
                               String coverUrl) {
        Intent intent = ActivityUtils.createActivityIntent(context, DiaryTopicPosterActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("description", topicTitle);
        intent.putExtra("typeName", typeName);
        intent.putExtra("coverUrl", coverUrl);
        context.startActivity(intent);
    }

    public void setTopic(DiaryTopic topic) {
        this.topic = topic;
        // Dereferences topic, so callers must pass a non-null one. It also becomes the topic that
        // the menu shares.
        loadCover(topic.getCoverUrl());
    }

    public void loadCover(String url) {
        // A null or empty URL leaves the cover as it is.
        if (!TextUtils.isEmpty(url)) {
            NbzGlide.with(this).load(url).into(coverView);
        }
    }

    @Override
    public void onMenuClick() {
        // There is nothing to share until a topic is present, as after startWithDetails before
        // setTopic is called.
        if (topic == null) return;
        ShareInfo diaryTopic = new ShareInfo(topic, LanguageUtil.buildQueryParams());
        DialogUtils.showShareDialog(this, diaryTopic);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and menu must exist before init, which finds the cover and button and replaces the
        // fragment into fl_topic_container.
        setContentView(R.layout.activity_diary_topic_poster);
        showMenu();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment's list may not exist yet. A null result leaves the flag set, so a later
        // resume tries again.
        RecyclerView rv = posterFragment.getRecyclerView();
        if (rv != null && scrollListenerPending) {
            rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollOffset += dy;
                    if (Math.abs(scrollOffset) <= maxScroll) {
                        // Uses integer half of the offset, so after 301 px of downward scroll the
                        // cover sits at -150. Once the offset is past maxScroll in either
                        // direction, the cover stays where it last was.
                        coverView.setTranslationY(-scrollOffset / 2);
                    }
                    // Content scrolling down (positive dy) hides the button, and an upward scroll
                    // or a zero dy shows it.
                    scaleFab(dy > 0 ? 0 : 1);
                }
            });
            scrollListenerPending = false;
        }
    }
}
