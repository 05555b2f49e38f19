/*
 * The Activity passes each touch event to onTouch. A drag counts only when it starts within 24 dp
 * of the left edge, and only the distance at release decides between finishing and sliding back.
 */
package com.lorsaria.youbasha.ui.activity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.lorsaria.youbasha.task.utils;

/**
 * Closes an Activity with a swipe from its left edge: the content follows the finger, and a
 * release past a third of the screen's width finishes the Activity, else the content slides back.
 */
public class SwipeBackController {
    private final Activity activity;
    /**
     * Edge width in pixels, fixed at construction from the system display density.
     */
    private final int edge = utils.dimenInDP(24);
    private float startX;
    private boolean dragging;

    public SwipeBackController(Activity activity) {
        this.activity = activity;
    }

    // fed every touch event of the Activity; true when the swipe takes it
    public boolean onTouch(MotionEvent ev) {
        View content = activity.findViewById(android.R.id.content);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                // ACTION_DOWN is never consumed, so taps still reach the views; it also resets
                // dragging for each new gesture.
                dragging = startX < edge;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Clamped at 0, so moving left of the start point never shifts the content
                    // left.
                    content.setTranslationX(Math.max(0, ev.getX() - startX));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // Cancel is handled like a release. Example: on a 1080-pixel-wide screen the
                // finger must end more than 360 pixels right of where it went down.
                if (ev.getX() - startX > activity.getResources().getDisplayMetrics().widthPixels / 3f) {
                    activity.finish();
                } else {
                    content.animate().translationX(0);
                }
                return true;
        }
        return false;
    }
}
