/*
 * Composes and submits five kinds of post from one screen: questions, diaries (new or edited),
 * topic diaries, identification or observation posts, and trade posts. The static launch methods
 * pick the kind by putting a PUBLISH_TYPE in TYPE_EXTRA. onCreate reads the extras and
 * configureForType shows the matching views. Categories and the coin balance load in the
 * background, and drafts come back from PublishCache or from the application's diary manuscript.
 * Picked media join uploadBeans and upload on their own, while videos upload one after another
 * through the VOD client when the title-bar action fires. The uploadHandler or the validate method
 * then builds the request that enqueuePublish sends; on success it clears drafts, hands pictures
 * to the bound LargeImageService and closes the screen.
 */
package cn.com.pelnotor.kanyu.presentation.publish;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.controller.QuestionConditionController;
import cn.com.pelnotor.kanyu.data.CopyFileBean;
import cn.com.pelnotor.kanyu.data.cache.PublishCache;
import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.events.CreateTeamEvent;
import cn.com.pelnotor.kanyu.events.TopicRefreshEvent;
import cn.com.pelnotor.kanyu.manager.NetWorkCallManager;
import cn.com.pelnotor.kanyu.manager.ServiceTimerManager;
import cn.com.pelnotor.kanyu.manager.upload.UploadBean;
import cn.com.pelnotor.kanyu.manager.upload.UploadBeanUtil;
import cn.com.pelnotor.kanyu.manager.upload.UploadState;
import cn.com.pelnotor.kanyu.manager.upload.inter.OnUpLoadStateListener;
import cn.com.pelnotor.kanyu.presentation.MainActivity;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.presentation.address.AddressActivity3;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ChooseImageActivity;
import cn.com.pelnotor.kanyu.presentation.imagegrid.ImageGridAdapter;
import cn.com.pelnotor.kanyu.presentation.team.TeamActivity;
import cn.com.pelnotor.kanyu.presentation.theme.ThemeActivity;
import cn.com.pelnotor.kanyu.presentation.user.UserActivity;
import cn.com.pelnotor.kanyu.presentation.usercenter.CoinRulesActivity;
import cn.com.pelnotor.kanyu.presentation.webview.WebActivity;
import cn.com.pelnotor.kanyu.service.LargeImageService;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.FileUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.POIUtils;
import cn.com.pelnotor.kanyu.utils.PublishDiaryType;
import cn.com.pelnotor.kanyu.utils.ScreenUtil;
import cn.com.pelnotor.kanyu.utils.SelectPhotoUtils;
import cn.com.pelnotor.kanyu.utils.SoftKeyboardUtils;
import cn.com.pelnotor.kanyu.utils.StringUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
import cn.com.pelnotor.kanyu.widget.NestGridView;
import cn.com.pelnotor.kanyu.widget.QuestionConditionSelectView;
import cn.com.pelnotor.kanyu.widget.UploadProgressDialog;
import cn.com.pelnotor.kanyu.widget.dialog.BottomWheelDialog;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import emoji.fragment.EmojiFragment;
import emoji.fragment.OnHostCallBack;
import emoji.widget.EmojiAtEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import zenvavik.bean.Diary;
import zenvavik.bean.DiaryManuscript;
import zenvavik.bean.DiaryTopic;
import zenvavik.bean.MineVideoBottomBean;
import zenvavik.bean.Page;
import zenvavik.bean.Team;
import zenvavik.bean.ThemeCategory;
import zenvavik.bean.UploadResult;
import zenvavik.bean.UploadVideoAuth;
import zenvavik.bean.UploadVideoBody;
import zenvavik.bean.UserCategories;
import zenvavik.bean.UserCenter;
import zenvavik.bean.amap.POIAddress;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.bean.post.DiaryPublish;
import zenvavik.bean.post.QuestionPublish;
import zenvavik.bean.post.TransactionPublish;
import zenvavik.network.BusinessConstants;
import zenvavik.service.Services;

import dorrenex.http.retrofit.AutoLoginCall;

/**
 * Description:发布界面
 */
public class PublishActivityV2 extends TitledActivity implements SelectPhotoUtils.PhotoInter, OnHostCallBack {
    /**
     * Every intent key below is TAG plus a suffix, so the keys stay distinct from extras that
     * other screens put in the same intent; for example TYPE_EXTRA is the class name followed by
     * ".type".
     */
    public static final String TAG = PublishActivityV2.class.getName();
    public static final String TYPE_EXTRA = TAG + ".type";
    public static final String QUESTION_TYPE_EXTRA = TAG + ".questionType";
    public static final String TOPIC_TITLE_EXTRA = TAG + ".topicTitle";
    public static final String TOPIC_ID_EXTRA = TAG + ".topicId";
    public static final String TITLE_TYPE_EXTRA = TAG + ".titleType";
    public static final String IMAGE_PATH_EXTRA = TAG + ".image_path";
    public static final String IDENTIFY_NAME_EXTRA = TAG + ".identify_name";
    public static final String IDENTIFY_ID_EXTRA = TAG + ".identify_id";
    public static final String ORIGINAL_FILE_NAME_EXTRA = TAG + ".original_file_Name";
    private static final String UPLOAD_BEANS_EXTRA = TAG + ".uploadBeans";
    private static final String ADDRESS_CODE_EXTRA = TAG + ".addressCode";
    private static final String SELECT_PHOTO_UTIL_EXTRA = TAG + ".selectPhotoUtil";
    private static final String LINK_POST_EXTRA = TAG + "link_post";
    private static final String TEAM_EXTRA = TAG + ".team";

    /**
     * Intent key for the Diary being edited. onCreate reads it into editingDiary, and a non-null
     * value turns the diary flow into a modification of that diary instead of a new post.
     */
    private static final String MODIFY_DIARY_EXTRA_VALUE = "modification_diary";
    /**
     * onActivityResult handles this code first and hands it to handleLocationResult without
     * calling super; AddressActivity3 is started with it from toLocation.
     */
    private static final int REQUEST_ADDRESS_VALUE = 0x36;
    private static final int REQUEST_CODE_55 = 0x37;
    private static final int REQUEST_CODE_56 = 0x38;
    private static final int REQUEST_CODE_57 = 0x39;
    private static final int REQUEST_CODE_64 = 0x40;
    /**
     * Used by onThemeLister when starting ThemeActivity; only a RESULT_OK reply with this code is
     * read as a DiaryTopic under the "theme_result" extra.
     */
    private static final int REQUEST_THEME_VALUE = 0x41;
    /**
     * Keys under which netWorkCallManager records a call; only the question and transaction
     * publish paths register their calls.
     */
    private static final String CALL_PUBLISH_QUESTION = "publishQuestion";
    private static final String CALL_PUBLISH_DIARY = "publishDiary";
    private static final String CALL_PUBLISH_TRANSACTION = "publishTransaction";
    private static final String CALL_PHOTO_FLOWER = "photoFlower";
    /**
     * 用于延迟显示表情面板
     */
    private Handler handler = new Handler();
    /**
     * The composer. It supplies plain text for questions, trades and identification posts, theme
     * text and the chosen theme for diaries, inserted links, @ results and the diary manuscript.
     */
    @BindView(R.id.publish_content_et)
    EmojiAtEditText mPublishContentEt;
    @BindView(R.id.question_condition_view)
    QuestionConditionSelectView mQuestionConditionView;


    @BindView(R.id.emoji_pane_ll)
    FrameLayout mEmojiContainer;//表情面板
    @BindView(R.id.input_panel_theme)
    ImageView mInputTheme;//话题
    @BindView(R.id.input_panel_link)
    ImageView mInputLink;//贴链接
    @BindView(R.id.input_panel_at)
    ImageView mInputAt;//用户@
    @BindView(R.id.input_panel_emoji)
    ImageView mIvEmoji;//表情
    @BindView(R.id.publish_diary_layout)
    LinearLayout mDiaryLayout; //日志发布布局
    //引帖预览
    @BindView(R.id.publish_link_layout)
    View mLinkLayout;
    @BindView(R.id.link_post_avatar)
    AppCompatImageView mLinkAvatar;
    @BindView(R.id.link_post_type)
    TextView mLinkType;
    @BindView(R.id.link_post_user)
    TextView mLinkUser;
    @BindView(R.id.link_post_title)
    TextView mLinkTitle;

    @BindView(R.id.publish_diary_category)
    TextView mDiaryCategory;//日志物种类别
    @BindView(R.id.publish_diary_coin_tv)
    TextView mDiaryCoin;//日志悬赏鱼币
    @BindView(R.id.publish_bottom_layout)
    LinearLayout mBottomLayout;//底部布局
    @BindView(R.id.publish_identification_layout)
    LinearLayout mIdentificatioLayout;//鉴定布局
    @BindView(R.id.publish_identification_categories_tv)
    TextView mIdentificationCategories;//鉴定类别
    @BindView(R.id.publish_identification_source_tv)
    TextView mIdentificationSource;//物种来源
    @BindView(R.id.publish_identification_privacy_tv)
    TextView mIdentificationPrivacy;//地点隐私
    @BindView(R.id.publish_identification_address_tv)
    TextView mIdentificationAddress;
    @BindView(R.id.publish_identification_coin_tv)
    TextView mIdentificationCoin;
    @BindView(R.id.publish_images_gv)
    NestGridView mPublishImagesGv;
    private ImageGridAdapter imageGridAdapter;
    /**
     * Holds every picked photo or video in grid order. The same list instance is handed to
     * imageGridAdapter, so code that restores beans edits it in place rather than replacing it.
     * Every publish method reads file names and tokens from it.
     */
    private ArrayList<UploadBean> uploadBeans;//发布图片信息
    /**
     * Stays null until onServiceConnected runs; copyLargeImages does nothing while it is null.
     */
    private LargeImageService.FileBinder largeImageBinder; // 大图上传服务绑定器
    /**
     * Created in onCreate; publishQuestion and publishTransaction add their calls to it under the
     * CALL_ keys.
     */
    private NetWorkCallManager netWorkCallManager;
    @BindView(R.id.publish_question_line)
    View mPublishLine;
    @BindView(R.id.publish_diary_water_mark)
    TextView mDiaryWatermark; //水印
    @BindView(R.id.tv_share_location)
    TextView mShareLocation;
    @BindView(R.id.iv_share_location)
    ImageView mShareLocationIv;
    @BindView(R.id.publish_location_ll)
    LinearLayout mPublishLocationLl;
    @BindView(R.id.publish_diary_other_layout)
    LinearLayout mDiaryOtherLayout;
    @BindView(R.id.publish_diary_team)
    TextView mDiaryTeam; //圈子
    @BindView(R.id.publish_diary_team_layout)
    LinearLayout mDiaryTeamLayout;
    @BindView(R.id.image_hint)
    TextView imageHint;
    @BindView(R.id.image_hint_iv)
    ImageView imageHintIv;

    //商品链接
    @BindView(R.id.publish_shop_link_Ll)
    LinearLayout mShopLinkLl;
    @BindView(R.id.publish_shop_link_et)
    EditText mShopLinkEt;
    @BindView(R.id.publish_shop_link_preview)
    TextView mShopLinkPreviewTv;
    @BindView(R.id.publish_shop_link_delete)
    TextView mShopLinkDeleteTv;

    private SelectPhotoUtils selectPhotoUtils;//用于选择图片

    /**
     * Stored as an index into watermarkOptions by setWatermark and sent unchanged with diary and
     * identification requests.
     */
    private int watermarkType; // 0 无水印 1 浅水印 2 深水印

    private String regionCode;
    /**
     * Set only when an identification launch supplies a species name; configureForType then uses
     * it both as the hint and as the initial text of the composer.
     */
    private String flowerHint;
    private String hint;
    /**
     * The chosen location, or null when the user picked "do not show". Its location string is
     * expected as "lng,lat", which toLocation splits to pre-position the map.
     */
    private POIAddress.POI poi;
    private String imagePath;
    private String identifyName;
    private long identifyId;
    /**
     * Shared by both category pickers: selectCategory fills it from userCategories, and
     * setDiaryCategory and loadEditingDiary fill it from diary categories. A value of 0 means
     * nothing is chosen, and both diary and identification validation reject it.
     */
    private long categoryId;
    /**
     * Holds speciesOriginOf's result, 1 to 4; 0 means no source was chosen and blocks
     * identification publishing.
     */
    private int speciesOrigin;
    /**
     * Holds privacyToValue's result (0, 1 or 2); it starts at 0, the same value as the first
     * privacy option.
     */
    private int addressPublicity;

    private String originalFileName;


    private List<UserCategories> userCategories; // 鉴定类别
    private List<ThemeCategory> themeCategories; // 日志类别
    private ActivityResultLauncher<Intent> userLauncher;
    /**
     * Replaced in configureForType with the enum from the intent; every branch in saveDraft,
     * restoreDraft, onMenuClick and enqueuePublish keys off it.
     */
    private PUBLISH_TYPE publishType = PUBLISH_TYPE.DEFAULT;
    /**
     * Stays 0 until loadUserCoins responds. The coin wheel dialogs receive it, and
     * validateAndPublishPhotoFlower rejects a reward above it.
     */
    private float userCoins = 0;

    /**
     * Created once in initVodUploader; its callbacks drive the video chain through
     * currentVideoIndex.
     */
    private VODUploadClient vodUploadClient;
    /**
     * The videos to upload for the current publish attempt, rebuilt by each validate method;
     * uploadNextVideo reads entries from it by currentVideoIndex.
     */
    private List<UploadBean> videoUploadBeans = new ArrayList<>();
    /**
     * Position in videoUploadBeans. Each validate method resets it to 0, and onUploadSucceed
     * advances it until the last entry.
     */
    private int currentVideoIndex = 0;
    private UploadProgressDialog uploadProgressDialog;
    /**
     * Credentials from the latest getUploadVideoAuth response. onUploadStarted applies both to the
     * file, and onUploadTokenExpired resumes with uploadAuth.
     */
    private String uploadAuth;
    private String uploadAddress;
    /**
     * Set by each validate method before uploading videos so that uploadHandler knows whether to
     * send an identification request or a diary request.
     */
    private int publishMode = 0; // 0: 默认发布，1: 识花发布

    private static final int MODE_TYPE_NORMAL_PUBLISH = 0;
    private static final int MODE_TYPE_PHOTO_FLOWER_PUBLISH = 1;

    /**
     * The first entry is the "no reward" label, and the publish methods compare the coin text
     * against that literal. Every other entry is parsed as a float, so picking "20" sends a reward
     * of 20.0.
     */
    private List<String> coinOptions = Arrays.asList("不悬赏鱼币", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "20", "30", "50");
    /**
     * The order matches privacyToValue: the first label gives 0, the second 1 and the third 2.
     */
    private List<String> privacyOptions = Arrays.asList("公开", "模糊", "不公开");
    /**
     * The position plus one is the code speciesOriginOf returns; for example the third label gives
     * 3.
     */
    private List<String> sourceOptions = Arrays.asList("野外", "养殖", "市场", "影像");
    /**
     * Parallel to userCategories. selectCategory maps a picked name back to its category through
     * indexOf on this list, so both lists are replaced together in loadUserCategories.
     */
    private List<String> categoryNames = new ArrayList<>(); // 鉴定类别名称
    /**
     * Parallel to themeCategories, used in the same way by setDiaryCategory.
     */
    private List<String> themeCategoryNames = new ArrayList<>();

    /**
     * Non-null only when the screen was opened by launchModifyDiary. It prefills the form, chooses
     * submitModifiedDiary over publishDiary, and stops saveManuscript from storing a draft.
     */
    private Diary editingDiary;
    /**
     * Set after a successful diary or topic publish so that saveManuscript stores nothing
     * afterwards.
     */
    private boolean hasPublished = false;

    /**
     * 圈子
     */
    private Team team;
    /**
     * 是否为圈子发布
     */
    private boolean isTeamPublish;
    /**
     * setWatermark stores the position of the picked label, so these three labels are the values
     * 0, 1 and 2 of watermarkType.
     */
    private List<String> watermarkOptions = Arrays.asList("无水印","浅水印","深水印");

    /**
     * Bound in onCreate and unbound in onDestroy. A disconnect does not clear largeImageBinder, so
     * it keeps the last binder received.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            largeImageBinder = (LargeImageService.FileBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    /**
     * Enum constants are Serializable, which lets the launch methods put them in the intent and
     * configureForType read them back. PUBLISH_TOPIC goes through the diary validation and publish
     * path. DEFAULT only serves as the field's starting value.
     */
    private enum PUBLISH_TYPE {
        DEFAULT,
        PUBLISH_QUESTION,
        PUBLISH_DIARY,
        PHOTO_FLOWER,
        PUBLISH_TRANSACTION,
        PUBLISH_TOPIC;
    }


    /**
     * Wheel dialog callback from toCategories. It finds the picked name's position in
     * categoryNames and takes the id at that same position in userCategories; for example the
     * second name yields userCategories.get(1).getId(). It does nothing before the categories have
     * loaded.
     */
    private void selectCategory(String name) {
        if (userCategories != null) {
            categoryId = userCategories.get(categoryNames.indexOf(name)).getId();
            mIdentificationCategories.setText(name);
        }
    }

    /**
     * Only the label changes here; the reward amount is parsed back from this label when the
     * identification post is validated and sent.
     */
    private void setIdentificationCoin(String coin) {
        if (!TextUtils.isEmpty(coin)) {
            mIdentificationCoin.setText(coin);
        }
    }

    /**
     * As with identification, the diary reward exists only as label text until publishDiary or
     * submitModifiedDiary parses it.
     */
    private void setDiaryCoin(String coin) {
        if (!TextUtils.isEmpty(coin)) {
            mDiaryCoin.setText(coin);
        }
    }

    /**
     * Keeps the label and the numeric value in step; for example "模糊" shows that text and sets
     * addressPublicity to 1.
     */
    private void setPrivacy(String privacy) {
        if (!TextUtils.isEmpty(privacy)) {
            mIdentificationPrivacy.setText(privacy);
            addressPublicity = privacyToValue(privacy);
        }
    }

    /**
     * Keeps the label and the code in step; for example "市场" sets speciesOrigin to 3, which lets
     * identification validation pass its source check.
     */
    private void setSource(String source) {
        if (!TextUtils.isEmpty(source)) {
            mIdentificationSource.setText(source);
            speciesOrigin = speciesOriginOf(source);
        }
    }


    /**
     * 发布识花
     */
    public static void launchPhotoFlower(Context activity) {
        // Starts an identification post with no preset image, so the user fills the grid through
        // the picker.
        Intent intent = new Intent();
        intent.setClass(activity, PublishActivityV2.class);
        intent.putExtra(TYPE_EXTRA, PUBLISH_TYPE.PHOTO_FLOWER);
        activity.startActivity(intent);
    }

    /**
     * 带图片发布识花
     */
    public static void launchPhotoFlowerWithImage(Context activity, String imagePath, String identifyName, String originalFileName, long identifyId) {
        // The image path becomes the first grid item in onCreate, and the item is hidden when it
        // is the only one. The name fills the hint and the initial text, the id is sent as the
        // classify log id, and the file name is sent as the original file.
        Intent intent = new Intent();
        intent.setClass(activity, PublishActivityV2.class);
        intent.putExtra(TYPE_EXTRA, PUBLISH_TYPE.PHOTO_FLOWER);
        intent.putExtra(IMAGE_PATH_EXTRA, imagePath);
        intent.putExtra(IDENTIFY_NAME_EXTRA, identifyName);
        intent.putExtra(IDENTIFY_ID_EXTRA, identifyId);
        intent.putExtra(ORIGINAL_FILE_NAME_EXTRA, originalFileName);
        activity.startActivity(intent);
    }

    /**
     * 圈子发布识花。
     */
    public static void launchPhotoFlowerForTeam(Context activity,Team team) {
        // The team is read back in onCreate, and applyTeam then marks the screen as a team
        // publish, which skips the counter and navigation steps after success.
        Intent intent = new Intent();
        intent.setClass(activity, PublishActivityV2.class);
        intent.putExtra(TYPE_EXTRA, PUBLISH_TYPE.PHOTO_FLOWER);
        intent.putExtra(TEAM_EXTRA, (Serializable) team);
        activity.startActivity(intent);
    }


    /**
     * 发布观察
     */
    public static void launchObservation(Context activity) {
        // Uses the same identification flow; TITLE_TYPE_EXTRA set to 1 only switches the page
        // title to the observation title.
        Intent intent = new Intent();
        intent.setClass(activity, PublishActivityV2.class);
        intent.putExtra(TYPE_EXTRA, PUBLISH_TYPE.PHOTO_FLOWER);
        intent.putExtra(TITLE_TYPE_EXTRA, 1);
        activity.startActivity(intent);
    }

    /**
     * 发布日志
     */
    public static void launchPublishDiary(Context activity) {
        // Opens a new diary. For this type, onCreate may refill the composer and grid from the
        // manuscript stored in MainApplication.
        Intent intent = new Intent();
        intent.setClass(activity, PublishActivityV2.class);
        intent.putExtra(TYPE_EXTRA, PUBLISH_TYPE.PUBLISH_DIARY);
        activity.startActivity(intent);
    }

    /**
     * The diary travels as a Serializable extra that onCreate reads back with
     * getSerializableExtra; loadEditingDiary then fills the form from it.
     */
    public static void launchModifyDiary(Context context, Diary diary) {
        Intent intent = new Intent();
        intent.setClass(context, PublishActivityV2.class);
        intent.putExtra(TYPE_EXTRA, PUBLISH_TYPE.PUBLISH_DIARY);
        intent.putExtra(MODIFY_DIARY_EXTRA_VALUE, diary);
        context.startActivity(intent);

    }
    /**
     *  发布日志(圈子)
     */
    public static void launchDiaryForTeam(Context activity,Team team) {
        // Opens a new diary already bound to a team; the team id is added to the publish request.
        Intent intent = new Intent();
        intent.setClass(activity, PublishActivityV2.class);
        intent.putExtra(TYPE_EXTRA, PUBLISH_TYPE.PUBLISH_DIARY);
        intent.putExtra(TEAM_EXTRA, (Serializable) team);
        activity.startActivity(intent);
    }

    /**
     * 带引帖发布日志
     */
    public static void launchDiaryFromLink(Context activity) {
        // The flag makes configureForType insert the application's current Link as a repost and
        // skips both the manuscript restore and the focus-driven preview listener.
        Intent intent = new Intent();
        intent.setClass(activity, PublishActivityV2.class);
        intent.putExtra(TYPE_EXTRA, PUBLISH_TYPE.PUBLISH_DIARY);
        intent.putExtra(LINK_POST_EXTRA, true);
        activity.startActivity(intent);
    }

    /**
     * 发布问题
     */
    public static void launchQuestion(Context activity) {
        // Opens the question form, the only type that shows the condition selector.
        Intent intent = new Intent();
        intent.setClass(activity, PublishActivityV2.class);
        intent.putExtra(TYPE_EXTRA, PUBLISH_TYPE.PUBLISH_QUESTION);
        activity.startActivity(intent);
    }

    //清理定时器记录
    private void resetServiceTimer() {
        // Called only after a successful publish. It zeroes the ServiceTimerManager timestamp tied
        // to the current type; the topic type has no branch and changes nothing.
        if (publishType == PUBLISH_TYPE.PUBLISH_QUESTION) {
            ServiceTimerManager.lastSyncTime = 0;
        } else if (publishType == PUBLISH_TYPE.PUBLISH_DIARY) {
            ServiceTimerManager.lastCheckTime = 0;
        } else if (publishType == PUBLISH_TYPE.PHOTO_FLOWER) {
            ServiceTimerManager.lastHeartbeatTime = 0;
        } else if (publishType == PUBLISH_TYPE.PUBLISH_TRANSACTION) {
            ServiceTimerManager.lastPingTime = 0;
        }
    }

    /**
     * 发布交易
     */
    public static void launchTransaction(Context activity) {
        // Opens the trade form, the only type that shows the shop link row.
        Intent intent = new Intent();
        intent.setClass(activity, PublishActivityV2.class);
        intent.putExtra(TYPE_EXTRA, PUBLISH_TYPE.PUBLISH_TRANSACTION);
        activity.startActivity(intent);
    }

    /**
     * 复制大图到目标路径并触发上传
     */
    private void copyLargeImages() {
        // Runs once after a successful publish, just before finish. For each bean it builds a
        // stand-alone UploadResult from the bean's own url plus the server file token and name
        // when an upload result exists, and FileUtils turns that into a source and destination
        // pair. The whole list then goes to the bound service in one call. With no beans or no
        // binder it only logs.
        Log.d(TAG, "准备复制大图，上传Bean数量: " + (uploadBeans != null ? uploadBeans.size() : 0));
        if (uploadBeans != null && uploadBeans.size() > 0 && largeImageBinder != null) {
            List<CopyFileBean> copyImages = new ArrayList<>();
            for (UploadBean bean : uploadBeans) {
                Log.d(TAG, "处理上传Bean - 文件路径: " + bean.getUrl() + ", 状态: " + bean.getState());
                UploadResult result = bean.getResult();
                // A fresh result is built rather than reusing the bean's, so the url is the path
                // the bean was created from, while token and name still come from the upload.
                UploadResult uploadResultProxy = new UploadResult();
                uploadResultProxy.setUrl(bean.getUrl());
                if (result != null) {
                    uploadResultProxy.setFileToken(result.getFileToken());
                    uploadResultProxy.setFileName(result.getFileName());
                }
                CopyFileBean copyFileBean = FileUtils.buildCopyFileBean(uploadResultProxy);
                Log.d(TAG, "创建CopyFileBean - 源文件: " + copyFileBean.getSrcPath() + ", 目标文件: " + copyFileBean.getDestPath());
                copyImages.add(copyFileBean);
            }
            Log.d(TAG, "开始复制大图，共 " + copyImages.size() + " 个文件");
            LargeImageService fileService = largeImageBinder.getService();
            fileService.copyAndUpload(copyImages);
            Log.d(TAG, "发送上传大图广播");
        } else {
            Log.w(TAG, "无需复制大图 - 上传Bean为空或服务未绑定");
        }
    }

    /**
     * 发布话题
     */
    public static void launchTopic(Context activity, String title, long id) {
        // The title and id are applied to the composer as its theme through setThemeById in
        // configureForType; publishing then goes through the diary path.
        Intent intent = new Intent();
        intent.setClass(activity, PublishActivityV2.class);
        intent.putExtra(TYPE_EXTRA, PUBLISH_TYPE.PUBLISH_TOPIC);
        intent.putExtra(TOPIC_TITLE_EXTRA, title);
        intent.putExtra(TOPIC_ID_EXTRA, id);
        activity.startActivity(intent);
    }

    /**
     * Does nothing when no dialog exists or it is already closed, so every failure path and the
     * success path can call it.
     */
    private void dismissUploadProgress() {
        if (uploadProgressDialog != null && uploadProgressDialog.isShowing()) {
            uploadProgressDialog.dismiss();
        }
    }

    /**
     * Turns the edited diary's pictures into beans that are already marked UPLOAD_SUCCESS and
     * carry their server result, so allUploadsComplete passes without re-uploading them and no
     * upload task is attached. The bean shows the medium url, while the result keeps the full url
     * and file name.
     */
    private void loadEditingPictures() {
        List<PictureInfo> pictureInfos = editingDiary.getPictureInfos();
        if (pictureInfos != null) {
            for (int i = 0; i < pictureInfos.size(); i++) {
                PictureInfo pictureInfo = pictureInfos.get(i);
                //初始化原始地址
                UploadBean imageItem = new UploadBean(pictureInfo.getMediumUrl());
                imageItem.setState(UploadState.UPLOAD_SUCCESS);
                imageItem.setType(mediaTypeOf(pictureInfo.getExtraType()));
                UploadResult uploadResult = new UploadResult();
                uploadResult.setUrl(pictureInfo.getUrl());
                uploadResult.setFileName(pictureInfo.getFileName());
                // An existing video keeps its server video id and uses the video url as its file
                // token; validateAndPublishDiary's editing filter then leaves it out of the upload
                // queue.
                if (pictureInfo.getExtraType().equals("VIDEO") && pictureInfo.getVideo() != null) {
                    MineVideoBottomBean video = pictureInfo.getVideo();
                    uploadResult.setVideoId(video.getAliVideoId());
                    imageItem.setFileToken(video.getUrl());
                }
                imageItem.setResult(uploadResult);
                uploadBeans.add(imageItem);
                imageGridAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * Saves only when there is text or at least one bean, and each type has its own PublishCache
     * slot. The topic type has no branch, so it is never saved here. onBackPressed calls this for
     * every type except diary and topic.
     */
    private void saveDraft() {
        String name = mPublishContentEt.getText().toString().trim();
        if (!TextUtils.isEmpty(name) || !uploadBeans.isEmpty()) {
            if (publishType == PUBLISH_TYPE.PUBLISH_QUESTION) {
                String tags = mQuestionConditionView != null ?
                        QuestionConditionController.toTagString(mQuestionConditionView.getConditions()) : null;
                PublishCache.setData(PublishCache.TYPE.QUESTION,
                        new PublishCache.QuestionData(name, uploadBeans, tags));
            } else if (publishType == PUBLISH_TYPE.PUBLISH_DIARY) {
                PublishCache.setData(PublishCache.TYPE.DIARY,
                        new PublishCache.DiaryData(name, uploadBeans));
            } else if (publishType == PUBLISH_TYPE.PHOTO_FLOWER) {
                PublishCache.setData(PublishCache.TYPE.PHOTO_FLOWER,
                        new PublishCache.PhotoFlowerData(name, uploadBeans, identifyId));
            } else if (publishType == PUBLISH_TYPE.PUBLISH_TRANSACTION) {
                String tradeTitle = mShopLinkEt != null ? mShopLinkEt.getText().toString().trim() : null;
                PublishCache.setData(PublishCache.TYPE.TRADE,
                        new PublishCache.TradeData(name, uploadBeans, tradeTitle));
            }
        }
    }

    /**
     * The diary-only draft path, run from the confirmation dialog. It stores the composer's
     * manuscript and the current beans in MainApplication, where onCreate and configureForType
     * look for them next time. After a publish, or while editing, nothing is stored and the screen
     * stays open.
     */
    private void saveManuscript() {
        if (!hasPublished&&editingDiary == null) {
            DiaryManuscript diaryManuscript = mPublishContentEt.getDiaryManuscript();
            // The category is written only when one was chosen; configureForType likewise restores
            // it only when the stored id is non-zero.
            if(categoryId != 0){
                String categoryStr = mDiaryCategory.getText().toString();
                diaryManuscript.setCategoryId(categoryId);
                diaryManuscript.setCategoryName(categoryStr);
            }

            MainApplication.getInstance().saveManuscript(diaryManuscript, uploadBeans);
            finish();
        }
    }


    /**
     * 提交修改日志
     */
    private void submitModifiedDiary(JsonObject pictureVideoMap) {
        // Builds the same body as publishDiary, without team and watermark, and sends it to
        // modificationDiary with the edited diary's id. For the reward, the "no reward" label
        // sends none and "5" sends 5.0, while a parsed 0 also sends none.
        String contentStr = mPublishContentEt.getThemeText();
        DiaryPublish diaryPublish = new DiaryPublish();
        String textCoin = mDiaryCoin.getText().toString();
        if (!textCoin.equals("不悬赏鱼币")) {
            float coin = Float.parseFloat(mDiaryCoin.getText().toString());
            if (coin != 0) {
                diaryPublish.setRewardCoins(coin);
            }
        }
        diaryPublish.setContents(contentStr);
        diaryPublish.setPictures(UploadBeanUtil.getFileNames(uploadBeans));
        diaryPublish.setPictureFileTokens(UploadBeanUtil.getFileTokens(uploadBeans));
        diaryPublish.setRegionCode(regionCode);
        diaryPublish.setPoi(POIUtils.fromAmapPoi(poi));
        diaryPublish.setLinkOthers(mPublishContentEt.getLinks(false));
        diaryPublish.setCategoryId(categoryId);
        diaryPublish.setPictureVideoMap(pictureVideoMap);

        if(mPublishContentEt.getIsTheme()){
            diaryPublish.setThemeId(mPublishContentEt.getTheme().getId());
        }

        AutoLoginCall<Response<String>> call = Services.diariesService.modificationDiary(editingDiary.getId(), diaryPublish);
        enqueuePublish(call);
    }

    /**
     * Maps a privacy label to its stored value, for example "不公开" to 2; an unknown label falls
     * back to 0, the same value as the first label.
     */
    public static int privacyToValue(String privacy) {
        switch (privacy) {
            case "公开":
                return 0;
            case "模糊":
                return 1;
            case "不公开":
                return 2;
        }
        return 0;
    }

    /**
     * Checks, in this order, that the theme text is non-empty, that every upload finished and that
     * a category is chosen. When editing, only video beans without a server video id are queued,
     * so videos already on the server are not uploaded again. A new diary queues every video. With
     * nothing queued the request goes out at once; a new diary then passes a null video map, while
     * an edit builds the map from all beans.
     */
    private void validateAndPublishDiary() {
        String textContent = mPublishContentEt.getThemeText();
        if (TextUtils.isEmpty(textContent)) {
            ToastUtils.show(R.string.diary_not_empty);
        } else if (!UploadBeanUtil.allUploadsComplete(uploadBeans)) {
            ToastUtils.show(R.string.all_pictures_no_upload_success);
        }else if(categoryId == 0){
            ToastUtils.show(R.string.diary_categories_cannot_be_empty);
        }
        else {
            showUploadProgress();
            // 检查是否存在未上传的视频文件
            if (editingDiary != null) {
                videoUploadBeans = uploadBeans.stream()
                        .filter(bean -> {
                            if (bean.getType() != 1) return false;
                            return bean.getResult() == null
                                    || TextUtils.isEmpty(bean.getResult().getVideoId());
                        })
                        .collect(Collectors.toList());
            } else {
                videoUploadBeans = uploadBeans.stream()
                        .filter(bean -> bean.getType() == 1)
                        .collect(Collectors.toList());
            }
            // The index and the mode are shared with the identification path and the VOD
            // callbacks, so both are reset before a new chain starts.
            currentVideoIndex = 0;
            publishMode = MODE_TYPE_NORMAL_PUBLISH;
            // With videos queued, the request is sent later by uploadHandler once the last video
            // finishes; until then the progress dialog stays open.
            if (videoUploadBeans.size() != 0) {
                uploadNextVideo();
            } else {
                if (editingDiary != null) {
                    submitModifiedDiary(UploadBeanUtil.buildExtraJson(uploadBeans));
                } else {
                    publishDiary(null);
                }
            }
        }
    }

    /**
     * The list from the response replaces userCategories and categoryNames together so their
     * positions stay aligned. Errors are ignored, which leaves categoryNames empty, so
     * toCategories shows its toast.
     */
    private void loadUserCategories() {
        Services.teamService.getUserCategories(1, null, 0, Integer.MAX_VALUE)
                .enqueue(new ListenerCallback<Response<Page<UserCategories>>>() {
            @Override
            public void onResponse(Response<Page<UserCategories>> baseModel) {
                List<UserCategories> userCategoriesList = baseModel.getPayload().getList();
                userCategories = userCategoriesList;
                categoryNames = userCategories.stream()
                        .map(UserCategories::getName)
                        .collect(Collectors.toList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }

    /**
     * Builds a new diary from the theme text, uploaded file names and tokens, location, links,
     * category, the optional video map, the team, the watermark and the theme id. The video map is
     * null when no video was uploaded.
     */
    private void publishDiary(JsonObject pictureVideoMap) {
        String contentStr = mPublishContentEt.getThemeText();
        DiaryPublish diaryPublish = new DiaryPublish();
        String textCoin = mDiaryCoin.getText().toString();
        if (!textCoin.equals("不悬赏鱼币")) {
            float coin = Float.parseFloat(mDiaryCoin.getText().toString());
            if (coin != 0) {
                diaryPublish.setRewardCoins(coin);
            }
        }

        diaryPublish.setContents(contentStr);
        diaryPublish.setPictures(UploadBeanUtil.getFileNames(uploadBeans));
        diaryPublish.setPictureFileTokens(UploadBeanUtil.getFileTokens(uploadBeans));

        diaryPublish.setRegionCode(regionCode);
        diaryPublish.setPoi(POIUtils.fromAmapPoi(poi));
        diaryPublish.setLinkOthers(mPublishContentEt.getLinks(false));

        diaryPublish.setCategoryId(categoryId);
        diaryPublish.setPictureVideoMap(pictureVideoMap);

        // A team chosen at launch or through onTeamSelected adds its id; otherwise the diary goes
        // out without a team.
        if(team != null){
            diaryPublish.setTeamId(team.getId());
        }
        //水印
        diaryPublish.setWatermarkType(watermarkType);

        if(mPublishContentEt.getIsTheme()){
            diaryPublish.setThemeId(mPublishContentEt.getTheme().getId());
        }
        AutoLoginCall<Response<String>> call = Services.diariesService.publishDiary(diaryPublish);
        enqueuePublish(call);
    }


    /**
     * Same pattern as loadUserCategories: themeCategories and themeCategoryNames are replaced
     * together from one response, and failures leave the names list empty so onDiaryCategory shows
     * its toast.
     */
    private void loadDiaryCategories() {
        Services.diariesService.getDiaryCategory(0, Integer.MAX_VALUE)
                .enqueue(new ListenerCallback<Response<Page<ThemeCategory>>>() {
            @Override
            public void onResponse(Response<Page<ThemeCategory>> baseModel) {
                List<ThemeCategory> categories = baseModel.getPayload().getList();
                themeCategories = categories;
                themeCategoryNames = themeCategories.stream()
                        .map(ThemeCategory::getTitle)
                        .collect(Collectors.toList());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
            }
        });
    }


    /**
     * 发布识花
     */
    private void publishPhotoFlower(JsonObject pictureVideoMap) {
        // Uses plain text rather than theme text, because identification posts have no theme. The
        // reward is flagged only when the parsed amount is non-zero. identifyId goes out as the
        // classify log id and is 0 when none was given.
        String content = mPublishContentEt.getText().toString().trim();
        QuestionPublish publish = new QuestionPublish();
        String coin = mIdentificationCoin.getText().toString();
        if (!coin.equals("不悬赏鱼币")) {
            float amount = Float.parseFloat(mIdentificationCoin.getText().toString());
            if (amount != 0) {
                publish.setReward(true);
                publish.setCoin(amount);
            }
        }

        publish.setCategoryId(categoryId);//类别
        publish.setSpeciesOrigin(speciesOrigin);//物种来源
        publish.setAddressPublicity(addressPublicity);
        publish.setClassifyLogId(identifyId);
        publish.setDescription(content);
        publish.setPictures(UploadBeanUtil.getFileNames(uploadBeans));
        publish.setPictureFileTokens(UploadBeanUtil.getFileTokens(uploadBeans));
        publish.setRegionCode(regionCode);
        publish.setPoi(POIUtils.fromAmapPoi(poi));
        publish.setLinkOthers(mPublishContentEt.getLinks(false));
        publish.setPictureVideoMap(pictureVideoMap);

        if(team != null){
            publish.setTeamId(team.getId());
        }
        //水印
        publish.setWatermarkType(watermarkType);

        // The original file name is attached only when the launch supplied a non-empty one.
        if (originalFileName != null && !originalFileName.isEmpty()) {
            publish.setOriginalFile(originalFileName);
        }

        AutoLoginCall<Response<String>> call = Services.questionService.photoFlower(publish);
        enqueuePublish(call);
    }

    /**
     * Maps a server media type to the bean type codes used elsewhere: picture 0, video 1, GIF 2,
     * matching what onPhotosSelected and onVideoSelected set. Any other value becomes 0.
     */
    private int mediaTypeOf(String extraType) {
        switch (extraType) {
            case "PICTURE": {
                return 0;
            }
            case "GIF": {
                return 2;
            }
            case "VIDEO": {
                return 1;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * Checks that the text is non-empty and that every upload finished, then sends the
     * description, files, condition tags and region code. It opens no progress dialog and uploads
     * no video; the call is also registered in netWorkCallManager.
     */
    private void publishQuestion() {
        String content = mPublishContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.question_not_empty);
        } else if (!UploadBeanUtil.allUploadsComplete(uploadBeans)) {
            ToastUtils.show(R.string.all_pictures_no_upload_success);
        } else {
            QuestionPublish publish = new QuestionPublish();
            publish.setDescription(content);
            publish.setPictures(UploadBeanUtil.getFileNames(uploadBeans));
            publish.setPictureFileTokens(UploadBeanUtil.getFileTokens(uploadBeans));

            if (mQuestionConditionView != null) {
                publish.setTags(QuestionConditionController.toTagString(
                        mQuestionConditionView.getConditions()));
            }
            // When no region code was set, the current location code from DataCenter is sent
            // instead.
            String regionCodeInput = regionCode;
            if (TextUtils.isEmpty(regionCodeInput)) {
                regionCodeInput = DataCenter.getInstance().getCurrentLocationCode();
            }

            publish.setRegionCode(regionCodeInput);
            AutoLoginCall<Response<String>> call = Services.questionService.publishQuestion(publish);
            enqueuePublish(call);
            netWorkCallManager.addCall(CALL_PUBLISH_QUESTION, call);
        }
    }


    /**
     * Maps a source label to codes 1 to 4 in sourceOptions order; any other label gives 0, which
     * validateAndPublishPhotoFlower treats as no source chosen.
     */
    public static int speciesOriginOf(String source) {
        switch (source) {
            case "野外":
                return 1;
            case "养殖":
                return 2;
            case "市场":
                return 3;
            case "影像":
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Checks that the text is non-empty and that every upload finished, then sends the
     * description, files, region and shop link, and registers the call under
     * CALL_PUBLISH_TRANSACTION.
     */
    private void publishTransaction() {
        String contentime = mPublishContentEt.getText().toString().trim();
        if (TextUtils.isEmpty(contentime)) {
            ToastUtils.show(R.string.content_not_empty);
        } else if (!UploadBeanUtil.allUploadsComplete(uploadBeans)) {
            ToastUtils.show(R.string.all_pictures_no_upload_success);
        } else {
            TransactionPublish transactionPublish = new TransactionPublish();
            transactionPublish.setDescription(contentime);
            transactionPublish.setPictures(UploadBeanUtil.getFileNames(uploadBeans));
            transactionPublish.setPictureFileTokens(UploadBeanUtil.getFileTokens(uploadBeans));
            transactionPublish.setRegionCode(regionCode);
            if (mShopLinkEt != null) {
                // If StringUtils.findUrl finds a URL in the typed text it is sent alone; otherwise
                // the whole trimmed text is sent as the link.
                String linkUrl = StringUtils.findUrl(mShopLinkEt.getText().toString().trim());
                if (linkUrl == null) {
                    linkUrl = mShopLinkEt.getText().toString().trim();
                }
                transactionPublish.setLinkUrl(linkUrl);
            }
            AutoLoginCall<Response<String>> call = Services.questionService.publishTransaction(transactionPublish);
            enqueuePublish(call);
            netWorkCallManager.addCall(CALL_PUBLISH_TRANSACTION, call);
        }
    }

    /**
     * SelectPhotoUtils calls this to open the picker, camera or cropper; callerId is dropped, so
     * every result returns through onActivityResult and is passed back to selectPhotoUtils.
     */
    @Override
    public void startActivityForResult2(Intent intent, int requestCode, int callerId) {
        startActivityForResult(intent, requestCode);
    }


    /**
     * Called by SelectPhotoUtils and by onCreate for a preset image. Each path becomes a bean, GIF
     * files get type 2 and others keep the bean's default. The upload task is attached before the
     * bean joins the grid, and its listener writes each state change and result back onto that
     * bean and refreshes the grid.
     */
    @Override
    public void onPhotosSelected(List<String> paths, int callerId) {
        for (int i = 0; i < paths.size(); i++) {
            UploadBean image = new UploadBean(paths.get(i));
            if (FileUtils.isGifFile(paths.get(i))) {
                image.setType(2);
            }
            UploadBeanUtil.attachUploadTask(image,
                    new OnUpLoadStateListener<UploadResult>() {
                        @Override
                        public void onStateChanged(UploadState state, UploadResult uploadResult) {
                            image.setState(state);
                            image.setResult(uploadResult);
                            imageGridAdapter.notifyDataSetChanged();
                        }
                    });
            uploadBeans.add(image);
            imageGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds one video per call; the grid refreshes on every upload state change, just as it does
     * for photos.
     */
    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {
        // Video beans are type 1 and carry the video path as their file token, which
        // uploadNextVideo later hands to the VOD client.
        UploadBean upload = new UploadBean(thumbnailPath);
        upload.setFileToken(videoPath);
        upload.setType(1);
        UploadBeanUtil.attachUploadTask(upload,
                new OnUpLoadStateListener<UploadResult>() {
                    @Override
                    public void onStateChanged(UploadState state, UploadResult uploadResult) {
                        upload.setState(state);
                        upload.setResult(uploadResult);
                        imageGridAdapter.notifyDataSetChanged();
                    }
                });
        uploadBeans.add(upload);
        imageGridAdapter.notifyDataSetChanged();
    }

    /**
     * Receives the message that onUploadSucceed sends after the last queued video. It gathers
     * every non-video bean and every video bean whose result holds a video id, appends
     * videoUploadBeans, builds the picture and video map, and sends the identification, edit or
     * new-diary request according to publishMode and editingDiary. The Handler is created with the
     * activity, so this runs on that thread rather than in the upload callback.
     */
    private Handler uploadHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            List<UploadBean> filteredUploadBeans = uploadBeans.stream()
                    .filter(bean -> {
                        if (bean.getType() != 1) return true;
                        return bean.getType() == 1 && bean.getResult() != null
                                && !TextUtils.isEmpty(bean.getResult().getVideoId());
                    })
                    .collect(Collectors.toList());
            filteredUploadBeans.addAll(videoUploadBeans);
            JsonObject pictureVideoMap = UploadBeanUtil.buildExtraJson(filteredUploadBeans);
            if (publishMode == MODE_TYPE_PHOTO_FLOWER_PUBLISH) {
                publishPhotoFlower(pictureVideoMap);  //上传识花
            } else if (editingDiary != null) {
                submitModifiedDiary(pictureVideoMap); //修改日志
            } else {
                publishDiary(pictureVideoMap);  //发布日志
            }
            return false;
        }
    });

    /**
     * Uploads videoUploadBeans[currentVideoIndex]. The list must be non-empty and the index in
     * range. It first asks the server for upload credentials, then hands the file to the VOD
     * client. On a failed credentials request, or one without credentials, the progress dialog
     * closes, a toast is shown and no further video is attempted.
     */
    private void uploadNextVideo() {
        String content = mPublishContentEt.getText().toString().trim();
        UploadBean uploadBean = videoUploadBeans.get(currentVideoIndex);
        // The trimmed text is both the title and the description of the video request, and the
        // bean's file token holds the local video path that onVideoSelected stored.
        UploadVideoBody body = new UploadVideoBody(content, content, uploadBean.getFileToken());
        Services.uploadService.getUploadVideoAuth(body).enqueue(new ListenerCallback<Response<UploadVideoAuth>>() {
            @Override
            public void onResponse(Response<UploadVideoAuth> baseModel) {
                if (baseModel.getPayload() != null && baseModel.getPayload().getUploadAuth() != null) {
                    uploadAuth = baseModel.getPayload().getUploadAuth();
                    uploadAddress = baseModel.getPayload().getUploadAddress();
                    // The server's video id is stored on the bean before the file is sent, so
                    // uploadHandler can include it in the map; onUploadFailed clears it again.
                    UploadResult result = uploadBean.getResult();
                    if (result == null) {
                        result = new UploadResult();
                    }
                    result.setVideoId(baseModel.getPayload().getVideoId());
                    uploadBean.setResult(result);
                    VodInfo vodInfo = new VodInfo();
                    vodInfo.setTitle(content);
                    vodInfo.setDesc(content);
                    // The client reports through the callback set in initVodUploader, and that
                    // callback moves on to the next video or to publishing.
                    vodUploadClient.addFile(uploadBean.getFileToken(), vodInfo);
                    vodUploadClient.start();
                } else {
                    dismissUploadProgress();
                    ToastUtils.show("上传视频失败，请重试");
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                dismissUploadProgress();
                ToastUtils.show("上传视频失败，请重试");
            }
        });
    }

    /**
     * Fills the existing list in place, because the adapter holds that same instance. Each
     * restored bean gets finalizeUploadState and a new listener that updates it and refreshes the
     * grid. A null or empty draft list leaves the grid as it is.
     */
    private void restoreUploadBeans(ArrayList<UploadBean> imageItems) {
        if (imageItems != null && !imageItems.isEmpty()) {
            this.uploadBeans.clear();
            this.uploadBeans.addAll(imageItems);
            for (int i = 0; i < this.uploadBeans.size(); ++i) {
                final UploadBean uploadBean = this.uploadBeans.get(i);
                UploadBeanUtil.finalizeUploadState(uploadBean);
                UploadBeanUtil.attachUploadTask(uploadBean, new OnUpLoadStateListener<UploadResult>() {
                    @Override
                    public void onStateChanged(UploadState state, UploadResult uploadResult) {
                        uploadBean.setState(state);
                        uploadBean.setResult(uploadResult);
                        imageGridAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    /**
     * Called from onCreate once uploadBeans and the adapter exist. Each type reads its own
     * PublishCache slot, and the topic type restores nothing. The question divider is shown even
     * when there is no draft.
     */
    public void restoreDraft() {
        if (publishType == PUBLISH_TYPE.PUBLISH_QUESTION) {
            PublishCache.QuestionData data =
                    (PublishCache.QuestionData) PublishCache.getData(PublishCache.TYPE.QUESTION);
            if (data != null) {
                mPublishContentEt.setText(data.content);
                restoreUploadBeans(data.uploads);
                mQuestionConditionView.setConditions(QuestionConditionController.fromTagString(data.questionTitle));
            }
            mPublishLine.setVisibility(View.VISIBLE);
        } else if (publishType == PUBLISH_TYPE.PUBLISH_DIARY) {
            PublishCache.DiaryData data =
                    (PublishCache.DiaryData) PublishCache.getData(PublishCache.TYPE.DIARY);
            if (data != null) {
                mPublishContentEt.setText(data.content);
                restoreUploadBeans(data.uploads);
            }
        } else if (publishType == PUBLISH_TYPE.PHOTO_FLOWER) {
            PublishCache.PhotoFlowerData data =
                    (PublishCache.PhotoFlowerData) PublishCache.getData(PublishCache.TYPE.PHOTO_FLOWER);
            if (data != null) {
                identifyId = data.flowerId;
                mPublishContentEt.setText(data.content);
                restoreUploadBeans(data.uploads);
            }
        } else if (publishType == PUBLISH_TYPE.PUBLISH_TRANSACTION) {
            PublishCache.TradeData data =
                    (PublishCache.TradeData) PublishCache.getData(PublishCache.TYPE.TRADE);
            if (data != null) {
                mPublishContentEt.setText(data.content);
                restoreUploadBeans(data.uploads);
                mShopLinkEt.setText(data.tradeTitle);
            }
        }
    }

    /**
     * Required by SelectPhotoUtils.PhotoInter; this screen shows no loading state for it.
     */
    @Override
    public void hideLoading(int callerId) {
    }

    /**
     * Runs when the title-bar publish action is tapped. Topic posts share validateAndPublishDiary
     * with diaries.
     */
    @Override
    public void onMenuClick() {
        if (publishType == PUBLISH_TYPE.PUBLISH_QUESTION) {
            publishQuestion();
        } else if (publishType == PUBLISH_TYPE.PUBLISH_DIARY) {
            validateAndPublishDiary();
        } else if (publishType == PUBLISH_TYPE.PUBLISH_TOPIC) {
            validateAndPublishDiary();
        } else if (publishType == PUBLISH_TYPE.PHOTO_FLOWER) {
            validateAndPublishPhotoFlower();
        } else if (publishType == PUBLISH_TYPE.PUBLISH_TRANSACTION) {
            publishTransaction();
        }
    }

    /**
     * Location results are handled and the method returns without calling super. A successful
     * theme pick sets the composer's theme. Every other result, including a cancelled theme pick,
     * goes to selectPhotoUtils before super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ADDRESS_VALUE) {
            handleLocationResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == REQUEST_THEME_VALUE && resultCode == RESULT_OK) {
            DiaryTopic topic = (DiaryTopic) data.getSerializableExtra("theme_result");
            mPublishContentEt.setTheme(topic);
        } else {
            selectPhotoUtils.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Ignores anything but RESULT_OK. A POI marked as not shown clears poi, deselects the location
     * row and shows the "do not display" text in both labels. Otherwise the label joins city and
     * name with "·", for example city "A" and name "B" give "A·B", and a name alone gives "B".
     */
    @SuppressLint("NewApi")
    private void handleLocationResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data.getSerializableExtra("poi") != null) {
            POIAddress.POI poi = (POIAddress.POI) data.getSerializableExtra("poi");
            if (poi != null) {
                mPublishLocationLl.setSelected(!poi.isNotShow());
                if (poi.isNotShow()) {
                    this.poi = null;
                    mShareLocation.setText(R.string.do_not_display_address);
                    mIdentificationAddress.setText(R.string.do_not_display_address);
                } else {
                    this.poi = poi;
                    StringBuilder stringBuilder = new StringBuilder();
                    if (!TextUtils.isEmpty(poi.getCityname())) {
                        stringBuilder.append(poi.getCityname());
                    }
                    if (!TextUtils.isEmpty(poi.getName())) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append("·");
                        }
                        stringBuilder.append(poi.getName());
                    }
                    mShareLocation.setText(stringBuilder);
                    mIdentificationAddress.setText(stringBuilder);
                }
            }
        }
    }

    /**
     * Diary and topic ask through confirmSaveDraft whether to keep a manuscript; every other type
     * saves its PublishCache draft silently and closes.
     */
    @Override
    public void onBackPressed() {
        if (publishType == PUBLISH_TYPE.PUBLISH_DIARY || publishType == PUBLISH_TYPE.PUBLISH_TOPIC) {
            confirmSaveDraft();
        } else {
            saveDraft();
            finish();
        }
    }

    /**
     * The integer passed selects which rules page opens; privacy and source use the same screen
     * with other values.
     */
    @OnClick(R.id.publish_identification_rules_tv)
    void onCategoriesRules() {
        IdentificationRulesActivity.start(this, 2);
    }

    @OnClick(R.id.publish_coin_rules_tv)
    void onCoinRules() {
        CoinRulesActivity.start(this);
    }

    /**
     * The order matters. Extras come first because configureForType reads editingDiary. The
     * manuscript's bean list replaces uploadBeans before the adapter is built, since the adapter
     * keeps the list it receives. restoreDraft and the preset image need the adapter.
     * loadEditingDiary refreshes the grid, and applyTeam runs last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_v2);
        ButterKnife.bind(this);
        originalFileName = getIntent().getStringExtra(ORIGINAL_FILE_NAME_EXTRA);
        editingDiary = (Diary) getIntent().getSerializableExtra(MODIFY_DIARY_EXTRA_VALUE);
        team = (Team) getIntent().getSerializableExtra(TEAM_EXTRA);

        configureForType(getIntent());

        getTitleRightView().setVisibility(View.VISIBLE);  //设置发布布局可见
        loadUserCategories();
        loadDiaryCategories();
        loadUserCoins();

        // The input toolbar at the bottom is shown only while the composer has focus.
        mPublishContentEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBottomLayout.setVisibility(View.VISIBLE);
                } else {
                    mBottomLayout.setVisibility(View.GONE);
                }
            }
        });

        // Registered during onCreate, before the activity starts, as the Activity Result API
        // requires; the picked user comes back through onAtUserResult.
        userLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onAtUserResult(result));

        mInputAt.setVisibility(View.VISIBLE);

        //表情面板
        EmojiFragment emojiFragment = new EmojiFragment();
        // The emoji pane lives in mEmojiContainer, and picks return through onEmojiPicked because
        // the fragment is given this activity as host.
        getSupportFragmentManager().beginTransaction().replace(R.id.emoji_pane_ll, emojiFragment).commit();
        emojiFragment.setHostCallBack(this);

        // Tapping the composer closes the emoji pane so the keyboard and the pane are not both
        // open.
        mPublishContentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEmojiContainer.setVisibility(View.GONE);
                mIvEmoji.setSelected(false);
            }
        });

        boolean isLinkPost = getIntent().getBooleanExtra(LINK_POST_EXTRA, false);

        uploadBeans = new ArrayList<>();
        // Only a new, non-link diary reuses the manuscript's beans, so its stored media come back
        // together with the text restored in configureForType.
        if (publishType == PUBLISH_TYPE.PUBLISH_DIARY && MainApplication.getInstance().getManuscriptUploadBeans() != null && !isLinkPost && editingDiary == null) {
            uploadBeans = MainApplication.getInstance().getManuscriptUploadBeans();
        }

        selectPhotoUtils = new SelectPhotoUtils(this, this);
        selectPhotoUtils.setSelectMode(ChooseImageActivity.MODE_TYPE.MULTIPLE);

        try {
            imageGridAdapter = new ImageGridAdapter(uploadBeans, mPublishImagesGv, selectPhotoUtils
                    , 18, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        imageGridAdapter.setCameraMode(true);
        mPublishImagesGv.setAdapter(imageGridAdapter);

        // Runs once after the first layout, then removes itself. It sets the grid's minimum height
        // to one cell: (screen width minus twice the side padding minus twice the spacing) / 3, so
        // 1080 px with 40 px padding and 10 px spacing gives 980 / 3 = 326.
        mPublishImagesGv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int imageWidth = (ScreenUtil.getScreenRect().width()
                        - getResources().getDimensionPixelOffset(R.dimen.screen_padding_left) * 2
                        - mPublishImagesGv.getHorizontalSpacing() * 2) / 3;
                mPublishImagesGv.setMinimumHeight(imageWidth);

                mPublishImagesGv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        netWorkCallManager = new NetWorkCallManager();

        // 绑定大图上传服务
        Intent bindIntent = new Intent(this, LargeImageService.class);
        // BIND_AUTO_CREATE starts the service if needed; the binder arrives later in
        // onServiceConnected.
        bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);

        // The draft onBackPressed saved for this type comes back once uploadBeans and the adapter
        // exist.
        restoreDraft();

        // The preset identification image goes through the normal upload path. When it is the only
        // bean it is hidden in the grid; after a restored draft there are more beans and it stays
        // visible.
        if (!TextUtils.isEmpty(imagePath)) {
            onPhotosSelected(Arrays.asList(imagePath), 0);
            if (uploadBeans.size() == 1) {
                uploadBeans.get(0).setVisible(false);
            }
        }
        initVodUploader();

        loadEditingDiary();

        applyTeam();
    }

    /**
     * Cancels uploads still running for the beans, clears Glide's memory cache and unbinds the
     * service. serviceConnection is set when the field is created, so the unbind step runs on
     * every destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (uploadBeans != null) {
            UploadBeanUtil.cancelUploads(uploadBeans);
        }
        Glide.get(this).clearMemory();

        // 解绑大图上传服务
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }

    /**
     * The wheel opens on the current label's position, or on the first entry when the label is not
     * a category name, for example before any choice.
     */
    @OnClick(R.id.publish_diary_category)
    void onDiaryCategory() {
        if (themeCategoryNames != null && themeCategoryNames.size() != 0) {
            String oldValue = mDiaryCategory.getText().toString();
            int index = 0;
            if (!themeCategoryNames.contains(oldValue)) {
                index = 0;
            } else {
                index = themeCategoryNames.indexOf(oldValue);
            }

            new BottomWheelDialog(this, themeCategoryNames, index, (BottomWheelDialog.OnSelectedListener) this::setDiaryCategory).showDialog();
        } else {
            ToastUtils.show("未获取到物种类别");
        }
    }

    /**
     * Maps the picked title back through its position in themeCategoryNames to the matching
     * ThemeCategory id.
     */
    private void setDiaryCategory(String category) {
        if (themeCategories != null) {
            categoryId = themeCategories.get(themeCategoryNames.indexOf(category)).getId();
            mDiaryCategory.setText(category);
        }
    }

    @OnClick(R.id.publish_diary_coin_rules_tv)
    void onDiaryCoinRules() {
        WebActivity.startWithUrl(this, BusinessConstants.DIARY_COIN_RULES_URL);
    }

    /**
     * The emoji button toggles between the emoji pane and the keyboard.
     */
    @OnClick(R.id.input_panel_emoji)
    void onEmojiLister() {
        toggleEmojiPane();
    }


    /**
     * Inserts the link held by MainApplication into the composer; without one only a toast
     * appears.
     */
    @OnClick(R.id.input_panel_link)
    void onLinkPostLister() {
        if (MainApplication.getInstance().getLink() != null) {
            mPublishContentEt.setLink(MainApplication.getInstance().getLink());
        } else {
            ToastUtils.show("您还没有引贴");
        }

    }

    @OnClick(R.id.publish_location_rules_tv)
    void onLocationRules() {
        WebActivity.startWithUrl(this, BusinessConstants.PUBLISH_ADDRESS_URL);
    }

    @OnClick(R.id.publish_privacy_rules_tv)
    void onPrivacyRules() {
        IdentificationRulesActivity.start(this, 1);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.publish_diary_water_mark)
    void onShowWaterMark() {
        showWatermarkDialog();
    }

    /**
     * The wheel starts at watermarkType, which is a valid index because it only ever holds 0 or a
     * position from watermarkOptions.
     */
    private void showWatermarkDialog() {
        BottomWheelDialog bottomWheelDialog = new BottomWheelDialog(this, watermarkOptions, watermarkType, (BottomWheelDialog.OnSelectedListener) watermark -> setWatermark(watermark));
        bottomWheelDialog.showDialog();
    }

    /**
     * For example picking the third label sets watermarkType to 2 and shows that label.
     */
    private void setWatermark(String watermark) {
        if (!TextUtils.isEmpty(watermark)) {
            watermarkType = watermarkOptions.indexOf(watermark);
            mDiaryWatermark.setText(watermark);
        }
    }

    @OnClick(R.id.publish_source_rules_tv)
    void onSourceRules() {
        IdentificationRulesActivity.start(this, 0);
    }

    /**
     * The composer holds at most one theme, so a second pick is refused with a toast.
     */
    @OnClick(R.id.input_panel_theme)
    void onThemeLister() {
        if (mPublishContentEt.getIsTheme()) {
            Toast.makeText(this, "已经存在一条话题", Toast.LENGTH_SHORT).show();
        } else {
            ThemeActivity.startForResult(this, REQUEST_THEME_VALUE);
        }
    }

    /**
     * The picture rules page opens only for identification posts; other types ignore the tap.
     */
    @OnClick(R.id.upload_to_iamge_rules_tv)
    void onToImageRules() {
        if (publishType == PUBLISH_TYPE.PHOTO_FLOWER) {
            WebActivity.startWithUrl(this, BusinessConstants.PUBLISH_PICTURE_URL);
        }
    }

    // 圈子发布用
    private ActivityResultLauncher<Intent> teamLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onTeamSelected(result));

    /**
     * A team with a null or non-positive id counts as no team and resets the label. isTeamPublish
     * is set only in applyTeam, so a team picked here adds its id to the request without changing
     * what happens after success.
     */
    private void onTeamSelected(ActivityResult result) {
        //获取选中的圈子
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                team = (Team) data.getSerializableExtra("team");
                if (team != null && team.getId() != null && team.getId() > 0) {
                    mDiaryTeam.setText(team.getName());
                } else {
                    team = null;
                    mDiaryTeam.setText("未选择");
                }
            }
        }
    }

    // 跳转到选择圈子
    @OnClick(R.id.publish_diary_team_layout)
    void onToTeamList() {
        // The result comes back through teamLauncher to onTeamSelected.
        Intent teamIntent = new Intent(this, TeamActivity.class);
        teamIntent.putExtra("type", 1);
        teamLauncher.launch(teamIntent);

    }

    /**
     * Passes the returned intent to the composer, which inserts the mention; a cancelled pick
     * changes nothing.
     */
    private void onAtUserResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            mPublishContentEt.addAtResult(result.getData());
        }
    }

    @OnClick(R.id.input_panel_at)
    void onUserAtLister() {
        Intent intent = new Intent(this, UserActivity.class);
        userLauncher.launch(intent);
    }


    /**
     * Crops to a 1:1 square with the bottom controls hidden; the cropped result arrives in
     * onActivityResult and is passed to selectPhotoUtils.
     */
    @Override
    public void startCropActivity(Uri sourceUri, Uri destination) {
        UCrop.Options options = new com.yalantis.ucrop.UCrop.Options();
        options.setHideBottomControls(true);
        UCrop.of(sourceUri, destination)
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(this);
    }

    /**
     * Refuses to open until loadUserCategories has filled categoryNames; otherwise the wheel
     * starts at the current label's position or at 0.
     */
    @OnClick(R.id.publish_identification_categories_tv)
    void toCategories() {
        if (categoryNames == null || categoryNames.size() == 0) {
            ToastUtils.show("未获取到物种类别");
            return;
        }
        String oldValue = mIdentificationCategories.getText().toString();
        int index = 0;
        if (!categoryNames.contains(oldValue)) {
            index = 0;
        } else {
            index = categoryNames.indexOf(oldValue);
        }
        new BottomWheelDialog(this, categoryNames, index, (BottomWheelDialog.OnSelectedListener) this::selectCategory).showDialog();
    }

    /**
     * 跳转到选择悬赏鱼币
     */
    @OnClick(R.id.publish_identification_coin_tv)
    void toCoin() {
        // The wheel starts at the current label's position, or at "no reward" when the label is
        // not an option. The user's coin balance is also passed to the dialog.
        String oldValue = mIdentificationCoin.getText().toString();
        int index = -1;
        if (!coinOptions.contains(oldValue)) {
            index = 0;
        } else {
            index = coinOptions.indexOf(oldValue);
        }
        new BottomWheelDialog(this, coinOptions, index, userCoins, this::setIdentificationCoin).showDialog();
    }

    /**
     * 跳转到选择日志悬赏鱼币
     */
    @OnClick(R.id.publish_diary_coin_tv)
    void toDiaryCoin() {
        // Same lookup as toCoin, but the result updates the diary reward label.
        String oldValue = mDiaryCoin.getText().toString();
        int index = -1;
        if (!coinOptions.contains(oldValue)) {
            index = 0;
        } else {
            index = coinOptions.indexOf(oldValue);
        }
        new BottomWheelDialog(this, coinOptions, index, userCoins, this::setDiaryCoin).showDialog();
    }

    /**
     * 跳转到选择隐私
     */
    @OnClick(R.id.publish_identification_privacy_tv)
    void toPrivacy() {
        // A label outside privacyOptions, for example before any choice, starts the wheel at the
        // first entry.
        String oldValue = mIdentificationPrivacy.getText().toString();
        int index = -1;
        if (!privacyOptions.contains(oldValue)) {
            index = 0;
        } else {
            index = privacyOptions.indexOf(oldValue);
        }
        new BottomWheelDialog(this, privacyOptions, index, (BottomWheelDialog.OnSelectedListener) this::setPrivacy).showDialog();
    }


    /**
     * 跳转到选择来源
     */
    @OnClick(R.id.publish_identification_source_tv)
    void toSource() {
        // A label outside sourceOptions starts the wheel at the first entry; a pick then fills
        // speciesOrigin through setSource.
        String oldValue = mIdentificationSource.getText().toString();
        int index = -1;
        if (!sourceOptions.contains(oldValue)) {
            index = 0;
        } else {
            index = sourceOptions.indexOf(oldValue);
        }
        new BottomWheelDialog(this, sourceOptions, index, (BottomWheelDialog.OnSelectedListener) this::setSource).showDialog();
    }

    /**
     * Both the diary location row and the identification address label open the map picker.
     */
    @OnClick({R.id.publish_location_ll, R.id.publish_identification_address_tv})
    void toLocation() {
        Intent intent = new Intent(this, AddressActivity3.class);
        if (poi != null && poi.getLocation() != null) {
            //poiPos[0]为经度，poiPos[1]为纬度
            String[] poiPos = poi.getLocation().split(",");
            // Only a location that splits into exactly two parts pre-positions the map; otherwise
            // the picker opens without a preset point.
            if (poiPos.length == 2) {
                intent.putExtra("locName", poi.getName());
                intent.putExtra("lng", Double.valueOf(poiPos[0]));
                intent.putExtra("lat", Double.valueOf(poiPos[1]));
            }
        }
        startActivityForResult(intent, REQUEST_ADDRESS_VALUE);
    }

    /**
     * Creates a new dialog on each call, and the field keeps only the latest one, which
     * dismissUploadProgress and the upload callbacks then use.
     */
    private void showUploadProgress() {
        uploadProgressDialog = new UploadProgressDialog(PublishActivityV2.this);
        uploadProgressDialog.show();
    }


    /**
     * 校验并发布识别
     */
    private void validateAndPublishPhotoFlower() {
        // The reward is parsed before the checks run. The checks come in order: text, finished
        // uploads, at least one item, category, source, then reward against balance; for example a
        // reward of 20 with a balance of 15 shows the not-enough-coins toast. Every video bean is
        // queued, and with none the request goes out at once with a null map.
        String content = mPublishContentEt.getText().toString().trim();
        float amount = 0;
        String coin = mIdentificationCoin.getText().toString();
        if (!coin.equals("不悬赏鱼币")) {
            amount = Float.parseFloat(mIdentificationCoin.getText().toString());
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.content_not_empty);
        } else if (!UploadBeanUtil.allUploadsComplete(uploadBeans)) {
            ToastUtils.show(R.string.all_pictures_no_upload_success);
        } else if (uploadBeans.size() == 0) {
            ToastUtils.show(R.string.diary_need_photo);
        } else if (categoryId == 0) {
            ToastUtils.show(R.string.categories_cannot_be_empty);
        } else if (speciesOrigin == 0) {
            ToastUtils.show(R.string.source_cannot_be_empty);
        } else if (amount > userCoins) {
            ToastUtils.showLong("鱼币不足");
        } else {
            showUploadProgress();

            videoUploadBeans = uploadBeans.stream()
                    .filter(bean -> bean.getType() == 1)
                    .collect(Collectors.toList());
            currentVideoIndex = 0;
            publishMode = MODE_TYPE_PHOTO_FLOWER_PUBLISH;

            if (videoUploadBeans.size() != 0) {
                uploadNextVideo();
            } else {
                publishPhotoFlower(null);
            }
        }

    }

    /**
     * Sends any publish request. On success it closes the dialog and resets the type's timer. For
     * posts without a team it then updates the user counters, navigates, clears the draft slot,
     * and for diary and topic posts also marks the post as published and clears the manuscript. It
     * then signals team changes, shows any server message, starts the large-image copy and
     * finishes. On error it only closes the dialog, so the form stays for another try.
     */
    private void enqueuePublish(AutoLoginCall<Response<String>> call) {
        call.enqueue(new ListenerCallback<Response<String>>() {
            @Override
            public void onResponse(Response<String> baseModel) {
                dismissUploadProgress();
                Toast.makeText(PublishActivityV2.this, "发布成功", Toast.LENGTH_SHORT).show();
                resetServiceTimer();
                // Team posts skip counters, navigation and draft clearing; only the
                // CreateTeamEvent below and the common steps run for them.
                if (!isTeamPublish) {
                    if (publishType == PUBLISH_TYPE.PUBLISH_QUESTION) {
                        UserUtils.addQuestionCount(1);
                        MainActivity.startWithIndex(PublishActivityV2.this, 2);
                        PublishCache.clearData(PublishCache.TYPE.QUESTION);
                    } else if (publishType == PUBLISH_TYPE.PUBLISH_DIARY) {
                        UserUtils.addDiaryCount(1);
                        PublishDiaryType.publishing = true;
                        MainActivity.startWithIndex(PublishActivityV2.this, 1);
                        PublishCache.clearData(PublishCache.TYPE.DIARY);
                        // Set before finish so that a later saveManuscript does not store the
                        // content just published.
                        hasPublished = true;

                        MainApplication.getInstance().clearManuscript();
                    } else if (publishType == PUBLISH_TYPE.PUBLISH_TOPIC) {
                        UserUtils.addDiaryCount(1);
                        PublishCache.clearData(PublishCache.TYPE.DIARY);
                        EventBus.getDefault().post(new TopicRefreshEvent(true));
                        hasPublished = true;

                        MainApplication.getInstance().clearManuscript();


                    } else if (publishType == PUBLISH_TYPE.PHOTO_FLOWER) {
                        UserUtils.addQuestionCount(1);
                        MainActivity.startWithIndex(PublishActivityV2.this, 2);
                        PublishCache.clearData(PublishCache.TYPE.PHOTO_FLOWER);
                    } else if (publishType == PUBLISH_TYPE.PUBLISH_TRANSACTION) {
                        UserUtils.addQuestionCount(1);
                        PublishCache.clearData(PublishCache.TYPE.TRADE);
                        MainActivity.start2(PublishActivityV2.this);
                    }
                }
                if (team != null) {
                    EventBus.getDefault().post(new CreateTeamEvent());
                }

                // The server can attach a message to a successful publish; it is shown as a global
                // toast only when its text is non-empty.
                if (baseModel.getExtra() != null && !TextUtils.isEmpty(baseModel.getExtra().getText())) {
                    showGlobalToast(baseModel.getExtra().getText());
                }
                copyLargeImages();
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                dismissUploadProgress();
            }
        });
    }

    @OnClick(R.id.publish_shop_link_delete)
    void toDeleteShopLink() {
        mShopLinkEt.setText("");
    }

    /**
     * Empty text only shows a hint; otherwise the raw trimmed text is opened in WebActivity.
     */
    @OnClick(R.id.publish_shop_link_preview)
    void toPreviewShopLink() {
        String shopLink = mShopLinkEt.getText().toString().trim();
        if (TextUtils.isEmpty(shopLink)) {
            ToastUtils.show(R.string.shop_link_tip);
        } else {
            WebActivity.startWithUrl(this, shopLink);
        }
    }

    /**
     * Wires the VOD client's callbacks to the video queue. On success it moves to the next index
     * or, after the last one, messages uploadHandler; with three videos, indexes 0 and 1 chain
     * onward and index 2 triggers publishing. On failure the chain stops, the dialog closes and
     * the current bean's video id is cleared.
     */
    private void initVodUploader() {
        vodUploadClient = new VODUploadClientImpl(getApplicationContext());
        // 上传回调
        VODUploadCallback callback = new VODUploadCallback() {
            // 上传成功回调
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                if (currentVideoIndex != videoUploadBeans.size() - 1) {
                    currentVideoIndex++;
                    uploadNextVideo();
                } else {
                    uploadHandler.sendEmptyMessage(1);
                }
            }

            // 上传失败回调
            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                // Clearing the id means that the next editing attempt's filter selects this video
                // again instead of treating it as uploaded.
                videoUploadBeans.get(currentVideoIndex).getResult().setVideoId(null);
                dismissUploadProgress();
                ToastUtils.show("上传失败");
            }

            // 上传进度回调
            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                // Turns bytes into a percentage; 512 of 2048 bytes gives 25.
                int progress = (int) ((uploadedSize / (double) totalSize) * 100);
                if (uploadProgressDialog != null) {
                    uploadProgressDialog.setProgress(progress);
                }
            }

            // 上传文件开始回调
            @Override
            public void onUploadStarted(UploadFileInfo info) {
                if (uploadProgressDialog != null) {
                    // Shows which video is uploading out of how many, counted from 1, for example
                    // 2 of 3 while currentVideoIndex is 1.
                    uploadProgressDialog.setUploadIndex(currentVideoIndex + 1, videoUploadBeans.size());
                }
                // 设置上传的UploadAuth、UploadAddress
                vodUploadClient.setUploadAuthAndAddress(info, uploadAuth, uploadAddress);
            }

            // 上传过程中token过期回调
            @Override
            public void onUploadTokenExpired() {
                // 使用上传凭证继续上传
                vodUploadClient.resumeWithAuth(uploadAuth);
            }

            // 重试开始
            @Override
            public void onUploadRetry(String code, String mMessage) {

            }

            // 结束重试
            @Override
            public void onUploadRetryResume() {

            }
        };

        vodUploadClient.init(callback);
    }

    /**
     * Reads the type from the intent and shows only the views for it: the condition selector for
     * questions, the shop link row for trades, diary and extra layouts for diary and topic, and
     * identification fields for identification posts. It sets each title and hint, and for diaries
     * and topics it either inserts the app's link as a repost or attaches the focus-driven
     * preview, and restores the manuscript for a new diary.
     */
    private void configureForType(Intent intent) {
        publishType = (PUBLISH_TYPE) intent.getSerializableExtra(TYPE_EXTRA);

        mQuestionConditionView.setVisibility(
                publishType == PUBLISH_TYPE.PUBLISH_QUESTION ? View.VISIBLE : View.GONE);
        mShopLinkLl.setVisibility(
                publishType == PUBLISH_TYPE.PUBLISH_TRANSACTION ? View.VISIBLE : View.GONE);

        if (publishType == PUBLISH_TYPE.PUBLISH_QUESTION) {
            setTitle(R.string.submit_question_of_me);  //设置页面标题
            UserUtils.getRegionCode();
            DataCenter.getInstance().getCurrentLocationCode();
            hint = getString(R.string.hint_submit_question);
            imageHint.setVisibility(View.GONE);
        } else if (publishType == PUBLISH_TYPE.PUBLISH_DIARY) {
            setTitle(R.string.publish_flower_recorder);
            hint = getString(R.string.submit_diary_hint);
            imageHint.setText(getString(R.string.publish_diary_image_hint));
            mDiaryLayout.setVisibility(View.VISIBLE);
            mInputTheme.setVisibility(View.VISIBLE);

            mDiaryOtherLayout.setVisibility(View.VISIBLE);

            boolean isLinkPost = getIntent().getBooleanExtra(LINK_POST_EXTRA, false);
            updateLinkPreview(isLinkPost, isLinkPost);

            if (!isLinkPost) {
                mPublishContentEt.setInputFilterListener(this::onDiaryInputFilter);
                // Only a new diary reuses the manuscript; an edit keeps the edited diary's own
                // content, which loadEditingDiary fills in later.
                if (MainApplication.getInstance().getDiaryManuscript() != null && editingDiary == null) {
                    DiaryManuscript diaryManuscript = MainApplication.getInstance().getDiaryManuscript();
                    mPublishContentEt.setDiaryManuscript(diaryManuscript);
                    updateLinkPreview(true, false);
                    if(diaryManuscript.getCategoryId() != 0){
                        categoryId = diaryManuscript.getCategoryId();
                        mDiaryCategory.setText(diaryManuscript.getCategoryName());
                    }
                }
            }
        } else if (publishType == PUBLISH_TYPE.PHOTO_FLOWER) {
            imagePath = intent.getStringExtra(IMAGE_PATH_EXTRA);
            int titleType = intent.getIntExtra(TITLE_TYPE_EXTRA, 0);
            // TITLE_TYPE_EXTRA is 1 only for launchObservation; any other value keeps the
            // identification title.
            if (titleType == 0) {
                setTitle(R.string.publish_identification);
            } else {
                setTitle("发布观察");
            }

            identifyName = intent.getStringExtra(IDENTIFY_NAME_EXTRA);
            identifyId = intent.getLongExtra(IDENTIFY_ID_EXTRA, 0);
            if (!TextUtils.isEmpty(identifyName)) {
                flowerHint = getString(R.string.take_photo_of_what_flower, identifyName);
                hint = flowerHint;
            } else {
                hint = "请描述观察地点、捕捉方式以及其他物种观察相关要素，有助于更好的鉴定，每次鉴定请只上传一种需要鉴定的物种照片或视频。";
            }
            imageHint.setText(getString(R.string.publish_identify_image_hint));
            imageHintIv.setVisibility(View.VISIBLE);

            mInputTheme.setVisibility(View.GONE);
            mIdentificatioLayout.setVisibility(View.VISIBLE);
            mDiaryOtherLayout.setVisibility(View.VISIBLE);
            mPublishLocationLl.setVisibility(View.GONE);
            mPublishContentEt.setHint(hint);
            mPublishContentEt.setInputFilterListener(this::onPhotoFlowerInputFilter);

        } else if (publishType == PUBLISH_TYPE.PUBLISH_TOPIC) {
            setTitle(R.string.publish_flower_recorder);
            hint = "";
            imageHint.setText(getString(R.string.publish_diary_image_hint));
            mDiaryLayout.setVisibility(View.VISIBLE);
            mDiaryOtherLayout.setVisibility(View.VISIBLE);

            mInputTheme.setVisibility(View.VISIBLE);


            boolean isLinkPost = getIntent().getBooleanExtra(LINK_POST_EXTRA, false);
            updateLinkPreview(isLinkPost, isLinkPost);


            if (!isLinkPost) {
                mPublishContentEt.setInputFilterListener(this::onTopicInputFilter);
            }
            String topicTitle = getIntent().getStringExtra(TOPIC_TITLE_EXTRA);
            // Defaults to -1 when no id is passed; the title and id go to the composer together.
            Long topicId = getIntent().getLongExtra(TOPIC_ID_EXTRA, -1);

            mPublishContentEt.setThemeById(topicTitle, topicId);

        } else if (publishType == PUBLISH_TYPE.PUBLISH_TRANSACTION) {
            setTitle(R.string.release_transaction);  //设置标题
            hint = getString(R.string.hint_release_news);
            imageHint.setVisibility(View.GONE);
        }

        getTitleRightView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_medium_large));
        getTitleRightView().setText(getResources().getString(R.string.publish_2));
        getTitleRightView().setTextColor(getResources().getColor(R.color.main_color));
        mPublishContentEt.setHint(hint);
        // For an identification launch with a species name, the hint text is also placed in the
        // composer as starting content.
        if (!TextUtils.isEmpty(flowerHint)) {
            mPublishContentEt.setText(flowerHint);
        }
    }

    /**
     * The composer reports focus changes here; the link preview shows only while the composer has
     * focus and a link exists.
     */
    private void onPhotoFlowerInputFilter(boolean isFocus) {
        updateLinkPreview(isFocus, false);
    }

    private void onDiaryInputFilter(boolean isFocus) {
        updateLinkPreview(isFocus, false);
    }

    /**
     * 显示引帖预览
     */
    private void updateLinkPreview(boolean isFocus, boolean fromExtra) {
        // fromExtra is true only for a link-post launch. The link is then marked as a repost and
        // inserted into the composer once, while focus callbacks only refresh the preview card.
        // With no link, or no focus, the card is hidden.
        Link link = MainApplication.getInstance().getLink();
        if (isFocus && link != null) {
            if (fromExtra) {
                mPublishContentEt.setRePost(true);
                mPublishContentEt.setLink(link);
            }
            mLinkLayout.setVisibility(View.VISIBLE);

            NbzGlide.with(this).load(link.getTargetPicture())
                    .placeholder(R.drawable.default_image)
                    .into(mLinkAvatar);
            mLinkTitle.setText(link.getText());

            LinkUtils.setTargetTypeText(mLinkType, link.getTargetType());
            if (!TextUtils.isEmpty(link.getTargetAuthor())) {
                mLinkUser.setText(String.format("作者：@%s", link.getTargetAuthor()));
            } else {
                mLinkUser.setText("");
            }

        } else {
            mLinkLayout.setVisibility(View.GONE);
        }
    }

    private void onTopicInputFilter(boolean isFocus) {
        updateLinkPreview(isFocus, false);
    }

    /**
     * When opening, the keyboard is hidden first and the pane appears 50 ms later, so the two do
     * not overlap. When closing, the keyboard is requested before the pane is hidden.
     */
    void toggleEmojiPane() {
        if (mEmojiContainer.getVisibility() == View.GONE) {
            // 如果当前是隐藏那么需要先隐藏键盘
            SoftKeyboardUtils.hideSoftKeyboard(mPublishContentEt);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEmojiContainer.setVisibility(View.VISIBLE);
                    mIvEmoji.setSelected(true);
                }
            }, 50);

        } else {
            mIvEmoji.setSelected(false);
            SoftKeyboardUtils.showSoftKeyboard(mPublishContentEt);
            mEmojiContainer.setVisibility(View.GONE);
        }
    }

    /**
     * An empty key means the delete key, so one character is removed backwards. Picks are ignored
     * unless the composer has focus.
     */
    @Override
    public void onEmojiPicked(String key) {
        if (mPublishContentEt != null && mPublishContentEt.isFocused()) {
            if (TextUtils.isEmpty(key)) {
                // 删除一个字符
                mPublishContentEt.deleteBackward();
            } else {
                mPublishContentEt.insertText(key);
            }
        }

    }


    /**
     * Stores the balance for the coin dialogs and the identification reward check; on error the
     * shared network handler runs and userCoins stays 0.
     */
    private void loadUserCoins() {
        Services.userService.getUserCoin().enqueue(new ListenerCallback<Response<UserCenter>>() {
            @Override
            public void onResponse(Response<UserCenter> response) {
                UserCenter userCenter = response.getPayload();
                userCoins = response.getPayload().getCoins();
            }

            @Override
            public void onErrorResponse(InvocationError e) {
                NetWorkErrorUtils.handleError(e);
            }
        });
    }

    /**
     * Fills the form from the diary being edited: text, pictures, location, reward, category and
     * theme. The reward is shown as a whole number so that, for example, 5.0 becomes "5" and
     * matches a coinOptions entry; 2.5 would show "2".
     */
    private void loadEditingDiary() {
        if (editingDiary == null) {
            return;
        }
        setTitle(R.string.modify_flower_recorder);
        mPublishContentEt.setText(editingDiary.getContents());

        loadEditingPictures();

        POIAddress.POI poi = POIUtils.toAmapPoi(editingDiary.getPoi());
        if (poi == null) {
            this.poi = null;
            mShareLocation.setText(R.string.do_not_display_address);
            mIdentificationAddress.setText(R.string.do_not_display_address);
        } else {
            this.poi = poi;
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(poi.getCityname())) {
                stringBuilder.append(poi.getCityname());
            }
            if (!TextUtils.isEmpty(poi.getName())) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("·");
                }
                stringBuilder.append(poi.getName());
            }
            mShareLocation.setText(stringBuilder);
            mIdentificationAddress.setText(stringBuilder);
        }
        //悬赏鱼币
        float rewardCoins = editingDiary.getRewardCoins();
        if (rewardCoins != 0) {
            mDiaryCoin.setText(String.valueOf((int) rewardCoins));
        }
        ThemeCategory category = editingDiary.getDiaryCategory();
        if (category != null) {
            mDiaryCategory.setText(category.getTitle());
            categoryId = category.getId();
        }
        DiaryTopic theme = editingDiary.getTheme();
        if (theme != null) {
            mPublishContentEt.setThemeById(theme.getTitle(), theme.getId());
        }
    }

    /**
     * Runs last in onCreate. A team from the launch intent marks the screen as a team publish,
     * which changes the post-publish steps in enqueuePublish.
     */
    private void applyTeam() {
        if (team != null) {
            isTeamPublish = true;
            mDiaryTeam.setText(team.getName());
        }
    }

    /**
     * 提示是否保存草稿
     */
    private void confirmSaveDraft() {
        // One dialog action stores the manuscript through saveManuscript and the other closes the
        // screen without saving.
        DialogUtils.showAlertFragmentWithLeft("当前鱼迹还未发布",
                "是否保存草稿？点击确定将会把未发布的内容存到草稿箱。",
                this::saveManuscript, this::finish);
    }
}
