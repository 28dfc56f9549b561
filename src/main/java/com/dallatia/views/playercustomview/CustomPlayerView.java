/*
 * Adds two touch rules to the ExoPlayer styled view, both checked in onTouchEvent before the
 * parent handles the touch. The lock swallows every touch, and the double-tap check times
 * successive ACTION_UP events, passing a quick second one to the DoubleTapView.
 */
package com.dallatia.views.playercustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * The app's player view. Its controller can be locked: hidden and not brought back by taps until
 * unlocked. With double tap on, a second tap within doubleTapDelay ms goes to the DoubleTapView
 * (which seeks) instead of toggling the controller.
 */
public class CustomPlayerView extends StyledPlayerView {

    private boolean controllerLocked;
    private boolean doubleTapActive;
    @Nullable
    private DoubleTapView doubleTapListener;
    private int doubleTapDelay = 650;
    /**
     * Event time of the last unpaired tap's release; 0 means none is pending.
     */
    private long lastTapTime;

    public CustomPlayerView(Context context) {
        super(context);
    }

    public CustomPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void lockController() {
        controllerLocked = true;
        hideController();
    }

    public void unLockController() {
        controllerLocked = false;
    }

    public CustomPlayerView activateDoubleTap(boolean active) {
        doubleTapActive = active;
        return this;
    }

    public CustomPlayerView setDoubleTapListener(@Nullable DoubleTapView doubleTapView) {
        doubleTapListener = doubleTapView;
        return this;
    }

    public int getDoubleTapDelay() {
        return doubleTapDelay;
    }

    public void setDoubleTapDelay(int doubleTapDelay) {
        this.doubleTapDelay = doubleTapDelay;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controllerLocked) {
            return true;
        }
        if (doubleTapActive && doubleTapListener != null
                && event.getActionMasked() == MotionEvent.ACTION_UP) {
            long now = event.getEventTime();
            // Releases at 1000 and 1500 ms are 500 apart, within 650, so the second is a double
            // tap; with 1000 and 1700 the 1700 release becomes the new first tap.
            if (lastTapTime != 0 && now - lastTapTime <= doubleTapDelay) {
                // Cleared so a third quick tap starts a new pair rather than counting as another
                // double tap.
                lastTapTime = 0;
                doubleTapListener.onDoubleTap(event.getX(), getWidth());
                return true;
            }
            lastTapTime = now;
        }
        // The first tap still reaches the parent, so it toggles the controller as usual.
        return super.onTouchEvent(event);
    }
}
