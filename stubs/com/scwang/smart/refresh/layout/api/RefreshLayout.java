/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface: the served kernel (io.github.scwang90)
 * is built on the old support library, which is not served, so it cannot run here.
 */
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh(boolean success);
}
