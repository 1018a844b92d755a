/*
 * Stand-in for the Cocos2d-x engine's activity: the engine is not rebuilt here. It only sets the
 * view that onCreateView() returns as the activity's content, so that the game screen can run.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine's activity also gives this view a renderer inside its own layout; this stub
        // sets the bare view.
        setContentView(onCreateView());
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
