/*
 * Lets the user compose and submit either an article or an enterprise listing, chosen by an
 * integer intent extra: 1 means article and any other value means enterprise. onCreate binds the
 * views and then sets up, in order, the title bar, the form widgets, the remote type list and the
 * rich editor callbacks. Cover photos arrive through onPhotosSelected and start uploading at once
 * into thumbnailUploads. Body images upload through the editor's uploader and are tracked in
 * mImageUrlToSuccessNameMap until a server file name arrives. The right title button validates the
 * form, builds the mode's payload and sends it through submitPublish, which navigates away on
 * success.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.midelio.supertextlib.edit.inter.ImageLoader;
import cn.com.midelio.supertextlib.edit.inter.ImageUploader;
import cn.com.midelio.supertextlib.edit.inter.OnHyperEditListener;
import cn.com.midelio.supertextlib.edit.manager.HyperManager;
import cn.com.midelio.supertextlib.edit.model.HyperEditData;
import cn.com.midelio.supertextlib.edit.view.HyperImageView;
import cn.com.midelio.supertextlib.edit.view.HyperTextEditor;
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
import cn.com.pelnotor.kanyu.presentation.showphoto.ShowPhotoVideoActivity;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.POIUtils;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.controller.InputMethodBaseController;
import cn.com.pelnotor.kanyu.widget.KeyBoardFrameLayout;
import cn.com.pelnotor.kanyu.widget.KeyboardView2;
import cn.com.pelnotor.kanyu.widget.NestGridView;
import cn.com.pelnotor.kanyu.widget.PasteFormatEditText;
import cn.com.pelnotor.kanyu.widget.TransformationScale;
import cn.com.pelnotor.kanyu.widget.deform.PictureBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.yalantis.ucrop.UCrop;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zenvavik.bean.Article;
import zenvavik.bean.Categories;
import zenvavik.bean.MultiItemBean;
import zenvavik.bean.UploadResult;
import zenvavik.bean.amap.POIAddress;
import zenvavik.bean.nest.ClientArticle;
import zenvavik.bean.post.ArticlePublish;
import zenvavik.bean.post.EnterprisePublish;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * 本类适合发布文章(ArticlePublish)以及发布企业(EnterprisePublish)，有很多地方需要靠publishMode区别，请注意。
 */
public class PublishArticleActivity extends TitledActivityV2 implements SelectPhotoUtils.PhotoInter {

    /**
     * Intent extra key for the mode: startArticle stores 1 and startEnterprise stores 2, and
     * onCreate reads the same literal key with a default of 1.
     */
    private static final String EXTRA_TYPE = "type";

    @Override
    public void startActivityForResult2(Intent intent, int requestCode, int callerId) {
        // callerId is ignored; only the intent and request code are used.
        startActivityForResult(intent,requestCode);
    }

    @Override
    public void hideLoading(int callerId) {

    }

    /**
     * The insertingContentImage flag, set by the keyboard's image icon, decides whether these
     * paths go into the body editor or become cover uploads. It is cleared before the paths are
     * used, so the next selection goes to covers unless the icon is tapped again.
     */
    @Override
    public void onPhotosSelected(List<String> photosPath, int callerId) {
        if (insertingContentImage) {
            insertingContentImage = false;
            // Once an image is in the body, the hint of the last focused edit box is blanked so
            // placeholder text does not sit beside the picture.
            contentEditor.getLastFocusEdit().setHint(""); // 插入图片后不需要提示
            for (int i = 0; i < photosPath.size(); i++) {
                Log.i(TAG,"photosPath.get(i) = " + photosPath.get(i));
                contentEditor.insertImage(photosPath.get(i));
            }
        } else {
            for (int i = 0; i < photosPath.size(); i++) { // 开始上传封面图
                // Each selected path gets its own UploadBean, so every grid cell tracks its own
                // upload state and result.
                final UploadBean uploadBean = new UploadBean(photosPath.get(i));

                // The listener copies each state change and result into the bean and redraws the
                // grid, which lets a cell show progress or failure as the upload runs.
                UploadBeanUtil.attachUploadTask(uploadBean,new OnUpLoadStateListener<UploadResult>() {
                    @Override
                    public void onStateChanged(UploadState state,UploadResult result) {
                        uploadBean.setState(state);
                        uploadBean.setResult(result);
                        imageGridAdapter.notifyDataSetChanged();
                    }
                });
                // thumbnailUploads is the same list the grid adapter was built with, so adding
                // here and notifying is enough to show the new cell.
                thumbnailUploads.add(uploadBean);
                // Refreshes the counter after every add; in article mode two covers give the label
                // arguments 2 and 3.
                updateThumbnailCount(thumbnailUploads.size());
                imageGridAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }

    @Override
    public int getTitleResId() {
        // The title resource follows publishMode, so it is only correct once onCreate has read the
        // extra.
        if (isArticleMode())
            return R.string.publish_article;
        else
            return R.string.publish_enterprise;
    }

    @BindView(R.id.content_editor)
    HyperTextEditor contentEditor; // 文章内容

    /**
     * Cover image grid whose cells come from thumbnailUploads through imageGridAdapter.
     */
    @BindView(R.id.publish_images_gv)
    NestGridView mPublishImagesGv;

    @BindView(R.id.publish_video_title)
    PasteFormatEditText titleInputEditText; // 文章标题

    @BindView(R.id.publish_video_count)
    TextView titleCount; // 文章标题计数

    /**
     * Label before the title field; initViews sets it to title or enterprise name depending on the
     * mode.
     */
    @BindView(R.id.title_pre_tv)
    TextView titlePre;

    /**
     * Cover counter label; only article mode shows the count against MAX_THUMBNAILS.
     */
    @BindView(R.id.thumbnail_count_tv)
    TextView thumbnailCountTv;

    /**
     * Label before the body editor; text depends on the mode.
     */
    @BindView(R.id.content_pre)
    TextView contentPre;

    @BindView(R.id.article_type_spinner)
    MaterialSpinner typeSpinner; // 文章类型选择

    /**
     * Root layout whose hide listener first closes the soft keyboard and otherwise collapses the
     * emoji panel.
     */
    @BindView(R.id.keyboard_root)
    KeyBoardFrameLayout mKeyBoardFrameLayout;

    /**
     * Custom input bar; its image icon inserts body images, and the title field's focus switches
     * it between two later types.
     */
    @BindView(R.id.keyboard_keyBoardView)
    KeyboardView2 mKeyboardView;

    /**
     * Created in initViews after the title focus listener is attached, read by that listener and
     * by the hide listener, and released in onDestroy.
     */
    private InputMethodController inputMethodController;

    @BindView(R.id.icon_content_image)
    ImageView contentInsertIv; // 插入正文图标

    @BindView(R.id.tv_share_location)
    TextView mShareLocation;

    /**
     * Location row; its selected state is true only while a displayed address is chosen.
     */
    @BindView(R.id.publish_location_ll)
    LinearLayout mPublishLocationLl;

    /**
     * Released in onDestroy. After unbind the bound view fields become null, which is why the
     * async callbacks check for null views.
     */
    private Unbinder unbinder;

    /**
     * Created in initViews and shared by cover picking (multiple selection via the grid) and body
     * insertion (max count set to 1 by the image icon).
     */
    private SelectPhotoUtils selectPhotoUtils;

    private UploadFileAsyncTask uploadTask;

    /**
     * Built in initViews over thumbnailUploads; it stays null if its construction throws.
     */
    private ImageGridAdapter imageGridAdapter;

    private boolean insertingContentImage; // 是否是插入文章输入框的图片

    /**
     * Used only as the second argument of the counter label text.
     */
    private static final int MAX_THUMBNAILS = 3; // 最多3个封面图

    /**
     * Created in initViews before the adapter and the first counter update; pending uploads in it
     * are cancelled in onDestroy.
     */
    private ArrayList<UploadBean> thumbnailUploads; // 已选择的封面图

    /**
     * After initViews and after each type load, index 0 holds the placeholder, so spinner
     * positions match list indices.
     */
    private List<MultiItemBean> typeItems = new ArrayList<>(); // 文章类型,spinner的Items

    /**
     * Maps a local body image path to its uploaded file name. The value stays null while the
     * upload is pending, an entry is removed when the image is deleted, and allUploadsFinished
     * blocks publishing while any value is empty.
     */
    private Map<String,String> mImageUrlToSuccessNameMap = new HashMap<>(); // 正文图片路径和上传后的文件名map

    /**
     * Request code for AddressActivity2; onActivityResult routes this code to onLocationResult
     * before any photo handling.
     */
    private static final int REQUEST_CODE_LOCATION = 54;

    private static final int REQUEST_CODE_ALT = 55;

    /**
     * Null while the placeholder is selected. It holds an Article in article mode and a Categories
     * item in enterprise mode, and the publish methods cast it to match.
     */
    private MultiItemBean selectedType; // 文章和企业类型叫法不一，但本质都是MultiItemBean

    /**
     * Sent through POIUtils.fromAmapPoi when publishing, so a null value means no location is
     * sent.
     */
    private POIAddress.POI poi; // 选择的位置，不显示地址时为null


    private static final String TAG = "PublishArticleActivity";

    /**
     * Set once in onCreate from the intent; isArticleMode treats exactly 1 as article and
     * everything else as enterprise.
     */
    private int publishMode; // 本Activity可用来发布文章或者企业，靠publishMode区分

    private static final String STRING_EMPTY = "";

    /**
     * 将编辑器内容拼接为html文本
     * @return
     */
    private String getContent() {
        // Returns the empty constant when the editor view is gone, for example after unbinding.
        if (contentEditor == null) return STRING_EMPTY;

        // Text segments are appended unchanged and image segments become img tags pointing at the
        // local path. For example, text "Hi" followed by image /a.jpg gives Hi<img src="/a.jpg"/>.
        StringBuilder buffer = new StringBuilder();
        try {
            List<HyperEditData> editList = contentEditor.buildEditData();
            for (int i = 0; i < editList.size(); i++) {
                HyperEditData data = editList.get(i);

                if (data.getInputStr() != null) {
                    buffer.append(data.getInputStr());
                } else if (data.getImagePath() != null) { // 保存图片，保存 src
                    buffer.append("<img src=");
                    buffer.append("\"");
                    buffer.append(data.getImagePath());
                    buffer.append("\"/>");
                }
            }
        } catch (Exception e ) {
            e.printStackTrace();
        }
        Log.i(TAG,"content = " + buffer);
        return buffer.toString();
    }

    /**
     * 加载文章类型(mode为Article模式)
     */
    private void loadArticleTypes() {
        // The request runs asynchronously, so the response may arrive after the activity has been
        // destroyed.
        Services.articleService.getArticleTypes().enqueue(new ListenerCallback<Response<List<Article>>>() {
            @Override
            public void onResponse(Response<List<Article>> response) {
                // The spinner field is null after unbinding, so a late response is dropped.
                if (typeSpinner == null) return;
                List<Article> types = response.getPayload();
                Article placeholderArticle = createPlaceholderArticle(); // 放个假的，用于spinner显示"点击选择"
                // The list is rebuilt in place with the placeholder first, keeping index 0 as "no
                // choice" for the selection listener that reads this same list.
                typeItems.clear();
                typeItems.add(placeholderArticle);
                typeItems.addAll(types);
                typeSpinner.setItems(typeItems); // 这里直接把Spinner的所有Items传入了
                typeSpinner.setDropdownHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
            }
        });
    }


    /**
     * 构建客户端端数据结构
     * @return
     */
    private List<ClientArticle> buildClientArticles() {
        // Turns the editor's segments into publish blocks. Type 1 segments become paragraphs and
        // are skipped when empty; type 2 segments become pictures carrying getImageName rather
        // than a local path. For example, [text "intro", empty text, image] yields two blocks:
        // paragraph "intro", then one picture.
        List<ClientArticle> datas = new ArrayList<>();
        for (int i = 0; i < contentEditor.buildEditData().size(); i++) {
            HyperEditData data = contentEditor.buildEditData().get(i);
            if (data.getType() == 1) {
                if (!TextUtils.isEmpty(data.getInputStr())) {
                    ClientArticle article = new ClientArticle();
                    article.setParagraph(data.getInputStr());
                    datas.add(article);
                }
            } else if (data.getType() == 2) {
                ClientArticle article = new ClientArticle();
                article.setPicture(data.getImageName());
                datas.add(article);
            }
        }
        return datas;
    }

    /**
     * 用于在Spinner中显示“点击选择”四个字
     * @return
     */
    private Article createPlaceholderArticle() {
        // The title is what the spinner shows at index 0, and the id is -1. The selection listener
        // maps position 0 to null regardless of this id.
        Article article = new Article();
        article.setTitle("点击选择");
        article.setId(-1L);
        return article;
    }

    /**
     * 加载企业分类(mode为Enterprise模式)
     */
    private void loadEnterpriseCategories() {
        // The placeholder is an Article even though the real items are Categories; typeItems is
        // typed as MultiItemBean so it can hold both.
        Services.enterpriseService.getCategories(1).enqueue(new ListenerCallback<Response<List<Categories>>>() {
            @Override
            public void onResponse(Response<List<Categories>> response) {
                if (typeSpinner == null) return;
                List<Categories> types = response.getPayload();

                Article article = createPlaceholderArticle(); // 放个假的，用于spinner显示"点击选择"
                typeItems.clear();
                typeItems.add(article);
                typeItems.addAll(types);
                typeSpinner.setItems(typeItems); // 这里直接把Spinner的所有Items传入了
                // Same rebuild as the article list: placeholder first, then all fetched
                // categories.
                typeSpinner.setDropdownHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 最大高度是全屏
            }

            @Override
            public void onErrorResponse(InvocationError error) {
            }
        });
    }

    /**
     * 获取文章/企业主类型
     */
    private void loadTypes() {
        // Exactly one of the two remote lists is loaded, chosen by publishMode.
        if (isArticleMode()) {
            loadArticleTypes();
        } else { // 获取企业类型
            loadEnterpriseCategories();
        }
    }

    /**
     * 定位地址回调
     */
    @SuppressLint("NewApi")
    private void onLocationResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns early, leaving the previous location choice unchanged.
        if (resultCode != RESULT_OK) return;
        Serializable serializable = data.getSerializableExtra("poi");
        if (serializable == null) return;
        // The picker returns its choice as a Serializable under the key "poi".
        POIAddress.POI poi = (POIAddress.POI) serializable;

        // The row shows as selected only when the chosen address is meant to be displayed.
        mPublishLocationLl.setSelected(!poi.isNotShow());

        // A "do not show" choice clears the stored POI, so publishing then passes null to
        // POIUtils.fromAmapPoi.
        if (poi.isNotShow()) {
            this.poi = null;
            mShareLocation.setText(R.string.do_not_display_address);
        } else {
            this.poi = poi;
            mShareLocation.setText(poi.getName());
        }
    }

    /**
     * 自定义图片加载以及上传
     */
    private void initEditorCallbacks() {
        // The loader is registered on HyperManager.getInstance() rather than on this editor
        // instance.
        HyperManager.getInstance().setImageLoader(new ImageLoader() { // 设置图片loader
            @Override
            public void loadImage(String imagePath, HyperImageView hyperImageView, int imageHeight) {
                // When imageHeight is positive, the view is resized to the loaded bitmap below.
                // Otherwise scaling is left to TransformationScale.
                if (imageHeight > 0) {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(imagePath)
                            .apply(new RequestOptions().centerCrop().placeholder(R.drawable.img_load_fail).error(R.drawable.img_load_fail))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    final int w = resource.getWidth();
                                    final int h = resource.getHeight();
                                    hyperImageView.setImageBitmap(resource);
                                    // The view keeps its measured width and takes a height in the
                                    // bitmap's aspect ratio. For example, an 800x600 bitmap in a
                                    // view measured 1080 wide gives 1080*600/800 = 810.
                                    double scale = (hyperImageView.getMeasuredWidth() * h * 1.0) / w;
                                    // New layout params are applied only for RelativeLayout or
                                    // FrameLayout parents, each with a 10 pixel bottom margin;
                                    // views with other layout params keep their size.
                                    if (hyperImageView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) scale);
                                        layoutParams.bottomMargin = 10;
                                        hyperImageView.setLayoutParams(layoutParams);
                                    } else if (hyperImageView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) scale);
                                        layoutParams.bottomMargin = 10;
                                        hyperImageView.setLayoutParams(layoutParams);
                                    }
                                }
                            });
                } else {
                    // Without a positive requested height, sizing is left to TransformationScale
                    // on the image view.
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(imagePath)
                            .apply(new RequestOptions()
                            .placeholder(R.drawable.img_load_fail)
                            .error(R.drawable.img_load_fail))
                            .into(new TransformationScale(hyperImageView));
                }
            }
        });
        //图片上传回调
        contentEditor.setImageUploader(new ImageUploader() {
            @Override
            public void uploadImage(String imagePath, View rootView) {
                // Every image the editor asks to upload goes through uploadEditorImage, which
                // records it in the path-to-name map.
                uploadEditorImage(imagePath,rootView);
            }
        });
        //图片点击、消失回调
        contentEditor.setOnHyperListener(new OnHyperEditListener() {
            @Override
            public void onImageClick(View oldView, String url) {
                // Opens the full-screen viewer for the tapped image with picture recognition
                // turned off.
                PictureBean pictureBean = new PictureBean();
                pictureBean.setDefaultPath(url);
                pictureBean.setHandleType(PictureBean.HANDLE_TYPE.NO_PICTURE_RECOGNITION);
                ShowPhotoVideoActivity.start26(oldView.getContext(),pictureBean);
            }

            @Override
            public void onImageDeleted(String imagePath) {
                ToastUtils.showText("图片删除成功");
                // Dropping the entry means a deleted image, including one whose upload failed, no
                // longer blocks allUploadsFinished.
                mImageUrlToSuccessNameMap.remove(imagePath); // 图片删除,记录删除
            }

            @Override
            public void onImageCloseClick(final View view) {
                // The first listener does nothing. The second removes the image view and, if the
                // editor is then empty, restores the hint for the current mode.
                DialogUtils.showYesNoDialog(PublishArticleActivity.this,
                        "删除图片",
                        "确定要删除该图片吗?",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                contentEditor.removeImage(view);
                                if (contentEditor.isContentEmpty()) {
                                    if (isArticleMode()) {
                                        contentEditor.getLastFocusEdit().setHint(R.string.submit_article_hint); // 恢复提示
                                    } else {
                                        contentEditor.getLastFocusEdit().setHint(R.string.enterprise_intro_hint); // 恢复提示
                                    }
                                }
                            }
                        }
                );
            }
        });
        // Starts each screen with no tracked body uploads.
        mImageUrlToSuccessNameMap.clear();
    }

    @SuppressLint("NewApi")
    private void initTitleBar() {
        // getColor(int) on Context requires API 23, hence the NewApi suppression on this method.
        getRightTextView().setTextColor(getColor(R.color.main_color));
        getRightTextView().setText(R.string.publish_2);

        setTitleText(getString(getTitleResId()));
    }

    private void initViews() {
        // Article mode keeps the layout's default counter and hint. Enterprise mode swaps the
        // labels, shows the counter without a number and sets its own body hint.
        if (isArticleMode()) {
            titlePre.setText(R.string.title);
            contentPre.setText(R.string.content);
        } else {
            titlePre.setText(R.string.enterprise_name);
            contentPre.setText(R.string.enterprise_intro);
            thumbnailCountTv.setText(R.string.upload_thumbnail_no_count); // 封面图数量
            contentEditor.getLastFocusEdit().setHint(R.string.enterprise_intro_hint);
        }
        titleInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the title's current character count, updated after each edit.
                titleCount.setText(String.valueOf(s.toString().length()));
            }
        });

        titleInputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                View currentFocus = getCurrentFocus();
                if (hasFocus) {
                    // While the title has focus the bar offers no image action; when focus moves
                    // away the image-only option returns, and the layout is then adjusted for the
                    // new bar state.
                    mKeyboardView.setLaterType(KeyboardView2.LATER_TYPE.NONE);
                }
                else {
                    mKeyboardView.setLaterType(KeyboardView2.LATER_TYPE.ONLY_IMAGE);
                }
                InputMethodBaseController.adjustKeyboardView2LayoutWithState(mKeyBoardFrameLayout,inputMethodController.getKeyboardHeight(),
                        mKeyboardView.getBarHeight(),true,true,true);
            }
        });
        // The focus listener above reads this controller, so it has to exist before the first
        // focus change.
        inputMethodController = InputMethodBaseController.createController2(this,mKeyBoardFrameLayout);
        mKeyBoardFrameLayout.setHideListener(true,new KeyBoardFrameLayout.OnHideListener() {
            @Override
            public void onHide() {
                // Hiding closes the system keyboard first. Only when that keyboard is not showing
                // does an open emoji panel collapse and its icon get deselected.
                if (inputMethodController != null && inputMethodController.isKeyboardShowing()) {
                    inputMethodController.hideSoftInput(mKeyBoardFrameLayout);

                } else if (mKeyboardView.isEmojiPanelShown()) {
                    InputMethodBaseController.adjustKeyboardView2Layout(mKeyBoardFrameLayout,mKeyboardView.getKeyBoardHeight(),mKeyboardView.getBarHeight(),
                            false);
                    mKeyboardView.setEmojiIvSelected(false);
                    mKeyboardView.setEmojiPanel(0,false);
                }

            }
        });
        mKeyboardView.setPhotoInter(this,this);
        mKeyboardView.setmOnImageIconClickListener(new KeyboardView2.OnImageIconClickListener() {
            @Override
            public void onImageIconClick() {
                // The flag makes the next onPhotosSelected insert into the body, and the count of
                // 1 limits that pick to one image.
                insertingContentImage = true; // 插入图片
                selectPhotoUtils.setMaxSelectCount(1);
                selectPhotoUtils.showPhotoSourceDialogWithoutVideo();
            }
        });

        // Seeds the spinner with only the placeholder so it has an item before the network list
        // arrives.
        typeItems.clear();
        typeItems.add(createPlaceholderArticle());
        typeSpinner.setItems(typeItems);
        typeSpinner.setDropdownHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        typeSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                // 监听Spinner选择事件
                selectedType = position == 0 ? null : typeItems.get(position); // 注意：一维数组的第一个是假的，所以数组下标和selectedType完全一致！
            }

        });

        // The list must exist before the counter update and the adapter constructor below, both of
        // which use it.
        thumbnailUploads = new ArrayList<>();
        selectPhotoUtils = new SelectPhotoUtils(this,this);
        selectPhotoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);
        updateThumbnailCount(thumbnailUploads.size());
        // Enterprise mode uses one column for its single cover; article mode uses three.
        int numColumn = 3;
        try {
            if (!isArticleMode()) // 发布企业只需要一张图
                numColumn = 1;
            imageGridAdapter = new ImageGridAdapter(thumbnailUploads, mPublishImagesGv, selectPhotoUtils, numColumn, true);
            imageGridAdapter.setCallbackOnCancel(true);
            imageGridAdapter.setUploadCallBack(new ImageGridAdapter.OnViewUploadCallBack() {
                @Override
                public void onItemRemoved(int position) {
                    // Keeps the counter in step when the grid removes a cover.
                    updateThumbnailCount(thumbnailUploads.size());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPublishImagesGv.setAdapter(imageGridAdapter);

        mPublishImagesGv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Usable width is the screen width minus the left padding twice and the horizontal
                // spacing twice, divided into three cells. For example, 1080 - 2*32 - 2*8 = 1000
                // gives cells of 333, which becomes the grid's minimum height.
                int width = ScreenUtil.getScreenRect().width() - getResources().getDimensionPixelOffset(R.dimen.screen_padding_left)
                        * 2 - mPublishImagesGv.getHorizontalSpacing() * 2;
                int itemWidth = width / 3;
                mPublishImagesGv.setMinimumHeight(itemWidth);
                // Removing itself makes the height calculation run only on the first layout pass.
                mPublishImagesGv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private boolean isArticleMode() {
        // Only the value 1 selects article mode.
        if (publishMode == 1) return true; else return false;
    }

    /**
     * 检查所有已上传的图片是否都已经上传至服务器。
     * 这需要遍历mImageUrlToSuccessNameMap
     * @return
     */
    private boolean allUploadsFinished() {
        // An empty map counts as finished. Any entry with a null or empty value means a body
        // upload has not succeeded; for example, {a: "x.jpg", b: null} returns false.
        if (mImageUrlToSuccessNameMap != null && mImageUrlToSuccessNameMap.size() > 0)
            for (Map.Entry<String, String> entry : mImageUrlToSuccessNameMap.entrySet()) {
                if (TextUtils.isEmpty(entry.getValue())) return false; // 任何一条数据的Value为null就说明有文件还未上传成功。
            }
        return true;
    }

    /**
     * Opens the screen in article mode.
     */
    public static void startArticle(final Context context) {
        final Intent starter = new Intent(context,PublishArticleActivity.class);
        starter.putExtra(EXTRA_TYPE,1);
        context.startActivity(starter);
    }

    /**
     * Opens the screen in enterprise mode.
     */
    public static void startEnterprise(final Context context) {
        final Intent starter = new Intent(context,PublishArticleActivity.class);
        starter.putExtra(EXTRA_TYPE,2);
        context.startActivity(starter);
    }

    /**
     * 发布文章的api
     */
    private void publishArticle() {
        // Checks run in order: title, type, all cover and body uploads done, at least one cover,
        // then non-empty edit data. The first failure shows its message and stops.
        if (TextUtils.isEmpty(titleInputEditText.getText())) {
            ToastUtils.show(R.string.title_not_empty);
            return;
        }
        if (selectedType == null) {
            ToastUtils.show(R.string.article_type_not_empty);
            return;
        }

        if (!UploadBeanUtil.allUploadsComplete(thumbnailUploads) || !allUploadsFinished()) { // 这里要检查所有的图片都上传到服务器了，才能调发布接口
            ToastUtils.show(R.string.all_pictures_no_upload_success);
            return;
        }

        if (thumbnailUploads.size() == 0){
            ToastUtils.show(R.string.thumbnail_not_empty);
            return;
        }

        // This checks only that the editor produced segments; blank text segments are dropped
        // later by buildClientArticles.
        if (contentEditor.buildEditData() == null || contentEditor.buildEditData().size() == 0) {
            ToastUtils.show(R.string.content_not_empty);
            return;
        }

        ArticlePublish post = new ArticlePublish();
        post.setLineStyle(3);
        post.setSource("网络");
        StringBuilder sb = new StringBuilder();
        // Joins the covers' server file names with commas, for example "a.jpg,b.jpg". This relies
        // on the upload check above so that each bean has a result.
        for (int i = 0; i < thumbnailUploads.size(); i++) { // 取已上传的封面图
            sb.append(thumbnailUploads.get(i).getResult().getFileName());
            if (i != thumbnailUploads.size() - 1) {
                sb.append(",");
            }
        }
        post.setThumbnail(sb.toString());
        post.setTitle(titleInputEditText.getText().toString());
        post.setType(3);
        post.setPoi(POIUtils.fromAmapPoi(poi));
        post.setClientArticle(buildClientArticles());

        // The selected type's id is passed alongside the body; submitPublish gets 0 so success
        // opens the article tab.
        AutoLoginCall<Response<Long>> call = Services.articleService.publishArticle(((Article)selectedType).getId(),post);
        submitPublish(call,0); // 0 表示 PublishArticle
    }

    /**
     * 发布企业的api
     */
    private void publishEnterprise() {
        if (TextUtils.isEmpty(titleInputEditText.getText())) {
            ToastUtils.show(R.string.title_not_empty);
            return;
        }
        if (selectedType == null) {
            ToastUtils.show(R.string.enterprise_type_not_empty);
            return;
        }

        if (!UploadBeanUtil.allUploadsComplete(thumbnailUploads) || !allUploadsFinished()) { // 这里要检查所有的图片都上传到服务器了，才能调发布接口
            ToastUtils.show(R.string.all_pictures_no_upload_success);
            return;
        }

        if (thumbnailUploads.size() == 0){
            ToastUtils.show(R.string.thumbnail_not_empty);
            return;
        }

        if (contentEditor.buildEditData() == null || contentEditor.buildEditData().size() == 0) {
            ToastUtils.show(R.string.content_not_empty);
            return;
        }

        // The title field supplies the enterprise name, and the selected item supplies the
        // category id.
        EnterprisePublish post = new EnterprisePublish();
        post.setName(titleInputEditText.getText().toString());
        post.setCategoryId(((Categories)selectedType).getId());
        post.setPoi(POIUtils.fromAmapPoi(poi));
        post.setType(1);

        // Same comma-joined cover names as for articles, sent here as the cover.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < thumbnailUploads.size(); i++) { // 取已上传的封面图
            sb.append(thumbnailUploads.get(i).getResult().getFileName());
            if (i != thumbnailUploads.size() - 1) {
                sb.append(",");
            }
        }

        post.setCover(sb.toString());
        post.setArticleBlocks(buildClientArticles());
        // Passes 1 so success opens the main screen's default tab.
        AutoLoginCall<Response<Long>> call = Services.enterpriseService.publishEnterprise(post);
        submitPublish(call,1); // 1表示发布企业
    }

    /**
     * 调用发布接口
     * @param call
     * @param type 0: ArticlePublish，1: EnterprisePublish
     */
    private void submitPublish(final AutoLoginCall<Response<Long>> call,int type) {
        // Cancelling the progress dialog cancels the network call.
        Dialog dialog = DialogUtils.showCancelableProgressDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (call != null) {
                    call.cancel();
                }
            }
        });
        call.enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                // On success the dialog is dismissed, the user's article count goes up by one, the
                // main screen opens (index 3 for articles, the default tab for enterprises) and
                // this screen finishes.
                dialog.dismiss();
                Toast.makeText(PublishArticleActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                UserUtils.addArticleCount(1);
                if (type == 0) MainActivity.startWithIndex(PublishArticleActivity.this, 3);
                else MainActivity.startWithDefaultTab(PublishArticleActivity.this);

                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // Failures only dismiss the dialog and pass the error to the shared handler, so
                // the user stays on the form with all input kept.
                dialog.dismiss();
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * 更新封面图数量
     * @param count
     */
    private void updateThumbnailCount(int count) {
        // In article mode the format receives the current count and MAX_THUMBNAILS, so one cover
        // gives the arguments 1 and 3; enterprise mode ignores the count.
        if (isArticleMode()) {
            String format = getString(R.string.upload_thumbnail);
            thumbnailCountTv.setText(String.format(format,count,MAX_THUMBNAILS));
        } else thumbnailCountTv.setText(R.string.upload_thumbnail_no_count);
    }

    /**
     * 上传二进制文件至我们的服务器
     */
    private void uploadEditorImage(final String imagePath, final View view) {
        // Uploads one body image. On cancel, failure and success alike, the passed view is hidden;
        // only success records the file name and tells the editor the uploaded url and name for
        // the local path.
        AsyncTask task = UploadFileManager.uploadZoomedFilesWithMode(Collections.singletonList(imagePath), new OnUploadListener<UploadResult>() {
            @Override
            public void onCancelled(List<String> filePaths) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onFailed(List<String> filePaths) {
                view.setVisibility(View.GONE);
                ToastUtils.show(R.string.discern_upload_fail);
            }

            @Override
            public void onSucceeded(List<String> filePaths, List<UploadResult> results) {
                view.setVisibility(View.GONE);
                // The editor view may be unbound by the time the upload finishes.
                if (contentEditor == null) return;
                if (results != null && results.size() > 0) {
                    UploadResult result = results.get(0);
                    mImageUrlToSuccessNameMap.put(imagePath,result.getFileName());
                    contentEditor.updateImageUrl(result.getUrl(),result.getFileName(),imagePath);
                }
            }
        },true);
        // The null entry is put before the task starts, so publishing is blocked while the upload
        // runs and a success callback always overwrites it. A failed or cancelled upload leaves it
        // null until the image is deleted.
        mImageUrlToSuccessNameMap.put(imagePath,null);// 初始化一下key
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Location results are handled alone and never reach the photo helper or super.
        if (requestCode == REQUEST_CODE_LOCATION) {
            onLocationResult(requestCode, resultCode, data);
            return;
        }
        // A cancelled pick clears the body-insert flag, so the next selection is treated as
        // covers.
        if (resultCode != RESULT_OK) insertingContentImage = false;
        // SelectPhotoUtils handles the remaining result codes and reports chosen paths back
        // through onPhotosSelected.
        selectPhotoUtils.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_article);
        unbinder = ButterKnife.bind(this);

        // The mode must be read before the init calls, since every one of them branches on
        // isArticleMode.
        publishMode = getIntent().getIntExtra("type", 1);
        initTitleBar();
        initViews();
        // Runs after initViews has seeded the placeholder; a later response replaces the spinner
        // items.
        loadTypes();
        initEditorCallbacks();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels cover uploads still running so their callbacks stop touching this screen.
        if (thumbnailUploads != null) {
            UploadBeanUtil.cancelUploads(thumbnailUploads);
        }
        if (unbinder != null)  {
            unbinder.unbind();
        }

        // Releases the keyboard controller created in initViews.
        if (inputMethodController != null) inputMethodController.release();
    }

    @Override
    public void startCropActivity(Uri sourceUri, Uri outUri) {
        // Crops to a 1:1 square with the bottom controls hidden; the result comes back through
        // onActivityResult to the photo helper.
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);

        UCrop.of(sourceUri, outUri)
                .withAspectRatio(1,1)
                .withOptions(options)
                .start(this);
    }

    @OnClick(R.id.publish_location_ll)
    void toLocation() {
        // The chosen address comes back under REQUEST_CODE_LOCATION and is handled by
        // onLocationResult.
        startActivityForResult(new Intent(this, AddressActivity2.class), REQUEST_CODE_LOCATION);
    }

    @Override
    public void onRightClick() {
        // The right title button publishes with the validation and payload that match the current
        // mode.
        super.onRightClick();
        if (isArticleMode()) {
            publishArticle();
        } else {
            publishEnterprise();
        }
    }
}
