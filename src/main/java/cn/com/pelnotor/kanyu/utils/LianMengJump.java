/*
 * Opens a URL through the Kepler SDK's web-view service. When the SDK callback reports status 3,
 * it falls back to launching the in-app web activity for the same URL. getInstance creates the
 * shared instance on its first call and returns it afterwards.
 */
package cn.com.pelnotor.kanyu.utils;

import android.content.Context;
import android.os.Handler;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import cn.com.pelnotor.kanyu.presentation.JingDongWebActivity;

public class LianMengJump {
    public static LianMengJump instance;
    public static LianMengJump getInstance(){
        if(instance == null){
            instance = new LianMengJump();
        }
        return instance;
    }
    public void openJdPage(Context context, String url) {
        KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
        OpenAppAction openAppAction = new OpenAppAction() { //定义实现回调接口对象
            @Override
            public void onStatus(final int status,final  String msg) // 回调接口实现方法
            {
                // The Handler is created on the thread that delivers onStatus, so that thread
                // needs a Looper; the launch is deferred onto that looper.
                new Handler().post(new Runnable(){
                    @Override
                    public void run() {
                        // Only status 3 triggers the fallback, and any other status is ignored
                        // here.
                        if (status == 3) {
                            JingDongWebActivity.launchWeb(context,url);
                        }
                    }
                });
            }
        };
        KeplerApiManager.getWebViewService().openAppWebViewPage(context,url,keplerAttachParameter, openAppAction);
        // 调用接口并传入参数
    }
    public void openCustomPage(Context context,String url){

    }
    public void  openAppPage(Context context,String url){

    }
}
