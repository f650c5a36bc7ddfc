/*
 * Success carries no data, so implementers read the details from local storage.
 */
package cn.com.pelnotor.kanyu.presentation.listener;

import compat.http.InvocationError;

/**
 * 拉取并缓存当前用户详情的回调，成功时详情已存入本地
 */
public interface OnCacheUserDetailListener {
    void onSuccess();

    void onError(InvocationError error);
}
