/*
 * Decides, from counters and timestamps kept in DataCenter, whether an ad may be shown now. Each
 * check first clears the stored count and timestamp when that timestamp is not from today. It then
 * requires the count to be below a daily cap and more than a minimum number of seconds to have
 * passed since the timestamp. The daily check also needs a non-empty image URL.
 */
package cn.com.pelnotor.kanyu.manager;

import android.text.TextUtils;

import cn.com.pelnotor.kanyu.data.preference.center.DataCenter;
import cn.com.pelnotor.kanyu.utils.SystemUtils;
import cn.com.pelnotor.kanyu.utils.TimeFormatUtils;

/*
    广告管理器
 */
public class ADManager {
    //此刻能否展示广告
    public static boolean canShowAd() {
        // Both the global switch and the daily limits must allow it; isPeriodAdDue is not
        // consulted here.
        return SystemUtils.isAdEnabled() && isDailyAdDue();
    }

    public static boolean isPeriodAdDue() {
        long lastStartTime = DataCenter.getInstance().getLastStartTime();
        if (!TimeFormatUtils.isToday(lastStartTime)) {
            DataCenter.getInstance().resetShowADCount();
            DataCenter.getInstance().setLastStartTime(0);
        }
        long now = System.currentTimeMillis();
        long showCount = DataCenter.getInstance().getShowADCount();
        long maxCountPerDay = DataCenter.getInstance().getMaxCountPerDay();
        long minInterval = DataCenter.getInstance().getMinIntervalInSecond();
        // Example: with a cap of 5, a count of 2 and an interval of 30, this is true only once
        // more than 30000 ms have passed since lastStartTime.
        return showCount < maxCountPerDay
                && (now - lastStartTime > minInterval * 1000);
    }

    public static boolean isDailyAdDue() {//今天是否到达了展示广告的时机：次数未达上限、距上次请求已超过最小间隔、且已有广告图片地址
        long lastTime = DataCenter.getInstance().getLastSelfADRequestStartTime();
        if (!TimeFormatUtils.isToday(lastTime)) {
            DataCenter.getInstance().resetShowSelfADCount();
            DataCenter.getInstance().setLastSelfADRequestStartTime(0);
        }
        long now = System.currentTimeMillis();
        //已经展示的广告的数量
        long showCount = DataCenter.getInstance().getShowSelfADCount();
        //允许展示广告的最大数量
        long maxCountPerDay = DataCenter.getInstance().getMaxRequestPerDay();
        //2个广告请求的最小间隔时间
        long minInterval = DataCenter.getInstance().getMinRequestIntervalInSecond();
        String imgURL = DataCenter.getInstance().getImageUrl();
        return showCount < maxCountPerDay
                && (now - lastTime > minInterval * 1000)
                && !TextUtils.isEmpty(imgURL);
    }
}
