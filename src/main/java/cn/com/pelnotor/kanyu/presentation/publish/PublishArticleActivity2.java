/*
 * Runs one screen that publishes either an article or an enterprise listing, chosen by an int
 * intent extra read in onCreate (1 for article, anything else for enterprise). onCreate binds the
 * views, then sets up the title bar, the title field, the type spinner and the thumbnail grid,
 * fetches type options from the server, and builds the image popup and rich text editor. Photos
 * picked through SelectPhotoUtils come back through onPhotosSelected, where the pendingImagePick
 * flag decides whether they become uploaded thumbnails or images inserted into the editor. Tapping
 * the right title text checks the inputs, builds a request body from the thumbnail file names,
 * editor HTML and chosen location, and submits it behind a cancellable progress dialog.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.controller.InputMethodController;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadFileAsyncTask;
import cn.com.pelnotor.kanyu.manager.upload.UploadFileManager;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUploadListener;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.address.AddressActivity2;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.POIUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.SoftKeyboardUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.widget.NestGridView;
import cn.com.pelnotor.kanyu.widget.PasteFormatEditText;
import cn.com.pelnotor.kanyu.widget.RichEditor;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.yalantis.ucrop.UCrop;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zenvavik.bean.Article;
import zenvavik.bean.Categories;
import zenvavik.bean.MultiItemBean;
import zenvavik.bean.UploadResult;
import zenvavik.bean.amap.POIAddress;
import zenvavik.bean.post.ArticlePublish;
import zenvavik.bean.post.EnterprisePublish;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * Implements SelectPhotoUtils.PhotoInter so the photo selector can call back into this screen to
 * start crops, launch pickers for a result and deliver the chosen image paths.
 */
public class PublishArticleActivity2 extends TitledActivityV2 implements SelectPhotoUtils.PhotoInter {

    private static final String TAG = "PublishArticleActivity";
    private static final String TYPE_EXTRA = "type";
    /**
     * Request code for AddressActivity2; onActivityResult sends only this code to
     * handleLocationResult and passes every other code to photoSelector.
     */
    private static final int REQUEST_CODE_LOCATION = 54;
    private static final int REQUEST_CODE_OTHER = 55;

    @BindView(R.id.publish_video_title)
    PasteFormatEditText titleInputEditText;
    @BindView(R.id.publish_video_count)
    TextView titleCount;
    @BindView(R.id.article_type_spinner)
    MaterialSpinner typeSpinner;
    @BindView(R.id.editor)
    RichEditor richEditor;
    @BindView(R.id.button_bold)
    ImageView buttonBold;
    @BindView(R.id.button_italic)
    ImageView buttonItalic;
    @BindView(R.id.button_align_left)
    ImageView buttonAlignLeft;
    @BindView(R.id.button_align_center)
    ImageView buttonAlignCenter;
    @BindView(R.id.button_align_right)
    ImageView buttonAlignRight;
    @BindView(R.id.button_underline)
    ImageView buttonUnderline;
    @BindView(R.id.button_list_ul)
    ImageView buttonListUl;
    @BindView(R.id.button_font_color)
    ImageView buttonFontColor;
    @BindView(R.id.publish_images_gv)
    NestGridView mPublishImagesGv;
    @BindView(R.id.publish_location_ll)
    LinearLayout mPublishLocationLl;
    @BindView(R.id.tv_share_location)
    TextView mShareLocation;
    @BindView(R.id.rich_editor_control_ll)
    LinearLayout richEditorControlLl;
    @BindView(R.id.button_list_ol)
    ImageView buttonListOl;
    @BindView(R.id.button_image)
    ImageView buttonImage;
    @BindView(R.id.thumbnail_count_tv)
    TextView thumbnailCountTv;
    @BindView(R.id.content_pre)
    TextView contentPre;
    @BindView(R.id.title_pre_tv)
    TextView titlePre;
    @BindView(R.id.keyboard_contentContainerLl)
    LinearLayout containerLL;
    @BindView(R.id.content_scrollview)
    ScrollView contentScrollview;
    @BindView(R.id.input_container_ll)
    LinearLayout inputContainerLl;

    /**
     * 1：文章；2：企业
     */
    private int publishType;

    /**
     * 选择的文章或企业类型
     */
    private MultiItemBean selectedType;

    /**
     * 上传缩略图
     */
    private ArrayList<UploadBean> uploadBeans;

    /**
     * Built over the same uploadBeans list instance the activity fills, so adding a bean and
     * calling notifyDataSetChanged is how the grid shows new thumbnails.
     */
    private ImageGridAdapter imageAdapter;
    /**
     * Null when no location has been chosen or the user chose not to show an address; passed
     * through POIUtils.fromAmapPoi when publishing.
     */
    private POIAddress.POI location;
    /**
     * Created in setupImagePopup and shown from the editor's image click listener, which only
     * fires after onCreate has finished both setup steps.
     */
    private CommonPopupWindow popupWindow;
    private Unbinder unbinder;
    private InputMethodController inputMethodController;
    /**
     * Spinner items; after setupViews and after each successful loader response, index 0 holds the
     * placeholder from createPlaceholderArticle.
     */
    private List<MultiItemBean> typeItems = new ArrayList<>();
    /**
     * Checked by allRequiredFieldsFilled before publishing; while the map is empty that check
     * passes.
     */
    private Map<String, String> requiredFields = new HashMap<>();
    // 编辑器图片的 URL
    private String currentImageUrl = "";
    private UploadFileAsyncTask uploadTask;
    private SelectPhotoUtils photoSelector;
    /**
     * Maximum number of thumbnails in article mode; enterprise mode passes 1 to the grid adapter
     * instead.
     */
    private final int thumbnailLimit = 3;
    private int selectedIndex = 0;
    // 富文本选中颜色
    int selectedColor = Color.BLACK;
    int unselectedColor = Color.BLACK;

    /**
     * Starts at 3 in setupRichEditor, seeds the font size dialog and is overwritten by the size
     * the user picks.
     */
    private int fontSize;
    private int fontColor;

    private int pendingFlag;

    /**
     * Set by the editor image button and cleared when photos arrive or a pick is cancelled; while
     * true, the next onPhotosSelected inserts images into the editor instead of adding thumbnails.
     */
    private boolean pendingImagePick;

    /**
     * Called before most toolbar commands so the editor has focus when the command runs; it
     * requests the soft input for the title view and then forces a keyboard toggle.
     */
    private void focusEditorAndShowKeyboard() {
        richEditor.focusEditor();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(titleInputEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    /**
     * Fetches article types asynchronously; on success typeItems becomes the placeholder followed
     * by the payload and the spinner is given the rebuilt list, while an error leaves the
     * placeholder-only list from setupViews.
     */
    private void loadArticleTypes() {
        Services.articleService.getArticleTypes().enqueue(new ListenerCallback<Response<List<Article>>>() {
            @Override
            public void onResponse(Response<List<Article>> response) {
                // ButterKnife sets bound views to null in onDestroy, so a response arriving after
                // the screen is gone returns here without touching the views.
                if (typeSpinner == null) {
                    return;
                }
                List<Article> articles = response.getPayload();
                Article article = createPlaceholderArticle();
                typeItems.clear();
                typeItems.add(article);
                typeItems.addAll(articles);
                typeSpinner.setItems(typeItems);
                typeSpinner.setDropdownHeight(-1);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
            }
        });
    }

    /**
     * The placeholder has id -1; the spinner listener maps position 0 to a null selectedType, so
     * it can never be published. Both loaders use it because Article and Categories both fit into
     * the List<MultiItemBean>.
     */
    private Article createPlaceholderArticle() {
        Article article = new Article();
        article.setTitle("点击选择");
        article.setId(-1L);
        return article;
    }

    /**
     * Same flow as loadArticleTypes but for enterprise categories; the response items are
     * Categories, which publishEnterprise later casts selectedType to.
     */
    private void loadEnterpriseCategories() {
        Services.enterpriseService.getCategories(1).enqueue(new ListenerCallback<Response<List<Categories>>>() {
            @Override
            public void onResponse(Response<List<Categories>> response) {
                if (typeSpinner == null) {
                    return;
                }
                List<Categories> categoriesList = response.getPayload();
                Article article = createPlaceholderArticle();
                typeItems.clear();
                typeItems.add(article);
                typeItems.addAll(categoriesList);
                typeSpinner.setItems(typeItems);
                typeSpinner.setDropdownHeight(-1);
            }

            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }

    /**
     * Picks the loader by mode, so the spinner holds Article items in article mode and Categories
     * items otherwise, matching the casts in the publish methods.
     */
    private void loadTypeOptions() {
        if (isArticleMode()) {
            loadArticleTypes();
        } else {
            loadEnterpriseCategories();
        }
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        // Looks up the internal status_bar_height dimension id by reflection and converts it to
        // pixels; any exception is printed and 0 is returned.
        Class<?> dimenClass;
        Object dimens;
        Field field;
        int resourceId, statusBarHeight = 0;
        try {
            dimenClass = Class.forName("com.android.internal.R$dimen");
            dimens = dimenClass.newInstance();
            field = dimenClass.getField("status_bar_height");
            resourceId = Integer.parseInt(field.get(dimens).toString());
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    @SuppressLint("NewApi")
    private void handleLocationResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                Serializable extra = data.getSerializableExtra("poi");
                if (extra != null) {
                    POIAddress.POI poi = (POIAddress.POI) extra;
                    // The row's selected state shows whether a location will be sent: a POI
                    // flagged isNotShow clears location and shows the do-not-display text instead
                    // of a place name.
                    mPublishLocationLl.setSelected(!poi.isNotShow());
                    if (poi.isNotShow()) {
                        location = null;
                        mShareLocation.setText(R.string.do_not_display_address);
                    } else {
                        location = poi;
                        mShareLocation.setText(poi.getName());
                    }
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    private void setupRichEditor() {
        // 设置选中颜色
        selectedColor = getColor(R.color.main_color);
        unselectedColor = getColor(R.color.hint_text_color2);
        fontSize = 3;
        richEditor.setEditorFontSize(18);
        fontColor = getResources().getColor(R.color.main_text_selected_color);
        richEditor.setEditorFontColor(fontColor);
        richEditor.setEditorBackgroundColor(Color.WHITE);
        richEditor.setPlaceholder(getString(R.string.submit_article_hint));
        // The text change listener only logs the current HTML; nothing else on this screen reacts
        // to edits.
        richEditor.setOnTextChangeListener(text ->
                Log.i(TAG, "richEditor.getHtml() = "
                        + richEditor.getHtml()));

        // The formatting toolbar is visible only while the editor holds focus.
        richEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                richEditorControlLl.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });

        // Turns the editor's active decorations into toolbar tints by comparing enum names as
        // strings; for types [BOLD, JUSTIFYCENTER] the bold and center buttons get selectedColor
        // and the other checked buttons get unselectedColor.
        richEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationStateListener() {
            @SuppressLint("NewApi")
            @Override
            public void onDecorationStateChanged(String text, List<RichEditor.Type> types) {
                List<String> typeStringList = new ArrayList<>();
                for (int i = 0; i < types.size(); i++) {
                    typeStringList.add(types.get(i).name());
                }

                boolean selected = typeStringList.contains("BOLD");
                updateToolbarButton(buttonBold, selected);
                selected = typeStringList.contains("ITALIC");
                updateToolbarButton(buttonItalic, selected);
                selected = typeStringList.contains("JUSTIFYCENTER");
                updateToolbarButton(buttonAlignCenter, selected);
                selected = typeStringList.contains("JUSTIFYLEFT");
                updateToolbarButton(buttonAlignLeft, selected);
                selected = typeStringList.contains("JUSTIFYRIGHT");
                updateToolbarButton(buttonAlignRight, selected);
                selected = typeStringList.contains("UNDERLINE");
                updateToolbarButton(buttonUnderline, selected);
                selected = typeStringList.contains("UNORDEREDLIST");
                updateToolbarButton(buttonListUl, selected);
                selected = typeStringList.contains("UNDERLINE");
                updateToolbarButton(buttonUnderline, selected);
            }
        });

        // A tapped image's URL is remembered for the delete action, and the popup opens over
        // containerLL with the background dimmed to half alpha.
        richEditor.setImageClickListener(new RichEditor.ImageClickListener() {
            @Override
            public void onImageClick(String url) {
                currentImageUrl = url;
                popupWindow.showAtLocationWithAlpha(containerLL, 0.5f);
            }
        });
    }

    /**
     * Builds the bottom popup shown for a tapped editor image, with a cancel action and a delete
     * action.
     */
    private void setupImagePopup() {
        View view = LayoutInflater.from(PublishArticleActivity2.this).inflate(R.layout.newapp_pop_picture, null);
        view.findViewById(R.id.linear_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        view.findViewById(R.id.linear_delete_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is a plain string replace of this exact markup, so every identical
                // occurrence is removed and an image whose markup differs in any attribute stays
                // in the HTML.
                String urlString = "<img src=\"" + currentImageUrl + "\" alt=\"dachshund\" width=\"100%\"><br>";
                String html = richEditor.getHtml();
                String result = html.replace(urlString, "");
                currentImageUrl = "";
                richEditor.setHtml(result);
                // If only blank markup is left after the removal, the editor is reset to an empty
                // document.
                if (RichUtils.isBlankHtml(richEditor.getHtml())) {
                    richEditor.setHtml("");
                }
                popupWindow.dismiss();
            }
        });
        popupWindow = new CommonPopupWindow.Builder(PublishArticleActivity2.this)
                //加载布局
                .setView(view)
                //设置宽高
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                //点击空白区域是否消失
                .setOutsideTouchable(true)
                //设置进出场动画
                .setAnimationStyle(R.style.pop_animation)
                //执行创建
                .build();

        // Dismissing the popup by any route, including an outside touch, turns editor input back
        // on.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                richEditor.setInputEnabled(true);
            }
        });
    }

    @SuppressLint("NewApi")
    private void setupTitleBar() {
        getRightTextView().setTextColor(getColor(R.color.main_color));
        getRightTextView().setText(R.string.publish_2);
        setTitleText(getString(getTitleResId()));
    }

    /**
     * Sets labels for the mode, seeds the spinner, creates uploadBeans and the thumbnail grid
     * adapter; uploadBeans must exist before the adapter is built over it.
     */
    private void setupViews() {
        if (isArticleMode()) {
            titlePre.setText(R.string.title);
            contentPre.setText(R.string.content);
        } else {
            titlePre.setText(R.string.enterprise_name);
            contentPre.setText(R.string.enterprise_intro);
            thumbnailCountTv.setText(R.string.upload_thumbnail_no_count);
        }
        titleInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the title's length in chars, for example 12 after typing
                // twelve characters.
                titleCount.setText(String.valueOf(editable.toString().length()));
            }
        });

        // Seeding the spinner with the placeholder alone gives it something to show before either
        // loader responds.
        typeItems.clear();
        typeItems.add(createPlaceholderArticle());
        typeSpinner.setItems(typeItems);
        typeSpinner.setDropdownHeight(-1);
        typeSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int pos, long id, Object selectedItem) {
                // selectedType is taken from typeItems by position, so typeItems must always hold
                // the same list the spinner shows. Every loader replaces both together for this
                // reason. It stays null until the user picks a real item; the placeholder at
                // index 0 resets it to null.
                selectedType = pos == 0 ? null : typeItems.get(pos);
            }
        });

        // The selector is created here with multiple selection, so it is ready before any picker
        // result reaches onActivityResult.
        uploadBeans = new ArrayList<>();
        photoSelector = new SelectPhotoUtils(this, this);
        photoSelector.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);

        updateThumbnailCount(uploadBeans.size());
        try {
            // Article mode allows up to thumbnailLimit (3) thumbnails and enterprise mode allows
            // one; if the adapter constructor throws, the trace is printed and imageAdapter stays
            // null.
            int maxCount = isArticleMode() ? thumbnailLimit : 1;
            imageAdapter = new ImageGridAdapter(uploadBeans, mPublishImagesGv, photoSelector,
                    maxCount, true);
            imageAdapter.setCallbackOnCancel(true);
            imageAdapter.setUploadCallBack(new ImageGridAdapter.OnViewUploadCallBack() {
                @Override
                public void onItemRemoved(int position) {
                    updateThumbnailCount(uploadBeans.size());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPublishImagesGv.setAdapter(imageAdapter);
        mPublishImagesGv.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // One grid cell width: screen width minus both side paddings minus two
                        // horizontal gaps, divided by three; for example (1080 − 2×30 − 2×15) / 3
                        // = 330, used as the grid's minimum height so an empty grid still reserves
                        // a row. The listener removes itself, so this runs after the first layout
                        // only.
                        int spacing = (ScreenUtil.getScreenRect().width() -
                                getResources().getDimensionPixelOffset(R.dimen.screen_padding_left) * 2
                                - mPublishImagesGv.getHorizontalSpacing() * 2) / 3;
                        mPublishImagesGv.setMinimumHeight(spacing);
                        mPublishImagesGv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });

    }

    /**
     * Only 1 means article mode; 2, a missing extra defaulting to 1 aside, and any other value
     * mean enterprise mode.
     */
    private boolean isArticleMode() {
        return publishType == 1;
    }

    /**
     * Returns false at the first empty value; a null or empty map counts as filled.
     */
    private boolean allRequiredFieldsFilled() {
        if (requiredFields != null && requiredFields.size() > 0) {
            for (Map.Entry<String, String> entry :
                    requiredFields.entrySet()) {
                if (TextUtils.isEmpty(entry.getValue())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Opens the screen in article mode by putting 1 under TYPE_EXTRA.
     */
    public static void startArticle(Context context) {
        Intent intent = new Intent(context, PublishArticleActivity2.class);
        intent.putExtra(TYPE_EXTRA, 1);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in enterprise mode by putting 2 under TYPE_EXTRA.
     */
    public static void startEnterprise(Context context) {
        Intent intent = new Intent(context, PublishArticleActivity2.class);
        intent.putExtra(TYPE_EXTRA, 2);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Location results are handled here alone and are not passed to photoSelector or super.
        if (requestCode == REQUEST_CODE_LOCATION) {
            handleLocationResult(requestCode, resultCode, data);
            return;
        }
        // Every other result, including picker and crop results, goes to photoSelector before
        // super. A cancelled pick ends any pending editor image pick.
        if (resultCode == Activity.RESULT_CANCELED) {
            pendingImagePick = false;
        }
        photoSelector.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_article_2);
        unbinder = ButterKnife.bind(this);
        publishType = getIntent().getIntExtra(TYPE_EXTRA, 1);
        setupTitleBar();
        setupViews();
        loadTypeOptions();
        setupImagePopup();
        setupRichEditor();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadBeans != null) {
            UploadBeanUtil.cancelUploads(uploadBeans);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (inputMethodController != null) {
            inputMethodController.release();
        }
    }

    @OnClick({R.id.button_rich_undo, R.id.button_rich_do, R.id.button_image, R.id.button_bold,
            R.id.button_italic, R.id.button_align_left, R.id.button_align_center, R.id.button_align_right,
            R.id.button_underline, R.id.button_list_ul, R.id.button_list_ol,
            R.id.button_font_color, R.id.button_font_size, R.id.button_link})
    void onRickEditorControlViewClick(View view) {
        switch (view.getId()) {
            case R.id.button_rich_do:
                richEditor.redo();
                break;
            case R.id.button_rich_undo:
                richEditor.undo();
                break;
            case R.id.button_bold:
                focusEditorAndShowKeyboard();
                richEditor.setBold();
                break;
            case R.id.button_italic:
                focusEditorAndShowKeyboard();
                richEditor.setItalic();
                break;
            case R.id.button_align_left:
                focusEditorAndShowKeyboard();
                richEditor.setAlignLeft();
                break;
            case R.id.button_align_center:
                focusEditorAndShowKeyboard();
                richEditor.setAlignCenter();
                break;
            case R.id.button_align_right:
                focusEditorAndShowKeyboard();
                richEditor.setAlignRight();
                break;
            case R.id.button_underline:
                focusEditorAndShowKeyboard();
                richEditor.setUnderline();
                break;
            case R.id.button_list_ul:
                focusEditorAndShowKeyboard();
                richEditor.setBullets();
                break;
            case R.id.button_list_ol:
                focusEditorAndShowKeyboard();
                richEditor.setNumbers();
                break;
            case R.id.button_link:
                focusEditorAndShowKeyboard();
                DialogUtils.showAddLinkDialog(this, new DialogUtils.AddLinkCallback() {
                    @Override
                    public void onLinkAdded(String text, String address) {
                        // An empty link text falls back to the address, so the inserted link
                        // always shows some text.
                        text = TextUtils.isEmpty(text) ? address : text;
                        richEditor.insertLink(address, text);
                    }
                });
                break;
            case R.id.button_font_color:
                // The picker is seeded with fontColor; each color it reports tints the toolbar
                // button and is applied to the editor text.
                SoftKeyboardUtils.hideSoftKeyboard(richEditor);
                DialogUtils.showColorPickerDialog(this, fontColor, new ColorPicker.OnColorChangedListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onColorChanged(int color) {
                        buttonFontColor.setImageTintList(ColorStateList.valueOf(color));
                        richEditor.setTextColor(color);
                    }
                });
                break;
            case R.id.button_font_size:
                // The editor is focused and then the keyboard is hidden before the dialog opens;
                // the size picked in the dialog is stored in fontSize, so the next dialog opens at
                // that value.
                focusEditorAndShowKeyboard();
                SoftKeyboardUtils.hideSoftKeyboard(richEditor);
                DialogUtils.showFontSizeDialog(this, fontSize, new DialogUtils.SetFontSizeCallback() {
                    @Override
                    public void onFontSizeSet(int fontSize) {
                        PublishArticleActivity2.this.fontSize = fontSize;
                        richEditor.setFontSize(fontSize);
                    }
                });
                break;
            case R.id.button_image:
                // The flag must be set before the source dialog opens so the photos that come back
                // are routed to the editor instead of the thumbnail grid; up to three images can
                // be chosen.
                pendingImagePick = true;
                SoftKeyboardUtils.hideSoftKeyboard(richEditor);
                photoSelector.setMaxSelectCount(3);
                photoSelector.showPhotoSourceDialogWithoutVideo();
                break;
        }
    }

    @Override
    public void startCropActivity(Uri source, Uri dest) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        UCrop.of(source, dest)
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(this);
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    @Override
    public void onPhotosSelected(List<String> images, int callerId) {
        if (pendingImagePick) {
            pendingImagePick = false;
            uploadRichEditorImages(images);
        } else {
            for (int i = 0; i < images.size(); i++) {
                final UploadBean bean = new UploadBean(images.get(i));
                UploadBeanUtil.attachUploadTask(bean, new OnUpLoadStateListener<UploadResult>() {
                    @Override
                    public void onStateChanged(UploadState uploadState, UploadResult result) {
                        bean.setState(uploadState);
                        bean.setResult(result);
                        imageAdapter.notifyDataSetChanged();
                    }
                });
                uploadBeans.add(bean);
                updateThumbnailCount(uploadBeans.size());
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.publish_location_ll)
    void toLocation() {
        startActivityForResult(new Intent(this, AddressActivity2.class), REQUEST_CODE_LOCATION);
    }

    @Override
    public int getTitleResId() {
        if (isArticleMode()) {
            return R.string.publish_article;
        } else {
            return R.string.publish_enterprise;
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        if (isArticleMode()) {
            publishArticle();
        } else {
            publishEnterprise();
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and stops: title, type, finished
     * uploads, required fields, then at least one thumbnail.
     */
    private void publishArticle() {
        if (TextUtils.isEmpty(titleInputEditText.getText())) {
            ToastUtils.show(R.string.title_not_empty);
        } else if (selectedType == null) {
            ToastUtils.show(R.string.article_type_not_empty);
        } else if (!UploadBeanUtil.allUploadsComplete(uploadBeans)) {
            ToastUtils.show(R.string.all_pictures_no_upload_success);
        } else if (!allRequiredFieldsFilled()) {
            ToastUtils.show(R.string.all_pictures_no_upload_success);
        } else if (uploadBeans.size() == 0) {
            ToastUtils.show(R.string.thumbnail_not_empty);
        } else {
            ArticlePublish article = new ArticlePublish();
            article.setLineStyle(3);
            article.setSource("网络");
            // Joins the uploaded file names with commas and no trailing separator; for beans with
            // results a.jpg and b.jpg this gives "a.jpg,b.jpg".
            StringBuilder urls = new StringBuilder();
            for (int i = 0; i < uploadBeans.size(); i++) {
                urls.append(uploadBeans.get(i).getResult().getFileName());
                if (i != uploadBeans.size() - 1) {
                    urls.append(",");
                }
            }
            article.setThumbnail(urls.toString());
            article.setTitle(titleInputEditText.getText().toString());
            article.setType(4);
            article.setPoi(POIUtils.fromAmapPoi(location));
            Log.i(TAG, richEditor.getHtml());
            article.setContents(richEditor.getHtml());
            // The cast to Article matches article mode, where typeItems holds Article items, and
            // selectedType is non-null here because of the earlier check.
            AutoLoginCall<Response<Long>> call = Services.articleService.publishArticle(((Article) selectedType).getId(), article);
            submitRequest(call, 0);
        }
    }

    /**
     * Same checks in the same order as publishArticle, with an enterprise-specific toast for a
     * missing type.
     */
    private void publishEnterprise() {
        if (TextUtils.isEmpty(titleInputEditText.getText())) {
            ToastUtils.show(R.string.title_not_empty);
        } else if (selectedType == null) {
            ToastUtils.show(R.string.enterprise_type_not_empty);
        } else if (!UploadBeanUtil.allUploadsComplete(uploadBeans)) {
            ToastUtils.show(R.string.all_pictures_no_upload_success);
        } else if (!allRequiredFieldsFilled()) {
            ToastUtils.show(R.string.all_pictures_no_upload_success);
        } else if (uploadBeans.size() == 0) {
            ToastUtils.show(R.string.thumbnail_not_empty);
        } else {
            EnterprisePublish enterprise = new EnterprisePublish();
            enterprise.setName(titleInputEditText.getText().toString());
            enterprise.setCategoryId(((Categories) selectedType).getId());
            enterprise.setPoi(POIUtils.fromAmapPoi(location));
            enterprise.setType(1);
            // Cover is the comma-joined list of uploaded file names, built the same way as the
            // article thumbnail list; enterprise mode allows only one thumbnail.
            StringBuilder urls = new StringBuilder();
            for (int i = 0; i < uploadBeans.size(); i++) {
                urls.append(uploadBeans.get(i).getResult().getFileName());
                if (i != uploadBeans.size() - 1) {
                    urls.append(",");
                }
            }
            enterprise.setCover(urls.toString());
            AutoLoginCall<Response<Long>> call = Services.enterpriseService.publishEnterprise(enterprise);
            submitRequest(call, 1);
        }
    }

    @SuppressLint("NewApi")
    private void updateToolbarButton(ImageView imageView, boolean selected) {
        if (selected) {
            imageView.setImageTintList(ColorStateList.valueOf(selectedColor));
        } else {
            imageView.setImageTintList(ColorStateList.valueOf(unselectedColor));
        }
    }

    /**
     * Shows a cancellable progress dialog whose cancel action cancels the call. On success it
     * toasts, adds one to the user's article count, opens MainActivity (at index 3 when target is
     * 0, through start2 otherwise) and finishes; on error it dismisses the dialog and hands the
     * error to NetWorkErrorUtils.
     */
    private void submitRequest(AutoLoginCall<Response<Long>> call, int target) {
        Dialog dialog = DialogUtils.showCancelableProgressDialog(this,
                v -> {
                    if (call != null) {
                        call.cancel();
                    }
                });

        call.enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                dialog.dismiss();
                Toast.makeText(PublishArticleActivity2.this, "发布成功", Toast.LENGTH_SHORT).show();
                UserUtils.addArticleCount(1);
                if (target == 0) {
                    MainActivity.startWithIndex(PublishArticleActivity2.this, 3);
                } else {
                    MainActivity.start2(PublishArticleActivity2.this);
                }
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                dialog.dismiss();
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * In article mode the label is formatted with the count and the limit, for example (2, 3)
     * after two picks; enterprise mode always shows the fixed label without a count.
     */
    private void updateThumbnailCount(int selectedCount) {
        if (isArticleMode()) {
            String pre = getString(R.string.upload_thumbnail);
            String tips = String.format(pre, selectedCount, thumbnailLimit);
            thumbnailCountTv.setText(tips);
        } else {
            thumbnailCountTv.setText(R.string.upload_thumbnail_no_count);
        }
    }

    /**
     * Uploads the picked files behind a wait dialog and, on success, inserts each returned URL
     * into the editor, walking the results from last to first.
     */
    private void uploadRichEditorImages(List<String> files) {
        Dialog dialog = DialogUtils.showWaitDialog(this, getString(R.string.discern_uploading),
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
        UploadFileManager.uploadZoomedFilesWithMode(files, new OnUploadListener<UploadResult>() {

            @Override
            public void onCancelled(List<String> uploadingFiles) {
                dialog.dismiss();
                ToastUtils.show(R.string.has_cancel);
            }

            @Override
            public void onFailed(List<String> filePaths) {
                dialog.dismiss();
                ToastUtils.show(R.string.discern_upload_fail);
            }

            @Override
            public void onSucceeded(List<String> filePaths, List<UploadResult> uploadFileList) {
                dialog.dismiss();
                for (int i = uploadFileList.size() - 1; i >= 0; i--) {
                    final UploadResult result = uploadFileList.get(i);
                    focusEditorAndShowKeyboard();
                    richEditor.insertImage(result.getUrl(), "dachshund");
                    SoftKeyboardUtils.showSoftKeyboard(richEditor);
                    // The refocus after each insert waits 200 ms and checks for null because the
                    // view may have been unbound by onDestroy by then.
                    richEditor.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (richEditor != null) {
                                richEditor.focusAfterInsert();
                            }
                        }
                    }, 200);
                }
            }
        }, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void startActivityForResult2(Intent intent, int requestCode, int callerId) {
        // callerId is ignored; only requestCode is passed on.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void hideLoading(int callerId) {

    }

    private void releaseListeners() {

    }

    @SuppressLint("NewApi")
    private void setupKeyboardScroll() {
        final View decorView = getWindow().getDecorView();
        containerLL.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // r will be populated with the coordinates of your view that area still visible.
                decorView.getWindowVisibleDisplayFrame(r);

                int screenHeight = decorView.getRootView().getHeight();
                int heightDiff = screenHeight - r.bottom;

                boolean isKeyboardVisible = heightDiff > (screenHeight / 3);
                if (isKeyboardVisible && richEditor.hasFocus()) {
                    contentScrollview.scrollBy(0, heightDiff);
                }
            }
        });
    }
}
