/*
 * Shows who voted as a row of clickable names, in either a single-line layout or a collapsible
 * multi-line one. The constructors read styled attributes first and then inflate vote_text_layout,
 * whose text views take the size and colour just read. setVoteList joins the non-empty names with
 * "、" and records each name's offsets and list index. It picks a layout by comparing the joined
 * text's width with singleTextWidth, which onSizeChanged captures. It then attaches one
 * TouchableSpan per name, which passes the voter's userId to the registered listener. Clicking the
 * arrow or the toggle label swaps the collapsed and expanded views.
 */
package cn.com.pelnotor.kanyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.widget.spannable.LinkTouchMovementMethod;
import cn.com.pelnotor.kanyu.widget.spannable.TouchableSpan;

import emoji.widget.EmojiTextView;

import java.util.List;

public class VoteListTextView extends FrameLayout implements View.OnClickListener {


    /**
     * The three span colours are passed to every TouchableSpan built in setVoteList.
     */
    private int spanTextColor;
    private int spanHighlightColor;
    private int spanBackgroundColor;
    /**
     * Fallback background colour for names, used when neither the XML nor the comment_widget style
     * sets one.
     */
    private static final int DEFAULT_NAME_COLOR = 0xFF9C9C9C;
    /**
     * Already in pixels, because getDimension converts it, so it is applied with COMPLEX_UNIT_PX.
     */
    private float textSize;
    private int textColor;

    /**
     * 是否展开
     */
    private boolean expanded = false;

    private TextView singleVoteText;
    private EmojiTextView votePeopleText;
    private LinearLayout singleVoteLayout;
    private LinearLayout multiVoteParent;
    private LinearLayout multiVoteExpand;
    private TextView voteToggleText;
    private EmojiTextView allVotePeopleText;
    private ImageView arrowImage;

    private OnVoteNameClickListener nameClickListener;

    public VoteListTextView(Context context) {
        super(context);
        // Attributes must be read before initViews, because initViews applies textSize and
        // textColor to the inflated text views.
        readAttributes(null);
        initViews();
    }

    /**
     * Set in onSizeChanged and compared in setVoteList; it is 0 until the first size change, so
     * any list set before layout picks the multi-line layout.
     */
    private int singleTextWidth;

    public VoteListTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initViews();
    }


    /**
     * 展开和关闭切换
     */
    private void toggleExpand() {
        if (expanded) {//如果已展开了，就关闭
            allVotePeopleText.setVisibility(GONE);
            multiVoteExpand.setVisibility(VISIBLE);
        } else {
            allVotePeopleText.setVisibility(VISIBLE);
            multiVoteExpand.setVisibility(GONE);
        }
        //箭头旋转动画
        arrowImage.animate().rotation(expanded ? 0 : 180).setDuration(500).start();
        // The flag flips only after the rotation target is chosen: collapsed turns the arrow to
        // 180, expanded turns it back to 0.
        expanded = !expanded;
    }

    /**
     * 读取xml中自定义属性
     */
    private void readAttributes(AttributeSet attrs) {
        // No defStyleAttr is given, only the comment_widget style, so a value comes from the XML
        // first, then that style, then the fallback passed to each getter.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.VoteListTextView, 0,
                R.style.comment_widget);
        try {
            // 名字文字颜色
            spanTextColor = typedArray.getColor(R.styleable.VoteListTextView_vote_nameColor,
                    getResources().getColor(R.color.main_text_selected_color));
            // 名字高亮颜色
            spanHighlightColor = typedArray.getColor(R.styleable.VoteListTextView_vote_nameHighlightColor,
                    getResources().getColor(R.color.main_text_selected_color));
            // 名字背景颜色
            spanBackgroundColor = typedArray.getColor(R.styleable.VoteListTextView_vote_nameBackgroundColor,
                    DEFAULT_NAME_COLOR);
            // 文本大小
            textSize = typedArray.getDimension(R.styleable.VoteListTextView_vote_textSize,
                    getResources().getDimension(R.dimen.font_size_diary_comment));
            // 文本颜色
            textColor = typedArray.getColor(R.styleable.VoteListTextView_vote_contentColor,
                    getResources().getColor(R.color.main_text_selected_color));
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            typedArray.recycle();
        }
    }

    private void bindClickListeners() {
        voteToggleText.setOnClickListener(this);
        arrowImage.setOnClickListener(this);
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's children to this FrameLayout and
        // returns this, so the lookups below search this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vote_text_layout, this);
        singleVoteLayout = view.findViewById(R.id.ll_vote);
        multiVoteParent = view.findViewById(R.id.ll_multi_vote_parent);
        multiVoteExpand = view.findViewById(R.id.ll_multi_vote_expand);
        singleVoteText = view.findViewById(R.id.tv_vote_people_m);
        votePeopleText = view.findViewById(R.id.tv_vote_people);
        voteToggleText = view.findViewById(R.id.tv_vote);
        allVotePeopleText = view.findViewById(R.id.tv_vote_people_all);
        arrowImage = view.findViewById(R.id.iv_arrow);
        // Each of the three name views gets the same size and colour, so switching between layouts
        // does not change how the text looks.
        singleVoteText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        singleVoteText.setTextColor(textColor);
        votePeopleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        votePeopleText.setTextColor(textColor);
        allVotePeopleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        allVotePeopleText.setTextColor(textColor);
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        // The arrow and the label share one toggle action, and any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_arrow://展开
            case R.id.tv_vote:
                //箭头和文字都可点击
                toggleExpand();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reads the width the child was given in the layout pass that changed this view's size.
        singleTextWidth = singleVoteText.getMeasuredWidth();
    }

    public void setNameClickListener(OnVoteNameClickListener listener) {
        nameClickListener = listener;
    }

    public void setVoteList(List<VoteUserData> voteUserDataList) {
        // A null or empty list returns early, leaving any previous names and visibility as they
        // were.
        if (voteUserDataList == null || voteUserDataList.size() == 0) {
            return;
        }
        // Keys are name start offsets; values are exclusive end offsets.
        final SparseIntArray spanArray = new SparseIntArray();
        // Maps each name's start offset to its index in voteUserDataList.
        final SparseIntArray indexArray = new SparseIntArray();
        int length = 0;
        String singleStr = "";
        int arraySize = voteUserDataList.size();
        for (int i = 0; i < arraySize; i++) {
            VoteUserData voteUserData = voteUserDataList.get(i);
            String name = voteUserData.name;
            // Empty names are skipped and get neither a span nor a separator. For example, "A"
            // then "BC" gives "A、BC" with spans [0,1) and [2,4).
            if (!TextUtils.isEmpty(name)) {
                spanArray.put(length, length + name.length());
                indexArray.put(length, i);
                length += name.length();
                if (i != arraySize - 1) {
                    //不是最后一个，尾部拼上顿号
                    name = name + "、";
                    // Counts the one-character separator so the next name's start offset skips
                    // past it.
                    length++;
                }
                singleStr += name;
            }
        }
        //处理可能的换行问题
        int textWidth = (int) singleVoteText.getPaint().measureText(singleStr);
        // If the text is at least as wide as the single line, the expandable multi-line layout is
        // shown; otherwise the single-line layout is shown.
        if (textWidth >= singleTextWidth) {
            multiVoteParent.setVisibility(VISIBLE);
            singleVoteLayout.setVisibility(GONE);
        } else {
            multiVoteParent.setVisibility(GONE);
            singleVoteLayout.setVisibility(VISIBLE);
        }
        // One SpannableString is shared by all three text views, so every view gets the same
        // spans.
        SpannableString spanStr = new SpannableString(singleStr);
        for (int i = 0; i < spanArray.size(); i++) {
            int key = spanArray.keyAt(i);
            // indexArray uses the same start-offset key, which maps each span back to the list
            // element holding its userId.
            final VoteUserData voteUserData = voteUserDataList.get(indexArray.get(key));
            int value = spanArray.valueAt(i);
            spanStr.setSpan(new TouchableSpan(spanTextColor, spanHighlightColor, spanBackgroundColor) {
                @Override
                public void onClick(View widget) {
                    // The listener is read at click time, so a listener set after setVoteList
                    // still receives clicks.
                    if (nameClickListener != null) {
                        nameClickListener.onVoteNameClick(voteUserData.userId);
                    }
                }
            }, key, value, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 使TextView具有支持span的能力
            singleVoteText.setMovementMethod(new LinkTouchMovementMethod());
            allVotePeopleText.setMovementMethod(new LinkTouchMovementMethod());
            votePeopleText.setMovementMethod(new LinkTouchMovementMethod());
            // The text is reset on each pass, so after the last pass all three views show the
            // string with every span attached.
            singleVoteText.setText(spanStr, TextView.BufferType.SPANNABLE);
            allVotePeopleText.setText(spanStr, TextView.BufferType.SPANNABLE);
            votePeopleText.setText(spanStr, TextView.BufferType.SPANNABLE);
        }
    }


    /**
     * setVoteList reads the private fields directly, which the enclosing class is allowed to do.
     */
    public static class VoteUserData {
        private String name;
        private long userId;

        public VoteUserData(String name, long userId) {
            this.name = name;
            this.userId = userId;
        }

    }

    public interface OnVoteNameClickListener {
        /**
         * Receives the userId of the name that was tapped.
         */
        void onVoteNameClick(long userId);
    }

}
