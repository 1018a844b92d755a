/*
 * Stand-in for the Yijie channel SDK's exit listener: the channel SDK is not served by any
 * registry.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineExitListener {
    void onSDKExit(boolean confirmed);

    void onNoExiterProvide();
}
