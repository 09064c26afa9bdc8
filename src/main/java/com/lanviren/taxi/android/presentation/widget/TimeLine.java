/*
 * Stores a start and an end time and draws a rectangle from the left whose width is the view width
 * times getRemaining. While running, each draw schedules the next one FRAME_MS later until the
 * remaining part reaches zero.
 */
package com.lanviren.taxi.android.presentation.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A countdown bar: from its start to its end time the filled part shrinks from the whole width
 * to nothing. Times are of System.currentTimeMillis.
 */
public class TimeLine extends View {

    private static final long FRAME_MS = 100;

    private final Paint paint = new Paint();
    private long startMs;
    private long endMs;
    private boolean running;

    public TimeLine(Context context) {
        this(context, null);
    }

    public TimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x33, 0x99, 0xCC));
    }

    /**
     * @param animate whether the bar redraws itself until the end; otherwise it shows the
     *                remaining part once
     */
    public void start(long startMs, long endMs, boolean animate) {
        this.startMs = startMs;
        this.endMs = endMs;
        // Without animate, one frame is drawn and the bar stays at that fraction.
        running = animate;
        invalidate();
    }

    public void reset() {
        // Equal times make getRemaining return 0, so nothing is drawn.
        startMs = 0;
        endMs = 0;
        running = false;
        invalidate();
    }

    /**
     * @return the part of the time still to run, from 1 at the start to 0 at the end
     */
    public float getRemaining() {
        if (endMs <= startMs) {
            return 0;
        }
        long now = System.currentTimeMillis();
        // Example: start 0, end 10000, now 2500 gives 0.75; before the start the value is clamped
        // to 1, after the end to 0.
        return Math.max(0, Math.min(1, (endMs - now) / (float) (endMs - startMs)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float remaining = getRemaining();
        canvas.drawRect(0, 0, getWidth() * remaining, getHeight(), paint);
        if (running && remaining > 0) {
            // Redraws about ten times a second; the loop stops on its own at the end or after
            // reset.
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
