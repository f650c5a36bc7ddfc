/*
 * Edit text for composing a post that mixes emoji with link tokens: at most one topic and other
 * linked targets. Each token is inserted as prefixed text followed by a space, and an
 * AtDrawableSpan carrying its UserCategories covers it. The spans in the Editable are the source
 * of truth: syncUserCategories rebuilds userCategoriesList and each entry's start and end from
 * them before most reads. Emoji are handed to EmojiHandler whenever the text changes. An input
 * filter reports deletions to an OnInputFilterListener and, in repost mode, turns some deletions
 * next to a link into a space. getLinks and getThemeText turn the contents into offsets and plain
 * text.
 */
package emoji.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import emoji.AtDrawableSpan;
import emoji.EmojiUtil;
import emoji.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import zenvavik.bean.DiaryManuscript;
import zenvavik.bean.DiaryTopic;
import zenvavik.bean.UserCategories;
import zenvavik.bean.nest.Link;

public class EmojiAtEditText extends AppCompatEditText {
    public static final String KEY_CID = "key_cid";
    public static final String KEY_NAME = "key_name";

    public static final String AT_RESULT_LIST = "at_result_list";
    public static final String AT_RESULT_TYPE = "at_result_type";
    /**
     * Target type of a topic token; setTheme inserts at most one.
     */
    public static final int TYPE_THEME = 101;
    private int emojiconSize;
    private int iconAlignment;
    private int defaultTextSize;
    private SpannableString spannableString;
    private OnInputFilterListener inputFilterListener;
    private DiaryTopic theme;
    private List<UserCategories> userCategoriesList = new ArrayList<>();
    /**
     * Every span created by insertAtSpans is appended here.
     */
    List<DynamicDrawableSpan> atSpans = new ArrayList<>();
    private boolean rePost = false;

    public EmojiAtEditText(Context context) {
        this(context, null);
    }

    private void readAttributes(AttributeSet attrs) {
        // Taken before the attributes are read; without attrs, emojiconSize and iconAlignment stay
        // 0.
        defaultTextSize = (int) getTextSize();
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EmojiView);
            emojiconSize = (int) ta.getDimension(R.styleable.EmojiView_iconSize, getTextSize());
            iconAlignment = ta.getInt(R.styleable.EmojiView_iconAlignment, DynamicDrawableSpan.ALIGN_BASELINE);
            ta.recycle();
        }
        // Re-setting the current text runs onTextChanged over all of it, so text present before
        // this point gets emoji handling at the size just read.
        setText(getText());
    }

    public EmojiAtEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public EmojiAtEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);

        // Replaces any filters set up from XML, such as a maxLength filter.
        this.setFilters(new InputFilter[]{
                new MyInputFilter()
        });
    }

    private class MyInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 不是转发的情况下
            if (!rePost && dend > dstart && inputFilterListener != null) {
                // dend > dstart means existing text is being removed or replaced. The listener
                // gets false when the removed range ends on the link's last character or when
                // there is no such link, and true otherwise.
                UserCategories categories = getRePostUserCategories();
                if (categories != null) {
                    if (dend - 1 == categories.getEndIndex()) {
                        inputFilterListener.onInputStateChanged(false);
                    } else {
                        inputFilterListener.onInputStateChanged(true);
                    }
                } else {
                    inputFilterListener.onInputStateChanged(false);
                }
            }
            if (rePost) {
                // Only pure deletions are changed: returning a space instead of the empty source
                // keeps one character in place. For example, with a link ending at 8, deleting
                // index 9 (the space after it) gives dend 10 and dend − 2 = 8, so the space stays.
                if (TextUtils.isEmpty(source) && dend > dstart) {
                    if (getRePostUserCategories() != null) {
                        if (dend - 2 == getRePostUserCategories().getEndIndex()) {
                            return " ";
                        }
                        if (dend - 1 == getRePostUserCategories().getEndIndex()) {
                            return " ";
                        }
                    }
                }
            }
            return source;
        }
    }

    public void setRePost(boolean rePost) {
        this.rePost = rePost;
    }

    public boolean isRePost() {
        return rePost;
    }

    private UserCategories getRePostUserCategories() {
        // Re-syncs first, so the returned entry's indices match the current text.
        syncUserCategories(getText());
        for (UserCategories categories : userCategoriesList) {
            if (EmojiUtil.isEmojiCategory(categories)) {
                return categories;
            }
        }
        return null;
    }

    private boolean hasLinkPost() {
        // Reads the list as last synced and does not re-sync.
        for (UserCategories categories : userCategoriesList) {
            if (EmojiUtil.isEmojiCategory(categories)) {
                return true;
            }
        }
        return false;
    }

    public List<UserCategories> getUserCategoriesList() {
        return userCategoriesList;
    }

    public void restoreState(List<UserCategories> userCategoriesList1, SpannableString spannableString1) {
        // The given list is kept as is, and the next sync clears it and refills it from the text's
        // spans.
        userCategoriesList = userCategoriesList1;
        spannableString = spannableString1;
        setTextKeepState(spannableString);
    }

    /**
     * 插入多选页面返回的链接
     */
    public void addAtResult(Intent intent) {
        syncUserCategories(getText());
        // Reads the picker's result list from the intent and inserts each entry at the cursor.
        List list = intent.getParcelableArrayListExtra(AT_RESULT_LIST);
        if (list != null && list.size() != 0) {
            setImageSpan(list);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Only the changed range start..start + lengthAfter is passed on for emoji handling.
        EmojiHandler.addEmojis(getContext(), getText(), start, start + lengthAfter, emojiconSize, iconAlignment, defaultTextSize);
    }

    public void setEmojiconSize(int pixels) {
        emojiconSize = pixels;
        // Rescans the whole text so existing emoji take the new size.
        EmojiHandler.addAllEmojis(getContext(), getText(), emojiconSize, iconAlignment, defaultTextSize);
    }

    public void insertText(String emoji) {
        if (TextUtils.isEmpty(emoji)) return;

        int start = getSelectionStart();
        int end = getSelectionEnd();

        if (start < 0) {
            append(emoji);
        } else {
            // The selection ends may be in either order, and replacing the range puts the emoji
            // over any selected text; a negative start means there is no cursor, so the emoji is
            // appended instead.
            getText().replace(Math.min(start, end), Math.max(start, end),
                    emoji, 0, emoji.length());
        }
    }

    /**
     * 模拟软键盘的删除键
     */
    public void deleteBackward() {
        // Goes through the normal key handling, so the input filter sees it like a backspace from
        // the soft keyboard.
        dispatchKeyEvent(new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
    }

    /**
     * 是否已插入话题
     */
    public boolean getIsTheme() {
        syncUserCategories(getText());
        for (UserCategories categories : userCategoriesList) {
            // A topic counts only while its span is still in the text; deleting the token makes
            // this false.
            if (categories.getTargetType() == TYPE_THEME) {
                return true;
            }
        }
        return false;
    }

    /**
     * 被选中的话题
     */
    public DiaryTopic getTheme() {
        if (getIsTheme()) {
            // The stored topic is returned only while its token remains in the text.
            return theme;
        }
        return null;

    }

    /**
     * 被@的人
     *
     * @return 这个方法将话题的长度也算进去了
     */
    public List<Link> getLinks(boolean isContainAt) {
        syncUserCategories(getText());

        List<Link> links = new ArrayList<>();

        // getIsTheme and getThemeUserCategories each re-sync, so the list iterated below matches
        // the text.
        if (getIsTheme()) {
            UserCategories themeUserCategories = getThemeUserCategories();

            for (UserCategories userCategories : userCategoriesList) {
                if (userCategories.getTargetType() != TYPE_THEME) {
                    int startIndex = userCategories.getStartIndex();
                    //只有被选中的话题才需要减去前面的位置
                    int num = (isContainAt ? 1 : 0) + themeUserCategories.getName().length();
                    // Start offsets are shifted back by the topic name's length, plus 1 when
                    // isContainAt is set. For example, topic "#ab#" and a link at 5 with
                    // isContainAt give 5 − 5 = 0. The topic itself is left out.
                    Link link = new Link(userCategories.getId(), userCategories.getTargetType(), userCategories.getName(), startIndex - num);
                    link.setExtra(userCategories.getExtra());
                    links.add(link);
                }
            }
        } else {
            for (UserCategories userCategories : userCategoriesList) {
                // Without a topic, every token is returned at its raw start index.
                Link link = new Link(userCategories.getId(), userCategories.getTargetType(), userCategories.getName(), userCategories.getStartIndex());
                link.setExtra(userCategories.getExtra());
                links.add(link);
            }
        }
        return links;
    }

    private void syncUserCategories(Editable editable) {
        if (editable == null) return;
        AtDrawableSpan[] at = editable.getSpans(0, getText().length(), AtDrawableSpan.class);
        // Cleared and rebuilt on every call, so entries whose span was deleted drop out.
        userCategoriesList.clear();
        for (AtDrawableSpan span : at) {
            UserCategories categories = span.getCategories();
            // The indices are written into the span's own UserCategories object, the same instance
            // the list then holds.
            categories.setStartIndex(editable.getSpanStart(span));
            //减去空格终点
            categories.setEndIndex(editable.getSpanEnd(span) - 1);
            userCategoriesList.add(span.getCategories());
        }
    }

    /**
     * 在 index 处插入带 AtDrawableSpan 的链接文本，index 为 -1 时插入到光标处
     */
    private void insertAtSpans(List<UserCategories> list, int index) {
        if (index == -1) index = getSelectionStart();
        int stringIndex = index;

        for (UserCategories categories : list) {
            // endIndex is taken from the name before its one-character prefix is added, so it
            // lands on the prefixed name's last character.
            int endIndex = stringIndex + categories.getName().length();
            if (EmojiUtil.isEmojiCategory(categories)) {
                categories.setName("|" + categories.getName());
            } else if (categories.getTargetType() == TYPE_THEME) {
                categories.setName("#" + categories.getName());
            } else {
                categories.setName("＠" + categories.getName());
            }
            categories.setStartIndex(stringIndex);
            categories.setEndIndex(endIndex);
            userCategoriesList.add(categories);

            Objects.requireNonNull(getText()).insert(stringIndex, categories.getName() + " ");
            AtDrawableSpan atDrawableSpan = new AtDrawableSpan(getContext(), categories);
            atSpans.add(atDrawableSpan);
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the span, and the
            // trailing space stays outside it.
            getText().setSpan(atDrawableSpan, stringIndex, endIndex + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //更新位置
            for (UserCategories uc : userCategoriesList) {
                if (uc.getStartIndex() < stringIndex) continue;
                int start = getText().getSpanStart(atDrawableSpan);
                int end = getText().getSpanEnd(atDrawableSpan);
                uc.setStartIndex(start);
                uc.setEndIndex(end - 1);
            }
            // Example: name "Tom" at 5 gives endIndex 8; "＠Tom " fills 5..9, the span covers 5..8,
            // and the next token starts at 10.
            stringIndex = endIndex + 2;
        }
    }

    private void setImageSpan(List<UserCategories> list) {
        insertAtSpans(list, -1);
    }

    public void setTheme(DiaryTopic topic) {
        // Only one topic is allowed; a call made while a topic token exists is ignored.
        if (getIsTheme()) {
            return;
        }
        syncUserCategories(getText());
        UserCategories topicCategories = new UserCategories();
        topicCategories.setId(topic.getId());
        topicCategories.setTargetType(TYPE_THEME);
        String name = topic.getTitle();
        // An empty title inserts nothing and leaves the stored topic unchanged.
        if (!TextUtils.isEmpty(topic.getTitle())) {
            if (topic.getTitle().contains("\n")) {
                name = topic.getTitle().replace("\n", "");
            }
            // Titles are flattened to one line and cut to 18 characters plus "...". The trailing
            // '#' added here and the leading '#' added on insert wrap the title, so "ab" becomes
            // "#ab#".
            if (name.length() > 18) {
                name = name.substring(0, 18) + "...";
            }
            name += "#";
            topicCategories.setName(name);
            theme = topic;
            // A topic always goes to the start of the text.
            insertAtSpans(Collections.singletonList(topicCategories), 0);
        }
    }

    public void setThemeById(String title, Long topicId) {
        DiaryTopic topic = new DiaryTopic();
        topic.setTitle(title);
        topic.setId(topicId);
        setTheme(topic);
    }

    /**
     * 去掉话题后的输入文字
     */
    public String getThemeText() {
        if (getIsTheme()) {
            String result = super.getText().toString().trim();
            // Skips the inserted topic token: the shortened title plus the two '#'. For title "ab",
            // text from index 4 is returned, or "" if nothing follows.
            int themeLength = getThemeUserCategories().getName().length();
            if (themeLength >= result.length()) {
                return "";
            }
            result = result.substring(themeLength);
            return result;
        } else {
            // Without a topic, the text comes back untrimmed.
            return getText().toString();
        }
    }

    public void setDiaryManuscript(DiaryManuscript diaryManuscript) {
        if (diaryManuscript.getEditable() != null) {
            setText(diaryManuscript.getEditable());
        }
        // The topic is overwritten even when the manuscript has none, while the current text is
        // kept when the manuscript's editable is null.
        theme = diaryManuscript.getDiaryTopic();
    }

    public DiaryManuscript getDiaryManuscript() {
        DiaryManuscript diaryManuscript = new DiaryManuscript();
        diaryManuscript.setEditable(getEditableText());
        diaryManuscript.setDiaryTopic(theme);
        //是否为转发日记
        diaryManuscript.setLinkPost(hasLinkPost());
        return diaryManuscript;
    }

    public SpannableString getMySpannableString() {
        // The snapshot is taken on the first call only; later calls return it unchanged until
        // restoreState replaces it.
        if (spannableString == null) {
            spannableString = new SpannableString(getText());
        }
        return spannableString;
    }

    /**
     * @return TargetType == 101 的 UserCategories
     */
    public UserCategories getThemeUserCategories() {
        syncUserCategories(getText());
        for (UserCategories userCategories : userCategoriesList) {
            if (userCategories.getTargetType() == TYPE_THEME) {
                return userCategories;
            }
        }
        return null;
    }

    /**
     * 插入一条链接，已存在相同链接时提示
     *
     * @param categories 设置链接
     */
    public void setLink(Link categories) {
        syncUserCategories(getText());
        UserCategories userCategories = new UserCategories();
        userCategories.setId(categories.getTargetId());
        userCategories.setTargetType(categories.getTargetType());
        userCategories.setName(categories.getText());
        userCategories.setExtra(categories.getExtra());

        // The listener is told input started before the duplicate check, so it hears true even
        // when nothing gets inserted.
        if (!rePost) {
            if (inputFilterListener != null) {
                inputFilterListener.onInputStateChanged(true);
            }
        }

        boolean isContainSame = false;
        for (UserCategories uc : userCategoriesList) {
            // A duplicate has the same id and target type as an existing token; it gets a toast
            // instead of a second insert.
            if (uc.getId() == userCategories.getId() && uc.getTargetType() == userCategories.getTargetType()) {
                isContainSame = true;
                break;
            }
        }
        if (isContainSame) {
            Toast.makeText(getContext(), "已经存在一条引贴", Toast.LENGTH_SHORT).show();
        } else {
            setImageSpan(Collections.singletonList(userCategories));
        }
    }

    public enum USER_TYPE {
        USER(10), GROUPS(11), CATEGORIES(12),
        ATTENTION(10), FANS(10), ALL(10);

        private int value;

        USER_TYPE(int value) {
            this.value = value;
        }

        /**
         * Several constants share 10, so 10 maps to USER, the first one declared; unknown values
         * also give USER.
         */
        public static USER_TYPE fromValue(int value) {
            for (USER_TYPE userType : USER_TYPE.values()) {
                if (userType.getValue() == value) {
                    return userType;
                }
            }
            return USER;
        }

        public int getValue() {
            return value;
        }
    }

    public OnInputFilterListener getInputFilterListener() {
        return inputFilterListener;
    }

    public void setInputFilterListener(OnInputFilterListener inputFilterListener) {
        this.inputFilterListener = inputFilterListener;
    }

    public interface OnInputFilterListener {
        void onInputStateChanged(boolean isInput);
    }
}
