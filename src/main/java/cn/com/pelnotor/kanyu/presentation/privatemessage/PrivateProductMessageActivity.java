/*
 * Shows a chat with one other user about one product. onCreate reads the other user's id, name and
 * product id from the intent, loads the product card and page 0 of the chat history, and wires an
 * emoji panel to the input field. History arrives in pages of 15. Each page is reversed and
 * appended to one shared list behind a reversed RecyclerView, and scrolling to the top requests
 * the next page, with isLastPage preventing repeat requests. Sending posts the text and then
 * reloads page 0, which clears the list, marks the chat viewed and broadcasts a fresh unread count
 * on EventBus.
 */
package cn.com.pelnotor.kanyu.presentation.privatemessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.NotificationEvent;
import cn.com.pelnotor.kanyu.events.ProductDetailMessageCount;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
import cn.com.pelnotor.kanyu.utils.DecimalFormatUtils;
import cn.com.pelnotor.kanyu.utils.NbzGlide;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import emoji.fragment.EmojiFragment;
import emoji.fragment.OnHostCallBack;
import emoji.widget.EmojiEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zenvavik.bean.Page;
import zenvavik.bean.PictureProduct;
import zenvavik.bean.PrivateMessage;
import zenvavik.bean.ProductsInfo;
import zenvavik.bean.SendMessage;
import zenvavik.bean.UserDetailInfo;
import zenvavik.service.Services;
import zenvavik.utils.RequestConstants;

public class PrivateProductMessageActivity extends TitledActivity implements OnHostCallBack {

    @BindView(R.id.commodity_top_iv)
    AppCompatImageView mCommodityIv;
    @BindView(R.id.commodity_top_detail)
    TextView mCommodityDetail;
    @BindView(R.id.commodity_top_price)
    TextView mCommodityPrice;
    @BindView(R.id.commodity_top_layout)
    FrameLayout mCommodityLayout;
    @BindView(R.id.commodity_top_post_fee)
    TextView mCommodityPostFee;
    @BindView(R.id.private_message_rv)
    RecyclerView privateMessageRv;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_input_dialog)
    EmojiEditText etInputDialog;
    @BindView(R.id.emotion_layout)
    FrameLayout mEmotionLayout;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;


    /**
     * Intent extra keys written by the start helpers and read back in onCreate.
     */
    private static String EXTRA_USER_ID = "userId";
    private static String EXTRA_USER_NAME = "user_name";
    private static String EXTRA_PRODUCT_INFO_ID = "product_info_id";
    private PrivateMessageAdapter adapter;
    private List<PrivateMessage> messages;
    /**
     * Zero-based page passed to loadMessages: it rises by one each time the list reaches its top
     * and goes back to 0 after a successful send.
     */
    private int pageIndex = 0;
    /**
     * Starts true so no paging happens before the first response decides it; it is also set true
     * before each next-page request and on any load error.
     */
    private boolean isLastPage = true;

    private boolean pendingScroll = true;

    /**
     * userId and productId are -1 when the intent lacks the extra, and both go unchanged into
     * every chat service call.
     */
    private long userId;
    private String userName;
    private long productId;

    /**
     * Stays null until loadProductDetail succeeds; bindProductInfo hides the product card while it
     * is null.
     */
    private ProductsInfo productInfo;

    /**
     * Fetches the product asynchronously and binds it on success; errors are ignored, so the card
     * keeps whatever visibility the layout gives it.
     */
    private void loadProductDetail() {
        Services.productsService.getProductsDetail(productId).
                enqueue(new ListenerCallback<Response<ProductsInfo>>() {
                    @Override
                    public void onResponse(Response<ProductsInfo> response) {
                        productInfo = response.getPayload();
                        bindProductInfo();
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {

                    }
                });
    }


    /**
     * Takes the nickname of the first sender whose id differs from the current user's and uses it
     * as the title. If every message in the page came from the current user, userName stays empty
     * and a later page may still set it.
     */
    private void findOtherUserNickname(List<PrivateMessage> newMessages) {
        //查找其他用户名字
        for (int i = 0; i < newMessages.size(); i++) {
            PrivateMessage.SendUserBean sendUser = newMessages.get(i).getSendUser();
            if (sendUser.getId() != UserUtils.getCurrentUser().getId()) {
                userName = sendUser.getNickname();
                setTitleText(userName);
                break;
            }
        }
    }

    private EmotionKeyboard emotionKeyboard;

    /**
     * Must run after initEmotionKeyboard so that the scroll listener below finds emotionKeyboard
     * already built.
     */
    private void setupMessageList() {
        messages = new ArrayList<>();
        // The adapter holds this same list object, so loadMessages can change it in place and then
        // call notifyDataSetChanged.
        adapter = new PrivateMessageAdapter((ArrayList<PrivateMessage>) messages);
        // With reverseLayout true, list index 0 is drawn at the bottom, so scrollToPosition(0)
        // shows the bottom of the chat and later-appended items appear above it.
        final LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        manager.setStackFromEnd(true);
        privateMessageRv.setLayoutManager(manager);
        privateMessageRv.setAdapter(adapter);
        // When the list's bottom edge moves up (oldBottom > bottom, for example when the keyboard
        // or emoji panel takes space), it scrolls back to index 0 so the bottom stays visible. The
        // scroll is posted so that it runs after the current layout pass.
        privateMessageRv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (privateMessageRv.getAdapter().getItemCount() > 0) {
                    if (oldBottom > bottom) {
                        privateMessageRv.post(new Runnable() {
                            @Override
                            public void run() {
                                privateMessageRv.scrollToPosition(0);
                            }
                        });

                    }
                }

            }
        });

        privateMessageRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // A negative dy means the list is moving towards older messages; this hides the
                // soft keyboard if it is shown, and otherwise the emoji panel.
                if (dy < 0 && emotionKeyboard != null) {
                    if (emotionKeyboard.isSoftInputShown()) {
                        emotionKeyboard.hideSoftInput();
                    } else {
                        emotionKeyboard.hideEmotionLayout(false);
                    }
                }

                //当不能下拉时 即到达第一条 且不是最后一页 请求下一页
                if (!recyclerView.canScrollVertically(-1) && !isLastPage) {
                    // Setting the flag before the request means repeated onScrolled calls at the
                    // top cannot start a second load; the response or error decides the flag
                    // again.
                    isLastPage = true;
                    pageIndex++;
                    loadMessages(pageIndex);
                }

            }
        });
        // All three start helpers put "" as the name, so this profile lookup supplies the title;
        // failures leave the title unset.
        if (TextUtils.isEmpty(userName)) {
            Services.userService.getOtherUserInfo(userId)
                    .enqueue(new ListenerCallback<Response<UserDetailInfo>>() {
                        @Override
                        public void onResponse(Response<UserDetailInfo> response) {
                            userName = response.getPayload().getNickname();
                            setTitleText(userName);
                        }

                        @Override
                        public void onErrorResponse(InvocationError error) {

                        }
                    });
        }


    }

    /**
     * Fills the product card at the top from productInfo, or hides the card when no product has
     * loaded.
     */
    private void bindProductInfo() {

        if (productInfo != null) {
            mCommodityLayout.setVisibility(View.VISIBLE);
            List<PictureProduct> bigPictureList = productInfo.getBigPictureList();
            // Only the first big picture is shown, at its medium URL; with no pictures the image
            // view keeps its previous content.
            if (bigPictureList != null && bigPictureList.size() > 0) {
                PictureProduct product = bigPictureList.get(0);
                NbzGlide.with(this).loadWithDefault(product.getMediumUrl()).clearOnDetach().into(mCommodityIv);
            }

            mCommodityDetail.setText(productInfo.getBrand());
            float price = productInfo.getPrice().floatValue();
            mCommodityPrice.setText("\u00a5" + DecimalFormatUtils.truncateTwoDecimals(price));

            // The postage row appears only for a non-null, non-zero fee; a null fee or a fee of 0
            // hides it.
            if (productInfo.getPostFee() != null && productInfo.getPostFee().floatValue() != 0) {
                mCommodityPostFee.setVisibility(View.VISIBLE);
                float postFee = productInfo.getPostFee().floatValue();
                mCommodityPostFee.setText("运费" + DecimalFormatUtils.truncateTwoDecimals(postFee));
            } else {
                mCommodityPostFee.setVisibility(View.GONE);
            }

        } else {
            mCommodityLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the chat without a product extra, so productId becomes -1 in onCreate.
     */
    public static void startChat(Context context, long userId, String userName) {
        Intent intent = new Intent(context, PrivateProductMessageActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_USER_NAME, "");
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
     */
    public static void startChatInNewTask(Context context, long userId) {
        Intent intent = new Intent(context, PrivateProductMessageActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_USER_NAME, "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The only helper that passes a product id, so only this entry point gets a product card.
     */
    public static void startProductChat(Context context, long userId, long productId) {
        Intent intent = new Intent(context, PrivateProductMessageActivity.class);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_USER_NAME, "");
        intent.putExtra(EXTRA_PRODUCT_INFO_ID, productId);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Loads one page of 15 messages for this user and product. Page 0 replaces the list; any other
     * page is added after the existing items, which appear above them on screen.
     */
    private void loadMessages(int pageIndex) {
        Services.pMessageService.getProductChatRecord(userId, productId, pageIndex,
                15).enqueue(new ListenerCallback<Response<Page<PrivateMessage>>>() {
            @Override
            public void onResponse(Response<Page<PrivateMessage>> response) {
                Page<PrivateMessage> page = response.getPayload();
                List<PrivateMessage> messages = page.getList();
                if (TextUtils.isEmpty(userName)) {
                    findOtherUserNickname(messages);
                }
                // Page 0 means a fresh load, either the first one or the one after a send, so old
                // items are dropped and the chat is marked viewed.
                if (page.getCurrentPage() == 0) {
                    PrivateProductMessageActivity.this.messages.clear();
                    markMessagesViewed(messages);
                }

                // The reversal is done in place on the received page, after the nickname scan and
                // the mark-viewed call have already run.
                Collections.reverse(messages);
                PrivateProductMessageActivity.this.messages.addAll(messages);
                adapter.notifyDataSetChanged();

                // Page 0 jumps to the bottom. Other pages jump to the index equal to the received
                // page's size: a full page of 15 gives index 15.
                if (page.getCurrentPage() == 0) {
                    privateMessageRv.scrollToPosition(0);
                } else {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) privateMessageRv.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(messages.size(), 0);
                }

                // Paging stops at the server's last page or when nothing is loaded. For example,
                // with totalPages 3, pages 0 and 1 leave paging on and page 2 ends it; with
                // totalPages 0 an empty list still ends it.
                if (page.getCurrentPage() == page.getTotalPages() - 1 || PrivateProductMessageActivity.this.messages.size() == 0) {
                    isLastPage = true;
                } else {
                    isLastPage = false;
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                isLastPage = true;
            }
        });
    }

    /**
     * On success the whole chat reloads from page 0 rather than appending the sent message
     * locally.
     */
    private void sendMessage(SendMessage message, final String text) {
        Services.pMessageService.sendProductMessage(message).enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                ToastUtils.showToast(R.string.send_message_successful);
                pageIndex = 0;
                loadMessages(pageIndex);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
                // Puts the unsent text back into the input so it can be sent again.
                if (TextUtils.isEmpty(etInputDialog.getText())) {
                    etInputDialog.setText(text);
                }
            }
        });
    }

    /**
     * Marks the whole conversation for this user and product as viewed, then refreshes the unread
     * count.
     */
    private void markMessagesViewed(List<PrivateMessage> messages) {
        if (messages.size() > 0) {
            messages.get(messages.size() - 1).getId();
        }
        Services.pMessageService.markProductPrivateMessageViewed(userId, productId)
                .enqueue(new ListenerCallback<Response<Boolean>>() {
                    @Override
                    public void onResponse(Response<Boolean> response) {
                        postUnreadNotification();
                    }

                    @Override
                    public void onErrorResponse(InvocationError error) {
                        NetWorkErrorUtils.handleError(error);
                    }
                });
    }

    /**
     * The field is cleared before the empty check, so an empty input only shows a toast and makes
     * no request.
     */
    private void sendInputText() {
        String inputText = etInputDialog.getText().toString();
        etInputDialog.setText("");
        etInputDialog.clearFocus();
        if (TextUtils.isEmpty(inputText)) {
            Toast.makeText(this, getResources().getString(R.string.message_not_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        if (emotionKeyboard != null)
            emotionKeyboard.hideEmotionLayout(false);
        sendMessage(new SendMessage(userId, inputText, productId, 0), inputText);
    }

    /**
     * Asks for the unviewed PRODUCT-type message count and posts it on EventBus together with
     * userId and productId; errors post nothing.
     */
    private void postUnreadNotification() {
        Services.messageService.
                getUnViewedMessageCount(RequestConstants.TYPE_NOTIFICATION.PRODUCT.getContent(),
                        0L).enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                EventBus.getDefault().post(new NotificationEvent(RequestConstants.TYPE_NOTIFICATION.PRODUCT,
                        response.getPayload(), userId, productId));
            }

            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }

    /**
     * Ties the list, input field, emoji button and panel into one EmotionKeyboard. It then adds an
     * EmojiFragment into emotion_layout with this activity as host callback, so picks arrive in
     * onEmojiPicked.
     */
    public void initEmotionKeyboard() {
        if (TextUtils.isEmpty(userName)) {
            setTitleText(userName);
        }
        emotionKeyboard = EmotionKeyboard.with(this)
                .bindToContent(privateMessageRv)
                .bindToEditText(etInputDialog)
                .bindToEmotionButton(ivEmoji)
                .setEmotionView(mEmotionLayout)
                .build();
        EmojiFragment emojiFragment = new EmojiFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.emotion_layout, emojiFragment).commit();
        emojiFragment.setHostCallBack(this);
        afterEmotionSetup();
    }

    @Override
    public void onMenuClick() {
        // The title bar's right-hand button, labelled report in onCreate, passes userId to
        // RemoteModule.openReport.
        RemoteModule.openReport(this, 11, userId);
    }

    @Override
    public void onBackPressed() {
        if (emotionKeyboard != null) {
            // If the emotion keyboard consumes the back press, the activity does not close.
            if (emotionKeyboard.interceptBackPress()) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_private_message);
        // Views must be bound before any method below touches them. The product request and the
        // history request then run at the same time and finish in either order.
        ButterKnife.bind(this);
        userId = getIntent().getLongExtra(EXTRA_USER_ID, -1L);
        userName = getIntent().getStringExtra(EXTRA_USER_NAME);
        productId = getIntent().getLongExtra(EXTRA_PRODUCT_INFO_ID, -1L);
        loadProductDetail();
        initEmotionKeyboard();
        setupMessageList();
        loadMessages(pageIndex);
        getTitleRightView().setText(R.string.report);
        getTitleRightView().setVisibility(View.VISIBLE);
        getTitleRightView().setTextColor(getResources().getColor(R.color.main_color));
        getTitleRightView().setTextSize(18);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts ProductDetailMessageCount when the screen closes so that subscribers can refresh
        // their counts.
        EventBus.getDefault().post(new ProductDetailMessageCount());
    }

    /**
     * All three views are bound to this handler, but only the send button does anything.
     */
    @OnClick({R.id.et_input_dialog, R.id.iv_emoji, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                sendInputText();
                break;
            default:
                break;
        }
    }

    public void onKeyboardShown() {

    }

    public void onKeyboardHidden() {

    }

    @Override
    public void onEmojiPicked(String emoji) {
        // Picks are ignored unless the input has focus. An empty string from the panel deletes one
        // character backwards instead of inserting text.
        if (etInputDialog == null || !etInputDialog.isFocused())
            return;
        if (TextUtils.isEmpty(emoji)) {
            etInputDialog.deleteBackward();
        } else {
            etInputDialog.insertText(emoji);
        }
    }

    private void afterEmotionSetup() {

    }
}
