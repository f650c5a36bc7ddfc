/*
 * Runs a Umeng web share for a ShareInfo and reacts to its outcome. create binds a ShareAction
 * that shows the ShareInfo.shareMedias platforms to an activity held weakly. share2 turns the
 * ShareInfo into a UMWeb with fallbacks for title, description and thumbnail, then starts the
 * share with mediaListener. On success the listener posts a record to diariesService with the
 * platform code and the static SaveShareUtil type and id. It also shows any returned text through
 * dialogCallback, toasts unless the share is silent or by SMS, and notifies added listeners when
 * the type is 6. share2 stores the ShareInfo that the listener later reads, so it must run before
 * any callback.
 */
package com.fenmenix.umsocialize;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import zenvavik.bean.SaveSharesBody;
import zenvavik.service.Services;

/**
 * 友盟分享
 */
public class SocialShare {

    /**
     * Set by each share2 call and read in onResult for the silent flag, so only the latest share's
     * settings apply.
     */
    private ShareInfo shareInfo;

    /**
     * Lets the host display the text the server returns from the save call.
     */
    public interface OnShowTopDialog{
        void showText(String text);
    }
    private OnShowTopDialog dialogCallback;
    public void setDialogCallback(OnShowTopDialog callback){
        dialogCallback = callback;
    }

    /**
     * One listener is attached to every share; it reads shareInfo and activityRef, which share2
     * and create set.
     */
    private UMShareListener mediaListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Platform codes sent with the record: WEIXIN 1, WEIXIN_CIRCLE 2, QQ 3, QZONE 4, SINA
            // 5; other platforms leave the body null.
            SaveSharesBody saveShare = null;
            switch (share_media){
                case WEIXIN:
                    saveShare = new SaveSharesBody(1, SaveShareUtil.shareType, SaveShareUtil.shareId);
                    break;
                case WEIXIN_CIRCLE:
                    saveShare = new SaveSharesBody(2, SaveShareUtil.shareType, SaveShareUtil.shareId);
                    break;
                case QQ:
                    saveShare = new SaveSharesBody(3, SaveShareUtil.shareType, SaveShareUtil.shareId);
                    break;
                case QZONE:
                    saveShare = new SaveSharesBody(4,SaveShareUtil.shareType,SaveShareUtil.shareId);
                    break;
                case SINA:
                    saveShare = new SaveSharesBody(5, SaveShareUtil.shareType, SaveShareUtil.shareId);
                    break;

            }

            // Sent asynchronously; only a response with non-empty extra text reaches
            // dialogCallback, and a failed call shows nothing.
            Services.diariesService.saveShares(saveShare).enqueue(new ListenerCallback<Response<Object>>() {
                @Override
                public void onResponse(Response<Object> objectResponse) {
                    if(objectResponse.getExtra()!=null && !TextUtils.isEmpty(objectResponse.getExtra().getText())){
                        if(dialogCallback!=null){
                            dialogCallback.showText(objectResponse.getExtra().getText());

                        }
                    }
                }

                @Override
                public void onErrorResponse(InvocationError error) {

                }
            });

            if (share_media == SHARE_MEDIA.SMS || shareInfo.isSilent()) {

            } else {
                // The message embeds the platform display name from getMediaName.
                Toast.makeText(activityRef.get(),
                        String.format(activityRef.get().getString(R.string.share_sucess), getMediaName(share_media)),
                        Toast.LENGTH_SHORT).show();
            }
            //多图分享
            if(SaveShareUtil.shareType==6){
                // Registered listeners hear only successes, and only when SaveShareUtil.shareType is 6.
                // Errors and cancels never reach them.
                for (int i =0;i<listeners.size();i++){
                    listeners.get(i).onResult(share_media);
                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Failures always toast, even for silent shares, and send no record.
            Toast.makeText(activityRef.get(),
                    String.format(activityRef.get().getString(R.string.share_fail), getMediaName(share_media)),
                    Toast.LENGTH_SHORT).show();
        }

        // Cancel and start are ignored, so no toast, record or listener call follows.
        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };



    /**
     * The ShareAction is also held strongly in heldShareAction, so it is not collected before
     * share2 runs.
     */
    private WeakReference<ShareAction> shareActionRef;
    private ShareAction heldShareAction;
    /**
     * Held weakly, so this helper does not keep the activity reachable.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Extra listeners called on success when shareType is 6; addListener keeps them unique.
     */
    private List<UMShareListener> listeners =new ArrayList<>();

    private SocialShare() {
    }

    /**
     * Maps a platform to its display string; platforms outside the six cases return null.
     */
    private String getMediaName(SHARE_MEDIA share_media) {
        String name = null;

        switch (share_media) {
            case WEIXIN:
                name = activityRef.get().getString(R.string.umeng_socialize_text_weixin_key);
                break;
            case WEIXIN_CIRCLE:
                name = activityRef.get().getString(R.string.umeng_socialize_text_weixin_circle_key);
                break;
            case QQ:
                name = activityRef.get().getString(R.string.umeng_socialize_text_qq_key);
                break;
            case SINA:
                name = activityRef.get().getString(R.string.umeng_socialize_text_sina_key);
                break;
            case QZONE:
                name = activityRef.get().getString(R.string.umeng_socialize_text_qq_zone_key);
                break;
            case SMS:
                name = activityRef.get().getString(R.string.umeng_socialize_sms);
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * The only way to get an instance; the ShareAction is built once here and reused by every
     * share2 call.
     */
    public static SocialShare create(Activity activity) {
        SocialShare shares = new SocialShare();
        ShareAction shareAction = new ShareAction(activity).setDisplayList(ShareInfo.shareMedias);
        shares.heldShareAction = shareAction;
        shares.shareActionRef = new WeakReference<>(shareAction);
        shares.activityRef = new WeakReference<>(activity);
        return shares;
    }

    public SocialShare addListener(UMShareListener listener) {
        // Duplicates are judged with equals through contains; returning this allows chaining.
        if(!listeners.contains(listener)){
            listeners.add(listener);
        }
        return this;
    }
    /**
     * Clears every registered listener.
     */
    public  void removeAllListeners(UMShareListener listener){
        listeners.clear();
    }
    public void  removeListener(UMShareListener listener){
        if(listeners.contains(listener)){
            listeners.remove(listener);
        }
    }

    public void share2(ShareInfo shareInfo, SHARE_MEDIA share_media) {
        this.shareInfo = shareInfo;

        // shareInfo is stored before this check, so if the ShareAction was collected the call
        // returns without sharing but keeps the new info.
        ShareAction shareAction = shareActionRef.get();
        if(shareAction == null){
            return;
        }
        UMWeb web = new UMWeb(shareInfo.getUrl());
        Bitmap bitmap = shareInfo.getBitmap();

        // Thumbnail precedence: remote URL first, then the ShareInfo icon if positive, then the
        // logo.
        if (!TextUtils.isEmpty(shareInfo.getThumbnailUrl2())){
            web.setThumb(new UMImage(activityRef.get(), shareInfo.getThumbnailUrl2()));

        }else if(shareInfo.getIconResId() > 0){
            web.setThumb(new UMImage(activityRef.get(), shareInfo.getIconResId()));

        }else {
            web.setThumb(new UMImage(activityRef.get(), R.drawable.ic_logo));
        }
        String title = shareInfo.getTitle();
        if(TextUtils.isEmpty(title)){
            title = activityRef.get().getString(R.string.share_default_title);
        }
        String description = shareInfo.getDescription();
        if(TextUtils.isEmpty(description)){
            description = activityRef.get().getString(R.string.share_default_content);
        }
        // The Sina suffix is appended after the default fallback, so it is present even on the
        // default content.
        if(SHARE_MEDIA.SINA == share_media){

            description += "@示例应用";
        }

        web.setTitle(title);
        web.setDescription(description);

        // Set after the URL/icon choice, so a recognition bitmap replaces any thumbnail chosen
        // above.
        if (bitmap != null) {
            web.setThumb(new UMImage(activityRef.get(), bitmap));
        }
        // The reused ShareAction gets its platform, media and callback anew on each call before
        // share().
        shareAction.setPlatform(share_media);

        shareAction.withMedia(web);
        shareAction.setCallback(mediaListener).share();

    }


}
