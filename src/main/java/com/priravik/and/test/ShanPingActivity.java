/*
 * Shows a white splash screen through the SFOnlineSplashActivity base class, then launches the sg
 * activity once the base class signals that the splash has ended.
 */
package com.priravik.and.test;

import android.content.Intent;

import com.snowfish.cn.ganga.helper.SFOnlineSplashActivity;
import com.priravik.and.sg;

public class ShanPingActivity extends SFOnlineSplashActivity {

    /**
     * 获取背景颜色
     * @return int 白色
     */
    @Override
    public int getBackgroundColor() {
        return android.graphics.Color.WHITE;
    }

    /**
     * 显示完闪屏后执行的方法,跳转到游戏主界面
     */
    @Override
    public void onSplashStop() {
        Intent intent = new Intent(ShanPingActivity.this, sg.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing Back in sg does not return
        // to it.
        finish();
    }
}
