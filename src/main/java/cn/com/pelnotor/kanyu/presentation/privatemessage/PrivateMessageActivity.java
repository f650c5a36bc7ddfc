/*
 * Private chat screen with one other user. Messages load in pages of 15 into a reverse-ordered
 * list, so position 0, the newest, sits at the bottom. Scrolling to the top requests the next
 * older page. The reachedLastPage flag blocks new requests while one is pending or when no pages
 * remain. Sending a message reloads page 0. That reload marks messages as viewed and then
 * broadcasts the new unread count over EventBus. An emoji fragment and an EmotionKeyboard helper
 * manage the emoji panel and the soft keyboard around the input field.
 */
package cn.com.pelnotor.kanyu.presentation.privatemessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.NotificationEvent;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.TitledActivity;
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
import zenvavik.bean.PrivateMessage;
import zenvavik.bean.SendMessage;
import zenvavik.bean.UserDetailInfo;
import zenvavik.service.Services;
import zenvavik.utils.RequestConstants;

import retrofit.Call;

/**
 * Implements OnHostCallBack so the emoji fragment can deliver picked emoji and menu clicks to this
 * activity.
 */
public class PrivateMessageActivity extends TitledActivity implements OnHostCallBack {

    private static String USER_ID_KEY = "userId";
    private static String USER_NAME_KEY = "user_name";
    @BindView(R.id.private_message_rv)
    RecyclerView privateMessageRv;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;
    @BindView(R.id.et_input_dialog)
    EmojiEditText etInputDialog;
    @BindView(R.id.emotion_layout)
    FrameLayout mEmotionLayout;

    /**
     * Index of the latest requested chat page; the scroll listener raises it and a successful send
     * resets it to 0.
     */
    private int page = 0;
    /**
     * Starts true so scrolling cannot request a page before the first load answers. It then serves
     * both as the no-more-pages mark and as the request-in-flight guard.
     */
    private boolean reachedLastPage = true;
    private List<PrivateMessage> messages;
    private PrivateMessageAdapter adapter;
    private long userId;
    private String nickname;
    private boolean unusedFlag = true;
    /**
     * Kept so the text can be put back into the input if sending fails.
     */
    private String lastSentText;
    private EmotionKeyboard emotionKeyboard;

    /**
     * Takes the nickname from the first message whose sender is not the current user. If every
     * message in the list is the current user's own, the nickname and title stay unchanged.
     */
    private void findOtherUserNickname(List<PrivateMessage> list) {
        for (int i = 0; i < list.size(); i++) {
            PrivateMessage.SendUserBean sendUser = list.get(i).getSendUser();
            if (sendUser.getId() == UserUtils.getCurrentUser().getId()) {
                continue;
            }
            nickname = sendUser.getNickname();
            setTitleText(sendUser.getNickname());
            break;
        }
    }

    private void setupRecyclerView() {
        messages = new ArrayList<>();
        adapter = new PrivateMessageAdapter(messages);
        // reverseLayout puts adapter position 0 at the bottom. Together with stackFromEnd, the
        // list fills from the bottom up like a chat.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true);
        linearLayoutManager.setStackFromEnd(true);
        privateMessageRv.setLayoutManager(linearLayoutManager);
        privateMessageRv.setAdapter(adapter);
        // When the view's bottom edge moves up, for example as the keyboard opens, it scrolls back
        // to position 0 so the newest message stays in view. The post waits until the current
        // layout pass is over.
        privateMessageRv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (privateMessageRv.getAdapter().getItemCount() > 0 && bottom < oldBottom) {
                    privateMessageRv.post(new Runnable() {
                        @Override
                        public void run() {
                            privateMessageRv.scrollToPosition(0);
                        }
                    });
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
                // Dragging the content down hides the soft keyboard if it is shown, otherwise the
                // emoji panel.
                if (dy < 0) {
                    if (emotionKeyboard != null) {
                        if (emotionKeyboard.isSoftInputShown()) {
                            emotionKeyboard.hideSoftInput();
                        } else {
                            emotionKeyboard.hideEmotionLayout(false);
                        }
                    }
                }
                // canScrollVertically(-1) is false once the oldest loaded message is visible at
                // the top, which triggers loading the next older page.
                if (!recyclerView.canScrollVertically(-1) && !reachedLastPage) {
                    // Blocks further page requests until this one answers.
                    reachedLastPage = true;
                    page++;
                    loadChatRecords(page);
                }
            }
        });
        // Both static starters put an empty name extra, so this lookup runs on each start made
        // through them. The error branch does nothing and leaves the title unchanged.
        if (TextUtils.isEmpty(nickname)) {
            Call<Response<UserDetailInfo>> call = Services.userService.getOtherUserInfo(userId);
            call.enqueue(new ListenerCallback<Response<UserDetailInfo>>() {
                @Override
                public void onResponse(Response<UserDetailInfo> response) {
                    UserDetailInfo userDetailInfo = response.getPayload();
                    nickname = userDetailInfo.getNickname();
                    setTitleText(nickname);
                }

                @Override
                public void onErrorResponse(InvocationError error) {

                }
            });
        }
    }

    public static void startChat(Context context, long userId, String nickname) {
        Intent intent = new Intent(context, PrivateMessageActivity.class);
        intent.putExtra(USER_ID_KEY, userId);
        intent.putExtra(USER_NAME_KEY, "");
        context.startActivity(intent);
    }

    /**
     * The new-task flag lets the chat start from a context that is not an Activity.
     */
    public static void startChatInNewTask(Context context, long userId) {
        Intent intent = new Intent(context, PrivateMessageActivity.class);
        intent.putExtra(USER_ID_KEY, userId);
        intent.putExtra(USER_NAME_KEY, "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @OnClick({R.id.tv_send, R.id.lint, R.id.lint_statusBar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                sendInputText();
                break;
        }
    }

    /**
     * Loads one page of 15 messages with the other user. Page 0 replaces the whole list; later
     * pages are appended behind the older end.
     */
    private void loadChatRecords(int page) {
        Call<Response<Page<PrivateMessage>>> pageCall = Services.pMessageService.getChatRecord(userId, page, 15);
        pageCall.enqueue(new ListenerCallback<Response<Page<PrivateMessage>>>() {
            @Override
            public void onResponse(Response<Page<PrivateMessage>> response) {
                Page<PrivateMessage> messagePage = response.getPayload();
                List<PrivateMessage> list = messagePage.getList();
                if (TextUtils.isEmpty(nickname)) {
                    findOtherUserNickname(list);
                }
                // Page 0 also marks the messages as viewed, using the list as the server returned
                // it, before it is reversed.
                if (messagePage.getCurrentPage() == 0) {
                    messages.clear();
                    markMessagesViewed(list);
                }
                // After the reversal, the server list's last element becomes the first item added,
                // so on page 0 it lands at position 0, the bottom row.
                Collections.reverse(list);
                messages.addAll(list);
                adapter.notifyDataSetChanged();
                if (messagePage.getCurrentPage() == 0) {
                    privateMessageRv.scrollToPosition(0);
                } else {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) privateMessageRv.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(list.size(), 0);
                }
                // Paging reopens only when more pages remain and something is loaded. For example,
                // with 3 total pages, currentPage 2 sets the flag true and stops further requests.
                if (messagePage.getCurrentPage() != messagePage.getTotalPages() - 1 && messages.size() != 0) {
                    reachedLastPage = false;
                } else {
                    reachedLastPage = true;
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                // A failed load leaves paging stopped; only a later successful load, such as the
                // reload after a send, can reopen it.
                reachedLastPage = true;
            }
        });
    }

    private void sendMessage(SendMessage sendMessage) {
        Call<Response<Long>> call = Services.pMessageService.sendMessage(sendMessage);
        call.enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                ToastUtils.show(R.string.send_message_successful);
                page = 0;
                loadChatRecords(page);
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
                // Puts the unsent text back into the input so it can be sent again.
                if (etInputDialog != null && TextUtils.isEmpty(etInputDialog.getText())) {
                    etInputDialog.setText(lastSentText);
                }
            }
        });
    }

    /**
     * Sends the ID of the last message in the server's page-0 list, or 0 when the page is empty.
     * On success it triggers a fresh unread count.
     */
    private void markMessagesViewed(List<PrivateMessage> list) {
        long lastMessageId = 0;
        if (list.size() > 0) {
            lastMessageId = list.get(list.size() - 1).getId();
        }
        Call<Response<Long>> call = Services.pMessageService.markPrivateMessageViewed(RequestConstants.TYPE_NOTIFICATION.PRIVATE.getContent(), String.valueOf(userId), lastMessageId);
        call.enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                refreshUnreadCount();
            }

            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }

    /**
     * The input is cleared before the empty check. TextUtils.isEmpty only rejects zero length, so
     * text made only of spaces is still sent.
     */
    private void sendInputText() {
        String s = etInputDialog.getText().toString();
        etInputDialog.setText("");
        // Clearing focus also makes onEmojiPicked ignore picks until the input gains focus again.
        etInputDialog.clearFocus();
        if (TextUtils.isEmpty(s)) {
            Toast.makeText(PrivateMessageActivity.this, getResources().getString(R.string.message_not_empty), Toast.LENGTH_SHORT).show();
        } else {
            if (emotionKeyboard != null) {
                emotionKeyboard.hideEmotionLayout(false);
            }
            lastSentText = s;
            SendMessage sendMessage = new SendMessage(userId, s);
            sendMessage(sendMessage);
        }
    }

    /**
     * Asks the server for the unread private-message count and posts it with this chat's user ID,
     * so other EventBus subscribers can update their badges.
     */
    private void refreshUnreadCount() {
        Call<Response<Long>> call = Services.messageService.getUnViewedMessageCount(RequestConstants.TYPE_NOTIFICATION.PRIVATE.getContent(), 0L);
        call.enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                EventBus.getDefault().post(new NotificationEvent(RequestConstants.TYPE_NOTIFICATION.PRIVATE, response.getPayload().longValue(), userId));
            }

            @Override
            public void onErrorResponse(InvocationError error) {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_message);
        ButterKnife.bind(this);
        // A missing extra gives -1 as the user ID.
        userId = getIntent().getLongExtra(USER_ID_KEY, -1);
        nickname = getIntent().getStringExtra(USER_NAME_KEY);
        // Runs after ButterKnife.bind because it uses the bound views, and before
        // setupRecyclerView so the scroll listener finds emotionKeyboard already set.
        setupEmotionPanel();
        setupRecyclerView();
        // Must follow setupRecyclerView, since the response handler fills the messages list and
        // adapter created there.
        loadChatRecords(page);

        // The right title view reads "report"; onMenuClick opens the report screen for this user.
        getTitleRightView().setText(R.string.report);
        getTitleRightView().setVisibility(View.VISIBLE);
        getTitleRightView().setTextColor(getResources().getColor(R.color.main_color));
        getTitleRightView().setTextSize(18);
    }

    public void setupEmotionPanel() {
        if (TextUtils.isEmpty(nickname)) {
            setTitleText(nickname);
        }

        // Ties the keyboard helper to the message list, the input field, the emoji button and the
        // panel container, so it can switch between the soft keyboard and the emoji panel.
        emotionKeyboard = EmotionKeyboard.with(this)
                .bindToContent(privateMessageRv)
                .bindToEditText(etInputDialog)
                .bindToEmotionButton(ivEmoji)
                .setEmotionView(mEmotionLayout)
                .build();

        EmojiFragment fragment = new EmojiFragment();
        // The emoji fragment is placed inside the emotion panel container, and the host callback
        // routes its picks to onEmojiPicked.
        getSupportFragmentManager().beginTransaction().add(R.id.emotion_layout, fragment).commit();
        //设置emotion事件回调
        fragment.setHostCallBack(this);

        onEmotionPanelReady();
    }

    private void onEmotionPanelReady() {

    }

    public void onKeyboardShown() {

    }

    public void onKeyboardHidden() {

    }

    @Override
    public void onEmojiPicked(String emotion) {
        // Picks are ignored unless the input has focus. An empty emotion string deletes one step
        // backward instead of inserting.
        if (etInputDialog != null && etInputDialog.isFocused()) {
            if (TextUtils.isEmpty(emotion)) {
                etInputDialog.deleteBackward();
            } else {
                etInputDialog.insertText(emotion);
            }
        }
    }

    @Override
    public void onMenuClick() {
        RemoteModule.openReport(this, 11, userId);
    }

    @Override
    public void onBackPressed() {
        // When the keyboard helper returns true, the back press is used up and the activity stays
        // open.
        if (emotionKeyboard != null && emotionKeyboard.interceptBackPress()) {
            return;
        }
        super.onBackPressed();
    }
}
