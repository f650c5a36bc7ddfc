/*
 * Builds an input bar inside this LinearLayout with a text field, an emoji toggle, an image
 * button, a send button, an image grid and an emoji pane hosted by an EmojiFragment. The host
 * supplies a SystemKeyBoardCallBack so the emoji button can switch between the system keyboard and
 * the pane. Listeners hear about pane expansion and picked emojis. setLaterType chooses which
 * controls show, and through getBarHeight how tall the bar is. setPhotoInter must run before
 * addImages, or before the image button is tapped in DEFAULT mode, because it creates the photo
 * selector, the upload list and the grid adapter; uploads still listed are cancelled on detach.
 */
package cn.com.pelnotor.kanyu.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.controller.InputMethodBaseController;

import emoji.fragment.EmojiFragment;
import emoji.fragment.OnEmojiListener;
import emoji.fragment.OnHostCallBack;
import emoji.widget.EmojiEditText;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.UploadResult;

public class KeyboardView2 extends LinearLayout implements OnHostCallBack {

    private static final int SPAN_COUNT = 3;
    private View inputPanel;
    private EmojiEditText editText;
    private ImageView emojiIv;
    private TextView sendTv;
    private LinearLayout inputContainer;
    private boolean showCursor;
    private LinearLayout emojiPane;
    private LinearLayout keyboardPanel;
    private View cover;
    private OnEmojiListener emojiListener;
    private OnKeyBoardExpandListener keyBoardExpandListener;
    private OnKeyboardStateListener keyboardStateListener;
    /**
     * Selects which controls are visible and which bar height getBarHeight reports; DEFAULT until
     * setLaterType changes it.
     */
    private LATER_TYPE laterType = LATER_TYPE.DEFAULT;
    private SystemKeyBoardCallBack systemKeyBoardCallBack;
    private ImageView imageIv;
    private OnImageIconClickListener imageIconClickListener;
    private NestGridView imagesGrid;
    private ImageGridAdapter imageAdapter;
    /**
     * Null until setPhotoInter runs; each bean is one chosen image with its upload state, shown by
     * imageAdapter.
     */
    private ArrayList<UploadBean> uploadBeans;
    private SelectPhotoUtils selectPhotoUtils;
    private SelectPhotoUtils.PhotoInter photoInter;
    private Activity activity;

    public KeyboardView2(Context context) {
        super(context);
        initViews();
    }

    public KeyboardView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public KeyboardView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initAdapter() {
        uploadBeans = new ArrayList<>();
        // activity and photoInter are read here, so they must be assigned before this call, as
        // setPhotoInter does.
        selectPhotoUtils = new SelectPhotoUtils(activity, photoInter);
        selectPhotoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
        try {
            // If the adapter constructor throws, the trace is printed and imageAdapter stays null,
            // so the grid is given a null adapter.
            imageAdapter = new ImageGridAdapter(uploadBeans, imagesGrid, selectPhotoUtils, SPAN_COUNT, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        imagesGrid.setAdapter(imageAdapter);
    }

    private void bindListeners() {
        imageIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In every mode except DEFAULT the host decides what the image button does; with
                // no listener set, the tap does nothing.
                if (laterType != LATER_TYPE.DEFAULT) {
                    if (imageIconClickListener != null) {
                        imageIconClickListener.onImageIconClick();
                    }
                } else {
                    //选择本地照片
                    selectPhotoUtils.showPhotoSourceDialogWithoutVideo();
                }
            }
        });
        emojiIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the host callback the view cannot tell whether the system keyboard is
                // up, so the tap is ignored.
                if (systemKeyBoardCallBack == null) {
                    return;
                }
                int navigationHeight = getKeyBoardHeight();
                int virtualBarHeight = getBarHeight();
                // A tap while the system keyboard is shown only hides it; the pane opens on a
                // later tap, once the keyboard is reported hidden.
                if (systemKeyBoardCallBack.isSystemKeyBoardShown()) {
                    systemKeyBoardCallBack.hideSystemKeyBoard();
                } else {
                    //系统键盘未显示时，切换表情面板
                    if (isEmojiPanelShown()) {
                        // Closing goes through the host so it can restore its own layout, instead
                        // of calling setEmojiPanel here directly.
                        systemKeyBoardCallBack.hideEmojiPanel();
                    } else {
                        // The pane opens at the keyboard height, so it takes exactly the space the
                        // system keyboard used.
                        setEmojiPanel(navigationHeight, true);
                        setEmojiIvSelected(true);
                        View parent = (View) getParent();
                        if (parent instanceof KeyBoardFrameLayout) {
                            InputMethodBaseController.adjustKeyboardView2LayoutWithState((KeyBoardFrameLayout) parent, navigationHeight, virtualBarHeight, false, true, true);
                        }
                    }
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled only for text that is non-empty after trimming, so input of only
                // spaces, such as "   ", keeps it disabled.
                sendTv.setSelected(!TextUtils.isEmpty(s.toString().trim()));
                sendTv.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void clearInput() {
        editText.setText("");
    }

    /**
     * 获取输入栏的高度
     */
    public int getBarHeight() {
        // ONLY_IMAGE and ONLY_EMOJI use input_send_bar, NONE hides the bar and reports 0, and
        // DEFAULT uses input_send_bar_2.
        if (laterType == LATER_TYPE.ONLY_IMAGE || laterType == LATER_TYPE.ONLY_EMOJI) {
            return (int) getResources().getDimension(R.dimen.input_send_bar);
        } else if (laterType == LATER_TYPE.NONE) {
            return 0;
        } else {
            return (int) getResources().getDimension(R.dimen.input_send_bar_2);
        }
    }

    public View getCover() {
        return cover;
    }

    public EmojiEditText getEmojiEt() {
        return editText;
    }

    public int getKeyBoardHeight() {
        int anInt = DataCenter.getInstance().getKeyboardHeight();
        // A stored height of 0 means none was recorded, so the default_keyboard_height dimension
        // is used instead.
        if (anInt == 0) {
            anInt = (int) getResources().getDimension(R.dimen.default_keyboard_height);
        }
        return anInt;
    }

    public TextView getSendTv() {
        return sendTv;
    }

    public boolean isEmojiPanelShown() {
        return emojiPane.getVisibility() == VISIBLE;
    }

    /**
     * Requires setPhotoInter first, since uploadBeans and imageAdapter are created there.
     */
    public void addImages(List<String> images, int max) {
        for (int i = 0; i < images.size(); i++) {
            String image = images.get(i);
            final UploadBean uploadBean = new UploadBean(image);
            // Each path gets its own upload task; its listener copies state and result into the
            // bean and redraws the grid, so progress appears as it changes.
            UploadBeanUtil.attachUploadTask(uploadBean, new OnUpLoadStateListener<UploadResult>() {
                @Override
                public void onStateChanged(UploadState state, UploadResult result) {
                    uploadBean.setState(state);
                    uploadBean.setResult(result);
                    imageAdapter.notifyDataSetChanged();
                }
            });
            uploadBeans.add(uploadBean);
            imageAdapter.notifyDataSetChanged();
        }
    }

    public void setPhotoInter(SelectPhotoUtils.PhotoInter photoInter, Activity activity) {
        this.photoInter = photoInter;
        this.activity = activity;
        // Calling this again replaces uploadBeans with a new empty list, so onDetachedFromWindow
        // then cancels only the uploads added after the latest call.
        initAdapter();
    }

    public void setEmojiIvSelected(boolean selected) {
        if (emojiIv != null) {
            emojiIv.setSelected(selected);
        }
    }

    public void setLaterType(LATER_TYPE type) {
        // The type is dereferenced here, so null throws; any value other than the first three
        // falls through to DEFAULT.
        if (type.equals(LATER_TYPE.ONLY_EMOJI)) {
            laterType = LATER_TYPE.ONLY_EMOJI;
            inputPanel.setVisibility(VISIBLE);
            editText.setVisibility(GONE);
            emojiIv.setVisibility(VISIBLE);
            imageIv.setVisibility(GONE);
            sendTv.setVisibility(GONE);
        } else if (type.equals(LATER_TYPE.ONLY_IMAGE)) {
            laterType = LATER_TYPE.ONLY_IMAGE;
            inputPanel.setVisibility(VISIBLE);
            editText.setVisibility(GONE);
            imageIv.setVisibility(VISIBLE);
            emojiIv.setVisibility(GONE);
            sendTv.setVisibility(GONE);
            // Only this mode hides keyboardPanel.
            keyboardPanel.setVisibility(GONE);
        } else if (type.equals(LATER_TYPE.NONE)) {
            laterType = LATER_TYPE.NONE;
            // inputPanel is this view itself, so NONE hides the whole widget.
            inputPanel.setVisibility(GONE);
        } else {
            laterType = LATER_TYPE.DEFAULT;
            inputPanel.setVisibility(VISIBLE);
            editText.setVisibility(VISIBLE);
            emojiIv.setVisibility(VISIBLE);
            sendTv.setVisibility(VISIBLE);
            imageIv.setVisibility(VISIBLE);
            // Focus goes to the text field so typing can start right away in the full mode.
            editText.requestFocus();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // uploadBeans is null when setPhotoInter was never called.
        if (uploadBeans != null) {
            UploadBeanUtil.cancelUploads(uploadBeans);
        }
    }

    public void requestHideEmojiPanel() {
        if (systemKeyBoardCallBack != null) {
            systemKeyBoardCallBack.hideEmojiPanel();
        }
    }

    public void setEmojiPanel(int keyboardHeight, boolean show) {
        if (emojiPane == null) {
            return;
        }
        // The cursor shows only while the pane is open.
        editText.setCursorVisible(show);
        keyboardPanel.setSelected(show);
        LinearLayout.LayoutParams paramsEmoji = (LinearLayout.LayoutParams) emojiPane.getLayoutParams();
        // The pane height follows the given keyboard height; initViews passes 0 to collapse it.
        paramsEmoji.height = keyboardHeight;
        emojiPane.setLayoutParams(paramsEmoji);
        emojiPane.setVisibility(show ? VISIBLE : GONE);
        // Both listeners are told on every call, both for opening and for closing.
        if (keyBoardExpandListener != null) {
            keyBoardExpandListener.onKeyBoardExpandChanged(show);
        }
        if (keyboardStateListener != null) {
            keyboardStateListener.onKeyboardStateChanged(show);
        }
    }

    public void setCoverVisible(boolean visible) {
        cover.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEmojiIvVisible(boolean visible) {
        emojiIv.setVisibility(visible ? VISIBLE : GONE);
        // inputContainer is enabled together with the emoji icon and disabled when the icon is
        // hidden.
        inputContainer.setEnabled(visible);
    }

    public void setEmojiPanelVisible(boolean visible) {
        // Unlike setEmojiPanel, this changes only visibility: no height, cursor or listener
        // update.
        emojiPane.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnEmojiListener(OnEmojiListener listener) {
        this.emojiListener = listener;
    }

    public void setOnKeyBoardExpandListener(OnKeyBoardExpandListener listener) {
        this.keyBoardExpandListener = listener;
    }

    public void setOnKeyboardStateListener(OnKeyboardStateListener listener) {
        this.keyboardStateListener = listener;
    }

    public void setSendBackground(int id) {
        // -1 means no background: it is removed and the send width falls back to wrap_content.
        if (id == -1) {
            sendTv.setBackground(null);
            sendTv.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            sendTv.setBackgroundResource(id);
        }
    }

    public void setSendText(String text) {
        sendTv.setText(text);
    }

    public void setSendTextColor(int color) {
        sendTv.setTextColor(color);
    }

    public void setSendTextSize(int size) {
        sendTv.setTextSize(size);
    }

    public void setShowCurcor(boolean showCursor) {
        this.showCursor = showCursor;
        editText.setCursorVisible(showCursor);
    }

    public void setSystemKeyBoardCallBack(SystemKeyBoardCallBack systemKeyBoardCallBack) {
        this.systemKeyBoardCallBack = systemKeyBoardCallBack;
    }

    public void setmOnImageIconClickListener(OnImageIconClickListener imageIconClickListener) {
        this.imageIconClickListener = imageIconClickListener;
    }

    @Override
    public void onEmojiPicked(String emoji) {
        if (emojiListener != null) {
            emojiListener.onEmojiSelected(emoji);
        }
    }

    private void initViews() {
        // Inflating with this as root attaches the layout and returns this view, so inputPanel and
        // the widget are the same object.
        inputPanel = inflate(getContext(), R.layout.view_input_panel_2, this);
        editText = inputPanel.findViewById(R.id.input_panel_editText);
        emojiIv = inputPanel.findViewById(R.id.input_panel_emoji);
        sendTv = inputPanel.findViewById(R.id.input_panel_sendBtn);
        inputContainer = inputPanel.findViewById(R.id.input_penalContainer);
        emojiPane = inputPanel.findViewById(R.id.emoji_pane_ll);
        keyboardPanel = inputPanel.findViewById(R.id.fl_keybord_panel);
        cover = inputPanel.findViewById(R.id.view_cover);
        imageIv = inputPanel.findViewById(R.id.input_panel_img);
        imagesGrid = inputPanel.findViewById(R.id.publish_images_gv);
        Context context = getContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            editText.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // init for emoji
        if (context instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            // A fragment may already sit in the pane when the activity's fragments are restored;
            // it is reused and pointed back at this view, which avoids adding a duplicate.
            if (fm.findFragmentById(R.id.emoji_pane_ll) == null) {
                EmojiFragment fragment = new EmojiFragment();
                fragment.setHostCallBack(this);
                fm.beginTransaction().add(R.id.emoji_pane_ll, fragment).commit();
            } else if (fm.findFragmentById(R.id.emoji_pane_ll) instanceof EmojiFragment) {
                ((EmojiFragment) fm.findFragmentById(R.id.emoji_pane_ll)).setHostCallBack(this);
            }
        }
        // Starts collapsed and hidden; listeners are still null during construction, so no
        // callback fires.
        setEmojiPanel(0, false);
        // Must run after the views are found, because the listeners are attached to them.
        bindListeners();
    }

    public interface OnImageIconClickListener {
        void onImageIconClick();
    }

    public interface OnKeyBoardExpandListener {
        void onKeyBoardExpandChanged(boolean state);
    }

    public interface OnKeyboardStateListener {
        void onKeyboardStateChanged(boolean show);
    }

    /**
     * Implemented by the host, which owns the system keyboard and the layout change when the pane
     * closes.
     */
    public interface SystemKeyBoardCallBack {
        void hideSystemKeyBoard();

        boolean isSystemKeyBoardShown();

        void hideEmojiPanel();
    }

    /**
     * ONLY_EMOJI and ONLY_IMAGE show a single button without text or send; DEFAULT shows
     * everything; NONE hides the bar.
     */
    public enum LATER_TYPE {
        ONLY_EMOJI, ONLY_IMAGE, DEFAULT, NONE
    }

}
