/*
 * Fetches an ad's details from the server by id and opens whatever the ad points to. The lookup is
 * asynchronous. The callback picks a destination from the payload's type and, for goods ads, from
 * the goods' open type and source type. Errors go to the shared network error handler.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.net.Uri;

import cn.com.pelnotor.kanyu.presentation.ad.AdDetailsActivity;

import compat.ListenerCallback;
import compat.http.InvocationError;
import compat.json.Response;

import zenvavik.bean.post.Advertising;
import zenvavik.service.Services;

public class AdJumpUtil {
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    public static AdJumpUtil instance;

    public static AdJumpUtil getInstance() {
        if (instance == null) {
            instance = new AdJumpUtil();
        }
        return instance;
    }


    public void jumpToAd(Context context, long adId) {

        Services.adService.getAdDetails(adId).enqueue(new ListenerCallback<Response<Advertising>>() {
            @Override
            public void onResponse(Response<Advertising> response) {

                if (response.getPayload().getType() == 2) {
                    if (response.getPayload().getUrl().contains("kanyu://")) {
                        XingeUtils.openUriInWebActivity(context, Uri.parse(response.getPayload().getUrl()));
                    } else {
                        AdDetailsActivity.start(context, response.getPayload());
                    }
                } else if (response.getPayload().getType() == 4) {
                    if (response.getPayload().getGoods() != null) {
                        if (response.getPayload().getGoods().getOpenType() == 0) {
                            AdDetailsActivity.start(context, response.getPayload());
                        } else {
                            if (response.getPayload().getGoods().getSourceType() == 1) {
                                if (response.getPayload().getGoods().getType() == 1) {
                                    LianMengJump.getInstance().openCustomPage(context, response.getPayload().getGoods().getSourceUrl());
                                } else {
                                    LianMengJump.getInstance().openAppPage(context, response.getPayload().getGoods().getThirdShopId());
                                }
                            } else if (response.getPayload().getGoods().getSourceType() == 2) {
                                LianMengJump.getInstance().openJdPage(context, response.getPayload().getGoods().getSourceUrl());
                            } else {
                                ToastUtils.show("拼多多");
                            }
                        }
                    }
                } else if (response.getPayload().getType() == 1) {
                    AdDetailsActivity.start(context,response.getPayload());
                }
            }

            @Override
            public void onErrorResponse(InvocationError error) {
                NetWorkErrorUtils.handleError(error);
            }
        });
    }
}
