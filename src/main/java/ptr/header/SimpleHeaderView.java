/*
 * Pull-down header that shows a prompt text and a Lottie animation inside an inflated layout whose
 * height is the visible part of the header. The owning list drives it through setVisibleHeight
 * while a finger drags or a scroller settles, and through setState for each refresh phase. Height
 * changes scrub the animation's progress, and manual drags flip the prompt between the pull and
 * release texts once the height crosses refreshDistance. Only the LOADING state plays the
 * animation, looping it until the next setState call cancels it.
 */
package ptr.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import listviewlib.R;

public class SimpleHeaderView extends BaseHeaderView {

    private LinearLayout headerLayout;

    /**
     * 当前状态
     */
    private LOAD_TYPE state;

    /**
     * 加载动画
     */
    private LottieAnimationView loadingAnim;

    private TextView loadingText;

    public SimpleHeaderView(Context context) {
        this(context, null);
    }

    public SimpleHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        // The header starts collapsed at zero height; these layout params are the ones
        // setVisibleHeight resizes and getVisibleHeight reads back.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
        headerLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_text_header, null);
        addView(headerLayout, params);

        loadingAnim = (LottieAnimationView) headerLayout.findViewById(R.id.loading_lottie_iv);
        loadingText = headerLayout.findViewById(R.id.loading_tv);

        // The refresh threshold equals the full header height, so a release past it settles the
        // header fully open.
        refreshDistance = getDefaultHeight();
        setState(LOAD_TYPE.READY);
    }

    @Override
    public void setVisibleHeight(int scrollY, boolean isAuto) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
        if (scrollY < 0) {
            lp.height = 0;
        } else {
            // Height is clamped to the range 0 to the inherited maxHeight, so an overshooting drag
            // stops growing the header.
            lp.height = scrollY > maxHeight ? (int) maxHeight : scrollY;
        }
        headerLayout.setLayoutParams(lp);
        // 处理回弹状态
        float scale = (scrollY - getDefaultHeight()) * 2 / getDefaultHeight();
        // Float division, because getDefaultHeight returns a float: with a 100px default height,
        // scrollY 150 gives progress 1.0, scrollY 100 gives 0, and anything shorter gives a
        // negative value.
        loadingAnim.setProgress(scale);
        if (!isAuto) {
            // 手动拖动时根据高度切换状态
            if (scrollY < refreshDistance) {
                setState(LOAD_TYPE.READY);
            } else {
                setState(LOAD_TYPE.CAN_LOAD);
            }
        }
    }

    @Override
    public float getDefaultHeight() {
        return getResources().getDimension(R.dimen.text_header_height);
    }

    @Override
    public int getVisibleHeight() {
        return ((RelativeLayout.LayoutParams) headerLayout.getLayoutParams()).height;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void setHeaderBackgroundColor(int color) {
        headerLayout.setBackgroundColor(color);
    }

    @Override
    public void setState(LOAD_TYPE state) {
        // 停止动画播放
        loadingAnim.cancelAnimation();

        switch (state) {
            // 下拉刷新
            case READY:
                loadingText.setText(R.string.pull_down_refresh);
                break;
            // 释放刷新
            case CAN_LOAD:
                loadingText.setText(R.string.release_refresh);
                break;
            // 正在刷新
            case LOADING:
                loadingText.setText(R.string.refreshing);
                loadingAnim.setRepeatMode(ValueAnimator.RESTART);
                loadingAnim.setRepeatCount(ValueAnimator.INFINITE);
                loadingAnim.playAnimation();

                break;
            // 加载失败
            case FAIL:
                loadingText.setText(R.string.refresh_fail);
                break;
            // 加载成功
            case SUCCESS:
                loadingText.setText(R.string.refresh_success);
                break;
            default:
                break;

        }
        this.state = state;
    }
}
