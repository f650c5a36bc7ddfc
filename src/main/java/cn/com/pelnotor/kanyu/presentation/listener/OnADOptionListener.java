/*
 * Receives the ADInfo on success or the InvocationError on failure; implementers handle both
 * outcomes.
 */
package cn.com.pelnotor.kanyu.presentation.listener;

import compat.http.InvocationError;
import zenvavik.bean.ADInfo;

/**
 * 获取广告配置的回调
 */
public interface OnADOptionListener {
    void onSuccess(ADInfo info);

    void onFailure(InvocationError error);
}
