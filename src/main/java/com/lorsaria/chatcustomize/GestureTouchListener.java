/*
 * Feeds every touch on a view to a GestureDetector, such as one that uses DoubleTapListener, and
 * reports the detector's answer as whether the touch was handled.
 */
package com.lorsaria.chatcustomize;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Hands a view's touches to its gesture detector. */
public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector detector) {
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
