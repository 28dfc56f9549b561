/*
 * Turns a double tap into a seek on the player that setPlayer linked, then draws a short label for
 * it. CustomPlayerView calls onDoubleTap with the tap's x and its own width. The method picks a
 * direction from the half that was tapped, clamps the target and stores the label, and a delayed
 * Runnable clears the label after 600 ms so onDraw stops drawing it.
 */
package com.dallatia.views.playercustomview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;

/**
 * The overlay over a CustomPlayerView that takes its double taps: a double tap on the right half
 * seeks forward by forwardRewindIncrementMs, on the left half back, and the overlay shows "+10s"
 * or "-10s" on that side for a moment.
 */
public class DoubleTapView extends View {

    private static final long FEEDBACK_MS = 600;

    @Nullable
    private CustomPlayerView playerView;
    private int forwardRewindIncrementMs = 10000;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @Nullable
    private String feedback;
    private boolean feedbackRight;
    /**
     * Kept as one instance so removeCallbacks can cancel the clear that is still pending.
     */
    private final Runnable clearFeedback = () -> {
        feedback = null;
        invalidate();
    };

    public DoubleTapView(Context context) {
        this(context, null);
    }

    public DoubleTapView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setShadowLayer(4, 0, 0, Color.BLACK);
    }

    public DoubleTapView setPlayer(CustomPlayerView playerView) {
        this.playerView = playerView;
        return this;
    }

    public int getForwardRewindIncrementMs() {
        return forwardRewindIncrementMs;
    }

    public void setForwardRewindIncrementMs(int forwardRewindIncrementMs) {
        this.forwardRewindIncrementMs = forwardRewindIncrementMs;
    }

    /** A double tap at x on a player view width pixels wide. */
    void onDoubleTap(float x, int width) {
        Player player = playerView == null ? null : playerView.getPlayer();
        if (player == null) {
            return;
        }
        // An x above half the width seeks forward; a tap exactly in the middle seeks back.
        boolean forward = x > width / 2f;
        long target = player.getCurrentPosition() + (forward ? forwardRewindIncrementMs : -forwardRewindIncrementMs);
        long duration = player.getDuration();
        // Position 55000 moved 10000 forward on a 60000 ms item gives 65000, which is cut to
        // 60000; position 5000 moved back gives -5000, which is raised to 0. With an unknown
        // duration only the lower bound applies.
        if (duration != C.TIME_UNSET) {
            target = Math.min(target, duration);
        }
        player.seekTo(Math.max(0, target));
        // Integer division: an increment of 10000 shows as 10s and 2500 shows as 2s.
        feedback = (forward ? "+" : "-") + forwardRewindIncrementMs / 1000 + "s";
        feedbackRight = forward;
        invalidate();
        // Each double tap restarts the 600 ms, so the label stays until 600 ms after the last tap.
        removeCallbacks(clearFeedback);
        postDelayed(clearFeedback, FEEDBACK_MS);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (feedback != null) {
            // The label is centred at a quarter or at three quarters of this view's width, on the
            // side that was tapped.
            float x = getWidth() * (feedbackRight ? 0.75f : 0.25f);
            canvas.drawText(feedback, x, getHeight() / 2f, textPaint);
        }
    }
}
