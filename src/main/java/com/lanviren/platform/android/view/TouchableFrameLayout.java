/*
 * Frame layout whose touch dispatch can run through an optional interceptor: each event may first
 * be replaced and then swallowed before the normal frame layout dispatch sees it.
 */
package com.lanviren.platform.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.TouchInterceptor;

public class TouchableFrameLayout extends FrameLayout {

    private TouchInterceptor interceptor;

    public TouchableFrameLayout(Context context) {
        super(context);
    }

    public TouchableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchInterceptor(TouchInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.interceptor != null) {
            MotionEvent event = this.interceptor.transformEvent(ev);
            // A null from transformEvent keeps the original event; consumeEvent then judges
            // whichever event is current, and true ends dispatch before the children see it.
            if (event != null) {
                ev = event;
            }
            if (this.interceptor.consumeEvent(ev)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
