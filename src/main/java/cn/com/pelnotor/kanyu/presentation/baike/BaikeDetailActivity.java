/*
 * Shows the detail screen for one wiki entry, named by the "name" intent extra, as seven tabbed
 * pages in a ViewPager whose swiping is turned off, so pages change through the tabs or through
 * code. The introduction fragment on page 0 reports whether the entry is collected and gives its
 * share URL. That report starts the load of the entry's WikiEdit2 data, which then fills the
 * title, the counters and the vote state. The fields collected, shareUrl and wikiEdit are shared
 * by the bottom menu (collect, edit, copy link, repost), voting and sharing. onPause posts
 * shareUrl and collected on the EventBus.
 */
package cn.com.pelnotor.kanyu.presentation.baike;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.BaikeHistory;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.events.MyColletionPlantBean;
import cn.com.pelnotor.kanyu.listener.DeleteCollectionListner;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.TitledActivityV2;
import cn.com.pelnotor.kanyu.presentation.commodity.CommodityFragment;
import cn.com.pelnotor.kanyu.presentation.contributing.ContributingWikiFragment;
import cn.com.pelnotor.kanyu.presentation.mainbaikefragment.BaikeEditorActivityV2;
import cn.com.pelnotor.kanyu.presentation.nearby.WikiNearbyFragment;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.presentation.recommend.PageType;
import cn.com.pelnotor.kanyu.presentation.recommend.article.RecommendArticleFragment2;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.RecommendDiaryFragment;
import cn.com.pelnotor.kanyu.presentation.recommend.diary.ThumbsListActivity;
import cn.com.pelnotor.kanyu.presentation.recommend.identity.RecommendIdentificationFragment5;
import cn.com.pelnotor.kanyu.utils.ActivityUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.NumFormatUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
import cn.com.pelnotor.kanyu.widget.LikeButton;
import cn.com.pelnotor.kanyu.widget.NoScrollViewPager;
import cn.com.pelnotor.kanyu.widget.dialog.BottomMenu;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zenvavik.bean.WikiEditImage;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.User;
import zenvavik.bean.post.WikiEdit2;
import zenvavik.service.Services;

/**
 * Listens to its own pager so the bottom stats bar and the upload button appear only while page 0
 * is selected.
 */
public class BaikeDetailActivity extends TitledActivityV2 implements ViewPager.OnPageChangeListener{

    private static final String TAG = "BaikeDetailActivity";
    /**
     * Intent extra keys read in onCreate. The static start methods write the same keys as string
     * literals, so renaming a constant means changing those literals too. The entry name itself
     * travels under the literal key "name".
     */
    public static final String EXTRA_IS_LINK = "is_link";
    public static final String EXTRA_EDIT_ID = "edit_id";
    public static final String EXTRA_ADD_METHOD = "add_method";


    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.baike_tabLayout)
    XTabLayout mTabLayout;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @BindView(R.id.baike_see_count)
    TextView baikeSeeCount;
    @BindView(R.id.baike_comment_count)
    TextView baikeCommentCount;
    @BindView(R.id.baike_vote_count)
    TextView baikeVoteCount;

    @BindView(R.id.like_button)
    LikeButton likeButton;

    @BindView(R.id.upload_photo_layout)
    FrameLayout uploadPhotoLayout;

    @BindView(R.id.baike_vote_count_container)
    LinearLayout voteContainer;

    @BindView(R.id.upload_photo)
    ImageView uploadPhoto;



    /**
     * Starts as the name from the intent. refreshViews replaces it with the standard name from the
     * loaded base info, and every later request, title and link uses that replaced value.
     */
    private String baikeName;
    private boolean isLink;
    /**
     * A value of 0 means no edit. Edit mode holds only when editId is nonzero and addMethod is
     * non-empty; it picks the edit variant of the introduction fragment and hides the collection
     * items in the bottom menu.
     */
    private long editId;
    private String addMethod;

    /**
     * Both fields are set only by the introduction fragment's onUrlBack callback, so until then
     * they are false and null. collected is updated afterwards only when a favorite or unfollow
     * request succeeds.
     */
    private boolean collected;
    private String shareUrl;

    /**
     * Null until loadWikiInfo gets a response with code 0; every reader checks for null before
     * using it.
     */
    private WikiEdit2 wikiEdit;

    private ContributingWikiFragment contributingFragment;
    /**
     * The order of this list fixes the page positions and must match tabTitles. Position 5 is the
     * nearby page that onHabitMap jumps to.
     */
    private List<Fragment> fragments = new ArrayList<>();



    /**
     * Seven titles read by position in Adapter.getPageTitle, so this list must stay the same
     * length and order as fragments.
     */
    private List<String> tabTitles = Arrays.asList("百科", "图库", "文章", "鱼迹","鉴定", "地图", "商品");
    /**
     * Set when the introduction page sends the user to the map tab; onBackPressed reads it and
     * clears it.
     */
    private boolean pageJumped = false;

    /**
     * Asynchronous. The payload is stored and the views refreshed only for code 0; any other code
     * is ignored without a message, and transport errors go to NetWorkErrorUtils.
     */
    private void loadWikiInfo(String name){
        Services.wikiService.getShareWikiInfoV2(name)
                .enqueue(new ListenerCallback<Response<WikiEdit2>>() {
                    @Override
                    public void onResponse(Response<WikiEdit2> response) {
                        if (response.getCode() == 0){
                            wikiEdit = response.getPayload();
                            refreshViews();
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    /**
     * The share page comes from shareUrl with "/plants/w" rewritten to "/plants/share/w", so a
     * path "/plants/w123" becomes "/plants/share/w123". The description is "family、genus，"
     * followed by "别名：alias" when an alias exists, and it is built only when both baseInfo and
     * classification are present; otherwise it stays empty. Before wikiEdit loads, a plain
     * ShareInfo with an empty description is used.
     */
    private ShareInfo buildShareInfo() {
        ShareInfo shareInfo;
        String sharePage = shareUrl.replaceAll("/plants/w", "/plants/share/w");
        if (wikiEdit != null){
            WikiEdit2.WikiEditBaseInfo baseInfo = wikiEdit.getBaseInfo();
            WikiEdit2.Classification classification = wikiEdit.getClassification();
            StringBuilder sb = new StringBuilder();
            if (baseInfo != null && classification != null){
                sb.append(classification.getFamilyCn());
                sb.append("、");
                sb.append(classification.getGenusCn());
                sb.append("，");
                String alias;
                if (!TextUtils.isEmpty(baseInfo.getAlias())){
                    alias = "别名：" + baseInfo.getAlias();
                    sb.append(alias);
                }
            }
            // The first typical image is the thumbnail; with no images the thumbnail is the empty
            // string.
            String thumbnail = "";
            if (wikiEdit.getTypicalImages() != null && !wikiEdit.getTypicalImages().isEmpty()){
                thumbnail = wikiEdit.getTypicalImages().get(0).getImageUrl();
            }
            shareInfo = ShareInfo.createWikiShare(baikeName, sb.toString(), thumbnail, sharePage);
        }else {
            shareInfo = new ShareInfo(baikeName,"",sharePage);
        }
        return shareInfo;
    }

    /**
     * Builds all seven page fragments once, for the current baikeName. The introduction page gets
     * the edit variant only when editId is nonzero and addMethod is non-empty; otherwise it gets
     * the link variant, which carries the isLink flag.
     */
    private void initFragments() {
        BaikeIntroduceFragment baikeFragment = null;
        if (editId != 0 && !TextUtils.isEmpty(addMethod)){
            baikeFragment = BaikeIntroduceFragment.newInstanceForEdit(baikeName, isLink, editId, addMethod);
        } else {
            baikeFragment = BaikeIntroduceFragment.newInstanceWithLink(baikeName, isLink);
        }
        // onUrlBack is the first point where collected and shareUrl get values. It also shows the
        // detail menu button and starts the wiki info load, so sharing and the menu depend on this
        // callback having run.
        baikeFragment.setUrlBackListener(new BaikeIntroduceFragment.OnUrlBackActivity() {
            @Override
            public void onUrlBack(boolean has, String data) {
                collected = has;
                shareUrl = data;
                showDetailMenu();

                loadWikiInfo(baikeName);
            }

            @Override
            public void onHabitMap() {
                // Posted to the pager so the page switch runs after the current event has
                // finished. The jump to position 5 also sets pageJumped, so the next back press
                // returns to page 0 instead of closing the screen.
                viewpager.post(()->jumpToContributing());
            }

            private void jumpToContributing() {
                pageJumped = true;
                viewpager.setCurrentItem(5, true);
            }
        });

        contributingFragment = ContributingWikiFragment.newInstance(baikeName);

        RecommendArticleFragment2 articleFragment = RecommendArticleFragment2.newKeywordInstance(baikeName);

        RecommendDiaryFragment diaryFragment = new RecommendDiaryFragment();
        diaryFragment.setTagName(baikeName);
        diaryFragment.setPageType(PageType.WIKI_DIARY);

        RecommendIdentificationFragment5 identifyFragment = RecommendIdentificationFragment5.forSearchName(baikeName);

        WikiNearbyFragment nearbyFragment = WikiNearbyFragment.newInstance(baikeName);
        CommodityFragment commodityFragment = CommodityFragment.newWikiInstance(baikeName);
        // The order of these adds fixes each page's position: introduction 0, contributing 1,
        // articles 2, diaries 3, identification 4, nearby 5, commodity 6.
        fragments.add(baikeFragment);
        fragments.add(contributingFragment);
        fragments.add(articleFragment);
        fragments.add(diaryFragment);
        fragments.add(identifyFragment);
        fragments.add((nearbyFragment));
        fragments.add(commodityFragment);
    }


    /**
     * Debouncing drops rapid repeated taps on the vote area, so one burst of taps sends at most
     * one vote request.
     */
    private void bindVoteClick() {
        ClickUtils.applySingleDebouncing(voteContainer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voteUp();
            }
        });
    }


    private void showFirstPage() {
        viewpager.setCurrentItem(0, true);
    }

    /**
     * Moves the tab strip's indicator to the given position with a zero offset.
     */
    private void selectTab(int position) {
        mTabLayout.setScrollPosition(position, 0, true);
    }








    /**
     * A null or empty name returns without launching anything. The name is added to BaikeHistory
     * only after startActivity has been called.
     */
    public static void start(Context context, String name){
        if (TextUtils.isEmpty(name))
            return;

        Intent intent = ActivityUtils.createActivityIntent(context, BaikeDetailActivity.class);
        intent.putExtra("name",name);
        context.startActivity(intent);
        BaikeHistory.getInstance(context).add(name);
    }


    /**
     * The edit id and method travel under the same keys as EXTRA_EDIT_ID and EXTRA_ADD_METHOD. In
     * onCreate they switch the screen into edit mode.
     */
    public static void startWithEdit(Context context, String name, long editId,
             String addMethod){
        if (TextUtils.isEmpty(name))
            return;

        Intent intent = ActivityUtils.createActivityIntent(context, BaikeDetailActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("edit_id",editId);
        intent.putExtra("add_method",addMethod);
        context.startActivity(intent);
        BaikeHistory.getInstance(context).add(name);
    }

    /**
     * Passes isLink on to the introduction fragment through the EXTRA_IS_LINK key.
     */
    public static void startAsLink(Context context, String name, boolean isLink){
        if (TextUtils.isEmpty(name))
            return;

        Intent intent = ActivityUtils.createActivityIntent(context, BaikeDetailActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("is_link", isLink);
        context.startActivity(intent);
        BaikeHistory.getInstance(context).add(name);
    }


    /**
     * The author is the nickname of the first contributor whose basic info has type 1, else the
     * fixed default name. For contributors [type 0, type 1 named A] the content is "百科||A||title".
     * The link is copied to the clipboard as text and also stored on the application instance.
     */
    private void copyLink() {
        // Falls back to defaults when wikiEdit has not loaded yet. A 15-character
        // name becomes its first 11 characters plus "...", 14 in all.
        String title = baikeName.replace("\n", "");
        if (title.length() > 11) {
            title = title.substring(0, 11) + "...";
        }
        String userName = "系统管理员";
        List<WikiEdit2.Contributors> contributors = wikiEdit == null ? null : wikiEdit.getContributors();
        if (contributors != null && contributors.size() != 0) {
            for (WikiEdit2.Contributors item : contributors) {
                WikiEdit2.ContributorsUser basicInfo = item.getBasicInfo();
                if (basicInfo != null && basicInfo.getType() == 1) {
                    userName = basicInfo.getNickname();
                    break;
                }
            }
        }

        String content = "百科" + "||" + userName + "||" + title;
        Link newLink = new Link(0, 9, content);
        newLink.setTargetAuthor(userName);
        List<WikiEditImage> typicalImages = wikiEdit == null ? null : wikiEdit.getTypicalImages();
        if (typicalImages != null && !typicalImages.isEmpty()){
            newLink.setTargetPicture(typicalImages.get(0).getImageUrl());
        }

        ClipboardUtils.copyText(
                LinkUtils.toLinkText(newLink)
        );

        // REPOST calls this method right before it launches the publish screen, so the link stored
        // here is the one current at that moment.
        MainApplication.getInstance().setLink(newLink);
    }





    /**
     * Menu items are added in a fixed order. EDITOR appears only when the user's score level is
     * above 3, the collect or cancel item appears only outside edit mode, and LINKS and REPOST
     * always appear. For level 5, not in edit mode and already collected, the menu is [EDITOR,
     * CANCEL_COLLECTION, LINKS, REPOST]. The global share type is set before the menu is created.
     */
    private void showBottomMenu() {
        SaveShareUtil.shareType = SaveShareUtil.SHARE_TYPE_WIKI;
        List<BottomMenu.BOTTOM_MENU_ITEM> items = new ArrayList<>();
        if (AccountCenter.getInstance().getUserDetailInfo().getScoreLevel() > 3) {
            items.add(BottomMenu.BOTTOM_MENU_ITEM.EDITOR);
        }
        if (editId == 0 || TextUtils.isEmpty(addMethod)){
            if (collected){
                items.add(BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION);
            } else {
                items.add(BottomMenu.BOTTOM_MENU_ITEM.COLLECTION);
            }
        }

        items.add(BottomMenu.BOTTOM_MENU_ITEM.LINKS);
        items.add(BottomMenu.BOTTOM_MENU_ITEM.REPOST);

        BottomMenu bottomMenu = DialogUtils.createBottomMenu(this, items);
        // Share info is built when the menu opens, so it reflects whatever wikiEdit and shareUrl
        // hold at that moment.
        bottomMenu.setShareInfo(buildShareInfo());
        bottomMenu.setOnSettingItemClickListener(new BottomMenu.OnSettingItemClickListener() {
            @Override
            public void onItemClick(BottomMenu.BOTTOM_MENU_ITEM item) {
                if (item == BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION) {
                    showCancelCollectionDialog(new DeleteCollectionListner() {

                        @Override
                        public void onCollectionDeleted(boolean delie) {
                            if (delie){
                                // An unfollow is sent only when the dialog reports true, and
                                // collected is cleared only if that request succeeds.
                                RemoteModule.unfollowWiki(BaikeDetailActivity.this, shareUrl, new RemoteModule.OnRequestResultListener() {
                                    @Override
                                    public void onResult(boolean success) {
                                        if (success){
                                            collected = false;
                                        }
                                    }
                                });
                            }
                        }
                    });

                } else if (item == BottomMenu.BOTTOM_MENU_ITEM.COLLECTION) {
                    // collected turns true only on success. The menu has to be reopened before it
                    // shows the cancel item.
                    RemoteModule.favoriteWiki(BaikeDetailActivity.this, shareUrl, new RemoteModule.OnRequestResultListener() {
                        @Override
                        public void onResult(boolean success) {
                            if (success){
                                collected = true;
                            }
                        }
                    });
                }else if (item == BottomMenu.BOTTOM_MENU_ITEM.EDITOR) {
                    openEditor(baikeName, "");
                }else if (item == BottomMenu.BOTTOM_MENU_ITEM.LINKS) {
                    // The toast is shown before the copy runs.
                    ToastUtils.showShort("已复制");
                    copyLink();
                }else if (item == BottomMenu.BOTTOM_MENU_ITEM.REPOST) {
                    copyLink();
                    PublishActivityV2.launchDiaryFromLink(BaikeDetailActivity.this);
                }
            }
        });
        bottomMenu.show();
    }

    /**
     * The first click listener reports false and the second reports true; only true leads to an
     * unfollow request. Dismissing the dialog does nothing.
     */
    private void showCancelCollectionDialog(DeleteCollectionListner cb) {
        DialogUtils.showConfirmDialogOnDismiss(this, "","确定取消收藏吗？",
                getResources().getString(R.string.dialog_ok),
                getResources().getString(R.string.dialog_cancel),
                R.color.button_color,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cb.onCollectionDeleted(false);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cb.onCollectionDeleted(true);
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
    }

    /**
     * Does nothing until wikiEdit has loaded. It then swaps baikeName for the standard name and
     * passes that name to the contributing page and the title. Each counter is updated only when
     * its value is non-null; a null value leaves the previous text in place.
     */
    private void refreshViews() {
        if (wikiEdit != null){
            WikiEdit2.WikiEditBaseInfo baseInfo = wikiEdit.getBaseInfo();
            if (baseInfo != null){
                baikeName = baseInfo.getNameStd();
            }
            if (contributingFragment != null){
                contributingFragment.setPlantName(baikeName);
            }
            setTitle(baikeName);
            setTitleText(baikeName);

            // Reset first so that a null voted value shows as not voted rather than keeping an
            // older state.
            likeButton.setVote(false);
            if (wikiEdit.getViewCount() != null){
                baikeSeeCount.setText(NumFormatUtils.formatInt(wikiEdit.getViewCount()));
            }
            if (wikiEdit.getVoted() != null){
                likeButton.setVote(wikiEdit.getVoted());
                baikeVoteCount.setSelected(wikiEdit.getVoted());
            }
            if (wikiEdit.getVoteCount() != null){
                baikeVoteCount.setText(NumFormatUtils.formatInt(wikiEdit.getVoteCount()));
            }
            if (wikiEdit.getCommentCount() != null){
                baikeCommentCount.setText(NumFormatUtils.formatInt(wikiEdit.getCommentCount()));
            }

            // The upload button is hidden for entries of type "add" whose status is anything other
            // than 2.
            if (wikiEdit.getType() != null && wikiEdit.getType().equals("add")) {
                if (wikiEdit.getStatus().intValue() != 2){
                    uploadPhoto.setVisibility(View.GONE);
                }
            }


        }
    }

    /**
     * The cast requires the layout's pager to be a NoScrollViewPager. onCreate disables paging, so
     * swiping stays off until this method is called.
     */
    public void enablePaging(){
        ((NoScrollViewPager) viewpager).setNoScroll(false);
    }

    public void disablePaging(){
        ((NoScrollViewPager) viewpager).setNoScroll(true);
    }

    /**
     * Requires the stored login flag, and otherwise shows the login dialog. It is a no-op until
     * wikiEdit and its base info exist. An entry already voted on opens the list of voters instead
     * of voting again.
     */
    void voteUp(){
        if (!UserUtils.isStoredFlagEnabled()){
            DialogUtils.showLoginNecessaryDialog(this);
            return;
        }
        if (wikiEdit == null){
            return;
        }
        WikiEdit2.WikiEditBaseInfo baseInfo = wikiEdit.getBaseInfo();
        if (baseInfo == null){
            return;
        }
        boolean voted = wikiEdit.getVoted() == null ? false : wikiEdit.getVoted();
        if (voted) {
            ThumbsListActivity.startByPlant(this, baikeName, 4);
            return;
        }
        // The like animation plays at once, before the server answers.
        likeButton.like();
        Services.wikiService.wikiVoteUp(baseInfo.getNameStd())
                .enqueue(new ListenerCallback<Response<String>>() {
                    @Override
                    public void onResponse(Response<String> response) {
                        wikiEdit.setVoted(true);
                        // A null count counts as 0, so null becomes 1 and 41 becomes 42. The
                        // counter is updated locally rather than reloaded.
                        wikiEdit.setVoteCount((wikiEdit.getVoteCount() == null ? 0 : wikiEdit.getVoteCount()) + 1);
                        baikeVoteCount.setText(NumFormatUtils.formatInt(wikiEdit.getVoteCount()));
                        baikeVoteCount.setSelected(true);
                        likeButton.setVote(true);

                        User users = new User();
                        users.setId(AccountCenter.getInstance().getUserId());
                        users.setNickname(UserUtils.getNickname());
                        users.setAvatar((UserUtils.getCurrentUser() == null ? ""
                                : UserUtils.getCurrentUser().getAvatar()));

                        if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())){
                            BaseActivity.showGlobalToast(response.getExtra().getText());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    /**
     * Fetches the editable version of the entry named by baikeName. Code 0 with a null payload
     * shows a toast asking the user to edit later. Any other code is ignored without a message,
     * and transport errors show their message.
     */
    public void openEditor(String name, String method){
        Services.wikiService.getEditWikiInfoV2(baikeName)
                .enqueue(new ListenerCallback<Response<WikiEdit2>>() {
                    @Override
                    public void onResponse(Response<WikiEdit2> response) {
                        if (response.getCode() == 0){
                            WikiEdit2 wikiEdit2 = response.getPayload();
                            if (wikiEdit2 == null){
                                ToastUtils.showLong("该百科用户编辑的版本正在提交，请晚些时候再编辑，" +
                                        "或编辑其他百科信息。");
                                return ;
                            }
                            BaikeEditorActivityV2.startEditWithItem(BaikeDetailActivity.this,
                                    baikeName, method, wikiEdit2);
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        ToastUtils.showError(error.getMessage());
                    }
                });
    }

    /**
     * Passes the current wikiEdit, which is still null if the info has not loaded.
     */
    public void openIdentification(int position){
        WikiIdentificationDetailActivity.start(this, position, baikeName, wikiEdit);
    }


    @OnClick(R.id.baike_comment_container)
    void gotoComment() {
        BaikeCommentActivity.start(this, baikeName);
    }

    public void selectPage(int position){
        scrollToPage(position, true);
    }

    /**
     * The tab selection is posted so the indicator moves after the pager has changed page.
     */
    public void scrollToPage(int position, boolean animated){
        viewpager.setCurrentItem(position, animated);
        mTabLayout.post(() -> selectTab(position));
    }



    @OnClick(R.id.upload_photo_layout)
    void onCloseUploadPhoto() {
        uploadPhotoLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // after the introduce page jumped to another tab, back returns to the first tab
        if (pageJumped){
            pageJumped = false;
            // Posted so the page change runs after the back event has been handled.
            viewpager.post(()->showFirstPage());
            return;
        }
        super.onBackPressed();
    }



    /**
     * Views are bound before anything touches them. The fragments are built before the adapter
     * reads them, and swiping is disabled last.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baike_detail);
        ButterKnife.bind(this);

        // The name is read under the literal "name" key that the start methods write.
        baikeName = getIntent().getStringExtra("name");
        isLink = getIntent().getBooleanExtra(EXTRA_IS_LINK, false);
        editId = getIntent().getLongExtra(EXTRA_EDIT_ID, 0);
        addMethod = getIntent().getStringExtra(EXTRA_ADD_METHOD);

        setTitle(baikeName);
        setTitleText(baikeName);

        initFragments();

        viewpager.setAdapter(new Adapter(getSupportFragmentManager()));
        viewpager.setCurrentItem(0, false);
        viewpager.addOnPageChangeListener(this);

        // The limit equals the page count, seven, so every page stays alive once it has been
        // created.
        viewpager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(viewpager);
        mTabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A selected tab drives the pager, and onPageSelected then moves the tab indicator
                // to match, keeping the two in step.
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }
        });

        disablePaging();

        bindVoteClick();
    }




    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Only page 0 shows the bottom stats bar and the upload button; every other page hides both.
     */
    @Override
    public void onPageSelected(int position) {
        mTabLayout.setScrollPosition(position, 0, true);
        if (position == 0){
            bottomLayout.setVisibility(View.VISIBLE);
            uploadPhoto.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
            uploadPhoto.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Runs on every pause. Before onUrlBack has run, it posts a null shareUrl and false.
     */
    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().post(new MyColletionPlantBean(shareUrl,collected));
    }

    @Override
    protected void onDetailMenuClick() {
        showBottomMenu();
    }


    /**
     * Without the stored login flag, it shows the login dialog and stops.
     */
    @OnClick(R.id.upload_photo)
    void uploadPhoto(){
        if (!UserUtils.isStoredFlagEnabled()){
            DialogUtils.showLoginNecessaryDialog(this);
            return;
        }
        //上传百科图片
        BaikeContributePhotoExplainActivity.start(this, baikeName);
    }


    /**
     * Serves pages from the prebuilt fragments list and titles from tabTitles by the same
     * position, so both lists must stay in step.
     */
    private class Adapter extends FragmentStatePagerAdapter {
        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }
    }

}
