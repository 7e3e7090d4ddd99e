// Stand-in for the Cocos2d-x engine's Cocos2dxActivity: shows the engine view; no GL thread or Lua VM runs here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    private boolean enableVirtualButton = true;
    private Cocos2dxGLSurfaceView glSurfaceView;

    public void setEnableVirtualButton(boolean value) {
        // Kept but never read here, while the engine's activity uses it to hide the virtual
        // buttons.
        enableVirtualButton = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        glSurfaceView = onCreateView();
        frameLayout.addView(glSurfaceView);
        setContentView(frameLayout);
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    public Cocos2dxGLSurfaceView getGLSurfaceView() {
        return glSurfaceView;
    }

    /** No GL thread runs here, so the runnable runs on the UI thread. */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
