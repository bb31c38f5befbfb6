/*
 * Records where the most recent finger press landed on this web view, so other code can read the
 * position through getClickX and getClickY.
 */
package com.tordenor.spotifynew.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class TouchableWebView extends WebView implements View.OnTouchListener {
    public float touchX;
    public float touchY;

    public TouchableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public float getClickX(){
        // Relative to this view; 0 until the first press.
        return touchX;
    }

    public float getClickY(){
        return touchY;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN updates the position, so moves and lifts leave it at the point of first
        // contact.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = motionEvent.getX();
            touchY = motionEvent.getY();
        }
        // Returning false lets the WebView still handle the touch for scrolling and clicks.
        return false;
    }
}
