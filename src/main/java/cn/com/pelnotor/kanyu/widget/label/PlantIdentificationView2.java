/*
 * Wrapping list of full-width plant identification cards. Each card shows an image, a name with up
 * to two alias words, a nameLt line, a vote count, an adopted marker and the agreeing users as
 * tappable names. Binding styles each card from its vote state, flag and the finished state.
 * Tapping the image opens a detail page chosen by the option's level, and the compare icon passes
 * the option to the compare listener. setBackgroundRedId and setFinished affect only later binds.
 */
package cn.com.pelnotor.kanyu.widget.label;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.presentation.baike.BaikeDetailActivity;
import cn.com.pelnotor.kanyu.presentation.classification.ClassificationDetailActivity;
import cn.com.pelnotor.kanyu.presentation.homepage.HomePageActivityV2;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.widget.LinkTouchTextView;
import cn.com.pelnotor.kanyu.widget.RoundRectImageView;
import cn.com.pelnotor.kanyu.widget.spannable.LinkTouchMovementMethod;
import cn.com.pelnotor.kanyu.widget.spannable.TouchableSpan;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;
import java.util.Locale;

import zenvavik.bean.UserDetailInfo;
import zenvavik.bean.nest.PlantIdentificationOption;

public class PlantIdentificationView2 extends BaseLabelView<PlantIdentificationOption> {

    private int backgroundResId;

    private boolean finished;

    private LinearLayout rootLayout;
    private OnItemCompareListener compareListener;
    private ViewGroup contentContainer;
    /**
     * Set by bindItemView for the item being bound and then read by bindAgreeUsers, so
     * bindAgreeUsers must run inside that same bind.
     */
    private LinkTouchTextView agreeUsersView;

    public PlantIdentificationView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlantIdentificationView2(Context context) {
        super(context);
    }


    /**
     * Converts dp to pixels with rounding; for example, 200 dp at density 2.75 gives 550 px.
     */
    private int dpToPx(int dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return Math.round(dp * metrics.density);
    }

    @Override
    protected View createItemView() {
        return inflate(getContext(), R.layout.item_flower_identification_3, null);
    }

    @Override
    protected LinearLayout.LayoutParams createItemLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void bindItemView(View view, PlantIdentificationOption label) {
        if (label == null) return;
        TextView identification_name_tv = view.findViewById(R.id.identification_name_tv);
        TextView identification_votes_tv = view.findViewById(R.id.identification_votes_tv);
        ImageView iv_identification_adopted = view.findViewById(R.id.iv_identification_adopted);
        ImageView identification_comparison = view.findViewById(R.id.identification_comparison);
        rootLayout = view.findViewById(R.id.ll_root);
        contentContainer = view.findViewById(R.id.content_container);
        RoundRectImageView identification_image = view.findViewById(R.id.identification_image);
        agreeUsersView = view.findViewById(R.id.agree_user);
        TextView tvNameLt = view.findViewById(R.id.namelt);

        if (backgroundResId != 0) {
            contentContainer.setBackgroundResource(backgroundResId);
        }
        rootLayout.setSelected(label.isVote());
        // The name width cap is the screen width minus a reserve for the rest of the card: 200 dp
        // when voted, 170 dp otherwise, and 20 dp more when the adopted icon shows. For example, a
        // 1080 px screen at density 3, voted and with flag 2, gives 1080 - 600 - 60 = 420 px.
        int maxWidth;
        int width = ScreenUtils.getScreenWidth();
        if (label.isVote()) {
            identification_votes_tv.setTextColor(getResources().getColor(R.color.main_color));
            maxWidth = width - dpToPx(200);
        } else {
            identification_votes_tv.setTextColor(getResources().getColor(R.color.plant_text_color));
            maxWidth = width - dpToPx(170);
        }
        if(label.getFlag() == 2 || label.getFlag() == 3){
            maxWidth -= dpToPx(20);
        }
        identification_name_tv.setMaxWidth(maxWidth);
        tvNameLt.setMaxWidth(maxWidth);
        tvNameLt.setVisibility(TextUtils.isEmpty(label.getNameLt()) ? View.GONE : View.VISIBLE);
        tvNameLt.setText(label.getNameLt());
        // The alias is split on single spaces and only its first two parts are kept, shown after
        // the name in full-width brackets; for example, name N with alias 'a b c' gives N（a b）.
        if (!TextUtils.isEmpty(label.getAlias())) {
            String[] alias = label.getAlias().split(" ");
            StringBuilder builder = new StringBuilder();
            builder.append(alias[0]);
            if (alias.length >= 2) builder.append(" ").append(alias[1]);
            identification_name_tv.setText(String.format(Locale.CHINA, "%s（%s）", label.getName(), builder));
        } else {
            identification_name_tv.setText(label.getName());
        }

        if (label.getFlag() == 2 || label.getFlag() == 3) {
            iv_identification_adopted.setVisibility(VISIBLE);
        } else {
            iv_identification_adopted.setVisibility(GONE);
            // Only cards without the adopted flag get finished styling. When finished, they get a
            // plain text colour and the unclickable background; otherwise they get the selector
            // colour and the clickable background.
            if (finished) {
                identification_name_tv.setTextColor(getResources().getColor(R.color.main_text_normal_color));
                rootLayout.setBackgroundResource(R.drawable.identify_option_unclickable_bg);
            } else {
                identification_name_tv.setTextColor(getResources().getColorStateList(R.color.plant_identification_text_selector));
                rootLayout.setBackgroundResource(R.drawable.identify_option_clickable_bg);
            }
        }

        // A zero count uses GONE here, so its space collapses.
        if (label.getVotes() <= 0) {
            identification_votes_tv.setVisibility(View.GONE);
            identification_votes_tv.setText("");
        } else {
            identification_votes_tv.setVisibility(View.VISIBLE);
            identification_votes_tv.setText("+" + NumFormatUtils.formatLong(label.getVotes()));

        }

        // clearOnDetach and dontAnimate are Glide request options: the load is cleared when the
        // view detaches, and the transition is skipped for reused views.
        NbzGlide.with(view.getContext())
                .load(label.getPicture())
                .clearOnDetach()
                .dontAnimate()
                .into(identification_image);
        identification_image.setOnClickListener(v -> {
            // The level 'species' opens the detail page by name; any other level opens the
            // classification page by level and wiki id.
            if ("species".equals(label.getLevel())) {
                BaikeDetailActivity.start(getContext(), label.getName());
            } else {
                ClassificationDetailActivity.start(getContext(), label.getLevel(), label.getWikiId());
            }
        });
        identification_comparison.setOnClickListener(v -> onCompareClick(label, v));
        bindAgreeUsers(view, label.getUsers());
    }

    private void onCompareClick(PlantIdentificationOption label, View v) {
        if (compareListener != null) {
            compareListener.onCompare(label);
        }
    }

    /**
     * Walks the users from last to first and inserts each nickname at the front, so the names end
     * up in list order. The last user is followed by a space before the resource text, and the
     * others by '、'. Each new nickname sits at position 0 when its span is set, and earlier spans
     * shift right. For example, [A, B] gives 'A、B ' plus the text, with each name linked to its
     * home page.
     */
    private void bindAgreeUsers(View view, List<UserDetailInfo> users) {
        // A null or empty list clears the text, so a reused view shows no stale names.
        if (users == null || users.size() == 0) {
            agreeUsersView.setText("");
            return;
        }
        SpannableStringBuilder ssData = new SpannableStringBuilder(view.getResources().getString(R.string.agree_this_fish));
        for (int i = users.size() - 1; i >= 0; i--) {
            UserDetailInfo info = users.get(i);
            if (i == users.size() - 1) {
                ssData.insert(0, " ");
            } else {
                ssData.insert(0, "、");
            }
            ssData.insert(0, info.getNickname());
            ssData.setSpan(new TouchableSpan(view.getResources().getColor(R.color.main_color), view.getResources().getColor(R.color.main_color), view.getResources().getColor(R.color.link_text_press_background)) {
                @Override
                public void onClick(View widget) {
                    HomePageActivityV2.start(view.getContext(), info.getId());
                }
            }, 0, info.getNickname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        agreeUsersView.setText(ssData);
        // The custom movement method makes the spans respond to taps.
        agreeUsersView.setMovementMethod(new LinkTouchMovementMethod());
    }


    public void setBackgroundRedId(int redId) {
        backgroundResId = redId;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }


    /**
     * Replaces any earlier listener; with none set, compare taps do nothing.
     */
    public void setOnItemCompareListener(OnItemCompareListener onItemCompareListener) {

        this.compareListener = onItemCompareListener;
    }

    public interface OnItemCompareListener {
        void onCompare(PlantIdentificationOption label);
    }
}
