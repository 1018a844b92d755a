/*
 * Stand-in for the Yijie channel SDK's answer to a request (init, logout, pay): the channel SDK
 * is not served by any registry.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineResultListener {
    void onResult(boolean success, String detail);
}
