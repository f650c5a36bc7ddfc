/*
 * Builds and shows the app's dialogs, popups and share UI as static helpers, each wiring its
 * buttons to listeners passed in by the caller and usually returning the dialog so the caller can
 * dismiss it later. Fragment-based dialogs are shown through the support fragment manager of the
 * current top activity, found by ActivityUtils. The font-size, link and correction dialogs check
 * their input on the confirm button and hide the soft keyboard when dismissed. The photo-save
 * dialog and saveNextPhoto share static state (index, pending list, failure flag), which
 * showSavePhotoDialog resets before saving the photos one at a time.
 */
package cn.com.pelnotor.kanyu.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cn.com.pelnotor.kanyu.MainApplication;
import cn.com.pelnotor.kanyu.R;
import cn.com.pelnotor.kanyu.callback.HistoryRestoreCallback;
import cn.com.pelnotor.kanyu.presentation.BaseActivity;
import cn.com.pelnotor.kanyu.presentation.login.MobileLoginActivity;
import cn.com.pelnotor.kanyu.presentation.plantcard.PlantCardBean;
import cn.com.pelnotor.kanyu.presentation.videocut.UIUtil;
import cn.com.pelnotor.kanyu.widget.MenuListDialog;
import cn.com.pelnotor.kanyu.widget.SharePanel;
import cn.com.pelnotor.kanyu.widget.dialog.AlertDialogFragment;
import cn.com.pelnotor.kanyu.widget.dialog.BottomMenu;
import cn.com.pelnotor.kanyu.widget.dialog.BottomSelectDialog;
import cn.com.pelnotor.kanyu.widget.dialog.CommentBottomDialog;
import cn.com.pelnotor.kanyu.widget.dialog.ConfirmDialog;
import cn.com.pelnotor.kanyu.widget.dialog.EditCommentDialog;
import cn.com.pelnotor.kanyu.widget.dialog.PopupDialog;
import cn.com.pelnotor.kanyu.widget.dialog.SpeciesDialog;
import cn.com.pelnotor.kanyu.widget.dialog.TipDialogFragment;
import cn.com.pelnotor.kanyu.widget.dialog.TopPopupWindow;

import com.blankj.utilcode.util.ActivityUtils;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.fenmenix.umsocialize.ShareInfo;

import common.tool.SystemTools;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.util.Arrays;
import java.util.List;

import zenvavik.bean.Answer;
import zenvavik.bean.Comment;
import zenvavik.bean.CorrectionsBean;
import zenvavik.service.Services;

public class DialogUtils {
    /**
     * Four tab titles, indexed directly by the index argument of showMyActivityTypePopup, so that
     * index must be 0 to 3.
     */
    public static String[] tabTitles = {"鱼迹", "视频", "鉴定", "文章"};

    /**
     * The left button is wired as the builder's negative button and the right button as its
     * positive button; the single color argument is applied to the text of both.
     */
    public static void showConfirmDialog(
            Context context,
            String title,
            String content,
            String rightButtonTitle,
            String leftButtonTitle,
            int rightButtonTitleColor,
            View.OnClickListener onLeftButtonListener,
            View.OnClickListener onRightButtonListener,
            boolean cancelable
    ) {
        // A new builder is made on each call, so every invocation shows a separate dialog.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setTitle(title)
                .setContent(content)
                .setNegativeTextColor(rightButtonTitleColor)
                .setPositiveTextColor(rightButtonTitleColor)
                .setNegativeButton(leftButtonTitle, onLeftButtonListener)
                .setPositiveButton(rightButtonTitle, onRightButtonListener)
                .setCheckable(cancelable)
                .show();
    }

    /**
     * The dialog is shown before it is returned, so the caller gets a dialog that is already
     * visible and can keep it to dismiss or query it.
     */
    public static EditCommentDialog showEditCommentDialog(final Context context, String value, final EditCommentDialog.EditCommentListener listener) {
        EditCommentDialog editCommentDialog = new EditCommentDialog(context, listener, value);
        editCommentDialog.show();
        return editCommentDialog;
    }

    /**
     * Uses the transparent dialog style with the loading layout; outside touches don't close it,
     * so the caller must dismiss the returned dialog when loading ends.
     */
    public static Dialog showLoadingDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.Transparent_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.show_loading_video_dialog_item, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }


    /**
     * Goes through the dismiss-listener variant with a null dismiss listener, so nothing extra
     * runs on dismiss; the cancel button's listener is empty.
     */
    public static void showLoginNecessaryDialog(Context context) {
        DialogUtils.showConfirmDialogOnDismiss(context, context.getResources().getString(R.string.reminder),
                context.getResources().getString(R.string.login_necessary2),
                context.getResources().getString(R.string.go_to_login)
                , context.getResources().getString(R.string.dialog_cancel), R.color.button_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Starts the mobile login screen from whichever context was passed in, so
                        // the calling screen stays on the back stack beneath it.
                        Intent intent = new Intent(context, MobileLoginActivity.class);
                        context.startActivity(intent);
                    }
                }, null);
    }

    /**
     * Same flow as showLoginNecessaryDialog but with a different message, an "i_know" left button
     * and an explicit cancelable flag forwarded to showConfirmDialog.
     */
    public static void showLoginNecessaryDialogCancelable(final Context context, boolean cancelable) {
        DialogUtils.showConfirmDialog(context, context.getResources().getString(R.string.reminder),
                context.getResources().getString(R.string.login_necessary3),
                context.getResources().getString(R.string.go_to_login)
                , context.getResources().getString(R.string.i_know), R.color.button_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, MobileLoginActivity.class);
                        context.startActivity(intent);
                    }
                }, cancelable);
    }

    /**
     * Callbacks are optional: with a null restoreCallback either button only dismisses the dialog.
     */
    public static Dialog showHistoryRestoreDialog(Context context, final HistoryRestoreCallback restoreCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_history_restore, null);
        final TextView cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        final TextView sure = (TextView) contentView.findViewById(R.id.tv_sure);
        builder.setView(contentView);
        final Dialog historyRestoreDialog = builder.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses first and then notifies, while confirm below notifies first and
                // then dismisses; any callback work therefore runs with the dialog already gone on
                // cancel but still showing on confirm.
                historyRestoreDialog.dismiss();
                if (restoreCallback != null) {
                    restoreCallback.onCancel();
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (restoreCallback != null) {
                    restoreCallback.onConfirm();
                }
                historyRestoreDialog.dismiss();
            }
        });
        historyRestoreDialog.show();
        return historyRestoreDialog;
    }

    /**
     * The value argument pre-fills the input; the callback fires only for a whole number from 1 to
     * 7, and the dialog stays open otherwise.
     */
    public static Dialog showFontSizeDialog(Context context, int value, final SetFontSizeCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.Transparent_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_font_size, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        final EditText fontSizeInput = (EditText) dialog.findViewById(R.id.input_1);
        fontSizeInput.setText(String.valueOf(value));
        TextView yes = (TextView) dialog.findViewById(R.id.yes);
        TextView no = (TextView) dialog.findViewById(R.id.qu_xiao);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast and keeps the dialog open instead of passing anything
                // to the callback.
                if (TextUtils.isEmpty(fontSizeInput.getText().toString())) {
                    ToastUtils.show(R.string.font_size_not_empty);
                } else {
                    int value = Integer.valueOf(fontSizeInput.getText().toString());
                    // Bounds are inclusive: typing 7 calls onFontSizeSet(7) and dismisses, while 0
                    // or 8 only shows the out-of-range toast.
                    if (value < 1 || value > 7) {
                        ToastUtils.show(R.string.font_size_not_not_in_range);
                    } else {
                        callback.onFontSizeSet(value);
                        dialog.dismiss();
                    }
                }
            }
        });
        // Registered for every way the dialog closes (yes, no or back), so the keyboard opened for
        // the input is always hidden afterwards.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SoftKeyboardUtils.hideSoftKeyboard(view);
            }
        });
        dialog.show();

        return dialog;
    }

    /**
     * When locale switching is supported and the app is not in overseas mode, the in-app
     * SharePanel is used; in every other case the system share chooser is used with plain text.
     */
    public static void showShareDialog(Activity context, ShareInfo shareInfo) {
        if (LanguageUtil.supportsLocaleChange() && ! LanguageUtil.isOverseas()) {
            createSharePanel(context).setShareInfo(shareInfo).show();
        } else {
            shareText(context, shareInfo);
        }
    }

    /**
     * Passes 0 as localId, so callers without a local record share the by-id path.
     */
    public static SpeciesDialog showSpeciesDialog(String plantName, String plantLevel) {
        return showSpeciesDialogById(plantName, plantLevel, 0);
    }

    public static SpeciesDialog showSpeciesDialogById(String plantName, String plantLevel, long localId) {
        SpeciesDialog speciesDialog = SpeciesDialog.newInstance(plantName, plantLevel, localId);
        // The top activity must be a FragmentActivity, or the cast throws ClassCastException; the
        // empty tag means the fragment manager cannot later find this dialog by tag.
        speciesDialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "");
        return speciesDialog;
    }

    /**
     * Shown on the top activity like the other fragment dialogs, with the same FragmentActivity
     * requirement.
     */
    public static TipDialogFragment showTipDialog(String tip, String title) {
        TipDialogFragment fragment = TipDialogFragment.newInstance(tip, title);
        fragment.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "");
        return fragment;
    }

    /**
     * The window is 85% of the screen wide with a height of -2, the WRAP_CONTENT constant, and it
     * closes when touched outside.
     */
    public static void showPopupTipDialog(Context ctx, String title, String hint, int gravity) {
        final PopupDialog dialog = new PopupDialog(ctx);
        dialog.setWindowAnimations(android.R.style.Animation_Dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_tip);
        dialog.setGravity(Gravity.CENTER);
        dialog.setSize(getDialogWidth(), -2);
        dialog.show();

        // With an empty title the title view keeps whatever text the layout gives it.
        if (! TextUtils.isEmpty(title)) {
            TextView tvTitle = (TextView) dialog.findViewById(R.id.dialog_tip_title_tv);
            tvTitle.setText(title);
        }

        TextView tv = (TextView) dialog.findViewById(R.id.dialog_tip_content_tv);
        // The caller's gravity applies only to the content text; the window itself is always
        // centered.
        tv.setGravity(gravity);
        tv.setText(hint);

        dialog.findViewById(R.id.dialog_tip_confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Only constructs the window; showing it is left to the caller.
     */
    public static TopPopupWindow createTopPopupWindow(Context ctx, String editId, String alertCode) {
        return new TopPopupWindow(ctx, editId, alertCode);
    }

    /**
     * An empty or null title hides the text view entirely, leaving only the wait indicator.
     */
    public static Dialog showWaitDialog(Context ctx, String tit, DialogInterface.OnCancelListener onCancel) {
        Dialog dialog = new Dialog(ctx, R.style.loading_dialog);
        dialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.dialog_wait, null);
        TextView text = (TextView) v.findViewById(R.id.tv_dialog_text);
        if (TextUtils.isEmpty(tit)) {
            text.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.VISIBLE);
            text.setText(tit);
        }
        dialog.setContentView(v);
        // The cancel listener is attached only when supplied, so a null argument leaves the
        // dialog's default cancel handling.
        if (null != onCancel) {
            dialog.setOnCancelListener(onCancel);
        }
        dialog.show();
        return dialog;
    }

    /**
     * Sends the user's corrected name for a target (type, id, name, score, picture) to the diaries
     * service; the dialog is shown before its buttons are wired.
     */
    public static Dialog showCorrectionDialog(
            final Context context,
            final int targetType,
            final long targetId,
            final String name,
            final double score,
            final String picture
    ) {
        final Dialog dialog = new Dialog(context, R.style.Transparent_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_jiu_cuo, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        final EditText correctionInput = dialog.findViewById(R.id.input_title);
        TextView yes = dialog.findViewById(R.id.yes);
        TextView no = dialog.findViewById(R.id.qu_xiao);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with an empty input just closes the dialog without sending a request.
                if (TextUtils.isEmpty(correctionInput.getText().toString())) {
                    dialog.dismiss();
                } else {
                    CorrectionsBean bean = new CorrectionsBean();
                    bean.setTargetType(targetType);
                    bean.setTargetId(targetId);
                    bean.setName(name);
                    bean.setScore(score);
                    bean.setPicture(picture);
                    bean.setCorrectionName(correctionInput.getText().toString());
                    // The request runs asynchronously; the dialog stays open until a response
                    // arrives.
                    Services.diariesService.corrections(bean).enqueue(new ListenerCallback<Response<Object>>() {
                        @Override
                        public void onResponse(Response<Object> response) {
                            // On any response a thank-you toast appears, and a non-empty extra
                            // text from the server is also shown through BaseActivity's global
                            // toast.
                            Toast.makeText(context, "非常感谢您的反馈", Toast.LENGTH_SHORT).show();
                            if (null != response.getExtra() && !TextUtils.isEmpty(response.getExtra().getText())) {
                                BaseActivity.showGlobalToast(response.getExtra().getText());
                            }
                            dialog.dismiss();
                        }

                        // Errors are ignored here, so on failure the dialog stays open with the
                        // input still filled.
                        @Override
                        public void onErrorResponse(InvocationError error) {

                        }
                    });
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SoftKeyboardUtils.hideSoftKeyboard(view);
            }
        });
        return dialog;
    }

    /**
     * The popup is 120dp wide and shown as a drop-down of view, offset by xoff horizontally and by
     * minus the anchor's height vertically, so its top lines up with the anchor's top instead of
     * its bottom.
     */
    public static PopupWindow showMyActivityTypePopup(int xoff, Context ctx, View view, int index, OnMyActivityType activityType) {
        View contentView = LayoutInflater.from(ctx).inflate(R.layout.my_activity_type_layout, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, UIUtil.dp2px(ctx, 120), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, xoff, -view.getHeight());
        LinearLayout LL = contentView.findViewById(R.id.my_activity_type_ly);
        TextView type_diary = contentView.findViewById(R.id.my_activity_type_diary_tv);
        LinearLayout Main_LL = contentView.findViewById(R.id.my_activity_main_layout);
        // Labels the current selection from tabTitles; index 2 shows the third title.
        type_diary.setText(tabTitles[index]);
        // Tapping the outer layout only closes the popup without reporting a selection.
        LL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Child 0 of the main layout is skipped, and child i reports i - 1: tapping child 3 calls
        // onActivityTypeSelected(2).
        for (int i = 1; i < Main_LL.getChildCount(); i++) {
            final int finalI = i;
            Main_LL.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activityType.onActivityTypeSelected(finalI - 1);
                    popupWindow.dismiss();
                }
            });
        }
        return popupWindow;
    }

    /**
     * Measures the screen through the application instance, so the result does not depend on any
     * activity; on a screen 1080 pixels wide it gives 918 after truncation.
     */
    public static int getDialogWidth() {
        return (int) (SystemTools.getScreenRect(MainApplication.getInstance()).width() * 0.85f);
    }

    public static BottomMenu createBottomMenu(Activity act, final List<BottomMenu.BOTTOM_MENU_ITEM> items) {
        return new BottomMenu(act, items);
    }

    /**
     * Arrays.asList wraps the array in a fixed-size list backed by it, so the BottomMenu sees the
     * same items as the array.
     */
    public static BottomMenu createBottomMenuFromArray(Activity act, final BottomMenu.BOTTOM_MENU_ITEM[] items) {
        return createBottomMenu(act, Arrays.asList(items));
    }

    public static SharePanel createSharePanel(Activity act) {
        return new SharePanel(act);
    }

    public static MenuListDialog createMenuListDialog(Context ctx, List<String> menuTxtArray) {
        return new MenuListDialog(ctx, menuTxtArray);
    }

    /**
     * Varargs variant that hands the strings straight to the MenuListDialog constructor rather
     * than building a List.
     */
    public static MenuListDialog createMenuListDialogFromStrings(Context ctx, String... menuTxtArray) {
        return new MenuListDialog(ctx, menuTxtArray);
    }

    /**
     * Position in pendingPhotos of the next photo to save; reset to 0 by showSavePhotoDialog and
     * advanced by saveNextPhoto after each save result.
     */
    private static int saveIndex;

    /**
     * The list being saved; shared static state, so opening a second save dialog replaces the list
     * and index of one still running.
     */
    private static List<PlantCardBean> pendingPhotos;

    /**
     * Set once any photo of the current dialog fails to save.
     */
    private static boolean saveFailed;

    /**
     * The dialog cannot be cancelled by back or outside touch; it closes only through its buttons
     * once saving ends, or by itself when fromCreateAlbum is true.
     */
    public static Dialog showSavePhotoDialog(final Context context, final boolean fromCreateAlbum, final int totalSize, List<PlantCardBean> cardBeanList, final OnSaveFinishClickListner listner) {
        final PopupDialog dialog = new PopupDialog(context, R.style.Transparent_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.save_photo_dialog_layout, null);
        final TextView num = view.findViewById(R.id.num);
        final ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        final TextView des = view.findViewById(R.id.des);
        final TextView close = view.findViewById(R.id.close);
        final TextView continu = view.findViewById(R.id.cotinue_create);
        final View bottomView = view.findViewById(R.id.bottom_view);
        final TextView states = view.findViewById(R.id.save_states);
        final LinearLayout bottomLayout = view.findViewById(R.id.bottom_ly);
        // The counter starts at "1/total" from totalSize, while later updates use the size of
        // cardBeanList, so the two are expected to match.
        num.setText("1/" + totalSize);
        // The static state must be reset before saveNextPhoto starts, since it reads all three
        // values.
        DialogUtils.saveIndex = 0;
        DialogUtils.pendingPhotos = cardBeanList;
        DialogUtils.saveFailed = false;
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        saveNextPhoto(context, num, new OnSaveListner() {
            @Override
            public void onSaveComplete() {
                // Outside album creation, the result is shown inside the dialog and the user
                // chooses: continue reports true, close reports false, and both dismiss first.
                if (!fromCreateAlbum) {
                    // saveFailed is read only after every photo has been tried, so one failed
                    // photo among several marks the whole run as failed.
                    states.setText(saveFailed ? context.getString(R.string.save_fail) : "保存完成");
                    bottomView.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    des.setText(saveFailed ? context.getString(R.string.download_picture_failed) : "已保存到你的手机相册");
                    continu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            listner.onSaveFinished(true);
                        }
                    });
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            listner.onSaveFinished(false);
                        }
                    });
                } else {
                    // During album creation the outcome is a long toast on the application context
                    // and the dialog closes straight away, without calling listner.
                    Toast.makeText(MainApplication.getInstance(), saveFailed ? context.getString(R.string.save_fail) : "保存成功，请您到相册中查看", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }

            }
        });

        return dialog;
    }

    /**
     * Saves photos one at a time: each save's callback advances saveIndex and then starts the next
     * save, so downloads never overlap. With three photos the counter reads 1/3 and 2/3, and after
     * the third save completion fires and the counter reads 3/3. With an empty list nothing is
     * saved and the completion callback is not called.
     */
    static void saveNextPhoto(final Context context, final TextView textView, final OnSaveListner listner) {
        if (saveIndex < pendingPhotos.size()) {
            DonwloadSaveImg.save(context, pendingPhotos.get(saveIndex).getImageUrl(), new DonwloadSaveImg.SaveListner() {
                @Override
                public void onSaved(boolean saved) {
                    // The failure flag only accumulates: once a save reports false it stays true
                    // for the rest of the run.
                    saveFailed |= !saved;
                    saveIndex++;
                    if (saveIndex == pendingPhotos.size()) {
                        // The completion callback runs before the counter shows the final "n/n"
                        // text.
                        listner.onSaveComplete();
                        textView.setText(saveIndex + "/" + pendingPhotos.size());
                    } else {
                        textView.setText(saveIndex + "/" + pendingPhotos.size());
                        saveNextPhoto(context, textView, listner);
                    }
                }
            });
        }
    }

    /**
     * Builds one plain-text message of title, description and URL, each on its own line, and opens
     * the system chooser for ACTION_SEND.
     */
    private static void shareText(Activity context, ShareInfo shareInfo) {
        Intent intent = new Intent();
        intent.setType("text/plain");
        intent.setAction(Intent.ACTION_SEND);

        String title = shareInfo.getTitle();
        // Empty titles and descriptions fall back to default strings, so the message never starts
        // with blank lines; the URL is appended as given.
        if (TextUtils.isEmpty(title)) title = context.getString(R.string.share_default_title);
        String description = shareInfo.getDescription();
        if (TextUtils.isEmpty(description))
            description = context.getString(R.string.share_default_content);

        String shareText = title
                + "\n"
                + description
                + "\n"
                + shareInfo.getUrl();
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        // NEW_TASK is set on the wrapped send intent before it is passed to the chooser.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share_to)));

    }

    /**
     * Only the link address is required; the link text may be empty and is passed through as it
     * is.
     */
    public static Dialog showAddLinkDialog(Context context, final AddLinkCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.Transparent_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_link, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        final EditText linkAddressInput = (EditText) dialog.findViewById(R.id.input_link_address);
        final EditText linkTextInput = (EditText) dialog.findViewById(R.id.input_link_text);
        TextView yes = (TextView) dialog.findViewById(R.id.yes);
        TextView no = (TextView) dialog.findViewById(R.id.qu_xiao);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(linkAddressInput.getText().toString())) {
                    ToastUtils.show(R.string.link_address_not_empty);
                } else {
                    // The text comes first and the address second, matching the callback's (title,
                    // hrefTxt) order.
                    callback.onLinkAdded(linkTextInput.getText().toString(), linkAddressInput.getText().toString());
                    dialog.dismiss();
                }

            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SoftKeyboardUtils.hideSoftKeyboard(view);
            }
        });
        dialog.show();

        return dialog;
    }


    /**
     * Shows the basic AlertDialogFragment with one confirm listener on the top activity, which
     * must be a FragmentActivity.
     */
    public static AlertDialogFragment showAlertFragment(String tipTitle, String content, AlertDialogFragment.ConformListener listener) {
        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(tipTitle, content, listener);
        dialogFragment.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "");
        return dialogFragment;
    }

    /**
     * Adds a listener for the left button, so the caller hears about cancelling as well as
     * continuing.
     */
    public static AlertDialogFragment showAlertFragmentWithLeft(String tipTitle, String content, AlertDialogFragment.ConformListener onContinueListener, AlertDialogFragment.ConformLeftListener onCancelListener) {
        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstanceWithLeftListener(tipTitle, content, onContinueListener, onCancelListener);
        dialogFragment.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "");
        return dialogFragment;
    }

    /**
     * Uses the newConformInstance factory instead of newInstance, with the same title, content and
     * listener arguments.
     */
    public static AlertDialogFragment showAlertFragmentSimple(String tipTitle, String content, AlertDialogFragment.ConformListener listener) {
        AlertDialogFragment dialogFragment = AlertDialogFragment.newConformInstance(tipTitle, content, listener);
        dialogFragment.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "");
        return dialogFragment;
    }


    /**
     * The caller's listener runs first and the dialog is dismissed afterwards, so every item tap
     * also closes the dialog.
     */
    public static void showBottomSelectDialog(final Activity actvity, @NonNull List<String> items, final AdapterView.OnItemClickListener onItemListener) {
        final BottomSelectDialog bottomSelectDialog = new BottomSelectDialog(actvity, items);
        bottomSelectDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemListener.onItemClick(parent, view, position, id);
                bottomSelectDialog.dismiss();
            }
        });
        bottomSelectDialog.show();
    }

    /**
     * Wraps its content in both directions (-2 by -2) and ignores outside touches; only the cancel
     * button, or back if the dialog allows it, closes it.
     */
    public static Dialog showCancelableProgressDialog(final Context ctx, final View.OnClickListener cancelListener) {
        final PopupDialog dialog = new PopupDialog(ctx);
        dialog.setWindowAnimations(android.R.style.Animation_Dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_cancelable_progress);
        dialog.setSize(-2, -2);
        dialog.setGravity(Gravity.CENTER);
        dialog.show();

        dialog.findViewById(R.id.progress_cancel_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The caller's cancel handler runs before the dialog is dismissed.
                        cancelListener.onClick(view);
                        dialog.dismiss();
                    }
                }
        );

        return dialog;
    }

    /**
     * The chosen color is reported only on confirm; cancelling reports nothing.
     */
    public static Dialog showColorPickerDialog(Context ctx, int origColor, final ColorPicker.OnColorChangedListener listener) {
        final Dialog dialog = new Dialog(ctx, R.style.Transparent_Dialog);
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_color_picker, null);
        // A one-element array lets the picker's anonymous listener update a value the confirm
        // button later reads, since captured locals cannot be reassigned. It starts as origColor,
        // so confirming without touching the picker returns the original color.
        final int[] selectedColor = {origColor};
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        final ColorPicker picker = (ColorPicker) dialog.findViewById(R.id.picker);
        SVBar svBar = (SVBar) dialog.findViewById(R.id.svbar);
        OpacityBar opacityBar = (OpacityBar) dialog.findViewById(R.id.opacitybar);
        // The saturation/value and opacity bars are attached to the picker, so moving either
        // changes the color reported by onColorChanged.
        picker.addSVBar(svBar);
        picker.addOpacityBar(opacityBar);
        // The original color is kept as the old center color, so it stays visible next to the new
        // choice.
        picker.setOldCenterColor(origColor);
        picker.setOnColorChangedListener(new ColorPicker.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                selectedColor[0] = color;
            }
        });

        TextView yes = (TextView) dialog.findViewById(R.id.yes);
        TextView no = (TextView) dialog.findViewById(R.id.qu_xiao);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener gets the final color.
                dialog.dismiss();
                listener.onColorChanged(selectedColor[0]);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                SoftKeyboardUtils.hideSoftKeyboard(view);
            }
        });
        dialog.show();

        return dialog;
    }


    /**
     * Opens the comment sheet for a resource id; the Answer and Comment variants below use the
     * other newInstance overloads in the same way.
     */
    public static CommentBottomDialog showCommentDialog(long resourceId) {

        CommentBottomDialog commentBottomDialog = CommentBottomDialog.newInstance(resourceId);
        commentBottomDialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "");
        return commentBottomDialog;
    }

    public static CommentBottomDialog showAnswerCommentDialog(Answer answer) {
        CommentBottomDialog commentBottomDialog = CommentBottomDialog.newInstance(answer);
        commentBottomDialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "");
        return commentBottomDialog;
    }

    public static CommentBottomDialog showReplyCommentDialog(Comment comment) {
        CommentBottomDialog commentBottomDialog = CommentBottomDialog.newInstance(comment);
        commentBottomDialog.show(((FragmentActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager(), "");
        return commentBottomDialog;
    }

    /**
     * Button labels come from the yes and no string resources; no colors or cancel flag are set,
     * so the builder's defaults apply.
     */
    public static void showYesNoDialog(
            Context context,
            String title,
            String content,
            View.OnClickListener onNoButtonListener,
            View.OnClickListener onYesButtonListener
    ) {
        new ConfirmDialog.Builder(context)
                .setTitle(title)
                .setContent(content)
                .setNegativeButtonRes(R.string.no, onNoButtonListener)
                .setPositiveButtonRes(R.string.yes, onYesButtonListener)
                .show();
    }

    /**
     * Same wiring as showConfirmDialog, but takes a dismiss listener instead of the cancelable
     * flag.
     */
    public static void showConfirmDialogOnDismiss(
            Context context,
            String title,
            String content,
            String rightButtonTitle,
            String leftButtonTitle,
            int rightButtonTitleColor,
            View.OnClickListener onLeftButtonListener,
            View.OnClickListener onRightButtonListener,
            DialogInterface.OnDismissListener dismissListener
    ) {
        new ConfirmDialog.Builder(context)
                .setTitle(title)
                .setContent(content)
                .setNegativeTextColor(rightButtonTitleColor)
                .setPositiveTextColor(rightButtonTitleColor)
                .setNegativeButton(leftButtonTitle, onLeftButtonListener)
                .setPositiveButton(rightButtonTitle, onRightButtonListener)
                .setOnDismissListener(dismissListener)
                .show();
    }

    /**
     * The index passed in is the tapped child's position in the popup's main layout minus one.
     */
    public interface OnMyActivityType {
        void onActivityTypeSelected(int index);
    }

    /**
     * title holds the link text, which may be empty; hrefTxt holds the address, which is never
     * empty when called from showAddLinkDialog.
     */
    public interface AddLinkCallback {
        void onLinkAdded(String title, String hrefTxt);
    }

    /**
     * size is always between 1 and 7 inclusive when called from showFontSizeDialog.
     */
    public interface SetFontSizeCallback {
        void onFontSizeSet(int size);
    }

    /**
     * isContinue is true for the continue button and false for close.
     */
    public interface OnSaveFinishClickListner {
        void onSaveFinished(boolean isContinue);
    }

    /**
     * Called once, after the last photo in the pending list has been tried.
     */
    public interface OnSaveListner {
        void onSaveComplete();
    }
}
