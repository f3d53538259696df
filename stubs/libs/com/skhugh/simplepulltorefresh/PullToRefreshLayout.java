// Stand-in for the simplepulltorefresh library (not served here): a layout that calls its listener
// when it is pulled down from the top while its child is scrolled to the top. It takes the gesture over
// once the downward move passes the touch slop, before a scrolling child can claim it.
package com.skhugh.simplepulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class PullToRefreshLayout extends FrameLayout {
    private static final float PULL_DISTANCE = 120f;
    private PullToRefreshListener listener;
    private float startY = -1;

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullToRefreshListener(PullToRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = getChildCount() > 0 && getChildAt(0).canScrollVertically(-1) ? -1 : event.getY();
        }
        return startY >= 0 && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && event.getY() - startY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (startY >= 0 && event.getActionMasked() != MotionEvent.ACTION_DOWN && event.getY() - startY > PULL_DISTANCE) {
            startY = -1;
            if (listener != null) {
                listener.onStartRefresh(this);
            }
        }
        return true;
    }
}
