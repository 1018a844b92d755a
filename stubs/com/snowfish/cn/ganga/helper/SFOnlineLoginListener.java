/*
 * Stand-in for the Yijie channel SDK's login listener: the channel SDK is not served by any
 * registry.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineLoginListener {
    void onLoginSuccess(String userId, String token);

    void onLoginFailed(String reason);
}
