/*
 * Shows one diary with its comments inside a details fragment, and lets the user comment, reply,
 * collect, report, delete, edit, copy a link or repost through a bottom menu. The activity is
 * launched with either a serialized Diary or just its id. initContent reads those extras, and
 * createDetailsFragment forwards them to DiaryDetailsFragment2, which loads the data. Sent
 * comments and new intents post a DiaryChangeEvent keyed by diaryId, which makes the fragment
 * reload, and a successful delete posts a DiaryHandlerEvent before closing. The menu first pulls
 * the latest diary from the fragment, since the copy held here may be stale or null.
 */
package cn.com.pelnotor.kanyu.presentation.recommend.diary;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.events.DiaryChangeEvent;
import cn.com.pelnotor.kanyu.events.DiaryHandlerEvent;
import cn.com.pelnotor.kanyu.events.HANDLER;
import cn.com.pelnotor.kanyu.events.MyColletionDiaryBean;
import cn.com.pelnotor.kanyu.listener.DeleteCollectionListner;
import cn.com.pelnotor.kanyu.network.module.RemoteModule;
import cn.com.pelnotor.kanyu.presentation.BottomInputActivity;
import cn.com.pelnotor.kanyu.presentation.publish.PublishActivityV2;
import cn.com.pelnotor.kanyu.utils.CommentContentUtils;
import cn.com.pelnotor.kanyu.utils.DialogUtils;
import cn.com.pelnotor.kanyu.utils.NetWorkErrorUtils;
import cn.com.pelnotor.kanyu.utils.ToastUtils;
import cn.com.pelnotor.kanyu.utils.UserUtils;
import cn.com.pelnotor.kanyu.utils.link.LinkUtils;
import cn.com.pelnotor.kanyu.widget.dialog.BottomMenu;
import cn.com.pelnotor.kanyu.widget.dialog.BottomMenu.BOTTOM_MENU_ITEM;

import com.blankj.utilcode.util.ClipboardUtils;
import com.fenmenix.umsocialize.SaveShareUtil;
import com.fenmenix.umsocialize.ShareInfo;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.Diary;
import zenvavik.bean.nest.Link;
import zenvavik.bean.nest.PictureInfo;
import zenvavik.service.Services;

public class DiaryDetailsActivity2 extends BottomInputActivity {
    /**
     * Diary passed in the launching intent, or refreshed from the fragment when the menu opens. It
     * is null when the activity was started by id only and nothing has loaded yet.
     */
    private Diary diary;

    /**
     * Id of the shown diary, where -1 means unknown. When a Diary extra is present, its id
     * replaces the id extra.
     */
    private long diaryId = -1L;
    private DiaryDetailsFragment2 fragment;

    /**
     * Builds the menu in a fixed order: EDITOR for the owner, then COLLECTION or CANCEL_COLLECTION
     * by the follow flag, then DELETE for the owner or REPORT for others, then LINKS and REPOST.
     * For the owner of a diary that is already followed, this gives EDITOR, CANCEL_COLLECTION,
     * DELETE, LINKS, REPOST. It returns null without a diary; onRightClick returns before calling
     * it in that case.
     */
    private List<BOTTOM_MENU_ITEM> getMenuItems() {
        if (diary == null) {
            return null;
        }
        List<BOTTOM_MENU_ITEM> list = new ArrayList<>();
        if (UserUtils.isCurrentUser(diary.getUserId())) {
            list.add(BOTTOM_MENU_ITEM.EDITOR);
        }
        if (diary.getVote().isFollowed()) {
            list.add(BOTTOM_MENU_ITEM.CANCEL_COLLECTION);
        } else {
            list.add(BOTTOM_MENU_ITEM.COLLECTION);
        }
        if (UserUtils.isCurrentUser(diary.getUserId())) {
            list.add(BOTTOM_MENU_ITEM.DELETE);
        } else {
            list.add(BOTTOM_MENU_ITEM.REPORT);
        }
        list.add(BOTTOM_MENU_ITEM.LINKS);
        list.add(BOTTOM_MENU_ITEM.REPOST);
        return list;
    }

    /**
     * Only a successful remote delete posts the DELETE event, so other screens holding this diary
     * can drop it, and then closes the activity. A failed delete leaves the screen open and shows
     * no message here.
     */
    private void deleteDiary() {
        RemoteModule.deleteDiary(diaryId, new RemoteModule.OnRequestResultListener() {
            @Override
            public void onResult(boolean buResult) {
                if (buResult) {
                    EventBus.getDefault().post(new DiaryHandlerEvent(HANDLER.DELETE, diary));
                    finish();
                }
            }
        });
    }

    /**
     * Sets FLAG_ACTIVITY_NEW_TASK so the call also works from a Context that is not an Activity.
     */
    public static void start23(Context context, long diaryId) {
        Intent intent = new Intent(context, DiaryDetailsActivity2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("diaryId", diaryId);
        context.startActivity(intent);
    }

    /**
     * Passes the whole Diary, so the screen has it before the detail request returns.
     */
    public static void start22(Context context, Diary diary) {
        Intent intent = new Intent(context, DiaryDetailsActivity2.class);
        intent.putExtra("diary", diary);
        context.startActivity(intent);
    }

    public static void startById(Context context, long diaryId) {
        Intent intent = new Intent(context, DiaryDetailsActivity2.class);
        intent.putExtra("diaryId", diaryId);
        context.startActivity(intent);
    }

    /**
     * Builds a preview from the contents with newlines removed, cut to 11 characters plus "..."
     * when longer. For example, "Hello\nworld, nice day" becomes "Helloworld,...". The preview is
     * prefixed with the marker text and the author's nickname, separated by "||". The first
     * picture's medium URL is attached when the diary has pictures. The link goes on the clipboard
     * as text and is also kept on MainApplication.
     */
    private void copyLink() {
        String text = diary.getContents().replace("\n", "");
        if (text.length() > 11) {
            text = text.substring(0, 11) + "...";
        }
        text = "鱼迹||" + diary.getUser().getNickname() + "||" + text;
        // 5 is the link type code, passed to Link along with the diary id and the preview text.
        Link link = new Link(diary.getId(), 5, text);
        link.setTargetAuthor(diary.getUser().getNickname());
        List<PictureInfo> list = diary.getPictureInfos();
        if (list != null && list.size() != 0) {
            link.setTargetPicture(list.get(0).getMediumUrl());
        }
        ClipboardUtils.copyText(LinkUtils.toLinkText(link));
        MainApplication.getInstance().setLink(link);
    }

    /**
     * The first button listener reports false and the second reports true. Only a true result
     * leads to the remote removal in onRightClick.
     */
    private void showCancelCollectionDialog(DeleteCollectionListner listner) {
        DialogUtils.showConfirmDialogOnDismiss(this, "", "确定取消收藏吗？", getResources().getString(R.string.dialog_ok), getResources().getString(R.string.dialog_cancel), R.color.button_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.onCollectionDeleted(false);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listner.onCollectionDeleted(true);
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * Only the second button listener acts, by starting deleteDiary; the first listener and the
     * dismiss listener do nothing.
     */
    private void showDeleteDialog() {
        DialogUtils.showConfirmDialogOnDismiss(this, "", getResources().getString(R.string.dialog_flower_delete_content), getResources().getString(R.string.dialog_ok), getResources().getString(R.string.dialog_cancel), R.color.button_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDiary();
            }
        }, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * The fragment reloads from page 0 when it receives this event with a matching id.
     */
    public void postDiaryChangeEvent() {
        DiaryChangeEvent event = new DiaryChangeEvent(diaryId);
        EventBus.getDefault().post(event);
    }

    /**
     * Replies to the comment whose id the input dialog holds as its manuscript id. The body
     * combines the text, pictures, links, chosen index and topic from the input state.
     */
    public void publishCommentToComment() {
        Services.diariesService.publishDiaryCommentToComment(inputDialog.getManuscriptId(),
                CommentContentUtils.buildContent(
                        getInputText(),
                        getPictures(),
                        getLinks(),
                        getChosenIndex(),
                        getDiaryTopic()
                )
        ).enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                // On success, the page reloads through the change event, the send listener is
                // told, and any text the server returns in extra is shown as a toast.
                postDiaryChangeEvent();
                if (sendListener != null) {
                    sendListener.onSend();
                }
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    showGlobalToast(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    /**
     * Works like publishCommentToComment, but targets the diary itself and does not notify
     * sendListener.
     */
    public void publishCommentToDiary() {
        Services.diariesService.publishDiaryCommentToDiary(
                diaryId,
                CommentContentUtils.buildContent(
                        getInputText(),
                        getPictures(),
                        getLinks(),
                        getChosenIndex(),
                        getDiaryTopic()
                )
        ).enqueue(new ListenerCallback<Response<Long>>() {
            @Override
            public void onResponse(Response<Long> response) {
                postDiaryChangeEvent();
                if (response.getExtra() != null && !TextUtils.isEmpty(response.getExtra().getText())) {
                    showGlobalToast(response.getExtra().getText());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }

    @Override
    protected Fragment createDetailsFragment() {
        // Keeps a reference to the fragment so onRightClick can read its loaded diary. Only values
        // that are set go into the bundle, so the fragment falls back to -1 when the id is
        // missing.
        fragment = new DiaryDetailsFragment2();
        Bundle bundle = new Bundle();
        if (diary != null) {
            bundle.putSerializable("diary", diary);
        }
        if (diaryId != -1L) {
            bundle.putLong("diaryId", diaryId);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initContent() {
        // A Diary extra wins: its id overwrites any diaryId extra and becomes the manuscript id
        // for new comments. With only an id extra, no manuscript id is set here.
        diary = (Diary) getIntent().getSerializableExtra("diary");
        diaryId = getIntent().getLongExtra("diaryId", -1L);
        if (diary != null) {
            diaryId = diary.getId();
            setManuscriptId(diary.getId());
        }
        setAllowImages(true);
    }

    @Override
    protected void onInputSent() {
        // Mode 0 comments on the diary itself, otherwise the reply goes to a comment
        if (getInputMode() == 0) {
            publishCommentToDiary();
        } else {
            publishCommentToComment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showRightImage(R.drawable.title_detail_menu_light_black, R.drawable.title_detail_menu_light_black);
        setTitleText(getResources().getString(R.string.detail));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent posts a change event, so the fragment reloads the diary and its comments.
        super.onNewIntent(intent);
        postDiaryChangeEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Publishes the current diary, which may be null, each time the activity pauses.
        EventBus.getDefault().post(new MyColletionDiaryBean(diary));
    }

    @Override
    protected boolean shouldShowDetails() {
        return true;
    }

    @Override
    public void hideLoading(int callerId) {

    }

    @Override
    public void onRightClick() {
        // The diary is taken from the fragment because that copy reflects the latest detail
        // request.
        super.onDetailMenuClick();
        if (fragment != null) {
            diary = fragment.getDiary();
        }
        if (diary == null || diaryId == -1L) {
            return;
        }
        // The static share context is set before the menu is built, so sharing from the menu
        // refers to this diary.
        SaveShareUtil.shareType = 2;
        SaveShareUtil.shareId = diary.getId();
        final BottomMenu menuDialog = DialogUtils.createBottomMenu(this, getMenuItems());
        if (diary != null) {
            menuDialog.setShareInfo(new ShareInfo(diary));
        }
        menuDialog.setOnSettingItemClickListener(new BottomMenu.OnSettingItemClickListener() {
            @Override
            public void onItemClick(BOTTOM_MENU_ITEM item) {
                if (item == BOTTOM_MENU_ITEM.DELETE) {
                    showDeleteDialog();
                } else if (item == BOTTOM_MENU_ITEM.REPORT) {
                    // Reporting needs the stored user flag; without it, a login dialog is shown
                    // instead.
                    if (!UserUtils.isStoredFlagEnabled()) {
                        DialogUtils.showLoginNecessaryDialog(DiaryDetailsActivity2.this);
                        return;
                    }
                    RemoteModule.openReport(DiaryDetailsActivity2.this, 3, diaryId);
                } else if (item == BOTTOM_MENU_ITEM.CANCEL_COLLECTION) {
                    showCancelCollectionDialog(new DeleteCollectionListner() {
                        @Override
                        public void onCollectionDeleted(boolean isDelete) {
                            if (isDelete) {
                                RemoteModule.deleteCollectionByType(DiaryDetailsActivity2.this, 2, diaryId, new RemoteModule.OnRequestResultListener() {
                                    @Override
                                    public void onResult(boolean buResult) {
                                        // Clears the local follow flag, so the next menu offers
                                        // COLLECTION again.
                                        diary.getVote().setFollowed(false);
                                    }
                                });
                            }
                        }
                    });
                } else if (item == BOTTOM_MENU_ITEM.COLLECTION) {
                    RemoteModule.collectWithCallback(DiaryDetailsActivity2.this, 2, diaryId, new RemoteModule.OnRequestResultListener() {
                        @Override
                        public void onResult(boolean buResult) {
                            // Sets the local follow flag, so the next menu offers
                            // CANCEL_COLLECTION.
                            diary.getVote().setFollowed(true);

                        }
                    });
                } else if (item == BOTTOM_MENU_ITEM.LINKS) {
                    ToastUtils.show("已复制");
                    copyLink();
                } else if (item == BOTTOM_MENU_ITEM.REPOST) {
                    // The link is copied first, which also stores it on MainApplication, and then
                    // the publisher is opened for a repost.
                    copyLink();
                    PublishActivityV2.launchDiaryFromLink(DiaryDetailsActivity2.this);
                } else if (item == BOTTOM_MENU_ITEM.EDITOR) {
                    PublishActivityV2.launchModifyDiary(DiaryDetailsActivity2.this, diary);
                }
            }
        });
        menuDialog.show();
    }

    @Override
    public void onVideoSelected(String thumbnailPath, String videoPath) {

    }
}
