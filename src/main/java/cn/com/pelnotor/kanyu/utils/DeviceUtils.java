package cn.com.pelnotor.kanyu.utils;

import android.content.Context;

import cn.com.pelnotor.kanyu.utils.update.UuidUtil;
import zenvavik.bean.Device;

/**
 * 登录请求携带的设备信息
 */
public class DeviceUtils {

    /**
     * 设备号优先取系统设备标识；无权限读取时退回本机安装时生成并保存的 UUID
     */
    public static Device getDeviceInfo(Context context) {
        String deviceId;
        try {
            deviceId = UuidUtil.getDeviceId(context);
        } catch (SecurityException e) {
            deviceId = UuidUtil.getInstallationId(context);
        }
        Device device = new Device();
        device.setDeviceId(deviceId);
        return device;
    }
}
