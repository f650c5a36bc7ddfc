/*
 * Shows one product's detail screen: it reads the product id (and an optional identification id)
 * from the launching intent, hosts a CommodityDetailFragment for the content, and wires a bottom
 * bar for commenting, collecting, private messaging and buying. The product data arrives later
 * through bindProductsInfo, so most actions return early while productsInfo is still null. The
 * owner-only settings menu is filled by updateMenuOptions, and its titles are matched back in
 * onMenuItemSelected. Collect state is held in productsInfo's Vote and redrawn locally after each
 * remote call. Comments and replies typed in the inherited bottom input are posted from
 * onInputSent, and the fragment reloads after each post succeeds.
 */
package cn.com.pelnotor.kanyu.presentation.commodity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.data.preference.center.AccountCenter;
import cn.com.pelnotor.kanyu.databinding.ActivityCommodityDetailBinding;
import cn.com.pelnotor.kanyu.events.ProductDetailMessageCount;
import cn.com.pelnotor.kanyu.events.ProductUpdateEvent;
import cn.com.pelnotor.kanyu.listener.DeleteCollectionListner;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.notificationcenter.NotificationCenterActivity;
import cn.com.pelnotor.kanyu.presentation.privatemessage.PrivateProductMessageActivity;
import cn.com.pelnotor.kanyu.presentation.promotion.PromotionPublishActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.presentation.publish.PublishCommodityActivity;
import cn.com.pelnotor.kanyu.presentation.purchase.PurchaseActivity;
import cn.com.pelnotor.kanyu.utils.CommentContentUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
import cn.com.pelnotor.kanyu.widget.dialog.AlertDialogFragment;
import cn.com.pelnotor.kanyu.widget.dialog.BottomListDialog;
import cn.com.pelnotor.kanyu.widget.dialog.BottomMenu;

import com.blankj.utilcode.util.ClipboardUtils;
import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zenvavik.bean.OffLineProduct;
import zenvavik.bean.PictureProduct;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.User;
import zenvavik.bean.nest.Vote;
import zenvavik.service.Services;

public class CommodityDetailActivity extends BottomInputActivity {

    private static final String TAG = "CommodityDetailActivity";
    /**
     * Intent key for the product id; startWithIdentification also puts a separate
     * "identification_id" extra that onCreate reads back.
     */
    private static final String EXTRA_COMMODITY_ID = "CommodityDetailActivitycommodity_id";

    private ActivityCommodityDetailBinding binding;

    private CommodityDetailFragment commodityFragment;
    private List<String> menuOptions;
    /**
     * Null until bindProductsInfo runs, so every method that dereferences it either checks for
     * null or is reached only from a path that did.
     */
    private ProductsInfo productsInfo;
    private long commodityId;
    /**
     * Zero unless the screen was opened through startWithIdentification; onBuyClick uses zero to
     * refuse purchases of category 11 products.
     */
    private long identificationId;


    private void collectCommodity() {
        // The result comes back through onCollectResult, which writes the followed flag and
        // redraws the collect button.
        RemoteModule.collectWithCallback(this, 7, commodityId, this::onCollectResult);
    }

    /**
     * Builds the share sheet entries: collect or cancel-collect depending on the current Vote,
     * report only when the product belongs to someone else, then copy-link and repost. Returns
     * null before productsInfo is bound; showShareMenu only calls it after checking productsInfo.
     */
    private List<BottomMenu.BOTTOM_MENU_ITEM> buildBottomMenuItems() {
        if (productsInfo == null) {
            return null;
        }

        List<BottomMenu.BOTTOM_MENU_ITEM> bottomMenuItems = new ArrayList<>();
        // getVote() is non-null here because bindProductsInfo fills in an empty Vote before
        // storing productsInfo.
        if (productsInfo.getVote().isFollowed()) {
            bottomMenuItems.add(BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION);
        } else {
            bottomMenuItems.add(BottomMenu.BOTTOM_MENU_ITEM.COLLECTION);
        }
        if (!UserUtils.isCurrentUser(productsInfo.getUserId())) {
            bottomMenuItems.add(BottomMenu.BOTTOM_MENU_ITEM.REPORT);
        }
        bottomMenuItems.add(BottomMenu.BOTTOM_MENU_ITEM.LINKS);
        bottomMenuItems.add(BottomMenu.BOTTOM_MENU_ITEM.REPOST);
        return bottomMenuItems;
    }

    private void confirmCancelCollection() {
        showCancelCollectionDialog(this::onCancelCollectConfirmed);
    }

    private void confirmDelete() {
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance("确认删除", "确定删除该宝贝，是否继续？", this::deleteProduct);
        alertDialogFragment.show(getSupportFragmentManager(), "");
    }


    /**
     * Shows the unread message count badge. It runs on create, on every bindProductsInfo, and on
     * each ProductDetailMessageCount event, so the badge is refreshed rather than built up.
     */
    private void loadMessageCount() {
        Services.yProductsService.getProductMessageCount(commodityId).enqueue(new ListenerCallback<Response<Integer>>() {
            @Override
            public void onResponse(Response<Integer> response) {
                Integer payload = response.getPayload();
                // A count of 3 shows the badge with "3"; a count of 0 hides it. A failed request
                // also hides it rather than leaving a stale number.
                if (payload > 0) {
                    binding.redDotCount.setVisibility(View.VISIBLE);
                    binding.redDotCount.setText(String.valueOf(payload));
                } else {
                    binding.redDotCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                binding.redDotCount.setVisibility(View.GONE);
            }
        });
    }

    private void showContentFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so calling this again swaps out whatever fragment is in the
        // content container.
        transaction.replace(R.id.commodity_content, fragment);
        transaction.commit();
    }

    private void bindClicks() {
        binding.commentLayout.setOnClickListener(this::onCommentClick);
        binding.collectionCommodityLayout.setOnClickListener(this::onVoteClick);
        binding.commodityDetailSetting.setOnClickListener(this::onMoreClick);
        binding.commodityDetailPrivateMessage.setOnClickListener(this::onMessageClick);
        binding.commodityDetailPurchase.setOnClickListener(this::onBuyClick);
    }

    /**
     * Marks the product as followed locally when the collect succeeded and redraws the collect
     * button without reloading from the server.
     */
    private void onCollectResult(boolean isSuccess) {
        productsInfo.getVote().setFollowed(isSuccess);

        updateCollectionState();
    }

    /**
     * The collection is deleted only when the dialog reports true. The local followed flag is
     * cleared afterwards, once the delete succeeded.
     */
    private void onCancelCollectConfirmed(boolean isCanceled) {
        if (isCanceled) {
            RemoteModule.deleteCollectionByType(this, 7, commodityId, new RemoteModule.OnRequestResultListener() {
                @Override
                public void onResult(boolean isSuccess) {
                    // On success the flag becomes false; on failure it stays true, so the button
                    // keeps showing the product as collected.
                    productsInfo.getVote().setFollowed(!isSuccess);
                    updateCollectionState();
                }
            });
        }
    }

    /**
     * Removes the product on the server. On success it posts ProductUpdateEvent so subscribers can
     * refresh, and closes this screen because the product no longer exists.
     */
    private void deleteProduct() {
        Services.productsService.removeProducts(commodityId).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                ToastUtils.show("删除成功");
                EventBus.getDefault().post(new ProductUpdateEvent());
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    private void onCommentClick(View v) {
        showCommentInput();
    }

    /**
     * Toggles collection: a followed product asks for confirmation before removal, while an
     * unfollowed one, or one with no Vote, is collected straight away.
     */
    private void onVoteClick(View view) {
        if (productsInfo == null) {
            return;
        }
        Vote vote = productsInfo.getVote();
        if (vote != null && vote.isFollowed()) {
            confirmCancelCollection();
        } else {
            collectCommodity();
        }
    }

    private void onMoreClick(View v) {
        // menuOptions stays null until updateMenuOptions has run, so the settings button does
        // nothing before then.
        if (menuOptions == null) {
            return;
        }

        BottomListDialog bottomListDialog = new BottomListDialog(this, menuOptions);
        bottomListDialog.setOnClickMenuItemListener(this::onMenuItemSelected);
        bottomListDialog.show();
    }

    private void onMessageClick(View v) {
        if (productsInfo != null) {
            // The owner is routed to the notification center to choose among all conversations
            // about the product; anyone else opens a chat with the owner about this product.
            if (productsInfo.getUserId().longValue() == AccountCenter.getInstance().getUserId()) {
                // my products, show all the message to choose from
                NotificationCenterActivity.startWithTab(this, 4);
            } else {
                // show private message with product owner
                PrivateProductMessageActivity.startProductChat(this,
                        productsInfo.getUserId(), productsInfo.getId());
            }
        }
    }

    private void onBuyClick(View v) {
        if (commodityFragment == null) {
            return;
        }

        // Reads the product from the fragment, not from the productsInfo field, so buying works
        // even if bindProductsInfo has not yet been called.
        ProductsInfo productsInfo = commodityFragment.getProductsInfo();
        if (productsInfo == null) {
            ToastUtils.show("请稍后再试");
            return;
        }
        // Identify product
        if (productsInfo.getCategoryId() == 11 && identificationId == 0) {
            ToastUtils.show("该商品仅能在鉴定中购买");
            return;
        }

        // An inventory of 0 or less shows the sold-out toast. Otherwise the current user is
        // compared with the owner, and the purchase starts only for someone else's product.
        if (productsInfo.getInventory() > 0) {
            User user = UserUtils.getCurrentUser();
            if (user != null && user.getId() == productsInfo.getUserId().longValue()) {
                ToastUtils.show("不能购买自己的商品");
                return;
            }

            PurchaseActivity.startWithIdentification(this, productsInfo, identificationId);
        } else {
            ToastUtils.show("该商品已经卖光了");
        }
    }


    /**
     * Dispatches on the visible title, so each case label must match the strings that
     * updateMenuOptions puts into menuOptions exactly; an unmatched title falls through and does
     * nothing.
     */
    private void onMenuItemSelected(int position, String itemTitle) {
        switch (itemTitle) {
            case "推广宝贝":
                if (commodityFragment != null) {
                    PromotionPublishActivity.start(this, commodityFragment.getProductsInfo());
                }
                break;
            case "编辑":
                if (commodityFragment != null) {
                    PublishCommodityActivity.startForEdit(this, commodityFragment.getProductsInfo());
                }
                break;
            case "下架":
                confirmOffline();
                break;
            case "上架":
                confirmOnline();
                break;
            case "删除":
                confirmDelete();
                break;
        }
    }

    /**
     * Takes the product off the shelf with a fixed reason text, broadcasts ProductUpdateEvent and
     * closes the screen on success.
     */
    private void offlineProduct() {
        Services.productsService.offlineProducts(commodityId, new OffLineProduct(commodityId, "用户自行下架")).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                ToastUtils.show("下架成功");
                EventBus.getDefault().post(new ProductUpdateEvent());
                finish();
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }


    private void onBottomMenuItemClick(BottomMenu.BOTTOM_MENU_ITEM item) {
        if (item == BottomMenu.BOTTOM_MENU_ITEM.COLLECTION) {
            collectCommodity();
        } else if (item == BottomMenu.BOTTOM_MENU_ITEM.CANCEL_COLLECTION) {
            confirmCancelCollection();
        } else if (item == BottomMenu.BOTTOM_MENU_ITEM.REPORT) {
            // Opens the report flow for this product id.
            RemoteModule.openReport(this, 12, commodityId);
        } else if (item == BottomMenu.BOTTOM_MENU_ITEM.LINKS) {
            // The toast appears before buildProductLink runs, which does the copying to the
            // clipboard.
            ToastUtils.show("已复制");
            buildProductLink();
        } else if (item == BottomMenu.BOTTOM_MENU_ITEM.REPOST) {
            // Repost first copies the link and stores it in MainApplication so the diary publisher
            // opened next can pick it up.
            buildProductLink();
            PublishActivityV2.launchDiaryFromLink(this);
        }
    }

    /**
     * Resubmits the product for review. Unlike offline and delete, the screen stays open after
     * success.
     */
    private void reapplyProduct() {
        Services.productsService.reapplyProducts(productsInfo.getId()).enqueue(new ListenerCallback<Response<Object>>() {
            @Override
            public void onResponse(Response<Object> response) {
                ToastUtils.show("已重新提交审核");
                EventBus.getDefault().post(new ProductUpdateEvent());
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    public static void start(Context context, long commodityId) {
        Intent starter = new Intent(context, CommodityDetailActivity.class);
        starter.putExtra(EXTRA_COMMODITY_ID, commodityId);
        context.startActivity(starter);
    }

    public static void startWithIdentification(Context context, long commodityId, long identifyId) {
        Intent starter = new Intent(context, CommodityDetailActivity.class);
        starter.putExtra(EXTRA_COMMODITY_ID, commodityId);
        starter.putExtra("identification_id", identifyId);
        context.startActivity(starter);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers that are not an Activity context start this screen.
     */
    public static void startNewTask(Context context, long commodityId) {
        Intent starter = new Intent(context, CommodityDetailActivity.class);
        starter.putExtra(EXTRA_COMMODITY_ID, commodityId);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }


    private void confirmOffline() {
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance("确认下架", "下架后该商品需要重新通过审核后才能上线，是否继续？", this::offlineProduct);
        alertDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void showShareMenu() {
        if (productsInfo == null) {
            return;
        }
        // refresh share info
        if (productsInfo.getStatus() == 2) {
            // Sets static share fields before the menu opens, so the share library reports the id
            // of this product and not the last one shared.
            SaveShareUtil.shareType = 14;
            SaveShareUtil.shareId = productsInfo.getId();

            BottomMenu bottomMenu = DialogUtils.createBottomMenu(this, buildBottomMenuItems());
            bottomMenu.setShareInfo(new ShareInfo(productsInfo));
            bottomMenu.setOnSettingItemClickListener(this::onBottomMenuItemClick);
            bottomMenu.show();
        }
    }


    private void confirmOnline() {
        if (productsInfo == null) {
            return;
        }
        DialogUtils.showAlertFragment("确认上架", "重新上架该宝贝还需要再次进行审核，是否继续？", this::reapplyProduct);
    }

    /**
     * Builds a link card for this product and copies its text form to the clipboard. It assumes
     * productsInfo, its brand and its user info are non-null, which holds on the share-sheet path
     * that calls it.
     */
    private void buildProductLink() {
        String brand = productsInfo.getBrand();
        // Line breaks are removed before the length check, and brands longer than 11 characters
        // are cut. A 15-character brand keeps its first 11 characters followed by "...".
        brand = brand.replace("\n", "");
        if (brand.length() > 11) {
            brand = brand.substring(0, 11) + "...";
        }
        User userInfo = productsInfo.getUserInfo();
        Link link = new Link(productsInfo.getId(), 7,
                "商品||" + userInfo.getNickname() + "||" + brand);
        link.setTargetAuthor(userInfo.getNickname());
        List<PictureProduct> pictures = productsInfo.getBigPictureList();
        // Only the first large picture is used as the link thumbnail, and only if it has a medium
        // URL.
        if (pictures != null && pictures.size() > 0) {
            PictureProduct pic = pictures.get(0);
            if (!TextUtils.isEmpty(pic.getMediumUrl())) {
                link.setTargetPicture(pic.getMediumUrl());
            }
        }

        ClipboardUtils.copyText(LinkUtils.toLinkText(link));
        MainApplication.getInstance().setLink(link);
    }


    /**
     * Shows a confirm dialog with ok and cancel buttons. Each button reports a fixed boolean to
     * the listener, and onCancelCollectConfirmed acts only when it receives true.
     */
    private void showCancelCollectionDialog(final DeleteCollectionListner listner) {
        Resources resources = getResources();
        String tilte = "";
        String message = "确定取消收藏吗？";
        String commitStr = resources.getString(R.string.dialog_ok);
        String cancelStr = resources.getString(R.string.dialog_cancel);
        View.OnClickListener commitListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.onCollectionDeleted(false);
            }
        };
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.onCollectionDeleted(true);
            }
        };

        DialogInterface.OnDismissListener dismissListenr =new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        };
        DialogUtils.showConfirmDialogOnDismiss(this, tilte, message, commitStr, cancelStr,
                R.color.button_color, commitListener, cancelListener, dismissListenr);
    }

    /**
     * Draws the collect icon and label from the Vote; a missing Vote is treated as not collected.
     */
    private void updateCollectionState() {
        if (productsInfo == null) {
            return;
        }
        Vote vote = productsInfo.getVote();
        if (vote != null && vote.isFollowed()) {
            binding.collectionCommodityIv.setImageResource(R.mipmap.shoucang2);
            binding.collectionCommodityTv.setText("已收藏");
        } else {
            binding.collectionCommodityIv.setImageResource(R.mipmap.shoucang);
            binding.collectionCommodityTv.setText("收藏");
        }
    }

    @Override
    protected void onInputSent() {
        // Input mode 0 means the user is commenting on the product itself; any other mode is a
        // reply to an existing comment.
        if (getInputMode() == 0) {
            // comment on the product
            publishProductComment();
        } else {
            // reply to a comment
            publishDiaryComment();
        }
    }

    /**
     * Posts a reply to the comment whose id the input dialog holds. On success it reloads the
     * fragment from page 0, notifies sendListener if set, and shows any text the server put in the
     * response extra.
     */
    public void publishDiaryComment() {
        long targetId = inputDialog.getManuscriptId();

        Services.diariesService.publishDiaryCommentToComment(targetId, CommentContentUtils.buildContent(getInputText(),
                getPictures(), getLinks(), getChosenIndex(), getDiaryTopic()))
                .enqueue(new ListenerCallback<Response<Long>>() {
                    @Override
                    public void onResponse(Response<Long> response) {
                        if (commodityFragment != null) {
                            commodityFragment.loadData(0);
                        }
                        if (sendListener != null) {
                            sendListener.onSend();
                        }
                        if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                            ToastUtils.showToast(response.getExtra().getText());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }


    /**
     * Posts a top-level comment on this product and, on success, reloads the fragment from page 0
     * so the new comment appears.
     */
    public void publishProductComment() {
        Services.yProductsService.publishProductComment(commodityId, CommentContentUtils.buildContent(getInputText(),
                getPictures(), getLinks(), getChosenIndex(), getDiaryTopic()))
                .enqueue(new ListenerCallback<Response<Long>>() {
                    @Override
                    public void onResponse(Response<Long> response) {
                        if (commodityFragment != null) {
                            commodityFragment.loadData(0);
                        }
                        if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                            ToastUtils.showToast(response.getExtra().getText());
                        }
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }


    @Override
    protected void initContent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing id extra falls back to 0, which is then passed to the fragment and to every
        // request made by this screen.
        commodityId = intent.getLongExtra(EXTRA_COMMODITY_ID, 0);
        identificationId = intent.getLongExtra("identification_id", 0);
        // The binding must be inflated before setContentView and before bindClicks, which
        // dereferences its views.
        binding = ActivityCommodityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered here and unregistered in onDestroy, so message-count events are received only
        // while this activity exists.
        EventBus.getDefault().register(this);
        setTitleText("商品详情");
        commodityFragment = CommodityDetailFragment.newInstance(commodityId);
        showContentFragment(commodityFragment);
        // The bottom input stays hidden until showCommentInput is triggered from the comment
        // button.
        setInputLayoutShown(false);
        bindClicks();

        loadMessageCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean shouldShowDetails() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDetailUpdateEvent(ProductDetailMessageCount event) {
        loadMessageCount();
    }

    @Override
    public void onVideoSelected(String thumb, String video) {

    }

    @Override
    public void hideLoading(int callerId) {

    }

    /**
     * Stores the product shown by the fragment and refreshes the badge and collect button. Filling
     * in an empty Vote ensures later getVote() calls never return null.
     */
    public void bindProductsInfo(ProductsInfo productsInfo) {
        if (productsInfo.getVote() == null) {
            productsInfo.setVote(new Vote());
        }
        this.productsInfo = productsInfo;
        loadMessageCount();
        updateCollectionState();
    }


    /**
     * Status 12 hides the whole bottom bar. Separately, the owner gets the settings button in
     * place of the purchase button, and everyone else gets the reverse.
     */
    public void updateButtonsVisibility(long userId, int status) {
        if (status == 12) {
            binding.commodityBottomLayout.setVisibility(View.GONE);
        } else {
            binding.commodityBottomLayout.setVisibility(View.VISIBLE);
        }

        if (userId == AccountCenter.getInstance().getUserId()) {
            binding.commodityDetailSetting.setVisibility(View.VISIBLE);
            binding.commodityDetailPurchase.setVisibility(View.GONE);
        } else {
            binding.commodityDetailSetting.setVisibility(View.GONE);
            binding.commodityDetailPurchase.setVisibility(View.VISIBLE);
        }
    }

    public void setCommentCount(int commentCount) {
        binding.detailCommentCount.setText(String.valueOf(commentCount));
    }

    /**
     * Sets the owner's menu for the shelf state: state 2 gets promote, edit, offline and delete
     * and also shows the title menu icon; state 3 gets edit, online and delete; every other state
     * gets only edit and delete.
     */
    public void updateMenuOptions(int shelfState) {
        if (shelfState == 2) {
            showRightImage(R.drawable.title_detail_menu_light_black, R.drawable.title_detail_menu_light_black);

            String[] options = {"推广宝贝", "编辑", "下架", "删除"};
            menuOptions = new ArrayList<>(Arrays.asList(options));
        } else if (shelfState == 3) {
            String[] options = {"编辑", "上架", "删除"};
            menuOptions = new ArrayList<>(Arrays.asList(options));
        } else {
            String[] options = {"编辑", "删除"};
            menuOptions = new ArrayList<>(Arrays.asList(options));
        }

    }

    @Override
    public void onRightClick() {
        showShareMenu();
    }
}
